/*
 * Wraps a product response in two parts: an Attributes block, and the newAPI ResponseList of
 * latest products and budget rows. Gson decodes them from the "attributes" and "responseList"
 * keys. The response can be passed through Java serialization or as a Parcelable. In the parcel
 * path, writeToParcel writes attributes and then responseList, and the Parcel constructor reads
 * them in that order.
 */
package com.brasaren.ammobile.ui.product.data.product.newAPI;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetProductResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    private final static long serialVersionUID = -6900817941297305371L;
    public final static Creator<GetProductResponse> CREATOR = new Creator<GetProductResponse>() {


        @SuppressWarnings({
            "unchecked"
        })
        public GetProductResponse createFromParcel(Parcel in) {
            return new GetProductResponse(in);
        }

        public GetProductResponse[] newArray(int size) {
            return (new GetProductResponse[size]);
        }

    }
    ;

    /**
     * readValue uses the given class loader to resolve each nested type, and ResponseList is
     * rebuilt through its own CREATOR. A part that was null when written comes back as null.
     */
    protected GetProductResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public GetProductResponse() {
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

    public int describeContents() {
        return  0;
    }

    /**
     * Because ResponseList is Parcelable, writeValue stores it through ResponseList's own
     * writeToParcel, which in turn writes both of its lists.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

}
