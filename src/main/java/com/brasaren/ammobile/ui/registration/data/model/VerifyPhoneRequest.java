/*
 * Carries one phone number as a JSON body through Gson, and between Android components as a
 * Parcelable. The parcel holds only that value: writeToParcel writes it, and the protected
 * constructor that CREATOR calls reads it back.
 */
package com.brasaren.ammobile.ui.registration.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for the phone number check and for forgot password.
 */
public class VerifyPhoneRequest implements Serializable, Parcelable
{

    /**
     * Sent under the key phoneno. With Gson's default settings a null value is left out of the
     * JSON, and it comes back from the parcel as null.
     */
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    private final static long serialVersionUID = -711045129018703490L;
    public final static Creator<VerifyPhoneRequest> CREATOR = new Creator<VerifyPhoneRequest>() {

        public VerifyPhoneRequest createFromParcel(Parcel in) {
            return new VerifyPhoneRequest(in);
        }

        public VerifyPhoneRequest[] newArray(int size) {
            return (new VerifyPhoneRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VerifyPhoneRequest(Parcel in) {
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public VerifyPhoneRequest() {
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(phoneno);
    }

    public int describeContents() {
        return 0;
    }

}
