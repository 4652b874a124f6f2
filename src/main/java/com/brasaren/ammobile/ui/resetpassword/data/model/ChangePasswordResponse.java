/*
 * Holds the reply to a password change: a shared Attributes block and a resetpassword
 * ResponseList, which Gson fills from "attributes" and "responseList". Instances can be passed as
 * a Parcel or by Java serialization. writeToParcel and the Parcel constructor keep attributes
 * before responseList, and both must change together if a field is added.
 */
package com.brasaren.ammobile.ui.resetpassword.data.model;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordResponse implements Serializable, Parcelable
{

    private static final long serialVersionUID = -5926570221493734118L;

    /**
     * Parcel.writeValue can write this field only if its type is one Parcel supports, such as
     * Parcelable or Serializable.
     */
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;

    /**
     * The reads follow the write order in writeToParcel. ResponseList's class loader lets
     * readValue locate its CREATOR.
     */
    protected ChangePasswordResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public ChangePasswordResponse() {
    }

    public ChangePasswordResponse(Attributes attributes, ResponseList responseList) {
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
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel calls this to rebuild instances through the protected constructor. newArray returns
     * an array of nulls.
     */
    public static final Creator<ChangePasswordResponse> CREATOR = new Creator<ChangePasswordResponse>() {
        @Override
        public ChangePasswordResponse createFromParcel(Parcel source) {
            return new ChangePasswordResponse(source);
        }

        @Override
        public ChangePasswordResponse[] newArray(int size) {
            return new ChangePasswordResponse[size];
        }
    };

}
