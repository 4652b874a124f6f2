/*
 * Holds one product entry for comparison, filled from JSON by Gson through the SerializedName
 * keys. It covers pricing, offer, coupon and a nested other-specification object. Besides Java
 * serialization it has a hand-written parcel form: writeToParcel emits each field in a set order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Every
 * numeric field is a boxed type, so a key missing from the JSON leaves null rather than zero.
 * productPrice, offerPrice, offer, name, slugs, couponCode and absolute_price have getters only,
 * so outside code can only read them; they are set by Gson or the Parcel constructor.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompareProduct implements Serializable
{

    /**
     * Objects written with Java serialization can be read back only while this value stays the
     * same; a different value makes deserialization fail with InvalidClassException.
     */
    private final static long serialVersionUID = -7471098564807895412L;

    /**
     * Written to the parcel after outPrice and read back in the same slot.
     */
    @SerializedName("other_specification_json")
    private OtherSpecificationJson otherSpecificationJson=null;
    /**
     * productId and productMetaId are Long, so ids above Integer.MAX_VALUE still fit. A missing
     * key leaves null, and unboxing a null getter result throws NullPointerException.
     */
    @SerializedName("product_id")
    private Long productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_long_description")
    private String productLongDescription;
    @SerializedName("product_short_description")
    private String productShortDescription;
    @SerializedName("product_meta_id")
    private Long productMetaId;
    @SerializedName("product_meta_code")
    private String productMetaCode;
    @SerializedName("meta_key_text")
    private String metaKeyText;
    /**
     * Prices use Float, which keeps about seven significant digits, so a price like 1234567.89 is
     * stored as 1234567.875.
     */
    @SerializedName("in_price")
    private Float inPrice;
    @SerializedName("out_price")
    private Float outPrice;
    @SerializedName("loyalty_points")
    private Float loyaltyPoints;
    /**
     * Initialised to an empty list so the Parcel constructor can readList straight into it; field
     * initialisers run before the constructor body. Gson replaces the list with the parsed one
     * when the key is present and keeps this empty list when the key is absent.
     */
    @SerializedName("met_key_value")
    private List<MetKeyValue__> metKeyValue = new ArrayList<MetKeyValue__>();
    @SerializedName("discount")
    private Long discount;
    @SerializedName("after_discounted_price")
    private Float afterDiscountedPrice;
    @SerializedName("rating")
    private Float rating;
    @SerializedName("image")
    private String image;
    @SerializedName("is_favourite")
    private String isFavourite;
    @SerializedName("is_cart")
    private String isCart;
    @SerializedName("stock")
    private String stock;
    @SerializedName("product_price")
    private Float productPrice;
    @SerializedName("offer_price")
    private Float offerPrice;
    @SerializedName("offer")
    private String offer;
    @SerializedName("name")
    private String name;
    @SerializedName("slugs")
    private String slugs;
    @SerializedName("coupon_code")
    private String couponCode;
    /**
     * absolute_price is the only Double field, and it is the last slot both written to and read
     * from the parcel.
     */
    @SerializedName("absolute_price")
    private Double absolute_price;


    public OtherSpecificationJson getOtherSpecificationJson() {
        return otherSpecificationJson;
    }

    public void setOtherSpecificationJson(OtherSpecificationJson otherSpecificationJson) {
        this.otherSpecificationJson = otherSpecificationJson;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public Long getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Long productMetaId) {
        this.productMetaId = productMetaId;
    }

    public String getProductMetaCode() {
        return productMetaCode;
    }

    public void setProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public Float getInPrice() {
        return inPrice;
    }

    public void setInPrice(Float inPrice) {
        this.inPrice = inPrice;
    }

    public Float getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Float outPrice) {
        this.outPrice = outPrice;
    }

    public Float getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(Float loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes alter this product.
     */
    public List<MetKeyValue__> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue__> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public Long getDiscount() {
        return discount;
    }

    public void setDiscount(Long discount) {
        this.discount = discount;
    }

    public Float getAfterDiscountedPrice() {
        return afterDiscountedPrice;
    }

    public void setAfterDiscountedPrice(Float afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getIsCart() {
        return isCart;
    }

    public void setIsCart(String isCart) {
        this.isCart = isCart;
    }

    public String getStock() {
        return stock;
    }

    public Float getProductPrice() {
        return productPrice;
    }

    public Float getOfferPrice() {
        return offerPrice;
    }

    public String getOffer() {
        return offer;
    }

    public String getName() {
        return name;
    }

    public String getSlugs() {
        return slugs;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getAbsolute_price() {
        return absolute_price;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Parcel order does not follow declaration order, so check writeToParcel, not the field list,
     * when adding a field. A single slot out of place shifts every later read and breaks a cast;
     * for example, a Float read where a Long is expected throws ClassCastException.
     */
    protected CompareProduct(Parcel in) {
        this.productId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        this.inPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.outPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.otherSpecificationJson = ((OtherSpecificationJson) in.readValue((OtherSpecificationJson.class.getClassLoader())));
        this.loyaltyPoints = ((Float) in.readValue((Float.class.getClassLoader())));
        // Appends into the list created by the field initialiser, so after reading it holds
        // exactly the parcel's entries. A null list on the writer's side arrives as an empty list.
        in.readList(this.metKeyValue, (MetKeyValue__.class.getClassLoader()));
        this.discount = ((Long) in.readValue((Long.class.getClassLoader())));
        this.afterDiscountedPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.rating = ((Float) in.readValue((Float.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.isFavourite = ((String) in.readValue((String.class.getClassLoader())));
        this.isCart = ((String) in.readValue((String.class.getClassLoader())));
        this.stock = ((String) in.readValue((String.class.getClassLoader())));
        this.productPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.offerPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.offer = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.slugs = ((String) in.readValue((String.class.getClassLoader())));
        this.couponCode = ((String) in.readValue((String.class.getClassLoader())));
        // This is the last slot read, so any field appended to writeToParcel must be read after
        // this line.
        this.absolute_price = ((Double) in.readValue((Double.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public CompareProduct() {
    }

    /**
     * Writes every field as a tagged value; null fields get a null tag, so boxed numbers and
     * strings come back as null. The list goes through writeList, which records its size first.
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
        // writeValue only accepts types Parcel knows, such as Parcelable or Serializable objects,
        // so the nested object's type decides whether this write succeeds.
        dest.writeValue(otherSpecificationJson);
        dest.writeValue(loyaltyPoints);
        dest.writeList(metKeyValue);
        dest.writeValue(discount);
        dest.writeValue(afterDiscountedPrice);
        dest.writeValue(rating);
        dest.writeValue(image);
        dest.writeValue(isFavourite);
        dest.writeValue(isCart);
        dest.writeValue(stock);
        dest.writeValue(productPrice);
        dest.writeValue(offerPrice);
        dest.writeValue(offer);
        dest.writeValue(name);
        dest.writeValue(slugs);
        dest.writeValue(couponCode);
        dest.writeValue(absolute_price);
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a parcel by calling the Parcel constructor, and makes empty typed
     * arrays for Parcel's array reads.
     */
    public static final Parcelable.Creator<CompareProduct> CREATOR = new Parcelable.Creator<CompareProduct>() {


        @Override
        public CompareProduct createFromParcel(Parcel in) {
            return new CompareProduct(in);
        }

        @Override
        public CompareProduct[] newArray(int size) {
            return (new CompareProduct[size]);
        }

    }
            ;

}
