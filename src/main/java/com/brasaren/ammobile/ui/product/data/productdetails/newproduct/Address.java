package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;

/**
 * Address of the store that sells the product: the same fields as the home answer's address.
 */
public class Address extends com.brasaren.ammobile.ui.home.data.consumerapp.Address
{

    private final static long serialVersionUID = -33474343378560040L;
    /**
     * Its own CREATOR makes unparceling return this subclass, not the home Address, since Parcel
     * looks CREATOR up by written class name.
     */
    public final static Creator<Address> CREATOR = new Creator<Address>() {

        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        public Address[] newArray(int size) {
            return (new Address[size]);
        }

    }
            ;

    protected Address(Parcel in) {
        super(in);
    }

    /**
     * No args constructor for use in serialization
     */
    public Address() {
    }

}
