/*
 * Holds the messages of one enquiry: an attributes object and a list of this package's
 * ResponseList entries, filled by Gson from the attributes and responseList keys. As a Parcelable,
 * attributes goes through writeValue and the list through writeList, and the Parcel constructor
 * reads them back in that same order. The class is also Serializable.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.communication;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Messages of one enquiry.
 */
public class GetCommunicationList implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Stays null when the reply has no responseList key, so an empty conversation may show up as
     * null rather than as an empty list.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = -3015902190768933625L;
    public final static Creator<GetCommunicationList> CREATOR = new Creator<GetCommunicationList>() {

        public GetCommunicationList createFromParcel(Parcel in) {
            return new GetCommunicationList(in);
        }

        public GetCommunicationList[] newArray(int size) {
            return (new GetCommunicationList[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetCommunicationList(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // Rebuilds the list as an ArrayList with the ResponseList class loader; a list written as
        // null comes back null.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetCommunicationList() {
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

    /**
     * Attributes first, then the list, matching the constructor's read order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
