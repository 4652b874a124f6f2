/*
 * Holds one variant's Storage, Color and Ram values as strings parsed from JSON under those
 * capitalised keys. It moves between components through Java serialization or a parcel.
 * writeToParcel writes storage, color and ram in that order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order; any null field comes back null.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable, Parcelable {

    private final static long serialVersionUID = 7052969689138927508L;

    /**
     * The JSON keys start with a capital letter, so SerializedName is what maps them; without it
     * Gson would look for a lowercase storage key.
     */
    @Expose
    @SerializedName("Storage")
    private String storage;
    @Expose
    @SerializedName("Color")
    private String color;
    @Expose
    @SerializedName("Ram")
    private String ram;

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

    /**
     * The three readValue calls match the three writes, so a new field must be added at the same
     * position on both sides.
     */
    protected MetKeyValue(Parcel in) {
        this.storage = ((String) in.readValue((String.class.getClassLoader())));
        this.color = ((String) in.readValue((String.class.getClassLoader())));
        this.ram = ((String) in.readValue((String.class.getClassLoader())));
    }


    /**
     * No args constructor for use in serialization
     *
     */
    public MetKeyValue() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MetKeyValue> CREATOR = new Parcelable.Creator<MetKeyValue>() {


        @Override
        public MetKeyValue createFromParcel(Parcel in) {
            return new MetKeyValue(in);
        }

        @Override
        public MetKeyValue[] newArray(int size) {
            return (new MetKeyValue[size]);
        }

    }
            ;

}
