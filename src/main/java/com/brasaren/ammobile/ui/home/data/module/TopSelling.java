/*
 * Holds one top-selling product from the home response: its entry id, product id, product image
 * and name, and a totalproduct count, mapped by Gson from the keys in their SerializedName
 * annotations. The class can be parceled or serialized. writeToParcel boxes the three ints and two
 * strings in a fixed order, and the Parcel constructor reads them back in that same order,
 * unboxing each int.
 */
package com.brasaren.ammobile.ui.home.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopSelling implements Serializable, Parcelable
{

    /**
     * Java serialization compares this on read; changing it makes earlier serialized TopSelling
     * objects unreadable.
     */
    private static final long serialVersionUID = 7863537780789700388L;
    @SerializedName("top_selling_id")
    @Expose
    private int topSellingId;
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("totalproduct")
    @Expose
    private int totalproduct;

    /**
     * Parcel calls createFromParcel for each item it rebuilds and newArray to make an array of
     * null slots of the given size.
     */
    public final static Parcelable.Creator<TopSelling> CREATOR = new Creator<TopSelling>() {


        @SuppressWarnings({
                "unchecked"
        })
        public TopSelling createFromParcel(Parcel in) {
            return new TopSelling(in);
        }

        public TopSelling[] newArray(int size) {
            return (new TopSelling[size]);
        }

    }
            ;

    /**
     * The entry id, product id and total come from primitives, so readValue returns non-null
     * Integers that the int casts unbox. The image and name may be null.
     */
    protected TopSelling(Parcel in) {
        this.topSellingId = ((int) in.readValue((int.class.getClassLoader())));
        this.productId = ((int) in.readValue((int.class.getClassLoader())));
        this.productImage = ((String) in.readValue((String.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.totalproduct = ((int) in.readValue((int.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public TopSelling () { }

    /**
     * Copies all five arguments into the fields without checks; null image or name strings are
     * kept as null.
     */
    public TopSelling (int topSellingId, int productId, String productImage, String productName, int totalproduct) {
        this.topSellingId = topSellingId;
        this.productId = productId;
        this.productImage = productImage;
        this.productName = productName;
        this.totalproduct = totalproduct;
    }

    public int getTopSellingId () {
        return topSellingId;
    }

    public void setTopSellingId (int topSellingId) {
        this.topSellingId = topSellingId;
    }

    public int getProductId () {
        return productId;
    }

    public void setProductId (int productId) {
        this.productId = productId;
    }

    public String getProductImage () {
        return productImage;
    }

    public void setProductImage (String productImage) {
        this.productImage = productImage;
    }

    public String getProductName () {
        return productName;
    }

    public void setProductName (String productName) {
        this.productName = productName;
    }

    /**
     * Returns the count as Gson read it; a key missing from the JSON leaves it at 0.
     */
    public int getTotalproduct () {
        return totalproduct;
    }

    public void setTotalproduct (int totalproduct) {
        this.totalproduct = totalproduct;
    }

    /**
     * Writes the entry id, product id, image, name and total in the order the Parcel constructor
     * reads them, so a new field must go in the same place on both sides.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(topSellingId);
        dest.writeValue(productId);
        dest.writeValue(productImage);
        dest.writeValue(productName);
        dest.writeValue(totalproduct);
    }

    public int describeContents() {
        return 0;
    }

}
