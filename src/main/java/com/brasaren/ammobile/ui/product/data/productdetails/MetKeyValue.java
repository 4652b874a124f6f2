/*
 * Holds three product attributes as strings: storage, color and RAM. Gson decodes them from the
 * capitalised keys "Storage", "Color" and "Ram". The keys must match exactly, so lower-case keys
 * would leave the fields null. Values can be set through setters or through chained with-methods
 * that return this. The class is Serializable and Parcelable, and writeToParcel and the Parcel
 * constructor both use the order storage, color, ram.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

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
    @SerializedName("Ram")
    @Expose
    private String ram;
    /**
     * Pins the Java serialization identity; changing it makes previously serialized MetKeyValue
     * data unreadable.
     */
    private final static long serialVersionUID = 3031319529133216496L;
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
     * All three fields are Strings, so a mismatched order would not throw. It would silently put
     * the color into storage, for instance, so this order must match writeToParcel exactly.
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

    /**
     * Changes this instance and returns it, so calls such as withStorage then withColor then
     * withRam all act on the same object.
     */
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

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

}
