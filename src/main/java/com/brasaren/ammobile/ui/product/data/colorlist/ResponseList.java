/*
 * Gson model of one product variant as the variant list returns it: ids, meta code, discounted
 * price, image and its meta key values. All numbers are boxed, so a key missing from the JSON
 * stays null, and writeValue and readValue carry that null through a Parcel unchanged.
 * writeToParcel writes the six fields in a fixed order that the protected constructor reads back;
 * reordering either side swaps or miscasts values.
 */
package com.brasaren.ammobile.ui.product.data.colorlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One variant of a product: its image, price and meta key values.
 */
public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId;
    @SerializedName("product_meta_code")
    @Expose
    private String productMetaCode;
    /**
     * Boxed Double: null when the answer gives no discounted price, so unboxing it without a check
     * throws.
     */
    @SerializedName("after_discounted_price")
    @Expose
    private Double afterDiscountedPrice;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Each entry is a colorlist MetKeyValue, which takes all its fields from the suggested-product
     * MetKeyValue.
     */
    @SerializedName("met_key_value")
    @Expose
    private List<MetKeyValue> metKeyValue = null;
    /**
     * Fixed so Java-serialized variants still read back after edits to the class.
     */
    private final static long serialVersionUID = 7274628007418758140L;
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ResponseList(Parcel in) {
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.afterDiscountedPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        // The list is rebuilt with the MetKeyValue class loader; a null list stays null.
        this.metKeyValue = in.readArrayList((MetKeyValue.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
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

    public Double getAfterDiscountedPrice() {
        return afterDiscountedPrice;
    }

    public void setAfterDiscountedPrice(Double afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    /**
     * Six values in this order: productId, productMetaId, productMetaCode, afterDiscountedPrice,
     * image, metKeyValue.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(productMetaId);
        dest.writeValue(productMetaCode);
        dest.writeValue(afterDiscountedPrice);
        dest.writeValue(image);
        dest.writeList(metKeyValue);
    }

    public int describeContents() {
        return 0;
    }

}
