/*
 * Describes one product inside a catalog block: its id, names, long and short descriptions, type,
 * meta ids and code, price, a meta key label, variant attribute entries and images. Gson binds
 * each field to the JSON key in its @SerializedName. The Parcel constructor and writeToParcel move
 * all thirteen fields in one shared order. The two lists come back differently: the variant list
 * is rebuilt as a new list, while images are appended into the list created at construction.
 */
package com.brasaren.ammobile.ui.home.data.module.newhome;

import com.brasaren.ammobile.ui.home.data.consumerapp.Image;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatalogProduct implements Serializable{

    /**
     * Keep this value when fields change, or previously serialized instances will fail to
     * deserialize with a class version mismatch.
     */
    private static final long serialVersionUID = -8209252284142445882L;

    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("product_name")
    private String productName;

    @SerializedName("product_long_description")
    private String productLongDescription;
    @SerializedName("product_short_description")
    private String productShortDescription;
    @SerializedName("product_type")
    private String productType;
    @SerializedName("product_type_id")
    private Integer productTypeId;
    @SerializedName("product_meta_id")
    private Integer productMetaId;
    @SerializedName("product_meta_code")
    private String productMetaCode;
    /**
     * This is a boxed Double, so a missing or null out_price stays null, and callers that unbox it
     * need a null check first.
     */
    @SerializedName("out_price")
    private Double outPrice;
    /**
     * The JSON key contains a dot and is matched literally. Gson does not treat the dot as a path
     * into a nested object.
     */
    @SerializedName("pm.product_meta_id")
    private Integer pmProductMetaId;
    @SerializedName("meta_key_text")
    private String metaKeyText;
    /**
     * Starts null, not empty, so it stays null when met_key_value is missing from the JSON. Each
     * entry is a MetKeyValue holding storage, color and RAM strings.
     */
    @SerializedName("met_key_value")
    private List<MetKeyValue> metKeyValue = null;
    /**
     * Starts empty, so a missing images key leaves an empty list. The Parcel constructor depends
     * on this instance existing, because readList fills it in place.
     */
    @SerializedName("images")
    private List<Image> images = new ArrayList<Image>();
    public final static Parcelable.Creator<CatalogProduct> CREATOR = new Parcelable.Creator<CatalogProduct>() {

        public CatalogProduct createFromParcel(Parcel in) {
            return new CatalogProduct(in);
        }

        public CatalogProduct[] newArray(int size) {
            return (new CatalogProduct[size]);
        }

    }
            ;

    /**
     * Reads must match writeToParcel one for one: eleven single values through readValue, then the
     * variant list, then images. To add a field, add it at the same position on both sides.
     */
    protected CatalogProduct(Parcel in) {
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productType = ((String) in.readValue((String.class.getClassLoader())));
        this.productTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.outPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        this.pmProductMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        // readArrayList returns a new ArrayList, or null when writeList was given a null list, so
        // a null metKeyValue comes back as null after the round trip.
        this.metKeyValue = in.readArrayList((com.brasaren.ammobile.ui.home.data.module.newhome.MetKeyValue.class.getClassLoader()));
        in.readList(this.images, (Image.class.getClassLoader()));
    }

    public CatalogProduct() {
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


    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public Integer getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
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

    public Double getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Double outPrice) {
        this.outPrice = outPrice;
    }

    public Integer getPmProductMetaId() {
        return pmProductMetaId;
    }

    public void setPmProductMetaId(Integer pmProductMetaId) {
        this.pmProductMetaId = pmProductMetaId;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(productName);
        dest.writeValue(productLongDescription);
        dest.writeValue(productShortDescription);
        dest.writeValue(productType);
        dest.writeValue(productTypeId);
        dest.writeValue(productMetaId);
        dest.writeValue(productMetaCode);
        dest.writeValue(outPrice);
        dest.writeValue(pmProductMetaId);
        dest.writeValue(metaKeyText);
        dest.writeList(metKeyValue);
        dest.writeList(images);
    }

    public int describeContents() {
        return 0;
    }
}
