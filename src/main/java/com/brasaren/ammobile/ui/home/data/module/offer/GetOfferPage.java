/*
 * Holds one offer-page response, filled by Gson from the JSON keys attributes and responseList,
 * and able to move between Android components as a Parcelable or by Java serialization. Its
 * responseList is the ResponseList of this same package, not the one in the offerDtls package.
 * writeToParcel and the Parcel constructor must handle the two fields in the same order.
 */
package com.brasaren.ammobile.ui.home.data.module.offer;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetOfferPage implements Serializable, Parcelable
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
    private final static long serialVersionUID = 7808900311688175038L;

    /**
     * Reads attributes first, then responseList, matching writeToParcel; each class loader lets
     * readValue find the class it rebuilds.
     */
    protected GetOfferPage(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public GetOfferPage() {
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
    public static final Creator<GetOfferPage> CREATOR = new Creator<GetOfferPage>() {

        @Override
        public GetOfferPage createFromParcel(Parcel in) {
            return new GetOfferPage(in);
        }

        @Override
        public GetOfferPage[] newArray(int size) {
            return (new GetOfferPage[size]);
        }
    };

}
