/*
 * Groups the four lists of a category response: sections, budgets, brands and catalogs, mapped
 * from section_data, budget_data, brand_data and catalog_data. Each list is null until Gson or a
 * setter fills it, so callers have to check for null as well as for an empty list. Parcelling
 * writes the lists in that order with writeList and reads them back with readArrayList, which
 * builds new lists.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseList implements Serializable {

    private final static long serialVersionUID = -2631284288468434224L;
    public static final Parcelable.Creator<ResponseList> CREATOR = new Parcelable.Creator<ResponseList>() {


        @Override
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }
    };
    @SerializedName("section_data")
    private List<SectionDatum> sectionData = null;
    @SerializedName("budget_data")
    private List<BudgetDatum> budgetData = null;
    @SerializedName("brand_data")
    private List<BrandDatum> brandData = null;
    @SerializedName("catalog_data")
    private List<CatalogDatum> catalogData = null;

    public ResponseList() {

    }

    /**
     * The read order must match writeToParcel: sections, budgets, brands, catalogs. A list written
     * as null comes back as null, and an empty list comes back as an empty ArrayList.
     */
    protected ResponseList(Parcel in) {
        this.sectionData = in.readArrayList(SectionDatum.class.getClassLoader());
        this.budgetData = in.readArrayList(BudgetDatum.class.getClassLoader());
        this.brandData = in.readArrayList(BrandDatum.class.getClassLoader());
        this.catalogData = in.readArrayList(CatalogDatum.class.getClassLoader());
    }

    public List<SectionDatum> getSectionData() {
        return sectionData;
    }

    public void setSectionData(List<SectionDatum> sectionData) {
        this.sectionData = sectionData;
    }

    public List<BudgetDatum> getBudgetData() {
        return budgetData;
    }

    public void setBudgetData(List<BudgetDatum> budgetData) {
        this.budgetData = budgetData;
    }

    public List<BrandDatum> getBrandData() {
        return brandData;
    }

    public void setBrandData(List<BrandDatum> brandData) {
        this.brandData = brandData;
    }

    public List<CatalogDatum> getCatalogData() {
        return catalogData;
    }

    public void setCatalogData(List<CatalogDatum> catalogData) {
        this.catalogData = catalogData;
    }

    /**
     * Each element is written with writeValue, so BrandDatum, BudgetDatum and CatalogDatum
     * elements, which are Serializable but not Parcelable, travel by Java serialization here.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(sectionData);
        dest.writeList(budgetData);
        dest.writeList(brandData);
        dest.writeList(catalogData);
    }

    public int describeContents() {
        return 0;
    }

}
