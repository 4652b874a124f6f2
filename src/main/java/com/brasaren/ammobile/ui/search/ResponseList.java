/*
 * Groups the products that share one meta key value: Gson fills the id and text of that value and
 * the list of ProductList entries under it, and the accessors pass them through unchanged.
 */
package com.brasaren.ammobile.ui.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseList implements Serializable {

    private final static long serialVersionUID = -7869997685307941110L;
    @Expose
    @SerializedName("meta_key_value_id")
    private Integer metaKeyValueId;
    @Expose
    @SerializedName("meta_key_value")
    private String metaKeyValue;
    /**
     * Stays null when the JSON has no product_list key, so callers must check before iterating; an
     * empty JSON array yields an empty list instead.
     */
    @Expose
    @SerializedName("product_list")
    private List<ProductList> productList = null;

    public Integer getMetaKeyValueId() {
        return metaKeyValueId;
    }

    public void setMetaKeyValueId(Integer metaKeyValueId) {
        this.metaKeyValueId = metaKeyValueId;
    }

    public String getMetaKeyValue() {
        return metaKeyValue;
    }

    public void setMetaKeyValue(String metaKeyValue) {
        this.metaKeyValue = metaKeyValue;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

}
