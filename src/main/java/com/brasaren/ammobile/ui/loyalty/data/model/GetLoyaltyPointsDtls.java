/*
 * Wraps a loyalty points response whose two parts, attributes and responseList, Gson fills from
 * JSON keys of the same names. The ResponseList used here is the one in this same package, which
 * carries a wallet amount and a list of Transaction entries. The object can also travel through a
 * Parcel or Java serialization. writeToParcel and the Parcel constructor share one order:
 * attributes, then responseList.
 */
package com.brasaren.ammobile.ui.loyalty.data.model;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetLoyaltyPointsDtls implements Serializable, Parcelable {

    private final static long serialVersionUID = -1642371326901460869L;

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;

    /**
     * No args constructor for use in serialization
     */
    public GetLoyaltyPointsDtls() {
    }

    /**
     * Each readValue must line up by position with a writeValue in writeToParcel. The class
     * loaders let the nested objects be found again, and responseList, being Parcelable, is
     * rebuilt through its own CREATOR.
     */
    protected GetLoyaltyPointsDtls(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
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


    public final static Parcelable.Creator<GetLoyaltyPointsDtls> CREATOR = new Creator<GetLoyaltyPointsDtls>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetLoyaltyPointsDtls createFromParcel(Parcel in) {
            return new GetLoyaltyPointsDtls(in);
        }

        public GetLoyaltyPointsDtls[] newArray(int size) {
            return (new GetLoyaltyPointsDtls[size]);
        }

    };

}
