/*
 * Describes one product item in a response: ids, name, descriptions, a meta code and text, two
 * prices, a discount and discounted price, rating, image, flag strings, stock, and a list of
 * MetKeyValue entries. Gson fills the annotated fields by their JSON keys after the no-argument
 * constructor runs. CREATOR passes the item between Android components by calling the Parcel
 * constructor, which reads the values back in the exact order writeToParcel wrote them. Java
 * serialization is also available. The isSuggested flag is changed only through setSuggested and
 * is not part of the parcel.
 */
package com.brasaren.ammobile.ui.product.data.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseList implements Serializable, Parcelable {

    /**
     * A primitive int, so a JSON response without "product_id" leaves it at 0 rather than null.
     */
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_long_description")
    @Expose
    private String productLongDescription;
    @SerializedName("product_short_description")
    @Expose
    private String productShortDescription;
    @SerializedName("product_meta_id")
    @Expose
    private int productMetaId;
    @SerializedName("product_meta_code")
    @Expose
    private String productMetaCode;
    @SerializedName("meta_key_text")
    @Expose
    private String metaKeyText;
    /**
     * Prices are doubles, and a missing key leaves them at 0.0.
     */
    @SerializedName("in_price")
    @Expose
    private double inPrice;
    @SerializedName("out_price")
    @Expose
    private double outPrice;
    /**
     * Null until Gson or a setter fills it. A missing "met_key_value" key keeps it null, and so
     * does a parcel round trip of a null list.
     */
    @SerializedName("met_key_value")
    @Expose
    private List<MetKeyValue> metKeyValue = null;
    /**
     * No code here derives afterDiscountedPrice from discount or from the prices; each value is
     * stored exactly as received from its own key.
     */
    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("after_discounted_price")
    @Expose
    private double afterDiscountedPrice;
    @SerializedName("rating")
    @Expose
    private double rating;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * These flags and stock are kept as strings exactly as the JSON gives them; nothing here
     * converts them to booleans or numbers.
     */
    @SerializedName("is_favourite")
    @Expose
    private String isFavourite;
    @SerializedName("is_cart")
    @Expose
    private String isCart;
    @SerializedName("stock")
    @Expose
    private String stock;
    private boolean isSuggested;
    /**
     * Keep this value fixed: Java serialization of this class, including isSuggested, checks it
     * and rejects streams that carry a different value.
     */
    private final static long serialVersionUID = 6486303696610353435L;

    /**
     * Mirrors writeToParcel value for value: there are 17 reads in the same order as the writes.
     * Any shift makes a later cast fail or puts values into the wrong fields.
     */
    protected ResponseList(Parcel in) {
        // writeValue stored a boxed Integer, and the (int) cast unboxes it.
        // int.class.getClassLoader() is null, which is enough here because boxed primitives need
        // no app class loader.
        this.productId = ((int) in.readValue((int.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaId = ((int) in.readValue((int.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        // Doubles travel as boxed Double values, so a price of 19.99 written by writeValue comes
        // back as the same 19.99 after unboxing.
        this.inPrice = ((double) in.readValue((double.class.getClassLoader())));
        this.outPrice = ((double) in.readValue((double.class.getClassLoader())));
        // writeList stored a count followed by each MetKeyValue through writeValue. readArrayList
        // uses MetKeyValue's loader to find its CREATOR and rebuilds an ArrayList, or returns null
        // for a list that was written as null.
        this.metKeyValue = in.readArrayList((MetKeyValue.class.getClassLoader()));
        this.discount = ((int) in.readValue((int.class.getClassLoader())));
        this.afterDiscountedPrice = ((double) in.readValue((double.class.getClassLoader())));
        this.rating = ((double) in.readValue((double.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.isFavourite = ((String) in.readValue((String.class.getClassLoader())));
        this.isCart = ((String) in.readValue((String.class.getClassLoader())));
        this.stock = ((String) in.readValue((String.class.getClassLoader())));
    }


    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseList() {
    }

    /**
     * Defaults to false. The Parcel constructor does not set it, so it keeps that default after a
     * parcel round trip.
     */
    public boolean isSuggested() {
        return isSuggested;
    }

    public void setSuggested(boolean suggested) {
        isSuggested = suggested;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Like the other with* methods, this changes the same instance and returns it so calls can be
     * chained, for example new ResponseList().withProductId(5).withProductName(name).
     */
    public ResponseList withProductId(int productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public ResponseList withProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public ResponseList withProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
        return this;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public ResponseList withProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
        return this;
    }

    public int getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(int productMetaId) {
        this.productMetaId = productMetaId;
    }

    public ResponseList withProductMetaId(int productMetaId) {
        this.productMetaId = productMetaId;
        return this;
    }

    public String getProductMetaCode() {
        return productMetaCode;
    }

    public void setProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
    }

    public ResponseList withProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
        return this;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public ResponseList withMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
        return this;
    }

    public double getInPrice() {
        return inPrice;
    }

    public void setInPrice(double inPrice) {
        this.inPrice = inPrice;
    }

    public ResponseList withInPrice(double inPrice) {
        this.inPrice = inPrice;
        return this;
    }

    public double getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(double outPrice) {
        this.outPrice = outPrice;
    }

    public ResponseList withOutPrice(double outPrice) {
        this.outPrice = outPrice;
        return this;
    }

    /**
     * Returns the held list itself, not a copy, so edits made through it change this item and what
     * a later writeToParcel sends.
     */
    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public ResponseList withMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
        return this;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public ResponseList withDiscount(int discount) {
        this.discount = discount;
        return this;
    }

    public double getAfterDiscountedPrice() {
        return afterDiscountedPrice;
    }

    public void setAfterDiscountedPrice(double afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
    }

    public ResponseList withAfterDiscountedPrice(double afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
        return this;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public ResponseList withRating(double rating) {
        this.rating = rating;
        return this;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ResponseList withImage(String image) {
        this.image = image;
        return this;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public ResponseList withIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
        return this;
    }

    public String getIsCart() {
        return isCart;
    }

    public void setIsCart(String isCart) {
        this.isCart = isCart;
    }

    public ResponseList withIsCart(String isCart) {
        this.isCart = isCart;
        return this;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public ResponseList withStock(String stock) {
        this.stock = stock;
        return this;
    }

    /**
     * Writes the fields in declaration order, skipping isSuggested. An added field needs a write
     * here and a read at the same position in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(productName);
        dest.writeValue(productLongDescription);
        dest.writeValue(productShortDescription);
        dest.writeValue(productMetaId);
        dest.writeValue(productMetaCode);
        dest.writeValue(metaKeyText);
        dest.writeValue(inPrice);
        dest.writeValue(outPrice);
        dest.writeList(metKeyValue);
        dest.writeValue(discount);
        dest.writeValue(afterDiscountedPrice);
        dest.writeValue(rating);
        dest.writeValue(image);
        dest.writeValue(isFavourite);
        dest.writeValue(isCart);
        dest.writeValue(stock);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild items, for example when
     * readArrayList restores the list in GetSuggestiveProduct.
     */
    public final static Parcelable.Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        // Returns an array of nulls of the given size for the framework to fill.
        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

}
