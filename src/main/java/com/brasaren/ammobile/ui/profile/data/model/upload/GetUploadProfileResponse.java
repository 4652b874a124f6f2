/*
 * Holds the reply to a profile photo upload as Gson reads it: the "attributes" object goes into an
 * Attributes, and "responseList" is read as a plain string. GetProfileResponse reads an object
 * under that same key, so the two classes fit different replies. Parceling writes and reads
 * attributes first and the string second, and Java serialization uses the fixed serialVersionUID.
 */
package com.brasaren.ammobile.ui.profile.data.model.upload;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a profile photo upload; responseList is the URL of the stored photo.
 */
public class GetUploadProfileResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private String responseList;
    private final static long serialVersionUID = 4434305364868936491L;
    /**
     * Android uses this CREATOR to rebuild the reply from a Parcel.
     */
    public final static Creator<GetUploadProfileResponse> CREATOR = new Creator<GetUploadProfileResponse>() {

        public GetUploadProfileResponse createFromParcel(Parcel in) {
            return new GetUploadProfileResponse(in);
        }

        public GetUploadProfileResponse[] newArray(int size) {
            return (new GetUploadProfileResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetUploadProfileResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // Read second, after attributes, because writeToParcel writes it second; a null string
        // comes back null.
        this.responseList = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetUploadProfileResponse() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public String getResponseList() {
        return responseList;
    }

    public void setResponseList(String responseList) {
        this.responseList = responseList;
    }

    /**
     * The order here has to stay attributes, then responseList, to match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
