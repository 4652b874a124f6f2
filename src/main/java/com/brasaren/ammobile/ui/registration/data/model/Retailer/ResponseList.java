package com.brasaren.ammobile.ui.registration.data.model.Retailer;

import android.os.Parcel;

/**
 * One retailer store row; the same row as the store list one, so a row of either list can be
 * handed to code typed with the other.
 */
public class ResponseList extends com.brasaren.ammobile.ui.registration.data.ResponseList {

    private final static long serialVersionUID = -4185150149612954245L;
    /**
     * Its own CREATOR makes unparcelling build this subclass; the fields and their order come from
     * the parent.
     */
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * No fields of its own; everything is read by the parent.
     */
    protected ResponseList(Parcel in) {
        super(in);
    }

    public ResponseList() {
    }

}
