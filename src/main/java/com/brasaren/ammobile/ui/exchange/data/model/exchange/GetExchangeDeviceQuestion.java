/*
 * Wraps a list of questions, each a Response from this package, together with an "attributes"
 * object, as Gson reads them from the "attributes" and "responseList" keys. As a Parcelable, it
 * writes attributes first with writeValue and then the list with writeList. The Parcel constructor
 * reads them back in that order.
 */
package com.brasaren.ammobile.ui.exchange.data.model.exchange;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetExchangeDeviceQuestion implements Serializable, Parcelable {

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * This stays null until Gson fills it, and it remains null when the JSON has no "responseList"
     * key.
     */
    @SerializedName("responseList")
    @Expose
    private List<Response> responseList = null;

    private final static long serialVersionUID = -2694491762057221211L;

    public GetExchangeDeviceQuestion() {
    }


    public GetExchangeDeviceQuestion(Attributes attributes, List<Response> responseList) {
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
     * readList rebuilds each Response in the list using Response's class loader. A null list that
     * was written comes back as an empty list, because a fresh one is created here.
     */
    protected GetExchangeDeviceQuestion(Parcel in) {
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

    public static final Parcelable.Creator<GetExchangeDeviceQuestion> CREATOR = new Parcelable.Creator<GetExchangeDeviceQuestion>() {


        @Override
        public GetExchangeDeviceQuestion createFromParcel(Parcel source) {
            return new GetExchangeDeviceQuestion(source);
        }

        @Override
        public GetExchangeDeviceQuestion[] newArray(int size) {
            return new GetExchangeDeviceQuestion[size];
        }


    };

}
