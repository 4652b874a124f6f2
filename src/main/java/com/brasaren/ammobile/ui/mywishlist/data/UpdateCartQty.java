/*
 * Holds a single optional quantity that Gson maps to and from the JSON key "qty", and lets it pass
 * between Android components by Java serialization or as a Parcel. The parcel form is one tagged
 * value: writeToParcel writes it and the protected constructor that CREATOR calls reads it back,
 * so a null quantity survives the round trip.
 */
package com.brasaren.ammobile.ui.mywishlist.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body setting the quantity of one cart item.
 */
public class UpdateCartQty implements Serializable, Parcelable
{

    @SerializedName("qty")
    @Expose
    private Integer qty;
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to read back.
     */
    private final static long serialVersionUID = -6636867202929465785L;
    public final static Creator<UpdateCartQty> CREATOR = new Creator<UpdateCartQty>() {

        public UpdateCartQty createFromParcel(Parcel in) {
            return new UpdateCartQty(in);
        }

        public UpdateCartQty[] newArray(int size) {
            return (new UpdateCartQty[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UpdateCartQty(Parcel in) {
        this.qty = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public UpdateCartQty() {
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(qty);
    }

    public int describeContents() {
        return 0;
    }

}
