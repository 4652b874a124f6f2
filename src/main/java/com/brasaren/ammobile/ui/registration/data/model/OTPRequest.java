/*
 * Request body asking the server to send an OTP to a phone number for an organisation. Gson writes
 * it as {"phoneno": "...", "organisation_id": 3}. CheckOTPRequest sends the same two keys plus the
 * typed otp. Parceling writes phoneno first and organisation_id second, and the Parcel constructor
 * reads them in that order.
 */
package com.brasaren.ammobile.ui.registration.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body asking the server to send an OTP to a phone number.
 */
public class OTPRequest implements Serializable, Parcelable
{

    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisation_id;
    private final static long serialVersionUID = -852313174263267563L;
    public final static Creator<OTPRequest> CREATOR = new Creator<OTPRequest>() {

        public OTPRequest createFromParcel(Parcel in) {
            return new OTPRequest(in);
        }

        public OTPRequest[] newArray(int size) {
            return (new OTPRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected OTPRequest(Parcel in) {
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
        // Read second as an Integer, matching writeToParcel.
        this.organisation_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public OTPRequest() {
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public Integer getOrganisation_id() {
        return organisation_id;
    }

    public void setOrganisation_id(Integer organisation_id) {
        this.organisation_id = organisation_id;
    }

    /**
     * Keep this order in step with the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(phoneno);
        dest.writeValue(organisation_id);
    }

    public int describeContents() {
        return 0;
    }

}
