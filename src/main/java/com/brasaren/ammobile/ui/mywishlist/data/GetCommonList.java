/*
 * Wraps the wishlist list reply: Gson fills a list of wishlist rows and an Attributes block from
 * the "responseList" and "attributes" keys, and the Parcelable methods let the same object travel
 * between Android components. writeToParcel and the Parcel constructor must keep the same order,
 * attributes first and then the list, because a Parcel is read back in the order it was written.
 */
package com.brasaren.ammobile.ui.mywishlist.data;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCommonList implements Serializable, Parcelable {
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    private final static long serialVersionUID = -3928264787700092217L;

    public GetCommonList() {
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

    protected GetCommonList(Parcel in) {
        attributes = (Attributes) in.readValue(Attributes.class.getClassLoader());
        // readList fills the given list, so it must exist first
        responseList = new ArrayList<>();
        in.readList(responseList, ResponseList.class.getClassLoader());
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

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<GetCommonList> CREATOR = new Creator<GetCommonList>() {
        @Override
        public GetCommonList createFromParcel(Parcel in) {
            return new GetCommonList(in);
        }

        @Override
        public GetCommonList[] newArray(int size) {
            return new GetCommonList[size];
        }
    };

}
