/*
 * Wraps a product listing response: a list of ResponseList entries plus an Attributes object, read
 * from the JSON keys responseList and attributes. When parcelled, attributes is written first and
 * the list second, the reverse of declaration order, and the Parcel constructor reads them in that
 * same order.
 */
package com.brasaren.ammobile.ui.product.data.model;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetAllProductList implements Serializable, Parcelable {

    private final static long serialVersionUID = 8192104285860090209L;
    public static final Parcelable.Creator<GetAllProductList> CREATOR = new Parcelable.Creator<GetAllProductList>() {
        @Override
        public GetAllProductList createFromParcel(Parcel source) { return new GetAllProductList(source); }

        @Override
        public GetAllProductList[] newArray(int size) { return new GetAllProductList[size]; }
    };
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;

    public GetAllProductList() {
    }

    protected GetAllProductList(Parcel in) {
        attributes = (Attributes) in.readValue(Attributes.class.getClassLoader());
        // A fresh list is needed because readList appends into the list it is given; a list
        // written as null therefore comes back empty after a round trip.
        responseList = new ArrayList<>();
        in.readList(responseList, ResponseList.class.getClassLoader());
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public List<ResponseList> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<ResponseList> responseList) {
        this.responseList = responseList;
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

}
