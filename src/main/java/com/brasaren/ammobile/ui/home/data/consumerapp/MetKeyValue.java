/*
 * Holds three text attributes read from the capitalised JSON keys Storage, Color and Ram, which
 * SerializedName maps onto lower-case fields. It parcels them as three tagged Strings, in an order
 * shared by writeToParcel and the Parcel constructor.
 */
package com.brasaren.ammobile.ui.home.data.consumerapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue
        implements Serializable, Parcelable
{

    @SerializedName("Storage")
    @Expose
    private String storage;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("Ram")
    @Expose
    private String ram;
    private final static long serialVersionUID = 721837844422271665L;
    public final static Creator<MetKeyValue> CREATOR = new Creator<MetKeyValue>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MetKeyValue createFromParcel(Parcel in) {
            return new MetKeyValue(in);
        }

        public MetKeyValue[] newArray(int size) {
            return (new MetKeyValue[size]);
        }

    }
            ;

    /**
     * All three fields are Strings, so swapping two reads would silently swap their values instead
     * of throwing. The order storage, color, ram must match writeToParcel.
     */
    protected MetKeyValue(Parcel in) {
        this.storage = ((String) in.readValue((String.class.getClassLoader())));
        this.color = ((String) in.readValue((String.class.getClassLoader())));
        this.ram = ((String) in.readValue((String.class.getClassLoader())));
    }

    public MetKeyValue() {
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value, so a null String is written and read back as null.
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

    public int describeContents() {
        return 0;
    }

}
