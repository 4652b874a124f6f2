/*
 * Request body holding one email address for the email check. Gson writes it as {"email": "..."},
 * and a null email gives {} under Gson's default settings. The Parcel form writes and reads only
 * that single value, and Java serialization relies on the fixed serialVersionUID.
 */
package com.brasaren.ammobile.ui.registration.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for the email check.
 */
public class VerifyEmailRequest implements Serializable, Parcelable
{

    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Static, so Gson leaves it out of the JSON; it keeps Java serialization compatible while the
     * email field is unchanged.
     */
    private final static long serialVersionUID = 3048643126447831390L;
    public final static Creator<VerifyEmailRequest> CREATOR = new Creator<VerifyEmailRequest>() {

        public VerifyEmailRequest createFromParcel(Parcel in) {
            return new VerifyEmailRequest(in);
        }

        public VerifyEmailRequest[] newArray(int size) {
            return (new VerifyEmailRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VerifyEmailRequest(Parcel in) {
        // The only value in the Parcel; a null email round-trips as null.
        this.email = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public VerifyEmailRequest() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Adding a field means writing it here and reading it at the same position in the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
    }

    public int describeContents() {
        return 0;
    }

}
