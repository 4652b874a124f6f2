/*
 * Reuses GetRetailer's fields, JSON mapping and Parcel writing under its own type. Its Parcel
 * constructor only passes the Parcel on to GetRetailer's, so reads follow the parent's write
 * order.
 */
package com.brasaren.ammobile.ui.registration.data;

import android.os.Parcel;

import com.brasaren.ammobile.ui.registration.data.model.Retailer.GetRetailer;

/**
 * Retailer stores of one location; the same shape as the retailer list.
 */
public class GetLocationList extends GetRetailer {

    private final static long serialVersionUID = -3826011668326888804L;
    /**
     * Gives this subclass its own CREATOR, so parcel reads build a GetLocationList rather than
     * relying on the inherited one.
     */
    public final static Creator<GetLocationList> CREATOR = new Creator<GetLocationList>() {

        public GetLocationList createFromParcel(Parcel in) {
            return new GetLocationList(in);
        }

        public GetLocationList[] newArray(int size) {
            return (new GetLocationList[size]);
        }

    }
            ;

    protected GetLocationList(Parcel in) {
        super(in);
    }

    public GetLocationList() {
    }

}
