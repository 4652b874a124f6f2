/*
 * Holds the body of the home response: seven typed lists for offers, new arrivals, top selling,
 * categories, brands, best selling and budgets, plus a cart count string. Gson fills each field
 * from the key in its SerializedName annotation, and because every list starts as null, a list
 * whose key is absent stays null rather than empty. writeToParcel stores each list with writeList,
 * and the Parcel constructor rebuilds it with readArrayList using the element class loader. The
 * eight values must be read in the same order they are written.
 */
package com.brasaren.ammobile.ui.home.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseList implements Serializable, Parcelable
{

    /**
     * Java serialization checks this value on read; changing it stops older serialized
     * ResponseList objects from loading.
     */
    private static final long serialVersionUID = 365569266195626661L;
    @SerializedName("offer_data")
    @Expose
    private List<OfferDatum> offerData = null;
    @SerializedName("new_arrivale")
    @Expose
    private List<NewArrivale> newArrivale = null;
    @SerializedName("top_selling")
    @Expose
    private List<TopSelling> topSelling = null;
    @SerializedName("home_category_data")
    @Expose
    private List<HomeCategoryDatum> homeCategoryData = null;
    @SerializedName("home_brand_data")
    @Expose
    private List<HomeBrandDatum> homeBrandData = null;
    @SerializedName("best_selling")
    @Expose
    private List<BestSelling> bestSelling = null;

    /**
     * Kept as the string Gson read, so callers must parse it before using it as a number.
     */
    @SerializedName("cart_count")
    @Expose
    private String cart_count;

    @SerializedName("budget_data")
    @Expose
    private List<BudgetDatum> budgetData = null;

    /**
     * createFromParcel hands the parcel to the protected constructor, and newArray allocates an
     * array of null slots.
     */
    public final static Parcelable.Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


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

    // The list fields are still null here, so each list is created by the parcel itself
    @SuppressWarnings({
            "unchecked"
    })
    protected ResponseList(Parcel in) {
        // readArrayList returns null when writeList stored a null list, so a missing section is
        // still null after parceling, not an empty list.
        this.offerData = in.readArrayList(OfferDatum.class.getClassLoader());
        this.newArrivale = in.readArrayList(NewArrivale.class.getClassLoader());
        this.topSelling = in.readArrayList(TopSelling.class.getClassLoader());
        this.homeCategoryData = in.readArrayList(HomeCategoryDatum.class.getClassLoader());
        this.homeBrandData = in.readArrayList(HomeBrandDatum.class.getClassLoader());
        // The six lists, cart_count and budgetData are read in the same order they are written.
        this.bestSelling = in.readArrayList(BestSelling.class.getClassLoader());
        // cart_count uses readString instead of a list read. Its slot sits between bestSelling and
        // budgetData and must stay there on both sides.
        this.cart_count = in.readString();
        this.budgetData = in.readArrayList(BudgetDatum.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseList () { }

    /**
     * Sets only the six lists passed in, so cart_count and budgetData stay null on objects built
     * this way.
     */
    public ResponseList (List<OfferDatum> offerData, List<NewArrivale> newArrivale, List<TopSelling> topSelling, List<HomeCategoryDatum> homeCategoryData, List<HomeBrandDatum> homeBrandData, List<BestSelling> bestSelling) {
        this.offerData = offerData;
        this.newArrivale = newArrivale;
        this.topSelling = topSelling;
        this.homeCategoryData = homeCategoryData;
        this.homeBrandData = homeBrandData;
        this.bestSelling = bestSelling;
    }

    public String getCart_count () {
        return cart_count;
    }

    public void setCart_count (String cart_count) {
        this.cart_count = cart_count;
    }

    /**
     * Returns the list itself, so changes a caller makes to it change this object; it may be null.
     */
    public List<OfferDatum> getOfferData () {
        return offerData;
    }

    public void setOfferData (List<OfferDatum> offerData) {
        this.offerData = offerData;
    }

    public List<NewArrivale> getNewArrivale () {
        return newArrivale;
    }

    public void setNewArrivale (List<NewArrivale> newArrivale) {
        this.newArrivale = newArrivale;
    }

    public List<TopSelling> getTopSelling () {
        return topSelling;
    }

    public void setTopSelling (List<TopSelling> topSelling) {
        this.topSelling = topSelling;
    }

    public List<HomeCategoryDatum> getHomeCategoryData () {
        return homeCategoryData;
    }

    public void setHomeCategoryData (List<HomeCategoryDatum> homeCategoryData) {
        this.homeCategoryData = homeCategoryData;
    }

    public List<BudgetDatum> getBudgetData(){
        return budgetData;
    }

    public void setBudgetData(List<BudgetDatum> budgetData){
        this.budgetData = budgetData;
    }

    public List<HomeBrandDatum> getHomeBrandData () {
        return homeBrandData;
    }

    public void setHomeBrandData (List<HomeBrandDatum> homeBrandData) {
        this.homeBrandData = homeBrandData;
    }

    public List<BestSelling> getBestSelling () {
        return bestSelling;
    }

    public void setBestSelling (List<BestSelling> bestSelling) {
        this.bestSelling = bestSelling;
    }

    /**
     * writeList stores the list size and then each element through writeValue, which tags the
     * element's type so readArrayList can rebuild it. A null list is stored as a marker that reads
     * back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(offerData);
        dest.writeList(newArrivale);
        dest.writeList(topSelling);
        dest.writeList(homeCategoryData);
        dest.writeList(homeBrandData);
        dest.writeList(bestSelling);
        dest.writeString(cart_count);
        dest.writeList(budgetData);
    }

    public int describeContents() {
        return 0;
    }

}
