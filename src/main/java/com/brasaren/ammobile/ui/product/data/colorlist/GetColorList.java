/*
 * Gson model of the variant list answer: attributes carries the status and responseList one entry
 * per variant with its image, price and meta key values. The Parcel constructor reads attributes
 * and then the list, matching writeToParcel, and any new field has to be added at the same
 * position in both.
 */
package com.brasaren.ammobile.ui.product.data.colorlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Variants of a product for the chosen storage and RAM.
 */
public class GetColorList implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Null rather than empty when the answer lacks the key.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    /**
     * Keep this fixed while Java-serialized copies may still be read back.
     */
    private final static long serialVersionUID = -6270383585982394574L;
    public final static Creator<GetColorList> CREATOR = new Creator<GetColorList>() {

        public GetColorList createFromParcel(Parcel in) {
            return new GetColorList(in);
        }

        public GetColorList[] newArray(int size) {
            return (new GetColorList[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetColorList(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // The colorlist ResponseList class loader lets each variant be rebuilt from its written
        // class.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetColorList() {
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
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
