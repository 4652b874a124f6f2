/*
 * Holds one offer-details response, filled by Gson from the JSON keys attributes and responseList,
 * and able to move between components as a Parcelable or by Java serialization. Its responseList
 * is the offerDtls ResponseList, which carries the product list, not the banner type of the offer
 * package. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.brasaren.ammobile.ui.home.data.module.offerDtls;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetOfferDetails implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    /**
     * Fixed so Java deserialization checks streams against this value; changing it makes
     * previously serialized instances fail to load.
     */
    private final static long serialVersionUID = 976636147903902103L;

    /**
     * Reads attributes, then responseList, matching writeToParcel. Rebuilding responseList in turn
     * rebuilds its product list and their variant lists.
     */
    protected GetOfferDetails(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public GetOfferDetails() {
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

    /**
     * Android finds this field by its exact name when unparceling, so it must stay public, static
     * and called CREATOR.
     */
    public static final Creator<GetOfferDetails> CREATOR = new Creator<GetOfferDetails>() {

        @Override
        public GetOfferDetails createFromParcel(Parcel in) {
            return new GetOfferDetails(in);
        }

        @Override
        public GetOfferDetails[] newArray(int size) {
            return (new GetOfferDetails[size]);
        }
    };

}
