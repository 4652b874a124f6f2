/*
 * Holds one offer from the home response: an offer id, a product id, an offer image string and a
 * discount percentage, filled by Gson from the keys in their SerializedName annotations. The
 * object can be parceled or serialized. The Parcel constructor reads the four values in the order
 * writeToParcel writes them, and the three primitive ints are boxed on write and unboxed on read.
 */
package com.brasaren.ammobile.ui.home.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferDatum implements Serializable, Parcelable
{

    /**
     * Java serialization compares this on read; a change breaks previously serialized OfferDatum
     * objects.
     */
    private static final long serialVersionUID = -3533572088441480557L;
    @SerializedName("offer_id")
    @Expose
    private int offerId;
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("offer_image")
    @Expose
    private String offerImage;
    @SerializedName("discount_percentage")
    @Expose
    private int discountPercentage;

    /**
     * createFromParcel rebuilds one offer from a parcel, and newArray allocates an array of null
     * slots of the given size.
     */
    public final static Parcelable.Creator<OfferDatum> CREATOR = new Creator<OfferDatum>() {


        @SuppressWarnings({
                "unchecked"
        })
        public OfferDatum createFromParcel(Parcel in) {
            return new OfferDatum(in);
        }

        public OfferDatum[] newArray(int size) {
            return (new OfferDatum[size]);
        }

    }
            ;

    /**
     * Reads the offer id, product id, image and discount in write order. The int casts unbox
     * non-null Integers, while the image may come back null.
     */
    protected OfferDatum(Parcel in) {
        this.offerId = ((int) in.readValue((int.class.getClassLoader())));
        this.productId = ((int) in.readValue((int.class.getClassLoader())));
        this.offerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.discountPercentage = ((int) in.readValue((int.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public OfferDatum () { }

    /**
     * Assigns all four values as given, with no range check on the discount.
     */
    public OfferDatum (int offerId, int productId, String offerImage, int discountPercentage) {
        this.offerId = offerId;
        this.productId = productId;
        this.offerImage = offerImage;
        this.discountPercentage = discountPercentage;
    }

    public int getOfferId () {
        return offerId;
    }

    public void setOfferId (int offerId) {
        this.offerId = offerId;
    }

    public int getProductId () {
        return productId;
    }

    public void setProductId (int productId) {
        this.productId = productId;
    }

    public String getOfferImage () {
        return offerImage;
    }

    public void setOfferImage (String offerImage) {
        this.offerImage = offerImage;
    }

    /**
     * The discount is the whole number Gson read; no range check is applied, so values outside 0
     * to 100 pass through.
     */
    public int getDiscountPercentage () {
        return discountPercentage;
    }

    public void setDiscountPercentage (int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * Writes the offer id, product id, image and discount in the order the Parcel constructor
     * reads them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(offerId);
        dest.writeValue(productId);
        dest.writeValue(offerImage);
        dest.writeValue(discountPercentage);
    }

    public int describeContents() {
        return 0;
    }

}
