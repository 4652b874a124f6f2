/*
 * Carries the body of a password change reply, the "new_password" value as Gson reads it.
 * ChangePasswordResponse nests it in its Parcel through writeValue.
 */
package com.brasaren.ammobile.ui.resetpassword.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable {

    private static final long serialVersionUID = -2125568380600626103L;

    @SerializedName("new_password")
    @Expose
    private String newPassword;

    /**
     * Reads back the single string that writeToParcel wrote. A null that was written comes back as
     * null.
     */
    protected ResponseList(Parcel in) {
        this.newPassword = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ResponseList() {
    }

    public ResponseList(String newPassword) {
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
        dest.writeValue(newPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readValue in ChangePasswordResponse reaches this CREATOR by the class name stored in the
     * Parcel.
     */
    public static final Creator<ResponseList> CREATOR = new Creator<ResponseList>() {
        @Override
        public ResponseList createFromParcel(Parcel source) {
            return new ResponseList(source);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return new ResponseList[size];
        }
    };
}
