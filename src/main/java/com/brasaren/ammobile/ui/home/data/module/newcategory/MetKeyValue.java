/*
 * Holds one attribute set of a product, mapped from the JSON keys Storage, Color and Ram, and
 * keeps each as a plain nullable string. The protected constructor, called through CREATOR, reads
 * storage, color and ram in the order that writeToParcel writes them.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable {

    private final static long serialVersionUID = -5186648117855886477L;
    public static final Parcelable.Creator<MetKeyValue> CREATOR = new Parcelable.Creator<MetKeyValue>() {

        @Override
        public MetKeyValue createFromParcel(Parcel in) {
            return new MetKeyValue(in);
        }

        @Override
        public MetKeyValue[] newArray(int size) {
            return (new MetKeyValue[size]);
        }
    };
    /**
     * Gson matches keys case-sensitively, so a JSON object whose key is spelled storage in lower
     * case, or that has no such key, leaves this field null.
     */
    @SerializedName("Storage")
    private String storage;
    @SerializedName("Color")
    private String color;
    @SerializedName("Ram")
    private String ram;

    /**
     * The order storage, color, ram must stay the same as in writeToParcel, or the values land in
     * the wrong fields.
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

    public int describeContents() {
        return 0;
    }
}
