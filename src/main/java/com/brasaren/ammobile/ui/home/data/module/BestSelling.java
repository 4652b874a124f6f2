package com.brasaren.ammobile.ui.home.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One best selling entry. No member of it is read yet, so it carries no fields.
 */
public class BestSelling implements Serializable, Parcelable
{

    private final static long serialVersionUID = 5704393396099816578L;
    public final static Creator<BestSelling> CREATOR = new Creator<BestSelling>() {

        public BestSelling createFromParcel(Parcel in) {
            return new BestSelling(in);
        }

        public BestSelling[] newArray(int size) {
            return (new BestSelling[size]);
        }

    }
            ;

    /**
     * Reads nothing because writeToParcel writes nothing, so an unparcelled BestSelling is always
     * an empty instance.
     */
    protected BestSelling(Parcel in) {
    }

    /**
     * No args constructor for use in serialization
     */
    public BestSelling() {
    }

    /**
     * Any field added must be written here and read in the Parcel constructor in the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }

}
