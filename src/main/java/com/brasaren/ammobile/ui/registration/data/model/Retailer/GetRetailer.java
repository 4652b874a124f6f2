/*
 * Wraps the retailer reply: an Attributes object and a list of ResponseList entries from this
 * package, bound by Gson and movable as a Parcel or through Java serialization. The Parcel
 * constructor must read attributes first and the list second, mirroring writeToParcel.
 */
package com.brasaren.ammobile.ui.registration.data.model.Retailer;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetRetailer implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = 959260409002541500L;

    protected GetRetailer(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = new ArrayList<ResponseList>();
        // Items are rebuilt with ResponseList's class loader; a null list written earlier returns
        // here as an empty list.
        in.readList(this.responseList, (ResponseList.class.getClassLoader()));
    }

    public GetRetailer() {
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
        // writeValue throws at runtime if attributes is not of a type Parcel knows how to write.
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this exact public static field by name to recreate instances from a Parcel.
     */
    public final static Parcelable.Creator<GetRetailer> CREATOR = new Creator<GetRetailer>() {


        public GetRetailer createFromParcel(Parcel in) {
            return new GetRetailer(in);
        }

        public GetRetailer[] newArray(int size) {
            return (new GetRetailer[size]);
        }

    };

}
