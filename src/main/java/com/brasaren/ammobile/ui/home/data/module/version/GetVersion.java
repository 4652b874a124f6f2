/*
 * Holds the app-version response: Gson fills attributes and a single version ResponseList object
 * from the JSON. The object can be copied through an Android Parcel by writeToParcel and rebuilt
 * by CREATOR through the Parcel constructor. Unlike the list-based responses, responseList here is
 * one object, so it is written and read with writeValue and readValue rather than a list call.
 */
package com.brasaren.ammobile.ui.home.data.module.version;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetVersion implements Serializable, Parcelable {



    private final static long serialVersionUID = 4498234585868387607L;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;


    /**
     * Reads attributes and then responseList, matching the write order in writeToParcel; the
     * ResponseList class loader lets readValue find that class's CREATOR.
     */
    protected GetVersion(Parcel in) {

        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public final static Parcelable.Creator<GetVersion> CREATOR = new Creator<GetVersion>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetVersion createFromParcel(Parcel in) {
            return new GetVersion(in);
        }

        public GetVersion[] newArray(int size) {
            return (new GetVersion[size]);
        }

    };

    /**
     * No args constructor for use in serialization
     */
    public GetVersion() {
    }

    /**
     * Sets both fields directly with no checks, so either may be null.
     */
    public GetVersion(Attributes attributes, ResponseList responseList) {
        super();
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }
}
