/*
 * Holds a JSON reply made of an "attributes" object and a "responseList" array, which Gson fills
 * through the SerializedName keys. The reply can be passed between Android components as a
 * Parcelable or handled through Java serialization. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them: attributes first, then the list.
 */
package com.brasaren.ammobile.ui.exchange.data.model.communication;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExchangeCommunication implements Serializable, Parcelable{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Gson leaves this null when the JSON has no "responseList" key, so code that reads it after
     * parsing must allow for null.
     */
    @SerializedName("responseList")
    @Expose
    private List<Response> responseList = null;

    private final static long serialVersionUID = -2069336777000626411L;

    public ExchangeCommunication() {
        }


    public ExchangeCommunication(Attributes attributes, List<Response> responseList) {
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

    public List<Response> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<Response> responseList) {
        this.responseList = responseList;
    }

    /**
     * Creates a fresh list for readList to fill, so a list that was null when written comes back
     * empty rather than null.
     */
    protected ExchangeCommunication(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = new ArrayList<>();
        in.readList(this.responseList, (Response.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR when it rebuilds the object from a
     * Parcel, so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<ExchangeCommunication> CREATOR = new Parcelable.Creator<ExchangeCommunication>() {


        @Override
        public ExchangeCommunication createFromParcel(Parcel source) {
            return new ExchangeCommunication(source);
        }

        @Override
        public ExchangeCommunication[] newArray(int size) {
            return new ExchangeCommunication[size];
        }


    };


}
