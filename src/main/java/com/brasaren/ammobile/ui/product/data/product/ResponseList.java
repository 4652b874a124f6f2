/*
 * Holds one product summary decoded by Gson from JSON, with each key mapped to a field through its
 * SerializedName annotation, and passes it between components through plain Java serialization.
 * Every field is a boxed number or a String, so a key missing from the JSON leaves its field null
 * and the getter returns null rather than zero.
 */
package com.brasaren.ammobile.ui.product.data.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable {

    /**
     * Fixing this value keeps serialized instances readable after the class is recompiled;
     * changing it makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = -8817371127477190002L;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId;
    @SerializedName("product_image")
    @Expose
    private String productImage;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @SerializedName("totalproduct")
    @Expose
    private Integer totalproduct;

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

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public Integer getTotalproduct() {
        return totalproduct;
    }

    public void setTotalproduct(Integer totalproduct) {
        this.totalproduct = totalproduct;
    }


}
