/*
 * Represents one entry of the latest-product list decoded by Gson: id, name, meta id, price,
 * loyalty points and image string. Entries travel inside the newAPI ResponseList through Java
 * serialization or as Parcelables. The parcel form is the six fields, written by writeToParcel and
 * read back by the Parcel constructor in the same order. All fields are boxed or String, so
 * missing JSON keys stay null on both paths.
 */
package com.brasaren.ammobile.ui.product.data.product.newAPI;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LatestProduct implements Serializable, Parcelable
{

    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId;
    @SerializedName("out_price")
    @Expose
    private Integer outPrice;
    @SerializedName("loyalty_points")
    @Expose
    private Integer loyaltyPoints;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    /**
     * Pins the Java serialization identity; changing it makes previously serialized LatestProduct
     * data unreadable.
     */
    private final static long serialVersionUID = 3328872906000243548L;
    /**
     * ResponseList's readList rebuilds each LatestProduct element through this field. newArray
     * returns an array of nulls for the caller to fill.
     */
    public final static Creator<LatestProduct> CREATOR = new Creator<LatestProduct>() {


        @SuppressWarnings({
            "unchecked"
        })
        public LatestProduct createFromParcel(Parcel in) {
            return new LatestProduct(in);
        }

        public LatestProduct[] newArray(int size) {
            return (new LatestProduct[size]);
        }

    }
    ;

    /**
     * The order must mirror writeToParcel field for field. If productName were read first, it
     * would receive the Integer productId and the String cast would throw a ClassCastException.
     */
    protected LatestProduct(Parcel in) {
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.outPrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.loyaltyPoints = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productImage = ((String) in.readValue((String.class.getClassLoader())));
    }

    public LatestProduct() {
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

    public Integer getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Integer outPrice) {
        this.outPrice = outPrice;
    }

    public Integer getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(Integer loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }



    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(productName);
        dest.writeValue(productMetaId);
        dest.writeValue(outPrice);
        dest.writeValue(loyaltyPoints);
        dest.writeValue(productImage);
    }

}
