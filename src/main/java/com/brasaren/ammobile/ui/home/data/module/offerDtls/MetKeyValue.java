/*
 * Holds the variant attributes of a product, filled by Gson from the capitalised JSON keys
 * Storage, Color and Ram, all kept as text. ProductDatum stores a list of these. Because this
 * class is Parcelable, each list element is parcelled through this class's writeToParcel and
 * rebuilt through its CREATOR.
 */
package com.brasaren.ammobile.ui.home.data.module.offerDtls;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable, Parcelable
{

    /**
     * Gson matches keys case-sensitively, so a key sent as lower-case storage would leave this
     * field null.
     */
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

    /**
     * Reads storage, color, then ram, the same order writeToParcel writes them. Swapping two
     * writes without swapping the reads would silently exchange those values.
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

    public static final Creator<MetKeyValue> CREATOR = new Creator<MetKeyValue>() {

        @Override
        public MetKeyValue createFromParcel(Parcel in) {
            return new MetKeyValue(in);
        }

        @Override
        public MetKeyValue[] newArray(int size) {
            return (new MetKeyValue[size]);
        }
    };

}
