/*
 * Wraps a catalog reply: Gson fills an Attributes object and a list of ResponseList items from the
 * JSON keys. The pair is written to a Parcel and rebuilt from it, with attributes first and the
 * list second.
 */
package com.brasaren.ammobile.ui.product.data.seemore;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCatalogSeeMore implements Serializable, android.os.Parcelable {

    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    /**
     * Stays null until Gson or the setter assigns it, so callers must check before iterating a
     * freshly constructed instance.
     */
    @Expose
    @SerializedName("responseList")
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = 1087286883072245580L;

    public GetCatalogSeeMore() {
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


    public final static Parcelable.Creator<GetCatalogSeeMore> CREATOR = new Creator<GetCatalogSeeMore>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetCatalogSeeMore createFromParcel(Parcel in) {
            return new GetCatalogSeeMore(in);
        }

        public GetCatalogSeeMore[] newArray(int size) {
            return (new GetCatalogSeeMore[size]);
        }

    };

    protected GetCatalogSeeMore(Parcel in) {
        // Because writeToParcel passes attributes to writeValue, this readValue works only if
        // Attributes is a type Parcel can store, such as a Parcelable or Serializable.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.responseList = new ArrayList<>();
        in.readList(this.responseList, (ResponseList.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes attributes and then responseList, the same order the Parcel constructor reads them
     * in.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

}
