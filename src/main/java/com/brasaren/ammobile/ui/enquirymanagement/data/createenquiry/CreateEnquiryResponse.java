/*
 * Models the server's reply to an enquiry creation: an Attributes block plus a single ResponseList
 * carrying the created ids. Gson fills it from the "attributes" and "responseList" keys. As a
 * Parcelable it writes attributes and then responseList, and the protected constructor reads them
 * back in that order.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateEnquiryResponse  implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    private final static long serialVersionUID = 4484593656224700901L;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    public static final Creator<CreateEnquiryResponse> CREATOR = new Creator<CreateEnquiryResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CreateEnquiryResponse createFromParcel(Parcel in) {
            return new CreateEnquiryResponse(in);
        }

        public CreateEnquiryResponse[] newArray(int size) {
            return (new CreateEnquiryResponse[size]);
        }

    }
            ;

    protected CreateEnquiryResponse(Parcel in) {
        // readValue needs a class loader that can find the stored type to re-create it, so each
        // field passes its own type's loader.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public CreateEnquiryResponse() {
    }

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
     * writeValue stores a type tag before each object, which is how readValue knows how to rebuild
     * it; a null field is written as a null tag and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
