/*
 * Carries three text values read from the JSON keys Storage, Color and Ram, and moves them between
 * components as a Parcelable or Serializable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so any added field must go into both at the same position.
 */
package com.brasaren.ammobile.ui.emi.data.emibank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable, Parcelable
{

    /**
     * Fixed Java serialization version; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = -5544478310142624803L;

    @SerializedName("Storage")
    @Expose
    private String storage;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("Ram")
    @Expose
    private String ram;

    public static final Creator<MetKeyValue> CREATOR = new Creator<MetKeyValue>() {
        @Override
        public MetKeyValue createFromParcel(Parcel in) {
            return new MetKeyValue(in);
        }

        @Override
        public MetKeyValue[] newArray(int size) {
            return new MetKeyValue[size];
        }
    };

    /**
     * Each readValue consumes the type tag that writeValue stored, so a field written as null
     * comes back as null.
     */
    protected MetKeyValue(Parcel in) {
        storage = (String) in.readValue(String.class.getClassLoader());
        color = (String) in.readValue(String.class.getClassLoader());
        ram = (String) in.readValue(String.class.getClassLoader());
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel layout: storage, color, ram.
        parcel.writeValue(storage);
        parcel.writeValue(color);
        parcel.writeValue(ram);
    }
}
