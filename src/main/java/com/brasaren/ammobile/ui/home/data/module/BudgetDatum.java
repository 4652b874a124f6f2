/*
 * Holds one budget entry from the home response. Gson fills the seven fields from the JSON keys
 * named in their SerializedName annotations. The object can be passed between Android components
 * as a Parcelable or through Java serialization. All fields are boxed, so any of them may be null,
 * and Parcel's writeValue and readValue carry that null through unchanged. writeToParcel and the
 * Parcel constructor must keep the same field order, because a parcel stores values by position,
 * not by name.
 */
package com.brasaren.ammobile.ui.home.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BudgetDatum implements Serializable, Parcelable
{

    /**
     * Java serialization checks this value when it reads an object back, so changing it makes
     * BudgetDatum objects serialized earlier unreadable.
     */
    private static final long serialVersionUID = 2332487356265444935L;
    @SerializedName("budget_id")
    @Expose
    private Integer budgetId;
    @SerializedName("greaterthanvalue")
    @Expose
    private Integer greaterthanvalue;
    @SerializedName("lessthanvalue")
    @Expose
    private Integer lessthanvalue;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;

    /**
     * Parcel uses this to rebuild instances. newArray only allocates, so a size of 3 gives an
     * array of three null slots.
     */
    public final static Parcelable.Creator<BudgetDatum> CREATOR = new Creator<BudgetDatum>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BudgetDatum createFromParcel(Parcel in) {
            return new BudgetDatum(in);
        }

        public BudgetDatum[] newArray(int size) {
            return (new BudgetDatum[size]);
        }

    }
            ;

    /**
     * Reads the seven values in exactly the order writeToParcel writes them. Each readValue
     * returns the boxed value or null, so a field that was null before parceling is null again
     * here.
     */
    protected BudgetDatum(Parcel in) {
        this.budgetId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.greaterthanvalue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lessthanvalue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.categoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The timestamp stays the raw string it was sent as, and no date parsing happens on either
        // side of the parcel.
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BudgetDatum () { }

    public Integer getBudgetId () {
        return budgetId;
    }

    public void setBudgetId (Integer budgetId) {
        this.budgetId = budgetId;
    }

    public Integer getGreaterthanvalue () {
        return greaterthanvalue;
    }

    public void setGreaterthanvalue (Integer greaterthanvalue) {
        this.greaterthanvalue = greaterthanvalue;
    }

    public Integer getLessthanvalue () {
        return lessthanvalue;
    }

    public void setLessthanvalue (Integer lessthanvalue) {
        this.lessthanvalue = lessthanvalue;
    }

    public Integer getCategoryId () {
        return categoryId;
    }

    public void setCategoryId (Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getOrganisationId () {
        return organisationId;
    }

    public void setOrganisationId (Integer organisationId) {
        this.organisationId = organisationId;
    }

    public Integer getLastUpdateId () {
        return lastUpdateId;
    }

    public void setLastUpdateId (Integer lastUpdateId) {
        this.lastUpdateId = lastUpdateId;
    }

    public String getLastUpdateTs () {
        return lastUpdateTs;
    }

    public void setLastUpdateTs (String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    /**
     * writeValue puts a type tag before each value, which is how the constructor tells a null
     * Integer from a number. A new field must be added at the same position here and in the
     * constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(budgetId);
        dest.writeValue(greaterthanvalue);
        dest.writeValue(lessthanvalue);
        dest.writeValue(categoryId);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }

    /**
     * Zero tells Android the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
