/*
 * Holds one catalog from the category response: an id, a name and the products under it, mapped by
 * Gson from catalog_id, catalog_name and catalog_product. The product list starts as an empty
 * ArrayList, so a newly built object returns an empty list rather than null until
 * setCatalogProduct replaces it.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatalogDatum implements Serializable {

    private final static long serialVersionUID = 1508380229822704262L;
    public static final Parcelable.Creator<CatalogDatum> CREATOR = new Parcelable.Creator<CatalogDatum>() {

        @Override
        public CatalogDatum createFromParcel(Parcel in) {
            return new CatalogDatum(in);
        }

        @Override
        public CatalogDatum[] newArray(int size) {
            return (new CatalogDatum[size]);
        }
    };
    @SerializedName("catalog_id")
    private Integer catalogId;
    @SerializedName("catalog_name")
    private String catalogName;
    @SerializedName("catalog_product")
    private List<CatalogProduct> catalogProduct = new ArrayList<>();

    public CatalogDatum() {

    }

    protected CatalogDatum(Parcel in) {
        this.catalogId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.catalogName = ((String) in.readValue((String.class.getClassLoader())));
        // readList adds the parcelled products to the existing list; when writeToParcel wrote a
        // null list, nothing is added and the list stays empty.
        in.readList(this.catalogProduct, (CatalogProduct.class.getClassLoader()));
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public List<CatalogProduct> getCatalogProduct() {
        return catalogProduct;
    }

    public void setCatalogProduct(List<CatalogProduct> catalogProduct) {
        this.catalogProduct = catalogProduct;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(catalogId);
        dest.writeValue(catalogName);
        // Written last, to match the read order of id, name, then products.
        dest.writeList(catalogProduct);
    }

    public int describeContents() {
        return 0;
    }

}
