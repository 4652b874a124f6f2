/*
 * Offer product list answer that takes its fields, getters and Parcel writing from
 * GetAllProductList; its own CREATOR makes a parcelled instance come back as this type.
 */
package com.brasaren.ammobile.ui.product.data.offers;

import android.os.Parcel;

import com.brasaren.ammobile.ui.product.data.model.GetAllProductList;

/**
 * Paged product list of one offer; the same shape as the product list.
 */
public class GetOfferWiseProductList extends GetAllProductList {

    private final static long serialVersionUID = 3178960148450384499L;
    public final static Creator<GetOfferWiseProductList> CREATOR = new Creator<GetOfferWiseProductList>() {

        public GetOfferWiseProductList createFromParcel(Parcel in) {
            return new GetOfferWiseProductList(in);
        }

        public GetOfferWiseProductList[] newArray(int size) {
            return (new GetOfferWiseProductList[size]);
        }

    }
            ;

    /**
     * Reads entirely through GetAllProductList's Parcel constructor.
     */
    protected GetOfferWiseProductList(Parcel in) {
        super(in);
    }

    public GetOfferWiseProductList() {
    }

}
