/*
 * Carries three string values for one ResponseList entry, mapped by Gson from the "Storage",
 * "Color" and "Ram" JSON keys. It can be passed on as a Parcelable or through Java serialization.
 * The Parcel constructor, reached through CREATOR, reads the values back in the order
 * writeToParcel wrote them.
 */
package com.brasaren.ammobile.ui.product.data.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue implements Serializable, Parcelable
{

    @SerializedName("Storage")
    @Expose
    private String storage;
    @SerializedName("Color")
    @Expose
    private String color;
    /**
     * Keep this fixed so Java-serialized instances stay readable; changing it makes older streams
     * fail with InvalidClassException.
     */
    private final static long serialVersionUID = 3031319529133216496L;
    @SerializedName("Ram")
    @Expose
    private String ram;

    /**
     * Reads storage, color and ram in that order, matching writeToParcel. Any of them may be null,
     * since writeValue records a null and readValue returns it.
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

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public MetKeyValue withStorage(String storage) {
        this.storage = storage;
        return this;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public MetKeyValue withColor(String color) {
        this.color = color;
        return this;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public MetKeyValue withRam(String ram) {
        this.ram = ram;
        return this;
    }

    /**
     * Adding a field means adding a writeValue here and a matching read at the same position in
     * the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

    public int describeContents() {
        return 0;
    }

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

}
