/*
 * Wraps a product-details response: the main ProductDetails under the key product_details and a
 * list of SuggestedProduct entries under suggestedProduct, filled by Gson. The response can be
 * passed on by Parcel or Java serialization, and the Parcel constructor reads productDetails and
 * then the list, the same order writeToParcel writes them.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseList implements Serializable, Parcelable {

    @SerializedName("suggestedProduct")
    @Expose
    private List<SuggestedProduct> suggestedProduct = null;
    @SerializedName("product_details")
    @Expose
    private ProductDetails productDetails;
    private final static long serialVersionUID = -4203095904378983800L;

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseList() {
    }

    protected ResponseList(Parcel in) {
        // writeValue stores a Parcelable together with its class name, and readValue uses this
        // class loader to find that class's CREATOR and rebuild the nested ProductDetails.
        productDetails = (ProductDetails) in.readValue(ProductDetails.class.getClassLoader());
        // the list starts out null, so it is read as a new list (null when written as null)
        suggestedProduct = in.readArrayList(SuggestedProduct.class.getClassLoader());
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public ResponseList withProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        return this;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<SuggestedProduct> getSuggestedProduct() {
        return suggestedProduct;
    }

    public void setSuggestedProduct(List<SuggestedProduct> suggestedProduct) {
        this.suggestedProduct = suggestedProduct;
    }

    public ResponseList withSuggestedProduct(List<SuggestedProduct> suggestedProduct) {
        this.suggestedProduct = suggestedProduct;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productDetails);
        dest.writeList(suggestedProduct);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android under this exact name to rebuild a ResponseList from a Parcel.
     */
    public static final Creator<ResponseList> CREATOR = new Creator<ResponseList>() {
        @Override
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return new ResponseList[size];
        }
    };
}
