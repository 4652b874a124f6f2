/*
 * Holds a decoded server reply for location lookups: a shared Attributes object plus a list of
 * ResponseList entries, filled by Gson from the keys named in the annotations. The object can move
 * between Android components as a Parcel or go through Java serialization. For the Parcel route,
 * the Parcel constructor must read the two fields in the same order that writeToParcel writes
 * them.
 */
package com.brasaren.ammobile.ui.registration.data.model.Location;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetLocationResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = 4721933494142050263L;

    protected GetLocationResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // A list that was null when written comes back here as an empty list, because readList
        // adds nothing for a list recorded as missing.
        this.responseList = new ArrayList<ResponseList>();
        in.readList(this.responseList, (ResponseList.class.getClassLoader()));
    }

    public GetLocationResponse() {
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

    public final static Parcelable.Creator<GetLocationResponse> CREATOR = new Creator<GetLocationResponse>() {


        public GetLocationResponse createFromParcel(Parcel in) {
            return new GetLocationResponse(in);
        }

        public GetLocationResponse[] newArray(int size) {
            return (new GetLocationResponse[size]);
        }

    };

}
