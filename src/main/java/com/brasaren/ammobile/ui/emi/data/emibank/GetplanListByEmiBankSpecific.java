/*
 * Holds a list of Response plans and an Attributes object, filled by Gson from the JSON keys above
 * each field and passed between Android components as a Parcelable or Serializable. writeToParcel
 * writes attributes and then the list, and the Parcel constructor reads them back in that same
 * order, so the two must always change together.
 */
package com.brasaren.ammobile.ui.emi.data.emibank;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetplanListByEmiBankSpecific implements Serializable, Parcelable

{

    /**
     * Fixed Java serialization version; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3526038044572221152L;

    /**
     * Null until Gson or setResponseList fills it, while an instance built from a Parcel always
     * gets a non-null list.
     */
    @SerializedName("responseList")
    @Expose
    private List<Response> responseList = null;

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;


    /**
     * Android finds this exact public static field by name to rebuild the object from a Parcel, so
     * it must keep this name.
     */
    public static final Creator<GetplanListByEmiBankSpecific> CREATOR = new Creator<GetplanListByEmiBankSpecific>() {
        @Override
        public GetplanListByEmiBankSpecific createFromParcel(Parcel in) {
            return new GetplanListByEmiBankSpecific(in);
        }

        @Override
        public GetplanListByEmiBankSpecific[] newArray(int size) {
            return new GetplanListByEmiBankSpecific[size];
        }
    };

    protected GetplanListByEmiBankSpecific(Parcel in) {
        attributes = (Attributes) in.readValue(Attributes.class.getClassLoader());
        // readList fills the given list, so it must exist first
        responseList = new ArrayList<>();
        in.readList(responseList, Response.class.getClassLoader());
    }

    public GetplanListByEmiBankSpecific() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }



    public List<Response> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<Response> responseList) {
        this.responseList = responseList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(attributes);
        // A null list is written as absent and comes back from the Parcel constructor as an empty
        // list, not null.
        parcel.writeList(responseList);
    }

}
