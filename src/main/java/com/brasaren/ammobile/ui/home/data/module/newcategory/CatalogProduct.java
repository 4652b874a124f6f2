/*
 * Holds one product in a catalog: ids, a name, long and short descriptions, a type, a meta code,
 * out and in prices as nullable Doubles, a list of key-value attributes and a list of images. Gson
 * fills the fields by their SerializedName keys. The Parcel path writes thirteen fields in
 * writeToParcel and reads them in the same order in the protected constructor; in_price sits
 * outside that sequence. The two lists are read differently: images is appended into a list made
 * in advance, while metKeyValue is replaced by a new list.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import com.brasaren.ammobile.ui.home.data.consumerapp.Image;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatalogProduct implements Serializable {
    private final static long serialVersionUID = -8209252284142445882L;
    public static final Parcelable.Creator<CatalogProduct> CREATOR = new Parcelable.Creator<CatalogProduct>() {


        @Override
        public CatalogProduct createFromParcel(Parcel in) {
            return new CatalogProduct(in);
        }

        @Override
        public CatalogProduct[] newArray(int size) {
            return (new CatalogProduct[size]);
        }
    };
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
     * Nullable; a product without out_price gives null here, so unboxing it to a double without a
     * check throws NullPointerException.
     */
    @SerializedName("out_price")
    private Double outPrice;
    /**
     * Gson matches the key pm.product_meta_id literally, dot included, as one property name of the
     * JSON object; it is not read as a nested path.
     */
    @SerializedName("pm.product_meta_id")
    private Integer pmProductMetaId;
    @SerializedName("meta_key_text")
    private String metaKeyText;
    /**
     * Stays null until Gson or setMetKeyValue fills it, so callers must expect null when the JSON
     * has no met_key_value key.
     */
    @SerializedName("met_key_value")
    private List<MetKeyValue> metKeyValue = null;
    /**
     * Not written to or read from a Parcel, so its value comes only from the in_price JSON key or
     * from setIn_price.
     */
    @SerializedName("in_price")
    private Double in_price;
    /**
     * Starts empty so that the Parcel constructor can append into it.
     */
    @SerializedName("images")
    private List<Image> images = new ArrayList<>();

    /**
     * The read order must mirror writeToParcel field for field; a shift of one position makes
     * readValue return a value of another type, and the cast then throws ClassCastException.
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
        // readList appends into the existing list object; metKeyValue starts null, so it is read
        // as a new list.
        this.metKeyValue = in.readArrayList((MetKeyValue.class.getClassLoader()));
        // If the image list was written as null, readList adds nothing and images stays an empty
        // list.
        in.readList(this.images, (Image.class.getClassLoader()));
    }

    public Double getIn_price() {
        return in_price;
    }

    public void setIn_price(Double in_price) {
        this.in_price = in_price;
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

    /**
     * writeList writes each element with writeValue, so MetKeyValue and Image elements go through
     * the same type-tagged encoding as the single-value fields.
     */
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
        // A null metKeyValue is written as an absent list, and readArrayList then returns null, so
        // null survives the round trip.
        dest.writeList(metKeyValue);
        dest.writeList(images);
    }

    public int describeContents() {
        return 0;
    }
}
