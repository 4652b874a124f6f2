/*
 * Models the reply to an email-verification request, reusing the ResponseList type from the
 * verifyphone package for its payload alongside an Attributes block. Gson maps the "attributes"
 * and "responseList" keys onto the two fields, while the two-argument constructor builds a reply
 * directly. The object is Java-serializable and also Parcelable. writeToParcel and the Parcel
 * constructor handle attributes and then responseList, and CREATOR rebuilds the object when a
 * Parcel is read.
 */
package com.brasaren.ammobile.ui.registration.data.model.verifyemail;

import com.brasaren.ammobile.ui.registration.data.model.verifyphone.ResponseList;
import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyEmailResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    /**
     * A negative value is as valid as any other long for a serialization version; it only has to
     * stay unchanged for existing serialized copies to read back.
     */
    private final static long serialVersionUID = -4764010389802842279L;

    public VerifyEmailResponse() {
    }

    public VerifyEmailResponse(Attributes attributes, ResponseList responseList) {
        this.attributes = attributes;
        this.responseList = responseList;
    }

    /**
     *
     * @return
     * The attributes
     */
    public Attributes getAttributes() {
        return attributes;
    }

    /**
     *
     * @param attributes
     * The attributes
     */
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
        // writeValue tags each value with its type, so a missing field is written as null and read
        // back as null.
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    protected VerifyEmailResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public static final Creator<VerifyEmailResponse> CREATOR = new Creator<VerifyEmailResponse>() {
        @Override
        public VerifyEmailResponse createFromParcel(Parcel source) {
            return new VerifyEmailResponse(source);
        }

        @Override
        public VerifyEmailResponse[] newArray(int size) {
            return new VerifyEmailResponse[size];
        }
    };

}
