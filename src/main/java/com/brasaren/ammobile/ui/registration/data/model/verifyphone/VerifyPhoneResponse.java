/*
 * Holds the reply to a phone verification: a shared Attributes block and a verifyphone
 * ResponseList, which Gson fills from the JSON keys "attributes" and "responseList". Instances
 * move between components as a Parcel or by Java serialization. writeToParcel and the Parcel
 * constructor handle attributes before responseList, and the two must keep that order.
 */
package com.brasaren.ammobile.ui.registration.data.model.verifyphone;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyPhoneResponse implements Serializable, Parcelable
{

    private static final long serialVersionUID = -8287628368194218902L;

    /**
     * Parcel.writeValue accepts this field only if its type is one Parcel knows, such as
     * Parcelable or Serializable. Otherwise writeToParcel throws.
     */
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;

    /**
     * The reads run in the same order as the writes in writeToParcel: attributes, then
     * responseList.
     */
    protected VerifyPhoneResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public VerifyPhoneResponse() {
    }

    public VerifyPhoneResponse(Attributes attributes, ResponseList responseList) {
        this.attributes = attributes;
        this.responseList = responseList;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public ResponseList getResponseList() {
        return responseList;
    }

    public void setResponseList(ResponseList responseList) {
        this.responseList = responseList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its kind. For a Parcelable such as ResponseList it also
        // writes the class name, which readValue uses with the class loader to find the CREATOR.
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerifyPhoneResponse> CREATOR = new Creator<VerifyPhoneResponse>() {
        @Override
        public VerifyPhoneResponse createFromParcel(Parcel source) {
            return new VerifyPhoneResponse(source);
        }

        @Override
        public VerifyPhoneResponse[] newArray(int size) {
            return new VerifyPhoneResponse[size];
        }
    };

}
