/*
 * Wraps a server reply made of a list of brand Response records under "responseList" plus an
 * Attributes object, which Gson fills from JSON and which can be sent through a Parcel.
 * writeToParcel writes attributes first and the list second, and the Parcel constructor reads them
 * in that same order; changing one without the other misreads the data.
 */
package com.brasaren.ammobile.ui.emi.data.finance.brand;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetFinanceBrand implements Serializable, Parcelable {

    /**
     * Null until set, so callers of getResponseList must handle null on an object made with the
     * no-arg constructor.
     */
    @Expose
    @SerializedName("responseList")
    private List<Response> responseList = null;
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    private static final long serialVersionUID = -467141481476641972L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetFinanceBrand() {
    }

    /**
     * 
     * @return
     *     The attributes
     */
    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * 
     * @param attributes
     *     The attributes
     */
    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * 
     * @return
     *     The responseList
     */
    public List<Response> getResponseList() {
        return responseList;
    }

    /**
     * 
     * @param responseList
     *     The responseList
     */
    public void setResponseList(List<Response> responseList) {
        this.responseList = responseList;
    }



    protected GetFinanceBrand(Parcel in) {
        // The class loader lets the Parcel rebuild the Attributes type whose tag was stored on
        // write.
        this.attributes = ((Attributes) in.readValue(Attributes.class.getClassLoader()));
        this.responseList = new ArrayList<>();
        // Each element was written with its own type tag, so Response's CREATOR rebuilds it; a
        // list written as null comes back empty.
        in.readList(this.responseList, Response.class.getClassLoader());
    }

    public static final Creator<GetFinanceBrand> CREATOR = new Creator<GetFinanceBrand>() {
        @Override
        public GetFinanceBrand createFromParcel(Parcel source) {
            return new GetFinanceBrand(source);
        }

        @Override
        public GetFinanceBrand[] newArray(int size) {
            return new GetFinanceBrand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts Attributes only if its type is one Parcel can write, such as
        // Parcelable or Serializable; otherwise it throws.
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }
}
