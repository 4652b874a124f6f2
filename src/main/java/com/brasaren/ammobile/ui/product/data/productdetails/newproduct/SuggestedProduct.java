/*
 * Holds one suggested product as Gson decodes it from JSON, with each field bound to a snake_case
 * key through @SerializedName. It can also be flattened to and rebuilt from an Android Parcel. The
 * getters and setters only read and replace fields without checks, so any value may be null.
 * writeToParcel and the Parcel constructor walk the same seventeen fields in the same order, and
 * that shared order is what lets a written parcel be read back into an equal object.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuggestedProduct implements Serializable {
    /**
     * Version stamp for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize with an InvalidClassException.
     */
    private final static long serialVersionUID = -6566927527392576720L;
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
    @SerializedName("in_price")
    private Float inPrice;
    @SerializedName("out_price")
    private Float outPrice;
    /**
     * Starts as an empty list rather than null so the Parcel constructor can fill it in place with
     * readList; Gson replaces the reference when the JSON carries the key.
     */
    @SerializedName("met_key_value")
    private List<MetKeyValue_> metKeyValue = new ArrayList<>();
    @SerializedName("discount")
    private Long discount;
    @SerializedName("after_discounted_price")
    private Float afterDiscountedPrice;
    @SerializedName("rating")
    private Float rating;
    @SerializedName("image")
    private String image;
    /**
     * Kept as the raw JSON string, as are isCart and stock, so callers compare its text rather
     * than test a boolean; a missing key leaves it null.
     */
    @SerializedName("is_favourite")
    private String isFavourite;
    @SerializedName("is_cart")
    private String isCart;
    @SerializedName("stock")
    private String stock;


    /**
     * Gson can call this no-argument constructor, so the empty metKeyValue list from the field
     * initializer is in place before any JSON key is applied.
     */
    public SuggestedProduct() {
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

    public List<MetKeyValue_> getMetKeyValue() {
        return metKeyValue;
    }

    /**
     * Replaces the list reference itself; if null is set, writeList still accepts it, and the
     * Parcel constructor keeps its own empty list because readList only adds the elements it
     * finds.
     */
    public void setMetKeyValue(List<MetKeyValue_> metKeyValue) {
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

    public void setStock(String stock) {
        this.stock = stock;
    }


    /**
     * Android looks this factory up by the name CREATOR to rebuild objects from a Parcel:
     * createFromParcel defers to the protected constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public final static Parcelable.Creator<SuggestedProduct> CREATOR = new Parcelable.Creator<SuggestedProduct>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SuggestedProduct createFromParcel(Parcel in) {
            return new SuggestedProduct(in);
        }

        public SuggestedProduct[] newArray(int size) {
            return (new SuggestedProduct[size]);
        }

    };

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; readValue returns whatever
     * type its tag says, so swapping two lines, for example reading productName where productId is
     * expected, fails the Long cast with a ClassCastException.
     */
    protected SuggestedProduct(Parcel in) {
        this.productId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        this.inPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.outPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        // Appends into the list made by the field initializer, so metKeyValue is never null after
        // this constructor.
        in.readList(this.metKeyValue, (MetKeyValue_.class.getClassLoader()));
        this.discount = ((Long) in.readValue((Long.class.getClassLoader())));
        this.afterDiscountedPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.rating = ((Float) in.readValue((Float.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.isFavourite = ((String) in.readValue((String.class.getClassLoader())));
        this.isCart = ((String) in.readValue((String.class.getClassLoader())));
        this.stock = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Zero because no flattened field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each boxed field goes through writeValue, which stores a type tag before the value, so a
     * null price or id comes back as null rather than zero; flags is not consulted.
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
        // The list sits between outPrice and discount, and the constructor's readList must stay at
        // that same position.
        dest.writeList(metKeyValue);
        dest.writeValue(discount);
        dest.writeValue(afterDiscountedPrice);
        dest.writeValue(rating);
        dest.writeValue(image);
        dest.writeValue(isFavourite);
        dest.writeValue(isCart);
        dest.writeValue(stock);
    }

}
