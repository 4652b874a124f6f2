/*
 * Holds a profile reply that Gson fills from JSON: the "attributes" object goes into an Attributes
 * and the "responseList" object into a ResponseList with the customer's details. Either field
 * stays null when its key is missing from the reply. The object can also pass between Android
 * components as a Parcelable, with writeToParcel and the Parcel constructor sharing one order of
 * two values, or go through Java serialization under its fixed serialVersionUID.
 */
package com.brasaren.ammobile.ui.profile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Customer profile details.
 */
public class GetProfileResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    private final static long serialVersionUID = -7580200533151756162L;
    /**
     * Android finds this public static CREATOR when rebuilding the object from a Parcel; newArray
     * only allocates an empty array of the requested size.
     */
    public final static Creator<GetProfileResponse> CREATOR = new Creator<GetProfileResponse>() {

        public GetProfileResponse createFromParcel(Parcel in) {
            return new GetProfileResponse(in);
        }

        public GetProfileResponse[] newArray(int size) {
            return (new GetProfileResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetProfileResponse(Parcel in) {
        // readValue returns null where null was written, so a reply without attributes comes back
        // null; the class loader passed lets it load the Attributes class.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetProfileResponse() {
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

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type before writing it, so a null field needs no
        // extra flag and the reader can tell it apart.
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
