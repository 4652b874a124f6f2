package com.brasaren.ammobile.ui.product.data.budget;

import android.os.Parcel;

/**
 * One product card of a budget, brand or category list; the same card as the product list one.
 */
public class ResponseList extends com.brasaren.ammobile.ui.product.data.model.ResponseList {

    private final static long serialVersionUID = 6776669471593226896L;
    /**
     * Its own CREATOR makes unparceling return this subclass, since Parcel looks CREATOR up on the
     * class name it wrote.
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

    protected ResponseList(Parcel in) {
        super(in);
    }

    public ResponseList() {
    }

}
