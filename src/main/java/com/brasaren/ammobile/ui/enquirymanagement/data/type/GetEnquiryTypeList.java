/*
 * Wraps the enquiry type list returned by the server: an Attributes block plus a list of
 * ResponseList entries, one per enquiry type. Gson fills both fields from JSON. For parcelling,
 * writeToParcel writes attributes and then the list, and the Parcel constructor reads them back in
 * that order.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.type;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetEnquiryTypeList  implements Serializable, Parcelable
{

    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = -459592323708080714L;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    public static final Creator<GetEnquiryTypeList> CREATOR = new Creator<GetEnquiryTypeList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetEnquiryTypeList createFromParcel(Parcel in) {
            return new GetEnquiryTypeList(in);
        }

        public GetEnquiryTypeList[] newArray(int size) {
            return (new GetEnquiryTypeList[size]);
        }

    }
            ;

    /**
     * No args constructor for use in serialization
     *
     */
    public GetEnquiryTypeList() {
    }

    protected GetEnquiryTypeList(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // readList adds into an existing list, so an empty ArrayList is created first. If a null
        // list was written, writeList stored a count of -1 and readList adds nothing, which leaves
        // this list empty rather than null.
        this.responseList = new ArrayList<>();
        in.readList(this.responseList, (ResponseList.class.getClassLoader()));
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
        // Each element is written with writeValue, so each entry is rebuilt through
        // ResponseList.CREATOR, found with the class loader passed to readList.
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
