/*
 * Holds one offer entry tied to a product: product and offer ids, an offer image string with an
 * integer image type, a discount percentage, and integer values for the offer type,
 * is_landing_page and the product meta id. Gson fills all eight fields by their SerializedName
 * keys. The Parcel pair carries only the first five fields: writeToParcel writes productId,
 * offerId, offerImage, discountPercentage and offerImageType, and the protected constructor reads
 * them back in that order.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferProduct implements Serializable {

    private final static long serialVersionUID = 8798733746545629838L;
    public static final Parcelable.Creator<OfferProduct> CREATOR = new Parcelable.Creator<OfferProduct>() {


        @Override
        public OfferProduct createFromParcel(Parcel in) {
            return new OfferProduct(in);
        }

        @Override
        public OfferProduct[] newArray(int size) {
            return (new OfferProduct[size]);
        }
    };
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("offer_id")
    private Integer offerId;
    @SerializedName("offer_image")
    private String offerImage;
    /**
     * Held as a whole number; nothing here checks a 0 to 100 range or computes a price from it.
     */
    @SerializedName("discount_percentage")
    private Integer discountPercentage;
    @SerializedName("offer_image_type")
    private Integer offerImageType;
    @SerializedName("product_offer_type")
    private Integer product_offer_type;
    /**
     * An Integer, not a boolean: Gson maps a JSON number here and leaves the field null when the
     * key is absent.
     */
    @SerializedName("is_landing_page")
    private Integer is_landing_page;

    /**
     * Taken from the key product_meta_id, the same key that CatalogProduct uses for its
     * productMetaId.
     */
    @SerializedName("product_meta_id")
    private Integer product_meta_id;

    public Integer getProduct_meta_id() {
        return product_meta_id;
    }

    public void setProduct_meta_id(Integer product_meta_id) {
        this.product_meta_id = product_meta_id;
    }

    public Integer getIs_landing_page() {
        return is_landing_page;
    }

    public void setIs_landing_page(Integer is_landing_page) {
        this.is_landing_page = is_landing_page;
    }

    public Integer getProduct_offer_type() {
        return product_offer_type;
    }

    public void setProduct_offer_type(Integer product_offer_type) {
        this.product_offer_type = product_offer_type;
    }

    /**
     * Reads five values, so product_offer_type, is_landing_page and product_meta_id keep their
     * default null on an object built from a Parcel.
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

    /**
     * Any field added to the Parcel sequence has to be written here and read in the constructor at
     * the same position.
     */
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
