/*
 * Holds storage, color and RAM strings under the same capitalised JSON keys and parcel layout as
 * MetKeyValue, but as a separate type. An instance of one class cannot be cast to the other. Gson
 * fills the fields by exact key match, and the with-methods set a field and return this for
 * chaining. writeToParcel and the Parcel constructor share the order storage, color, ram for the
 * Parcelable path, and Serializable covers the Java serialization path.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetKeyValue_ implements Serializable, Parcelable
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
     * Pins the Java serialization identity; changing it makes previously serialized MetKeyValue_
     * data unreadable.
     */
    private final static long serialVersionUID = 9057437030727305712L;
    /**
     * Rebuilds only MetKeyValue_ instances, so a parcel written by MetKeyValue must be read
     * through that class's own CREATOR instead.
     */
    public final static Creator<MetKeyValue_> CREATOR = new Creator<MetKeyValue_>() {


        @SuppressWarnings({
            "unchecked"
        })
        public MetKeyValue_ createFromParcel(Parcel in) {
            return new MetKeyValue_(in);
        }

        public MetKeyValue_[] newArray(int size) {
            return (new MetKeyValue_[size]);
        }

    }
    ;

    /**
     * The fields are all Strings, so a reordered read would not fail. It would quietly swap
     * values, for example putting ram into color, so this order must match writeToParcel.
     */
    protected MetKeyValue_(Parcel in) {
        this.storage = ((String) in.readValue((String.class.getClassLoader())));
        this.color = ((String) in.readValue((String.class.getClassLoader())));
        this.ram = ((String) in.readValue((String.class.getClassLoader())));
    }

    public MetKeyValue_() {
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public MetKeyValue_ withStorage(String storage) {
        this.storage = storage;
        return this;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public MetKeyValue_ withColor(String color) {
        this.color = color;
        return this;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    /**
     * Changes this instance rather than a copy, so every holder of the same object sees the new
     * ram value.
     */
    public MetKeyValue_ withRam(String ram) {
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
