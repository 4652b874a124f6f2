package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;

/**
 * One product image and its type: the same fields as the home answer's image.
 */
public class Image extends com.brasaren.ammobile.ui.home.data.consumerapp.Image
{

    private final static long serialVersionUID = 7194446571526509561L;
    /**
     * Its own CREATOR makes unparceling return this subclass, since Parcel looks CREATOR up on the
     * class name it wrote.
     */
    public final static Creator<Image> CREATOR = new Creator<Image>() {

        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        public Image[] newArray(int size) {
            return (new Image[size]);
        }

    }
            ;

    protected Image(Parcel in) {
        super(in);
    }

    /**
     * No args constructor for use in serialization
     */
    public Image() {
    }

}
