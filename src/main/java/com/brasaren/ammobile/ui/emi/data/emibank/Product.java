/*
 * Describes one product entry, with its name, meta text, image, meta code, two ids and a nested
 * MetKeyValue, as Gson maps them from snake_case JSON keys. The nested MetKeyValue is written and
 * read through its own Parcelable methods inside this object's parcel. The Parcel constructor and
 * writeToParcel walk the seven fields in one fixed order, and only that order ties the parcel
 * values to the fields.
 */
package com.brasaren.ammobile.ui.emi.data.emibank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable, Parcelable

{

    /**
     * Fixed Java serialization version; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = 4601396666066431871L;

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("meta_key_text")
    @Expose
    private String metaKeyText;
    /**
     * Gson builds this nested object from the met_key_value JSON object, and it stays null if that
     * key is absent.
     */
    @SerializedName("met_key_value")
    @Expose
    private MetKeyValue metKeyValue;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("product_meta_code")
    @Expose
    private String product_meta_code;

    /**
     * Boxed Integer, so a missing JSON value stays null instead of becoming 0.
     */
    @SerializedName("product_meta_id")
    @Expose
    private Integer product_meta_id;

    @SerializedName("product_id")
    @Expose
    private Integer product_id;

    public Integer getProduct_meta_id() {
        return product_meta_id;
    }

    public void setProduct_meta_id(Integer product_meta_id) {
        this.product_meta_id = product_meta_id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProduct_meta_code() {
        return product_meta_code;
    }

    public void setProduct_meta_code(String product_meta_code) {
        this.product_meta_code = product_meta_code;
    }

    /**
     * Android finds this exact public static field by name when unparcelling a Product.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Reads name, meta text, MetKeyValue, image, meta code, meta id and product id, the order
     * writeToParcel uses; reordering one side only shifts later values into the wrong fields, and
     * where the types differ the casts fail.
     */
    protected Product(Parcel in) {
        productName = (String) in.readValue(String.class.getClassLoader());
        metaKeyText = (String) in.readValue(String.class.getClassLoader());
        metKeyValue = (MetKeyValue) in.readValue(MetKeyValue.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        product_meta_code = (String) in.readValue(String.class.getClassLoader());
        product_meta_id = (Integer) in.readValue(String.class.getClassLoader());
        product_id = (Integer) in.readValue(String.class.getClassLoader());
    }

    public Product() {
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public MetKeyValue getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(MetKeyValue metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeValue(productName);
        parcel.writeValue(metaKeyText);
        // writeValue on a Parcelable writes its class name followed by its own writeToParcel
        // output, so MetKeyValue's field order matters here too.
        parcel.writeValue(metKeyValue);
        parcel.writeValue(image);
        parcel.writeValue(product_meta_code);
        parcel.writeValue(product_meta_id);
        parcel.writeValue(product_id);
    }

}
