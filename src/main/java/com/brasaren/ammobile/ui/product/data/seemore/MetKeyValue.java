/*
 * Holds three text properties, storage, color and ram, which Gson reads from the capitalised JSON
 * keys Storage, Color and Ram. They travel through an Android Parcel as three values in that fixed
 * order.
 */
package com.brasaren.ammobile.ui.product.data.seemore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable, android.os.Parcelable
{

    @Expose
    @SerializedName("Storage")
    private String storage;
    @Expose
    @SerializedName("Color")
    private String color;
    @Expose
    @SerializedName("Ram")
    private String ram;
    private final static long serialVersionUID = -5544478310142624803L;

    /**
     * Must read in the order writeToParcel writes: storage, color, ram; each may come back null,
     * since writeValue records nulls as such.
     */
    protected MetKeyValue(Parcel in) {
        this.storage = ((String) in.readValue((String.class.getClassLoader())));
        this.color = ((String) in.readValue((String.class.getClassLoader())));
        this.ram = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson can use this constructor; all three fields stay null for any key the JSON lacks.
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



    /**
     * Android finds this factory by the name CREATOR; createFromParcel uses the protected
     * constructor, and newArray returns an array of nulls.
     */
    public final static Parcelable.Creator<MetKeyValue> CREATOR = new Creator<MetKeyValue>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MetKeyValue createFromParcel(Parcel in) {
            return new MetKeyValue(in);
        }

        public MetKeyValue[] newArray(int size) {
            return (new MetKeyValue[size]);
        }

    };

    /**
     * Zero because the three strings hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

}
