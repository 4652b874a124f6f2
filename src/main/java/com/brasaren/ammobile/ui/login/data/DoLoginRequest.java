/*
 * Holds an email and password pair that Gson maps to and from the JSON keys "email" and
 * "password". The same object can pass between Android components as a Parcel, or through Java
 * serialization. Values go in through the two-argument constructor or the setters. writeToParcel
 * and the Parcel constructor must keep one field order: email, then password.
 */
package com.brasaren.ammobile.ui.login.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoLoginRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = 1514155213204401054L;
    /**
     * Android rebuilds instances from a Parcel through this field. createFromParcel hands the
     * Parcel to the protected constructor, and newArray makes typed arrays of the requested size.
     */
    public final static Parcelable.Creator<DoLoginRequest> CREATOR = new Creator<DoLoginRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DoLoginRequest createFromParcel(Parcel in) {
            return new DoLoginRequest(in);
        }

        public DoLoginRequest[] newArray(int size) {
            return (new DoLoginRequest[size]);
        }

    };

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Reads email and then password, in the order writeToParcel wrote them. A field written as
     * null by writeValue comes back as null.
     */
    protected DoLoginRequest(Parcel in) {
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.password = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public DoLoginRequest() {
    }


    public DoLoginRequest(String email, String password) {
        super();
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
        dest.writeValue(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
