/*
 * Holds one set of variant attributes for a product: three free-form strings read from the
 * capitalized JSON keys Storage, Color and Ram. Unlike the models beside it, it implements
 * Parcelable as well as Serializable. writeToParcel and the Parcel constructor move the three
 * strings in the same order.
 */
package com.brasaren.ammobile.ui.home.data.module.newhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable, Parcelable {

    private static final long serialVersionUID = -5186648117855886477L;

    @Expose
    @SerializedName("Storage")
    private String storage;
    @Expose
    @SerializedName("Color")
    private String color;
    @Expose
    @SerializedName("Ram")
    private String ram;
    public final static Creator<MetKeyValue> CREATOR = new Creator<MetKeyValue>() {

        @SuppressWarnings( {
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
     * Reads storage, color and ram in the order writeToParcel writes them. readValue returns null
     * for a string that was written as null.
     */
    protected MetKeyValue(Parcel in) {
        this.storage = ((String) in.readValue((String.class.getClassLoader())));
        this.color = ((String) in.readValue((String.class.getClassLoader())));
        this.ram = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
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


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

    public int describeContents() {
        return 0;
    }

}
