/*
 * Describes one variant of a wishlist product by its storage, colour and RAM text, mapped by Gson
 * from the capitalised keys "Storage", "Color" and "Ram". Wishlist rows carry a list of these, and
 * the Parcelable side writes and reads the three strings in one fixed order so that a row's
 * variants can cross a Parcel with it.
 */
package com.brasaren.ammobile.ui.mywishlist.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable, Parcelable {
    @SerializedName("Storage")
    @Expose
    private String storage;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("Ram")
    @Expose
    private String ram;
    private final static long serialVersionUID = -5544478310142624803L;

    protected MetKeyValue(Parcel in) {
        // writeValue tags each entry with its type, so a null field written in writeToParcel comes
        // back here as null instead of failing the cast.
        storage = (String) in.readValue(String.class.getClassLoader());
        color = (String) in.readValue(String.class.getClassLoader());
        ram = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default one, so this restores a way
     * for Gson and other code to build an empty variant.
     */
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
        // Storage, colour, then RAM: the same order the Parcel constructor reads, so swapping any
        // two lines here or there puts one value into the other field.
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
