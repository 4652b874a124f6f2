/*
 * Represents one offer entry of the see-more response. Gson fills it from the snake_case JSON keys
 * named in SerializedName, and it is copied through an Android Parcel with writeToParcel and the
 * Parcel constructor, which CREATOR calls. Every instance field is a boxed Integer or String, so a
 * key absent from the JSON leaves the field null rather than zero, and callers must check for null
 * before unboxing. The Parcel path depends on writeToParcel and the Parcel constructor handling
 * the same fields in the same order.
 */
package com.brasaren.ammobile.ui.home.data.module.seemore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable {


    private static final long serialVersionUID = 2686914540609538109L;
    /**
     * Unlike the other fields, its Java name keeps the JSON key's snake_case form, and so do its
     * getter and setter.
     */
    @SerializedName("product_meta_id")
    @Expose
    private Integer product_meta_id;
    @SerializedName("absolute_price")
    @Expose
    private Integer absolutePrice;
    @SerializedName("appearence")
    @Expose
    private Integer appearence;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("discount_percentage")
    @Expose
    private Integer discountPercentage;
    @SerializedName("discount_value")
    @Expose
    private Integer discountValue;
    @SerializedName("is_landing_page")
    @Expose
    private Integer isLandingPage;
    @SerializedName("offer_id")
    @Expose
    private Integer offerId;
    @SerializedName("offer_image")
    @Expose
    private String offerImage;
    @SerializedName("offer_image_type")
    @Expose
    private Integer offerImageType;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_offer_type")
    @Expose
    private Integer productOfferType;

    public Integer getProduct_meta_id() {
        return product_meta_id;
    }

    public void setProduct_meta_id(Integer product_meta_id) {
        this.product_meta_id = product_meta_id;
    }

    /**
     * Android finds this static field by name to rebuild the object from a Parcel;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the given size.
     */
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    };


    /**
     * Reads values in the exact order writeToParcel writes them, absolutePrice first and
     * productOfferType last. A Parcel has no field names, so inserting or moving a line in only
     * one of the two methods shifts every later value, making a cast fail or landing a value in
     * the wrong field.
     */
    protected ResponseList(Parcel in) {
        this.absolutePrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.appearence = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // A coupon code written as null comes back as null, because writeValue records a null
        // marker, readValue returns null for it, and casting null to String succeeds.
        this.couponCode = ((String) in.readValue((String.class.getClassLoader())));
        this.discountPercentage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.discountValue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isLandingPage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.offerImageType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productOfferType = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public Integer getAbsolutePrice() {
        return absolutePrice;
    }

    public void setAbsolutePrice(Integer absolutePrice) {
        this.absolutePrice = absolutePrice;
    }

    public Integer getAppearence() {
        return appearence;
    }

    public void setAppearence(Integer appearence) {
        this.appearence = appearence;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Integer getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(Integer discountValue) {
        this.discountValue = discountValue;
    }

    public Integer getIsLandingPage() {
        return isLandingPage;
    }

    public void setIsLandingPage(Integer isLandingPage) {
        this.isLandingPage = isLandingPage;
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

    public Integer getOfferImageType() {
        return offerImageType;
    }

    public void setOfferImageType(Integer offerImageType) {
        this.offerImageType = offerImageType;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getProductOfferType() {
        return productOfferType;
    }

    public void setProductOfferType(Integer productOfferType) {
        this.productOfferType = productOfferType;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so boxed nulls survive the round trip;
        // for example, absolutePrice 500 and a null discountValue are read back as 500 and null.
        dest.writeValue(absolutePrice);
        dest.writeValue(appearence);
        dest.writeValue(couponCode);
        dest.writeValue(discountPercentage);
        dest.writeValue(discountValue);
        dest.writeValue(isLandingPage);
        dest.writeValue(offerId);
        dest.writeValue(offerImage);
        dest.writeValue(offerImageType);
        dest.writeValue(productId);
        dest.writeValue(productOfferType);
    }
}
