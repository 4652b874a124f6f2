/*
 * Holds one catalog block: its id, its name and its list of catalog products, mapped by Gson from
 * the catalog_id, catalog_name and catalog_product keys. Besides being Serializable, it has a
 * Parcel constructor, a CREATOR and writeToParcel that move these three fields in a fixed order.
 */
package com.brasaren.ammobile.ui.home.data.module.newhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatalogDatum implements Serializable{

    private static final long serialVersionUID = 1508380229822704262L;

    @SerializedName("catalog_id")
    private Integer catalogId;
    @SerializedName("catalog_name")
    private String catalogName;
    @SerializedName("catalog_product")
    private List<CatalogProduct> catalogProduct = new ArrayList<CatalogProduct>();
    public final static Parcelable.Creator<CatalogDatum> CREATOR = new Parcelable.Creator<CatalogDatum>() {

        public CatalogDatum createFromParcel(Parcel in) {
            return new CatalogDatum(in);
        }

        public CatalogDatum[] newArray(int size) {
            return (new CatalogDatum[size]);
        }

    }
            ;

    /**
     * Reads in the same order writeToParcel writes: id, then name, then the product list, which is
     * appended into the list that already exists.
     */
    protected CatalogDatum(Parcel in) {
        this.catalogId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.catalogName = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.catalogProduct, (com.brasaren.ammobile.ui.home.data.module.newhome.CatalogProduct.class.getClassLoader()));
    }

    public CatalogDatum() {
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
        dest.writeList(catalogProduct);
    }

    public int describeContents() {
        return 0;
    }
}
