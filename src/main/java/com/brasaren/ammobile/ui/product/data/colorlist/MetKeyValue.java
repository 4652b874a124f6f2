package com.brasaren.ammobile.ui.product.data.colorlist;

import android.os.Parcel;

/**
 * Storage, color and RAM of a variant; the same values as the suggested product ones.
 */
public class MetKeyValue extends com.brasaren.ammobile.ui.product.data.suggest.MetKeyValue {

    private final static long serialVersionUID = -8993897961402843107L;
    /**
     * Its own CREATOR makes unparceling return this subclass, since Parcel looks CREATOR up on the
     * class name it wrote.
     */
    public final static Creator<MetKeyValue> CREATOR = new Creator<MetKeyValue>() {

        public MetKeyValue createFromParcel(Parcel in) {
            return new MetKeyValue(in);
        }

        public MetKeyValue[] newArray(int size) {
            return (new MetKeyValue[size]);
        }

    }
            ;

    protected MetKeyValue(Parcel in) {
        super(in);
    }

    public MetKeyValue() {
    }

}
