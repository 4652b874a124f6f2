/*
 * Wraps a product-details response as an Attributes block and a ResponseList from this package,
 * decoded by Gson from "attributes" and "responseList". Besides the plain setters, it offers
 * with-methods that set a field and return this, so a response can be built in one chained
 * expression. It is Serializable and Parcelable: writeToParcel writes attributes and then
 * responseList, and the Parcel constructor reads them in that order.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetProductDetails implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    /**
     * Pins the Java serialization identity; changing it makes previously serialized
     * GetProductDetails data unreadable.
     */
    private final static long serialVersionUID = -6022107111080928038L;
    public final static Creator<GetProductDetails> CREATOR = new Creator<GetProductDetails>() {


        @SuppressWarnings({
            "unchecked"
        })
        public GetProductDetails createFromParcel(Parcel in) {
            return new GetProductDetails(in);
        }

        public GetProductDetails[] newArray(int size) {
            return (new GetProductDetails[size]);
        }

    }
    ;

    /**
     * readValue uses each class loader to resolve the nested type. A part that was null when
     * written is read back as null.
     */
    protected GetProductDetails(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public GetProductDetails() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Changes this instance instead of making a copy, so any other holder of the same object sees
     * the new value.
     */
    public GetProductDetails withAttributes(Attributes attributes) {
        this.attributes = attributes;
        return this;
    }

    public ResponseList getResponseList() {
        return responseList;
    }

    public void setResponseList(ResponseList responseList) {
        this.responseList = responseList;
    }

    public GetProductDetails withResponseList(ResponseList responseList) {
        this.responseList = responseList;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

}
