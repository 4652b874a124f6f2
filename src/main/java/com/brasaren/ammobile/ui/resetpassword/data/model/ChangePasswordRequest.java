/*
 * Holds the body of a password change request, a single new password that Gson writes under the
 * JSON key "new_password". The object can also pass between Android components by Java
 * serialization or as a Parcel, where writeToParcel and the Parcel constructor carry that one
 * string.
 */
package com.brasaren.ammobile.ui.resetpassword.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordRequest implements Serializable, Parcelable {

    private static final long serialVersionUID = -2313023026331695121L;

    @SerializedName("new_password")
    @Expose
    private String newPassword;

    protected ChangePasswordRequest(Parcel in) {
        this.newPassword = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Lets the request be built empty and filled in later through setNewPassword.
     */
    public ChangePasswordRequest() {
    }

    public ChangePasswordRequest(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null password is written as a null marker, and the Parcel constructor reads it back as
        // null.
        dest.writeValue(newPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChangePasswordRequest> CREATOR = new Creator<ChangePasswordRequest>() {
        @Override
        public ChangePasswordRequest createFromParcel(Parcel source) {
            return new ChangePasswordRequest(source);
        }

        @Override
        public ChangePasswordRequest[] newArray(int size) {
            return new ChangePasswordRequest[size];
        }
    };
}
