/*
 * Wraps a sign-up settings response as an attributes object plus one ResponseList. Gson builds it
 * from JSON, and it can be passed between Android components either as a Parcel or through Java
 * serialization. The Parcel constructor and writeToParcel must handle the two fields in the same
 * order, attributes first.
 */
package com.brasaren.ammobile.ui.splash.data;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSignUpMandatory implements Serializable, Parcelable {

    private final static long serialVersionUID = -6469433354669877475L;
    /**
     * Android rebuilds instances through this public static field named CREATOR; newArray returns
     * an array filled with nulls.
     */
    public static final Parcelable.Creator<GetSignUpMandatory> CREATOR = new Parcelable.Creator<GetSignUpMandatory>() {
        @Override
        public GetSignUpMandatory createFromParcel(Parcel in) {
            return new GetSignUpMandatory(in);
        }

        @Override
        public GetSignUpMandatory[] newArray(int size) {
            return new GetSignUpMandatory[size];
        }
    };
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    @Expose
    @SerializedName("responseList")
    private ResponseList responseList;

    protected GetSignUpMandatory(Parcel in) {
        attributes = (Attributes) in.readValue(Attributes.class.getClassLoader());
        responseList = (ResponseList) in.readValue(ResponseList.class.getClassLoader());
    }

    public GetSignUpMandatory() {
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }
}
