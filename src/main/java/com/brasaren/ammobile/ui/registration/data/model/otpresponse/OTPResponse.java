/*
 * Models the reply to an OTP request: a shared Attributes object and a list whose ResponseList
 * entries each wrap one InstitutionUserOtp. Gson builds it from JSON, and the two-argument
 * constructor builds it in code. The Parcel constructor rebuilds it from the output of
 * writeToParcel, reading attributes and then the list in the order they were written.
 */
package com.brasaren.ammobile.ui.registration.data.model.otpresponse;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OTPResponse implements Serializable, Parcelable
{


    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;

    private final static long serialVersionUID = -6872255558570112768L;

    protected OTPResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = new ArrayList<ResponseList>();
        in.readList(this.responseList, (ResponseList.class.getClassLoader()));
    }

    public OTPResponse() {
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getResponseList.
     */
    public OTPResponse(Attributes attributes, List<ResponseList> responseList) {
        super();
        this.attributes = attributes;
        this.responseList = responseList;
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

    public final static Parcelable.Creator<OTPResponse> CREATOR = new Creator<OTPResponse>() {
        public OTPResponse createFromParcel(Parcel in) {
            return new OTPResponse(in);
        }

        public OTPResponse[] newArray(int size) {
            return (new OTPResponse[size]);
        }

    };

}
