/*
 * Wraps a server reply made of a list of enquiry ResponseList records under "responseList" plus an
 * Attributes object, which Gson fills from JSON and which can be sent through a Parcel.
 * writeToParcel writes attributes first and the list second, and the Parcel constructor reads them
 * back in that same order; both must change together.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetEnquiryList implements Serializable, Parcelable {

    /**
     * Null until set, so callers of getResponseList must handle null on an object made with the
     * no-arg constructor.
     */
    @Expose
    @SerializedName("responseList")
    private List<ResponseList> responseList = null;
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    private static final long serialVersionUID = -6917375991621985711L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetEnquiryList() {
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
    public List<ResponseList> getResponseList() {
        return responseList;
    }

    /**
     * 
     * @param responseList
     *     The responseList
     */
    public void setResponseList(List<ResponseList> responseList) {
        this.responseList = responseList;
    }

    protected GetEnquiryList(Parcel in) {
        // The class loader lets the Parcel rebuild the Attributes type whose tag was stored on
        // write.
        this.attributes = ((Attributes) in.readValue(Attributes.class.getClassLoader()));
        this.responseList = new ArrayList<>();
        // Each element is rebuilt through ResponseList's CREATOR; a list written as null comes
        // back as an empty list, not null.
        in.readList(this.responseList, ResponseList.class.getClassLoader());
    }

    public static final Creator<GetEnquiryList> CREATOR = new Creator<GetEnquiryList>() {
        @Override
        public GetEnquiryList createFromParcel(Parcel source) {
            return new GetEnquiryList(source);
        }

        @Override
        public GetEnquiryList[] newArray(int size) {
            return new GetEnquiryList[size];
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
        dest.writeValue(this.attributes);
        dest.writeList(this.responseList);
    }
}
