/*
 * Request body that checks the OTP a user typed for a phone number within an organisation. Gson
 * writes it as {"otp": "...", "phoneno": "...", "organisation_id": 3}. Because the otp is a
 * String, a code such as "0427" keeps its leading zero. organisation_id is an Integer, sent as a
 * JSON number and left out when null under Gson's default settings. Parceling shares one order of
 * three values.
 */
package com.brasaren.ammobile.ui.registration.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body checking the OTP typed for a phone number.
 */
public class CheckOTPRequest implements Serializable, Parcelable
{

    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisation_id;
    private final static long serialVersionUID = -1277747084565126969L;
    public final static Creator<CheckOTPRequest> CREATOR = new Creator<CheckOTPRequest>() {

        public CheckOTPRequest createFromParcel(Parcel in) {
            return new CheckOTPRequest(in);
        }

        public CheckOTPRequest[] newArray(int size) {
            return (new CheckOTPRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CheckOTPRequest(Parcel in) {
        this.otp = ((String) in.readValue((String.class.getClassLoader())));
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
        // Read third, as an Integer, because writeToParcel writes organisation_id third; moving it
        // would hit a String and throw ClassCastException.
        this.organisation_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public CheckOTPRequest() {
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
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
     * Writes otp, phoneno, organisation_id in that order, the same order the Parcel constructor
     * reads.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(otp);
        dest.writeValue(phoneno);
        dest.writeValue(organisation_id);
    }

    public int describeContents() {
        return 0;
    }

}
