/*
 * Carries the body of the home response: a referral flag, a cart count, offer sections, catalog
 * blocks and categories, each bound by Gson to its JSON key. The list fields start null or unset,
 * so any of these getters can return null when the response omits that key. Callers should check
 * for null before iterating.
 */
package com.brasaren.ammobile.ui.home.data.module.newhome;

import com.brasaren.ammobile.ui.home.data.consumerapp.Category;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseList implements Serializable {

    @SerializedName("is_referal")
    private Integer is_referal;
    @SerializedName("cart_count")
    private Integer cart_count;
    @SerializedName("section_data")
    private List<SectionDatum> sectionData = null;
    @SerializedName("category")
    private List<Category> category = null;

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public Integer getIs_referal() {
        return is_referal;
    }

    public void setIs_referal(Integer is_referal) {
        this.is_referal = is_referal;
    }

    public Integer getCart_count() {
        return cart_count;
    }

    public void setCart_count(Integer cart_count) {
        this.cart_count = cart_count;
    }

    /**
     * Declared after the accessors, but mapped like the other fields, because Gson binds by
     * annotation and not by position in the class.
     */
    @SerializedName("catalog_data")
    private List<CatalogDatum> catalogData;

    public List<SectionDatum> getSectionData() {
        return sectionData;
    }

    public void setSectionData(List<SectionDatum> sectionData) {
        this.sectionData = sectionData;
    }

    public List<CatalogDatum> getCatalogData() {
        return catalogData;
    }

    public void setCatalogData(List<CatalogDatum> catalogData) {
        this.catalogData = catalogData;
    }

}
