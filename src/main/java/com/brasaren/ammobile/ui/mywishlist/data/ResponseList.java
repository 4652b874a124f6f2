/*
 * Models one wishlist entry as Gson reads it from the server: product and variant ids, name, code,
 * image, prices, discount, quantities and a list of MetKeyValue variants. GetCommonList holds a
 * list of these and parcels it with writeList, which reaches writeToParcel, the Parcel constructor
 * and CREATOR below. The twelve scalar fields go through writeValue and readValue in one fixed
 * order, with the variant list written last; a new field must be inserted at the same position on
 * both sides, or every later value is read into the wrong field.
 */
package com.brasaren.ammobile.ui.mywishlist.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One wishlist row; its fields travel through the parcel so that a parcelled copy keeps them.
 */
public class ResponseList implements Serializable, Parcelable {
    /**
     * Boxed Double, so an absent "after_discounted_price" key leaves null here, and unboxing that
     * value throws a NullPointerException.
     */
    @SerializedName("after_discounted_price")
    @Expose
    private Double after_discounted_price;

    public Double getAfter_discounted_price() {
        return after_discounted_price;
    }

    public void setAfter_discounted_price(Double after_discounted_price) {
        this.after_discounted_price = after_discounted_price;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    /**
     * Declared after its accessors, yet Gson still maps the "discount" key here; source order of
     * fields does not affect JSON mapping, only the sequence in writeToParcel and the Parcel
     * constructor matters.
     */
    @SerializedName("discount")
    @Expose
    private Integer discount;

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    @SerializedName("qty")
    @Expose
    private String qty = "0";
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
     * Kept apart from after_discounted_price and discount; the class does no arithmetic between
     * them, so each value is exactly what the server sent.
     */
    @SerializedName("out_price")
    @Expose
    private Double outPrice;
    @SerializedName("product_meta_code")
    @Expose
    private String productMetaCode;
    @SerializedName("meta_key_text")
    @Expose
    private String metaKeyText;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("offer_qty")
    @Expose
    private Integer offerQty;
    /**
     * Pins the Java serialization version instead of letting it be computed from the class shape;
     * Gson ignores it because static fields are excluded by default.
     */
    private final static long serialVersionUID = -648481551983825610L;

    protected ResponseList(Parcel in) {
        // Read order must match writeToParcel exactly: twelve values, then the variant list.
        mappingId = (Integer) in.readValue(Integer.class.getClassLoader());
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        productName = (String) in.readValue(String.class.getClassLoader());
        productMetaId = (Integer) in.readValue(Integer.class.getClassLoader());
        outPrice = (Double) in.readValue(Double.class.getClassLoader());
        productMetaCode = (String) in.readValue(String.class.getClassLoader());
        metaKeyText = (String) in.readValue(String.class.getClassLoader());
        productImage = (String) in.readValue(String.class.getClassLoader());
        after_discounted_price = (Double) in.readValue(Double.class.getClassLoader());
        discount = (Integer) in.readValue(Integer.class.getClassLoader());
        qty = (String) in.readValue(String.class.getClassLoader());
        offerQty = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills the given list, so it must exist first
        metKeyValue = new ArrayList<>();
        // The class loader lets each element be rebuilt through MetKeyValue.CREATOR.
        in.readList(metKeyValue, MetKeyValue.class.getClassLoader());
    }

    /**
     * Used by Gson and by code that builds rows directly; without it, the Parcel constructor would
     * be the only one.
     */
    public ResponseList() {
    }

    public Integer getOfferQty() {
        return offerQty;
    }

    public void setOfferQty(Integer offerQty) {
        this.offerQty = offerQty;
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

    public Double getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Double outPrice) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly.
        dest.writeValue(mappingId);
        dest.writeValue(productId);
        dest.writeValue(productName);
        dest.writeValue(productMetaId);
        dest.writeValue(outPrice);
        dest.writeValue(productMetaCode);
        dest.writeValue(metaKeyText);
        dest.writeValue(productImage);
        dest.writeValue(after_discounted_price);
        dest.writeValue(discount);
        dest.writeValue(qty);
        dest.writeValue(offerQty);
        // Each MetKeyValue is written through its own writeToParcel, so its three strings follow
        // here in its order.
        dest.writeList(metKeyValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when GetCommonList reads its list with this
     * class's loader; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ResponseList> CREATOR = new Creator<ResponseList>() {
        @Override
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return new ResponseList[size];
        }
    };
}
