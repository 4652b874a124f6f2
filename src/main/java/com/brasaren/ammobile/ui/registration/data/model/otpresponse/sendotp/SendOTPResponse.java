/*
 * Wraps a send-OTP reply as Gson reads it: an Attributes block and a single sendotp ResponseList.
 * Both fields go into and come out of a Parcel through writeValue and readValue in the same order,
 * attributes first, so the object can be passed between Android components. It is also
 * Java-serializable.
 */
package com.brasaren.ammobile.ui.registration.data.model.otpresponse.sendotp;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendOTPResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    private final static long serialVersionUID = 1283497997455239214L;

    public SendOTPResponse() {
    }


    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     *
     * @return
     * The responseList
     */
    public ResponseList getResponseList() {
        return responseList;
    }

    /**
     *
     * @param responseList
     * The responseList
     */
    public void setResponseList(ResponseList responseList) {
        this.responseList = responseList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because ResponseList is Parcelable, writeValue records its class name and then calls its
        // own writeToParcel, so the nested fields follow inline.
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    protected SendOTPResponse(Parcel in) {
        // Each read passes the class's loader so readValue can resolve the nested class by its
        // written name. Swapping these two lines would cast the wrong value.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public static final Creator<SendOTPResponse> CREATOR = new Creator<SendOTPResponse>() {
        @Override
        public SendOTPResponse createFromParcel(Parcel source) {
            return new SendOTPResponse(source);
        }

        @Override
        public SendOTPResponse[] newArray(int size) {
            return new SendOTPResponse[size];
        }
    };
}
