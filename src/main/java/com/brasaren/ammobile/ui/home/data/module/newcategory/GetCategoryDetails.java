/*
 * The top-level object of the category details response, holding a ResponseList under responseList
 * and an Attributes object under attributes. Gson fills both fields. For a Parcel, writeToParcel
 * writes attributes and then responseList with writeValue, and the protected constructor reads
 * them back in that order, so either value may come back null.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCategoryDetails implements Serializable {
    private final static long serialVersionUID = -2563720276002383666L;
    public static final Parcelable.Creator<GetCategoryDetails> CREATOR = new Parcelable.Creator<GetCategoryDetails>() {

        @Override
        public GetCategoryDetails createFromParcel(Parcel in) {
            return new GetCategoryDetails(in);
        }

        @Override
        public GetCategoryDetails[] newArray(int size) {
            return (new GetCategoryDetails[size]);
        }
    };
    @SerializedName("responseList")
    private ResponseList responseList;
    @SerializedName("attributes")
    private Attributes attributes;

    /**
     * Attributes is read first because writeToParcel writes it first; swapping these two lines
     * would cast each value to the other's type.
     */
    protected GetCategoryDetails(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public GetCategoryDetails() {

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

    /**
     * writeValue encodes each object by its runtime type, so ResponseList, which is Serializable
     * and not Parcelable, goes in as a Java-serialized object tree.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
