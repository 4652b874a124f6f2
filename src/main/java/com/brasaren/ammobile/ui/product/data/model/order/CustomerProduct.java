/*
 * Represents one product line in an order response: mapping and product ids, name, variant code
 * and text, image, out price, discount, discounted price, quantity and MetKeyValue attributes.
 * OrderResponse holds a list of these, and both are filled by Gson and can be passed between
 * Android components as Parcelable or Serializable. writeToParcel and the Parcel constructor share
 * one order. It starts with mappingId and puts the attribute list after productImage, although
 * metKeyValue is declared first.
 */
package com.brasaren.ammobile.ui.product.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerProduct implements Serializable, Parcelable {
    private final static long serialVersionUID = 7133501475211223640L;
    public static final Parcelable.Creator<CustomerProduct> CREATOR = new Parcelable.Creator<CustomerProduct>() {
        @Override
        public CustomerProduct createFromParcel(Parcel source) {
            return new CustomerProduct(source);
        }

        @Override
        public CustomerProduct[] newArray(int size) {
            return new CustomerProduct[size];
        }
    };
    /**
     * MetKeyValue resolves to the class in this order package, since none is imported; it uses the
     * same Storage, Color and Ram keys as the listing one.
     */
    @SerializedName("met_key_value")
    @Expose
    private List<MetKeyValue> metKeyValue = null;
    @SerializedName("mapping_id")
    @Expose
    private Integer mappingId;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId;
    /**
     * A primitive double, unlike the boxed prices in ResponseList, so a missing out_price reads as
     * 0.0 instead of null.
     */
    @SerializedName("out_price")
    @Expose
    private double outPrice;
    @SerializedName("product_meta_code")
    @Expose
    private String productMetaCode;
    @SerializedName("meta_key_text")
    @Expose
    private String metaKeyText;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    /**
     * Taken from the response; nothing here derives it from outPrice and discount.
     */
    @SerializedName("after_discounted_price")
    @Expose
    private Double afterDiscountedPrice;
    @SerializedName("qty")
    @Expose
    private Integer qty;

    public CustomerProduct() {
    }

    protected CustomerProduct(Parcel in) {
        mappingId = (Integer) in.readValue(Integer.class.getClassLoader());
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        productName = (String) in.readValue(String.class.getClassLoader());
        productMetaId = (Integer) in.readValue(Integer.class.getClassLoader());
        // writeToParcel boxes outPrice into a Double, so this cast sees a Double and unboxes it; a
        // null here would throw NullPointerException, but writeToParcel never writes one for this
        // field.
        outPrice = (Double) in.readValue(Double.class.getClassLoader());
        productMetaCode = (String) in.readValue(String.class.getClassLoader());
        metaKeyText = (String) in.readValue(String.class.getClassLoader());
        productImage = (String) in.readValue(String.class.getClassLoader());
        metKeyValue = new ArrayList<>();
        // readList appends to the list passed in, so a fresh list is made first; a list written as
        // null comes back empty.
        in.readList(metKeyValue, MetKeyValue.class.getClassLoader());
        discount = (Integer) in.readValue(Integer.class.getClassLoader());
        afterDiscountedPrice = (Double) in.readValue(Double.class.getClassLoader());
        qty = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getMappingId() {
        return mappingId;
    }

    public void setMappingId(Integer mappingId) {
        this.mappingId = mappingId;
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

    public Integer getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Integer productMetaId) {
        this.productMetaId = productMetaId;
    }

    /**
     * Returns 0.0 when the response carried no out_price.
     */
    public double getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(double outPrice) {
        this.outPrice = outPrice;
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

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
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

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mappingId);
        dest.writeValue(productId);
        dest.writeValue(productName);
        dest.writeValue(productMetaId);
        // Autoboxed to Double by writeValue, matching the Double cast on the reading side.
        dest.writeValue(outPrice);
        dest.writeValue(productMetaCode);
        dest.writeValue(metaKeyText);
        dest.writeValue(productImage);
        // Each element goes through writeValue, and the reading side passes MetKeyValue's class
        // loader so its CREATOR can be found.
        dest.writeList(metKeyValue);
        dest.writeValue(discount);
        dest.writeValue(afterDiscountedPrice);
        // qty is written last and read last in the Parcel constructor.
        dest.writeValue(qty);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
