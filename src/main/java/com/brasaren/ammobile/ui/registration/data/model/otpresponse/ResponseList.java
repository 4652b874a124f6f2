/*
 * Wraps a single InstitutionUserOtp as one element of the OTP reply list, bound by Gson and moved
 * by Parcel or Java serialization. Its one field is written with writeValue, which nests the inner
 * object's own parcel form, and is read back with InstitutionUserOtp's class loader.
 */
package com.brasaren.ammobile.ui.registration.data.model.otpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable
{

    /**
     * Gson maps this field only from the exact key text in the annotation, so the JSON key must
     * match it character for character.
     */
    @SerializedName("InstitutionUserOtp ")
    @Expose
    private InstitutionUserOtp institutionUserOtp;
    private final static long serialVersionUID = 7997322731398857263L;

    protected ResponseList(Parcel in) {
        this.institutionUserOtp = ((InstitutionUserOtp) in.readValue((InstitutionUserOtp.class.getClassLoader())));
    }

    public ResponseList() {
    }

    public ResponseList(InstitutionUserOtp institutionUserOtp) {
        super();
        this.institutionUserOtp = institutionUserOtp;
    }

    public InstitutionUserOtp getInstitutionUserOtp() {
        return institutionUserOtp;
    }

    public void setInstitutionUserOtp(InstitutionUserOtp institutionUserOtp) {
        this.institutionUserOtp = institutionUserOtp;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(institutionUserOtp);
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    };

}
