/*
 * Holds the Storage, Color and Ram attributes of a product in an order, mapped from capitalised
 * JSON keys, and serves as the element type of CustomerProduct's met_key_value list. It matches
 * the listing package's MetKeyValue field for field but is a separate class, so an instance of one
 * cannot be cast to the other. Parcel order is storage, color, ram on both sides.
 */
package com.brasaren.ammobile.ui.product.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable, Parcelable {

    private final static long serialVersionUID = -5544478310142624803L;
    public static final Parcelable.Creator<MetKeyValue> CREATOR = new Parcelable.Creator<MetKeyValue>() {
        @Override
        public MetKeyValue createFromParcel(Parcel source) { return new MetKeyValue(source); }

        @Override
        public MetKeyValue[] newArray(int size) { return new MetKeyValue[size]; }
    };
    @SerializedName("Storage")
    @Expose
    private String storage;
    @SerializedName("Color")
    @Expose
    private String color;

    /**
     * Stays null when the JSON has no exact "Ram" key, since Gson matches keys case-sensitively.
     */
    @SerializedName("Ram")
    @Expose
    private String ram;
    public String getRam() {
        return ram;
    }
    public void setRam(String ram) {
        this.ram = ram;
    }

    protected MetKeyValue(Parcel in) {
        storage = (String) in.readValue(String.class.getClassLoader());
        color = (String) in.readValue(String.class.getClassLoader());

        // Read last to match writeToParcel, which writes ram after color.
        ram=(String)in.readValue(String.class.getClassLoader());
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
