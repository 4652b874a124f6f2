/*
 * Wraps one product-detail response: the ProductDetails record plus lists of suggested products,
 * compare products, offers and plans, filled by Gson from the matching JSON keys. Offers and plans
 * share the OfferDatum type but come from the separate keys offer_data and plan_data. Parceling
 * writes the details and three of the lists in order, and the Parcel constructor, reached through
 * CREATOR, reads them back.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseList implements Serializable {

    @SerializedName("product_details")
    private ProductDetails productDetails;
    /**
     * The lists start as null, so their getters return null rather than an empty list when the key
     * is absent; code that iterates them must check first.
     */
    @SerializedName("suggestedProduct")
    private List<SuggestedProduct> suggestedProduct = null;
    @SerializedName("compareProduct")
    private List<CompareProduct> compareProduct = null;
    @SerializedName("offer_data")
    private List<OfferDatum> offerData = null;
    @SerializedName("plan_data")
    private List<OfferDatum> plan_data = null;

    public List<OfferDatum> getPlan_data() {
        return plan_data;
    }

    public void setPlan_data(List<OfferDatum> plan_data) {
        this.plan_data = plan_data;
    }

    /**
     * Fixed so that Java-serialized forms stay readable after the class changes; changing it
     * breaks loading instances serialized earlier.
     */
    private static final long serialVersionUID = -4608602627030520012L;

    public static final Parcelable.Creator<ResponseList> CREATOR = new Parcelable.Creator<ResponseList>() {


        @Override
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return new ResponseList[size];
        }

    };

    /**
     * Reads in the same order that writeToParcel writes. readArrayList returns a new list, or null
     * when a null list was written. plan_data is not in the parcel.
     */
    protected ResponseList(Parcel in) {
        // readValue rebuilds productDetails from whatever writeValue stored for it, and returns
        // null if null was stored.
        this.productDetails = ((ProductDetails) in.readValue((ProductDetails.class.getClassLoader())));
        this.suggestedProduct = in.readArrayList(SuggestedProduct.class.getClassLoader());
        this.compareProduct = in.readArrayList(CompareProduct.class.getClassLoader());
        this.offerData = in.readArrayList(OfferDatum.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public List<SuggestedProduct> getSuggestedProduct() {
        return suggestedProduct;
    }

    public void setSuggestedProduct(List<SuggestedProduct> suggestedProduct) {
        this.suggestedProduct = suggestedProduct;
    }

    public List<CompareProduct> getCompareProduct() {
        return compareProduct;
    }

    public void setCompareProduct(List<CompareProduct> compareProduct) {
        this.compareProduct = compareProduct;
    }

    public List<OfferDatum> getOfferData() {
        return offerData;
    }

    public void setOfferData(List<OfferDatum> offerData) {
        this.offerData = offerData;
    }

    /**
     * flags is not used; these four writes go by position and must stay in the order the Parcel
     * constructor reads them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productDetails);
        dest.writeList(suggestedProduct);
        dest.writeList(compareProduct);
        dest.writeList(offerData);
    }

    public int describeContents() {
        return 0;
    }

}
