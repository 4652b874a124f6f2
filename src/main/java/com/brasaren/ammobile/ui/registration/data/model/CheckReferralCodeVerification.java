/*
 * Request body carrying one referral code, which Gson writes as {"referral_code": "..."}. Under
 * Gson's default settings a null code is left out, giving {}. Parceling writes and reads only that
 * single value.
 */
package com.brasaren.ammobile.ui.registration.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body checking a referral code.
 */
public class CheckReferralCodeVerification implements Serializable, Parcelable
{

    /**
     * The key is referral_code; RegistrationRequest sends its code under referal_code, so each
     * class uses its own key.
     */
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    private final static long serialVersionUID = 5397566555927423954L;
    public final static Creator<CheckReferralCodeVerification> CREATOR = new Creator<CheckReferralCodeVerification>() {

        public CheckReferralCodeVerification createFromParcel(Parcel in) {
            return new CheckReferralCodeVerification(in);
        }

        public CheckReferralCodeVerification[] newArray(int size) {
            return (new CheckReferralCodeVerification[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CheckReferralCodeVerification(Parcel in) {
        // The only value read, matching the single write in writeToParcel.
        this.referralCode = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public CheckReferralCodeVerification() {
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     * A null code is written as a null entry and comes back null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(referralCode);
    }

    public int describeContents() {
        return 0;
    }

}
