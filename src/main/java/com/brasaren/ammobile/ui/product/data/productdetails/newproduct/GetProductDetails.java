/*
 * Wraps a product-details response parsed by Gson: an attributes object and a responseList object
 * under those JSON keys. It is Java-serializable and also has a parcel form, in which
 * writeToParcel writes attributes then responseList and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetProductDetails implements Serializable{

    private static final long serialVersionUID = 5828405196660276664L;

    /**
     * This is written with writeValue, so its type must be one Parcel can marshal; reading it back
     * uses Attributes' class loader to find the class.
     */
    @SerializedName("attributes")
    private Attributes attributes;
    @SerializedName("responseList")
    private ResponseList responseList;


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
     * Reads the two values in the order writeToParcel wrote them; swapping either side makes a
     * cast fail.
     */
    protected GetProductDetails(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }


    /**
     * No args constructor for use in serialization
     * 
     */
    public GetProductDetails() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetProductDetails> CREATOR = new Parcelable.Creator<GetProductDetails>() {


        @Override
        public GetProductDetails createFromParcel(Parcel in) {
            return new GetProductDetails(in);
        }

        @Override
        public GetProductDetails[] newArray(int size) {
            return (new GetProductDetails[size]);
        }

    }
            ;

}
