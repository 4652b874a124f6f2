/*
 * Holds one retailer store: its name, address and phone number as text, and its latitude and
 * longitude as numbers, filled by Gson from the snake_case keys. As a Parcelable, writeToParcel
 * and the Parcel constructor handle the five fields in one order: name, address, phone, latitude,
 * longitude. Each field goes through writeValue, so a missing coordinate stays null rather than
 * becoming 0.0.
 */
package com.brasaren.ammobile.ui.home.data.module.retailer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One retailer store with its address, phone number and map position.
 */
public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("retailer_name")
    @Expose
    private String retailerName;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Kept as a String, so leading zeros and symbols such as + stay as sent.
     */
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    /**
     * A boxed Double; a store without coordinates has null here, and unboxing it into a double
     * would throw NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Java serialization checks this id, so changing it breaks reading objects stored under the
     * old id.
     */
    private final static long serialVersionUID = -1206349572240594859L;
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ResponseList(Parcel in) {
        // The three String reads come first; swapping two of them would not throw and would
        // quietly move values between fields.
        this.retailerName = ((String) in.readValue((String.class.getClassLoader())));
        this.address = ((String) in.readValue((String.class.getClassLoader())));
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
        // Latitude is read before longitude, matching writeToParcel; swapping them would not throw
        // and would quietly put the store at the wrong map position.
        this.latitude = ((Double) in.readValue((Double.class.getClassLoader())));
        this.longitude = ((Double) in.readValue((Double.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Any new field must be written at the same position that the Parcel constructor reads it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(retailerName);
        dest.writeValue(address);
        dest.writeValue(phoneno);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    public int describeContents() {
        return 0;
    }

}
