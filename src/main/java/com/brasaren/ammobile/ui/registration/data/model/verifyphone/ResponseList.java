/*
 * Carries the body of a phone verification reply: city, user_id and phoneno, which Gson maps from
 * the JSON keys of the same names. For Parcel transfer, writeToParcel writes phoneno and the
 * Parcel constructor reads that value back.
 */
package com.brasaren.ammobile.ui.registration.data.model.verifyphone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList  implements Serializable,Parcelable {

    private static final long serialVersionUID = -7660251193249542491L;

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("user_id")
    @Expose
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @SerializedName("phoneno")
    @Expose
    private String phoneno;

    /**
     * Reads the one value that writeToParcel writes. Putting another field into the Parcel needs a
     * matching write and read at the same position in both methods.
     */
    protected ResponseList(Parcel in) {
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ResponseList() {
    }

    /**
     * Sets phoneno alone. city and user_id stay null until their setters are called.
     */
    public ResponseList(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(phoneno);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
