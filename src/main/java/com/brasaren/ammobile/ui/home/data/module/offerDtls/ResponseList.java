/*
 * Carries one offer from the offer-details response: pricing and discount figures, a coupon code,
 * image references and a list of ProductDatum entries, each mapped by Gson from the snake_case key
 * on its field. The whole tree can be written to a Parcel and rebuilt. That tree is this object,
 * its string list and its product list with their nested MetKeyValue lists. writeToParcel and the
 * Parcel constructor walk the fields in the same order.
 */
package com.brasaren.ammobile.ui.home.data.module.offerDtls;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseList implements Serializable, Parcelable
{

    /**
     * Integer, unlike the Float prices in ProductDatum. Gson rejects a fractional JSON value such
     * as 99.5 here, and the whole parse fails.
     */
    @SerializedName("absolute_price")
    @Expose
    private Integer absolutePrice;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("discount_percentage")
    @Expose
    private Integer discountPercentage;
    @SerializedName("discount_value")
    @Expose
    private Integer discountValue;
    /**
     * Stays null when the JSON omits images; the getter returns this same list, not a copy.
     */
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    /**
     * Held as Integer, so a JSON true or false under this key would make Gson fail the parse.
     * Nothing in this class gives meaning to particular values.
     */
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
    /**
     * Null when the key is absent and an empty list when the JSON holds [], so code reading it has
     * to handle both cases.
     */
    @SerializedName("product_data")
    @Expose
    private List<ProductDatum> productData = null;
    @SerializedName("product_offer_type")
    @Expose
    private Integer productOfferType;
    private final static long serialVersionUID = 5769004431446872387L;

    public ResponseList() {
    }

    /**
     * Reads eleven values in the order writeToParcel writes them. images is the fifth item and
     * productData the tenth; each is written with writeList and read with readArrayList.
     */
    protected ResponseList(Parcel in) {
        this.absolutePrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.couponCode = ((String) in.readValue((String.class.getClassLoader())));
        this.discountPercentage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.discountValue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readArrayList yields null for a list written as null, a new list otherwise
        this.images = in.readArrayList((java.lang.String.class.getClassLoader()));
        this.isLandingPage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.offerImageType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The ProductDatum class loader lets readArrayList find ProductDatum.CREATOR and rebuild
        // each element, which in turn rebuilds its MetKeyValue list.
        this.productData = in.readArrayList((ProductDatum.class.getClassLoader()));
        this.productOfferType = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Integer getAbsolutePrice() {
        return absolutePrice;
    }

    public void setAbsolutePrice(Integer absolutePrice) {
        this.absolutePrice = absolutePrice;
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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

    public List<ProductDatum> getProductData() {
        return productData;
    }

    public void setProductData(List<ProductDatum> productData) {
        this.productData = productData;
    }

    public Integer getProductOfferType() {
        return productOfferType;
    }

    public void setProductOfferType(Integer productOfferType) {
        this.productOfferType = productOfferType;
    }

    /**
     * Any change to the field order here needs the same change in the Parcel constructor. A
     * mismatch would, for example, hand the coupon code to an Integer cast and throw
     * ClassCastException.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(absolutePrice);
        dest.writeValue(couponCode);
        dest.writeValue(discountPercentage);
        dest.writeValue(discountValue);
        dest.writeList(images);
        dest.writeValue(isLandingPage);
        dest.writeValue(offerId);
        dest.writeValue(offerImage);
        dest.writeValue(offerImageType);
        dest.writeList(productData);
        dest.writeValue(productOfferType);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name during unparceling, including when a ResponseList sits inside a
     * GetOfferDetails parcel.
     */
    public static final Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        @Override
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }
    };

}
