/*
 * Gson-mapped wrapper that pairs an Attributes object with this package's preview ResponseList,
 * and can be passed between Android components as a Parcelable or written with Java serialization.
 * The parcel constructor reads the two fields in the same order that writeToParcel writes them.
 */
package com.brasaren.ammobile.ui.exchange.data.model.preview;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPreviewExchange implements Serializable, Parcelable
{

    private static final long serialVersionUID = 8085984349681274483L;

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<GetPreviewExchange> CREATOR = new Parcelable.Creator<GetPreviewExchange>() {


        public GetPreviewExchange createFromParcel(Parcel in) {
            return new GetPreviewExchange(in);
        }

        public GetPreviewExchange[] newArray(int size) {
            return (new GetPreviewExchange[size]);
        }

    }
            ;

    /**
     * Reads attributes first and then responseList, matching writeToParcel. If either was written
     * as null, it comes back as null.
     */
    protected GetPreviewExchange(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public GetPreviewExchange() {
    }

    public GetPreviewExchange(Attributes attributes, ResponseList responseList) {
        super();
        this.attributes = attributes;
        this.responseList = responseList;
    }

    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    @Expose
    @SerializedName("responseList")
    private ResponseList responseList;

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
     * writeValue tags each value with its type, so a null field round-trips as null and a
     * Parcelable field is written through its own writeToParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
