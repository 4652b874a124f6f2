/*
 * Holds a response made of a list of ResponseList items and an Attributes object, filled by Gson
 * from the "responseList" and "attributes" keys through the no-argument constructor. It can pass
 * between Android components as a Parcelable, or go through Java serialization. CREATOR calls the
 * Parcel constructor, which must read the two values in the same order writeToParcel wrote them.
 */
package com.brasaren.ammobile.ui.product.data.suggest;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetSuggestiveProduct implements Serializable, Parcelable
{

    /**
     * Stays null until Gson or a setter supplies a list, so a response without a "responseList"
     * key leaves it null.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = -5663940181149918562L;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetSuggestiveProduct() {
    }

    /**
     * Reads attributes first and then the list, matching writeToParcel; reading them in another
     * order would assign the parcel's values to the wrong fields. readArrayList uses
     * ResponseList's class loader to find its CREATOR and rebuild each element.
     */
    protected GetSuggestiveProduct(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public GetSuggestiveProduct withAttributes(Attributes attributes) {
        this.attributes = attributes;
        return this;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this object.
     */
    public List<ResponseList> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<ResponseList> responseList) {
        this.responseList = responseList;
    }

    public GetSuggestiveProduct withResponseList(List<ResponseList> responseList) {
        this.responseList = responseList;
        return this;
    }

    /**
     * The write order here, not the field declaration order, fixes the parcel layout; a null list
     * is written as a length of -1 and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

    public final static Creator<GetSuggestiveProduct> CREATOR = new Creator<GetSuggestiveProduct>() {


        @SuppressWarnings({
            "unchecked"
        })
        public GetSuggestiveProduct createFromParcel(Parcel in) {
            return new GetSuggestiveProduct(in);
        }

        public GetSuggestiveProduct[] newArray(int size) {
            return (new GetSuggestiveProduct[size]);
        }

    }
    ;

}
