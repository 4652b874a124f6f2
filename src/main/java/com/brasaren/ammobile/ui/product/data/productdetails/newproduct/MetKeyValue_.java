/*
 * Carries the Storage, Color and Ram strings of one product option, decoded by Gson from
 * capitalised JSON keys. It can be passed on through Java serialization or through a parcel. The
 * parcel form is positional: writeToParcel emits storage, color and ram, and the Parcel
 * constructor, reached through CREATOR, takes them back in that order, null values included.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue_ implements Serializable, Parcelable {

    /**
     * Java serialization uses this to check that a stream matches this class; a mismatch fails
     * with InvalidClassException.
     */
    private final static long serialVersionUID = -8792075545712346294L;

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

    protected MetKeyValue_(Parcel in) {
        this.storage = ((String) in.readValue((String.class.getClassLoader())));
        this.color = ((String) in.readValue((String.class.getClassLoader())));
        this.ram = ((String) in.readValue((String.class.getClassLoader())));
    }


    /**
     * No args constructor for use in serialization
     * 
     */
    public MetKeyValue_() {
    }

    /**
     * Each value is written with a type tag, so a null String is stored as a null marker and is
     * read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storage);
        dest.writeValue(color);
        dest.writeValue(ram);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MetKeyValue_> CREATOR = new Parcelable.Creator<MetKeyValue_>() {


        @Override
        public MetKeyValue_ createFromParcel(Parcel in) {
            return new MetKeyValue_(in);
        }

        @Override
        public MetKeyValue_[] newArray(int size) {
            return (new MetKeyValue_[size]);
        }

    }
            ;

}
