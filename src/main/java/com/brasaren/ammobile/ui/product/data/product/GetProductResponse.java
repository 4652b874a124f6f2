/*
 * Gson model of a product list answer: status attributes plus one product ResponseList per entry.
 * It can travel by Java serialization or as a Parcel; for the latter CREATOR builds it through the
 * protected constructor, which must read attributes and then the list exactly as writeToParcel
 * writes them.
 */
package com.brasaren.ammobile.ui.product.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged product list of the view more screen.
 */
public class GetProductResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Left null, not empty, when the key is missing.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = -407873333817899050L;
    public final static Creator<GetProductResponse> CREATOR = new Creator<GetProductResponse>() {

        public GetProductResponse createFromParcel(Parcel in) {
            return new GetProductResponse(in);
        }

        public GetProductResponse[] newArray(int size) {
            return (new GetProductResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetProductResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // A list written as null reads back as null; items are rebuilt with the product
        // ResponseList class loader.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetProductResponse() {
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        // writeList records the size and then each item with its type, so the reader needs no
        // separate count.
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
