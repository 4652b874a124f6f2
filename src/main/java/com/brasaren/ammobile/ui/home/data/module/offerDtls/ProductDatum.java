/*
 * Represents one product inside an offer-details response, decoded by Gson from the snake_case key
 * on each field, including a nested list of MetKeyValue variant entries. Prices and rating are
 * Float and ids and discount are Integer. The flags isCart, isFavourite and stock are String.
 * Every field is boxed, so a missing key stays null. The object round-trips through a Parcel and
 * through Java serialization; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.brasaren.ammobile.ui.home.data.module.offerDtls;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductDatum implements Serializable, Parcelable
{

    /**
     * Float keeps about seven significant digits, so a price such as 19.99 is stored as the
     * nearest float value, and sums over several prices can drift by a small fraction.
     */
    @SerializedName("after_discounted_price")
    @Expose
    private Float afterDiscountedPrice;
    /**
     * Gson reads this with an integer conversion. A JSON value with a fraction, such as 12.5, or
     * one outside the int range makes the whole parse fail with a JsonSyntaxException.
     */
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("in_price")
    @Expose
    private Float inPrice;
    /**
     * Declared as String, so Gson stores a JSON number or boolean here as its text: 1 becomes "1"
     * and true becomes "true". Comparisons against this value have to be made on strings.
     */
    @SerializedName("is_cart")
    @Expose
    private String isCart;
    @SerializedName("is_favourite")
    @Expose
    private String isFavourite;
    /**
     * Stays null when the JSON has no met_key_value key; Gson builds a new list when the key is
     * present. The getter hands out this same list, so changes made through it alter this object.
     */
    @SerializedName("met_key_value")
    @Expose
    private List<MetKeyValue> metKeyValue = null;
    @SerializedName("meta_key_text")
    @Expose
    private String metaKeyText;
    @SerializedName("out_price")
    @Expose
    private Float outPrice;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_long_description")
    @Expose
    private String productLongDescription;
    @SerializedName("product_meta_code")
    @Expose
    private String productMetaCode;
    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_short_description")
    @Expose
    private String productShortDescription;
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("stock")
    @Expose
    private String stock;
    private final static long serialVersionUID = -5836739101403369292L;

    /**
     * Gson creates the object through this constructor, so the field initialisers run, and then
     * sets each field it finds in the JSON.
     */
    public ProductDatum() {
    }

    /**
     * Reads the seventeen values in the order writeToParcel writes them. The variant list is the
     * seventh item, read with readArrayList to match the seventh write, which uses writeList.
     */
    protected ProductDatum(Parcel in) {
        this.afterDiscountedPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.discount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.inPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.isCart = ((String) in.readValue((String.class.getClassLoader())));
        this.isFavourite = ((String) in.readValue((String.class.getClassLoader())));
        // readArrayList yields null for a list written as null, a new list otherwise
        this.metKeyValue = in.readArrayList((MetKeyValue.class.getClassLoader()));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        this.outPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.rating = ((Float) in.readValue((Float.class.getClassLoader())));
        this.stock = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Float getAfterDiscountedPrice() {
        return afterDiscountedPrice;
    }

    public void setAfterDiscountedPrice(Float afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Float getInPrice() {
        return inPrice;
    }

    public void setInPrice(Float inPrice) {
        this.inPrice = inPrice;
    }

    public String getIsCart() {
        return isCart;
    }

    public void setIsCart(String isCart) {
        this.isCart = isCart;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    /**
     * Stores the caller's list by reference, with no copy, so later changes to that list show
     * through this object.
     */
    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public Float getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Float outPrice) {
        this.outPrice = outPrice;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public String getProductMetaCode() {
        return productMetaCode;
    }

    public void setProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
    }

    public Integer getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Integer productMetaId) {
        this.productMetaId = productMetaId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    /**
     * Boxed Float, so a product with no rating key yields null rather than 0.
     */
    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * writeList writes the list size and then each element through writeValue, so each MetKeyValue
     * goes through its own writeToParcel. A null list is written as a null marker and read back as
     * null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(afterDiscountedPrice);
        dest.writeValue(discount);
        dest.writeValue(image);
        dest.writeValue(inPrice);
        dest.writeValue(isCart);
        dest.writeValue(isFavourite);
        dest.writeList(metKeyValue);
        dest.writeValue(metaKeyText);
        dest.writeValue(outPrice);
        dest.writeValue(productId);
        dest.writeValue(productLongDescription);
        dest.writeValue(productMetaCode);
        dest.writeValue(productMetaId);
        dest.writeValue(productName);
        dest.writeValue(productShortDescription);
        dest.writeValue(rating);
        dest.writeValue(stock);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Unparceling looks this field up by its exact name, so it must stay public, static and called
     * CREATOR.
     */
    public static final Creator<ProductDatum> CREATOR = new Creator<ProductDatum>() {

        @Override
        public ProductDatum createFromParcel(Parcel in) {
            return new ProductDatum(in);
        }

        @Override
        public ProductDatum[] newArray(int size) {
            return (new ProductDatum[size]);
        }
    };

}
