/*
 * One retailer store row with an address and a phone number, which Gson reads from the "address"
 * and "phoneno" keys. Either field stays null when its key is absent. The Retailer package's
 * ResponseList extends this class without adding fields, so it reuses the same two-value Parcel
 * order.
 */
package com.brasaren.ammobile.ui.registration.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One retailer store row: its address and phone number.
 */
public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    private final static long serialVersionUID = -4145014321824607316L;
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
        // The Retailer subclass's Parcel constructor calls this one. A field added here needs its
        // write in writeToParcel at the same position, or both classes read out of step.
        this.address = ((String) in.readValue((String.class.getClassLoader())));
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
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

    /**
     * Writes address first and phoneno second, the order the Parcel constructor reads them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(address);
        dest.writeValue(phoneno);
    }

    public int describeContents() {
        return 0;
    }

}
