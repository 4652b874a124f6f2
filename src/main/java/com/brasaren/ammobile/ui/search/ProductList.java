/*
 * Holds one product entry as Gson maps it from a JSON object, each annotated field taking the
 * value of its snake_case key. Every numeric field uses a wrapper type, so a key that is absent or
 * null in the JSON leaves the field null rather than zero. The getters and setters just read and
 * write the fields. Nothing is checked or computed, so the discounted price is stored as sent
 * rather than worked out from price and discount.
 */
package com.brasaren.ammobile.ui.search;

import com.brasaren.ammobile.ui.product.data.suggest.MetKeyValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductList implements Serializable {

    /**
     * Fixed so that Java serialization keeps accepting streams written before a field was added or
     * removed; changing it makes earlier serialized instances fail with InvalidClassException.
     */
    private final static long serialVersionUID = 6220026230734371986L;
    @Expose
    @SerializedName("product_id")
    private Integer productId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_short_description")
    private String productShortDescription;
    private String categoryName;
    /**
     * The dot is part of the key, so this maps to a JSON member with that literal prefixed name
     * and is kept apart from product_short_description; either one may be null while the other is
     * set.
     */
    @Expose
    @SerializedName("p.product_short_description")
    private String pProductShortDescription;
    @Expose
    @SerializedName("product_meta_id")
    private Integer productMetaId;
    @Expose
    @SerializedName("product_meta_code")
    private String productMetaCode;
    @Expose
    @SerializedName("meta_key_text")
    private String metaKeyText;
    @Expose
    @SerializedName("in_price")
    private Double inPrice;
    @Expose
    @SerializedName("out_price")
    private Double outPrice;
    /**
     * Java serialization of a ProductList also serializes this object, which throws
     * NotSerializableException unless MetKeyValue is itself Serializable.
     */
    @Expose
    @SerializedName("met_key_value")
    private MetKeyValue metKeyValue;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * An Integer, unlike the Double prices, so Gson rejects a fractional JSON number here with
     * JsonSyntaxException.
     */
    @Expose
    @SerializedName("discount")
    private Integer discount;
    @Expose
    @SerializedName("after_discounted_price")
    private Double afterDiscountedPrice;
    @Expose
    @SerializedName("rating")
    private Double rating;
    /**
     * Both flags keep the text the JSON sends rather than booleans, so callers compare strings; a
     * JSON boolean or number is read into the String as its text form.
     */
    @Expose
    @SerializedName("is_favourite")
    private String isFavourite;
    @Expose
    @SerializedName("is_cart")
    private String isCart;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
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

    public String getPProductShortDescription() {
        return pProductShortDescription;
    }

    public void setPProductShortDescription(String pProductShortDescription) {
        this.pProductShortDescription = pProductShortDescription;
    }

    public Integer getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Integer productMetaId) {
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

    public Double getInPrice() {
        return inPrice;
    }

    public void setInPrice(Double inPrice) {
        this.inPrice = inPrice;
    }

    public Double getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Double outPrice) {
        this.outPrice = outPrice;
    }

    public MetKeyValue getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(MetKeyValue metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Double getAfterDiscountedPrice() {
        return afterDiscountedPrice;
    }

    public void setAfterDiscountedPrice(Double afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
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

}
