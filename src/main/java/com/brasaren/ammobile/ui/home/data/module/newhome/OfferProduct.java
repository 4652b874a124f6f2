/*
 * Holds one offer entry inside a section: product and offer ids, an offer image string, a discount
 * percentage, an image type, a landing-page flag, an offer type and a product meta id. Gson fills
 * each field from its @SerializedName key. Every field is a boxed type, so a missing JSON key
 * leaves it null. The Parcel constructor and writeToParcel carry productId, offerId, offerImage,
 * discountPercentage and offerImageType, in that order.
 */
package com.brasaren.ammobile.ui.home.data.module.newhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferProduct implements Serializable {

    /**
     * Keep this value when editing fields, so instances serialized earlier can still be read back.
     */
    private static final long serialVersionUID = 8798733746545629838L;

    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("offer_id")
    private Integer offerId;
    @SerializedName("offer_image")
    private String offerImage;
    /**
     * Held as a whole-number Integer. Nothing in this class limits its range or derives a price
     * from it.
     */
    @SerializedName("discount_percentage")
    private Integer discountPercentage;
    @SerializedName("offer_image_type")
    private Integer offerImageType;

    /**
     * Kept as a boxed Integer, matching the number sent under is_landing_page, and null when that
     * key is missing.
     */
    @SerializedName("is_landing_page")
    private Integer is_landing_page;

    public Integer getIs_landing_page() {
        return is_landing_page;
    }

    public void setIs_landing_page(Integer is_landing_page) {
        this.is_landing_page = is_landing_page;
    }

    @SerializedName("product_offer_type")
    private Integer product_offer_type;
    @SerializedName("product_meta_id")
    private Integer product_meta_id;

    public Integer getProduct_offer_type() {
        return product_offer_type;
    }

    public void setProduct_offer_type(Integer product_offer_type) {
        this.product_offer_type = product_offer_type;
    }

    /**
     * Creates instances through the Parcel constructor, and supplies correctly typed arrays when a
     * Parcel reads an array of these.
     */
    public final static Parcelable.Creator<OfferProduct> CREATOR = new Parcelable.Creator<OfferProduct>() {

        public OfferProduct createFromParcel(Parcel in) {
            return new OfferProduct(in);
        }

        public OfferProduct[] newArray(int size) {
            return (new OfferProduct[size]);
        }
    };

    /**
     * Reads the five values in writeToParcel's exact order. Adding a field to only one side would
     * shift every value after it.
     */
    protected OfferProduct(Parcel in) {
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.discountPercentage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerImageType = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public OfferProduct() {
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getProduct_meta_id() {
        return product_meta_id;
    }

    public void setProduct_meta_id(Integer product_meta_id) {
        this.product_meta_id = product_meta_id;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Integer getOfferImageType() {
        return offerImageType;
    }

    public void setOfferImageType(Integer offerImageType) {
        this.offerImageType = offerImageType;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(offerId);
        dest.writeValue(offerImage);
        dest.writeValue(discountPercentage);
        dest.writeValue(offerImageType);
    }

    public int describeContents() {
        return 0;
    }

}
