/*
 * Models the reply to a store update: an Attributes block plus the updatestore ResponseList
 * carrying the retailer's name, phone, address, city and store id. Gson fills the fields from the
 * "attributes" and "responseList" keys, and the setters let code build or change a reply by hand.
 * To pass between components, the object is parceled with attributes first and responseList
 * second. The Parcel constructor must read them in that same order.
 */
package com.brasaren.ammobile.ui.registration.data.model.updatestore;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateStoreResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    private final static long serialVersionUID = 4468468092647127775L;

    public UpdateStoreResponse() {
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
        dest.writeValue(attributes);
        // Because the nested ResponseList is Parcelable, writeValue stores its class name and then
        // writes its four strings and store id inline.
        dest.writeValue(responseList);
    }

    protected UpdateStoreResponse(Parcel in) {
        // If the reply had no responseList, the null written above comes back as null here rather
        // than as an empty object.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public static final Creator<UpdateStoreResponse> CREATOR = new Creator<UpdateStoreResponse>() {
        @Override
        public UpdateStoreResponse createFromParcel(Parcel source) {
            return new UpdateStoreResponse(source);
        }

        @Override
        public UpdateStoreResponse[] newArray(int size) {
            return new UpdateStoreResponse[size];
        }
    };
}
