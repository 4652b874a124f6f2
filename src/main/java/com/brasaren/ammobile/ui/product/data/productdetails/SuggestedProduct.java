/*
 * Holds one suggested product decoded from JSON by Gson, where each SerializedName key maps to a
 * field. It can move between Android components through Java serialization or as a Parcel. The
 * parcel form is hand-written: writeToParcel emits every field in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together. Setters change the object in place, and the with-prefixed variants do the same
 * but return this so updates can be chained.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuggestedProduct implements Serializable, Parcelable
{

    /**
     * Java serialization compares this value with the one recorded in a stream and rejects a
     * mismatch with InvalidClassException, so it ties stored objects to this class layout.
     */
    private static final long serialVersionUID = -896622766376051603L;

    /**
     * product_id is written to and read from the parcel first, ahead of the other fields, and may
     * be null.
     */
    @Expose
    @SerializedName("product_id")
    private Integer product_id;

    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_long_description")
    private String productLongDescription;
    @Expose
    @SerializedName("product_short_description")
    private String productShortDescription;
    /**
     * This is a primitive int, so a missing JSON key leaves it at 0. It is boxed when written to
     * the parcel, so it is never null when read back.
     */
    @Expose
    @SerializedName("product_meta_id")
    private int productMetaId;
    @Expose
    @SerializedName("product_meta_code")
    private String productMetaCode;
    @Expose
    @SerializedName("meta_key_text")
    private String metaKeyText;
    /**
     * inPrice, outPrice, afterDiscountedPrice and rating are primitive doubles, so keys absent
     * from the JSON read as 0.0 rather than null.
     */
    @Expose
    @SerializedName("in_price")
    private double inPrice;
    @Expose
    @SerializedName("out_price")
    private double outPrice;
    /**
     * Starts as null, so a product built without JSON or setMetKeyValue has no list. After a
     * parcel round trip it is always a non-null list, because the Parcel constructor creates one.
     */
    @Expose
    @SerializedName("met_key_value")
    private List<MetKeyValue_> metKeyValue = null;
    @Expose
    @SerializedName("discount")
    private int discount;
    @Expose
    @SerializedName("after_discounted_price")
    private double afterDiscountedPrice;
    @Expose
    @SerializedName("rating")
    private double rating;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * is_favourite, is_cart and stock are kept as the raw strings the JSON carries; nothing in
     * this class turns them into booleans or numbers.
     */
    @Expose
    @SerializedName("is_favourite")
    private String isFavourite;
    @Expose
    @SerializedName("is_cart")
    private String isCart;
    @Expose
    @SerializedName("stock")
    private String stock;

    /**
     * Returns the boxed id, which is null when the JSON had no product_id; a caller unboxing it to
     * int would get a NullPointerException in that case.
     */
    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    /**
    * No args constructor for use in serialization
    * 
    */
    public SuggestedProduct() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each readValue consumes the
     * next tagged value, so the reads must match the writes slot for slot or a cast fails; for
     * example, reading productName's String into the Integer cast for product_id throws
     * ClassCastException.
     */
    protected SuggestedProduct(Parcel in) {
        this.product_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        // readValue returns a boxed Integer here, and the cast unboxes it into the int field.
        // int.class's loader is null, the boot loader, which is enough because boxed primitives
        // need no custom class loading.
        this.productMetaId = ((Integer) in.readValue((int.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        this.inPrice = ((double) in.readValue((double.class.getClassLoader())));
        this.outPrice = ((double) in.readValue((double.class.getClassLoader())));
        // readList adds into the given list, so it must not be null
        this.metKeyValue = new ArrayList<>();
        // writeList(null) writes a negative size, and readList then adds nothing, so a null list
        // on the sending side arrives here as an empty one.
        in.readList(this.metKeyValue, (MetKeyValue_.class.getClassLoader()));
        this.discount = ((int) in.readValue((int.class.getClassLoader())));
        this.afterDiscountedPrice = ((double) in.readValue((double.class.getClassLoader())));
        this.rating = ((double) in.readValue((double.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.isFavourite = ((String) in.readValue((String.class.getClassLoader())));
        this.isCart = ((String) in.readValue((String.class.getClassLoader())));
        this.stock = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Assigns like setProductName and returns this so calls chain; for example, new
     * SuggestedProduct().withProductName("A").withDiscount(10) leaves name A and discount 10 on
     * one object.
     */
    public SuggestedProduct withProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public SuggestedProduct withProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
        return this;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public SuggestedProduct withProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
        return this;
    }

    public int getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(int productMetaId) {
        this.productMetaId = productMetaId;
    }

    public SuggestedProduct withProductMetaId(int productMetaId) {
        this.productMetaId = productMetaId;
        return this;
    }

    public String getProductMetaCode() {
        return productMetaCode;
    }

    public void setProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
    }

    public SuggestedProduct withProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
        return this;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public SuggestedProduct withMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
        return this;
    }

    public double getInPrice() {
        return inPrice;
    }

    public void setInPrice(double inPrice) {
        this.inPrice = inPrice;
    }

    public SuggestedProduct withInPrice(double inPrice) {
        this.inPrice = inPrice;
        return this;
    }

    public double getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(double outPrice) {
        this.outPrice = outPrice;
    }

    public SuggestedProduct withOutPrice(double outPrice) {
        this.outPrice = outPrice;
        return this;
    }

    public List<MetKeyValue_> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue_> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in this product.
     */
    public SuggestedProduct withMetKeyValue(List<MetKeyValue_> metKeyValue) {
        this.metKeyValue = metKeyValue;
        return this;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public SuggestedProduct withDiscount(int discount) {
        this.discount = discount;
        return this;
    }

    public double getAfterDiscountedPrice() {
        return afterDiscountedPrice;
    }

    public void setAfterDiscountedPrice(double afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
    }

    public SuggestedProduct withAfterDiscountedPrice(double afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
        return this;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public SuggestedProduct withRating(double rating) {
        this.rating = rating;
        return this;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public SuggestedProduct withImage(String image) {
        this.image = image;
        return this;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public SuggestedProduct withIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
        return this;
    }

    public String getIsCart() {
        return isCart;
    }

    public void setIsCart(String isCart) {
        this.isCart = isCart;
    }

    public SuggestedProduct withIsCart(String isCart) {
        this.isCart = isCart;
        return this;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public SuggestedProduct withStock(String stock) {
        this.stock = stock;
        return this;
    }

    /**
     * Writes each field as a tagged value, in the order the Parcel constructor reads them. A null
     * is written as a null tag, so a null product_id or String field comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(product_id);
        dest.writeValue(productName);
        dest.writeValue(productLongDescription);
        dest.writeValue(productShortDescription);
        dest.writeValue(productMetaId);
        dest.writeValue(productMetaCode);
        dest.writeValue(metaKeyText);
        dest.writeValue(inPrice);
        dest.writeValue(outPrice);
        // writeList stores the size and then each element through writeValue, so every
        // MetKeyValue_ entry must itself be a type Parcel can write.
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
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild Parcelable objects;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<SuggestedProduct> CREATOR = new Parcelable.Creator<SuggestedProduct>() {


        @Override
        public SuggestedProduct createFromParcel(Parcel in) {
            return new SuggestedProduct(in);
        }

        // Gives Parcel a typed array of the requested size with every slot null, for use when
        // reading arrays of this type.
        @Override
        public SuggestedProduct[] newArray(int size) {
            return (new SuggestedProduct[size]);
        }

    }
            ;

}
