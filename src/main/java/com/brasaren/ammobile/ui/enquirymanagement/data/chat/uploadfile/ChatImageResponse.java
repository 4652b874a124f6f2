/*
 * Holds the reply to a file upload: an attributes object and a list of this package's ResponseList
 * entries, each giving one stored file's path. Gson fills both fields from the attributes and
 * responseList keys. As a Parcelable, attributes goes through writeValue and the list through
 * writeList, and the Parcel constructor reads them back in that order.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.chat.uploadfile;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to a file upload; each entry gives the path of a stored file.
 */
public class ChatImageResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Stays null when the reply has no responseList key, so a caller must check for null before
     * iterating.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = 9070206312488290561L;
    public final static Creator<ChatImageResponse> CREATOR = new Creator<ChatImageResponse>() {

        public ChatImageResponse createFromParcel(Parcel in) {
            return new ChatImageResponse(in);
        }

        public ChatImageResponse[] newArray(int size) {
            return (new ChatImageResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ChatImageResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // The list comes back as an ArrayList whose elements are rebuilt with the ResponseList
        // class loader; a list written as null is read back as null.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public ChatImageResponse() {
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
     * The order, attributes and then the list, must match the Parcel constructor's reads.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
