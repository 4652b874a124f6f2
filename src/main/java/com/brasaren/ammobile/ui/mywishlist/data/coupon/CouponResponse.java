/*
 * Gson fills this from a reply's "attributes" object and a single "responseList" object, here the
 * coupon package's ResponseList holding the coupon value rather than a list. The whole reply can
 * also be passed on as a Serializable or as a Parcel. writeToParcel writes attributes first and
 * responseList second, and the protected constructor behind CREATOR reads them in the same order,
 * passing each class's loader so readValue can rebuild the nested objects.
 */
package com.brasaren.ammobile.ui.mywishlist.data.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to applying a coupon.
 */
public class CouponResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * The JSON value under this key is read as one object, not an array.
     */
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    private final static long serialVersionUID = 2450160099611912950L;
    public final static Creator<CouponResponse> CREATOR = new Creator<CouponResponse>() {

        public CouponResponse createFromParcel(Parcel in) {
            return new CouponResponse(in);
        }

        public CouponResponse[] newArray(int size) {
            return (new CouponResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CouponResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public CouponResponse() {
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
