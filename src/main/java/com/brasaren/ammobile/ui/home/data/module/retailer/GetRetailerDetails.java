/*
 * Holds a retailer-details response. Gson fills the attributes object and a list of retailer
 * ResponseList entries from the JSON keys named in SerializedName. The object can also be
 * flattened into an Android Parcel by writeToParcel and rebuilt through CREATOR, which calls the
 * Parcel constructor. Both Parcel methods must keep the same order: attributes first, then the
 * list.
 */
package com.brasaren.ammobile.ui.home.data.module.retailer;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetRetailerDetails implements Serializable, Parcelable {

    private static final long serialVersionUID = -4186858592502097862L;
    /**
     * Starts as null and stays null until a setter or parsing assigns it; Expose only takes effect
     * when Gson is built to exclude fields without it.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    public final static Creator<GetRetailerDetails> CREATOR = new Creator<GetRetailerDetails>() {

        @SuppressWarnings({
                "unchecked"
        })
        public GetRetailerDetails createFromParcel(Parcel in) {
            return new GetRetailerDetails(in);
        }

        public GetRetailerDetails[] newArray(int size) {
            return (new GetRetailerDetails[size]);
        }

    };

    @SuppressWarnings({
            "unchecked"
    })
    protected GetRetailerDetails(Parcel in) {
        // Reads in the exact order writeToParcel wrote; swapping these two lines would hand the
        // list's bytes to the attributes cast.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    public GetRetailerDetails() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
