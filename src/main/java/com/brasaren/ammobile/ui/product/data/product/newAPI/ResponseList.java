/*
 * Groups the two lists of a product response, the latest products and the budget rows, decoded by
 * Gson from "latest_product" and "budget_data". writeToParcel writes latestProduct and then
 * budgetData, and the Parcel constructor reads them back in that order. Each element goes through
 * the parcel code of LatestProduct or BudgetDatum.
 */
package com.brasaren.ammobile.ui.product.data.product.newAPI;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, Parcelable
{

    /**
     * Stays null when the JSON has no such key, so callers of the getters must handle null as well
     * as an empty list.
     */
    @SerializedName("latest_product")
    @Expose
    private List<LatestProduct> latestProduct = null;
    @SerializedName("budget_data")
    @Expose
    private List<BudgetDatum> budgetData = null;
    private final static long serialVersionUID = 5371724670401619570L;
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        @SuppressWarnings({
            "unchecked"
        })
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
    ;

    protected ResponseList(Parcel in) {
        // readList fills the given list, so it must exist before reading
        this.latestProduct = new ArrayList<>();
        in.readList(this.latestProduct, (LatestProduct.class.getClassLoader()));
        this.budgetData = new ArrayList<>();
        in.readList(this.budgetData, (BudgetDatum.class.getClassLoader()));
    }

    public ResponseList() {
    }

    public List<LatestProduct> getLatestProduct() {
        return latestProduct;
    }

    public void setLatestProduct(List<LatestProduct> latestProduct) {
        this.latestProduct = latestProduct;
    }

    public List<BudgetDatum> getBudgetData() {
        return budgetData;
    }

    public void setBudgetData(List<BudgetDatum> budgetData) {
        this.budgetData = budgetData;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * writeList stores a null list as a length of -1, and readList reads no elements for it. A
     * null list here therefore comes back as an empty ArrayList after a parcel round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(latestProduct);
        dest.writeList(budgetData);
    }

}
