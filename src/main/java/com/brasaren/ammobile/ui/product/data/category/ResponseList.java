/*
 * Category tile whose fields and Parcel writing all come from HomeCategoryDatum; this subclass
 * adds just a serialVersionUID and a CREATOR, so tiles read back from a Parcel are rebuilt as this
 * type.
 */
package com.brasaren.ammobile.ui.product.data.category;

import android.os.Parcel;

import com.brasaren.ammobile.ui.home.data.module.HomeCategoryDatum;

/**
 * One category tile; the same tile as the home screen category one.
 */
public class ResponseList extends HomeCategoryDatum {

    private final static long serialVersionUID = 2079816319884077072L;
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
     * Delegates the whole read to HomeCategoryDatum, so the field order is the parent's.
     */
    protected ResponseList(Parcel in) {
        super(in);
    }

    public ResponseList() {
    }

}
