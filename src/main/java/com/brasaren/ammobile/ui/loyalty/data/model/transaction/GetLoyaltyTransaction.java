/*
 * Wraps a loyalty transaction history response holding attributes and a ResponseList, which Gson
 * fills from the keys "attributes" and "responseList". It has the same shape as
 * GetLoyaltyPointsDtls, but its ResponseList is the one in this transaction package, which holds
 * wallet_data entries. Parcel order is attributes, then responseList, in both writeToParcel and
 * the Parcel constructor.
 */
package com.brasaren.ammobile.ui.loyalty.data.model.transaction;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetLoyaltyTransaction implements Serializable, Parcelable {

    private final static long serialVersionUID = 8965695499422371891L;

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;

    /**
     * No args constructor for use in serialization
     */
    public GetLoyaltyTransaction() {
    }

    protected GetLoyaltyTransaction(Parcel in) {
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

    /**
     * responseList is Parcelable, so writeValue stores it through its own writeToParcel, which in
     * turn writes the WalletDatum list.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }


    public final static Parcelable.Creator<GetLoyaltyTransaction> CREATOR = new Creator<GetLoyaltyTransaction>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetLoyaltyTransaction createFromParcel(Parcel in) {
            return new GetLoyaltyTransaction(in);
        }

        public GetLoyaltyTransaction[] newArray(int size) {
            return (new GetLoyaltyTransaction[size]);
        }

    };

}
