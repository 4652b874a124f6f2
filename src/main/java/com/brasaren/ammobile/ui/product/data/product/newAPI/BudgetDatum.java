/*
 * Models one budget row decoded by Gson from JSON, and lets it move between Android components
 * through Java serialization or as a Parcelable. writeToParcel writes the seven fields in a fixed
 * order, and the Parcel constructor, called from CREATOR, reads them back in that same order. The
 * two sequences must be kept in step whenever a field is added, removed or reordered. All fields
 * are boxed or String, so a missing JSON key survives a parcel round trip as null.
 */
package com.brasaren.ammobile.ui.product.data.product.newAPI;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BudgetDatum implements Serializable, Parcelable
{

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
     * Pins the Java serialization identity; changing it makes previously serialized BudgetDatum
     * data unreadable.
     */
    private final static long serialVersionUID = 2036616321087513582L;
    /**
     * Android finds this public static field by name when it rebuilds instances from a Parcel.
     * newArray returns an array of nulls that the caller fills.
     */
    public final static Creator<BudgetDatum> CREATOR = new Creator<BudgetDatum>() {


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
     * Each readValue first reads the type tag that writeValue stored, so a null field comes back
     * as null instead of failing. The read order must match writeToParcel exactly. Otherwise
     * values land in the wrong fields, or the cast fails when, for example, lastUpdateTs's String
     * is read where an Integer is expected.
     */
    protected BudgetDatum(Parcel in) {
        this.budgetId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.greaterthanvalue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lessthanvalue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.categoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
    }

    public BudgetDatum() {
    }

    public Integer getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Integer budgetId) {
        this.budgetId = budgetId;
    }

    public Integer getGreaterthanvalue() {
        return greaterthanvalue;
    }

    public void setGreaterthanvalue(Integer greaterthanvalue) {
        this.greaterthanvalue = greaterthanvalue;
    }

    public Integer getLessthanvalue() {
        return lessthanvalue;
    }

    public void setLessthanvalue(Integer lessthanvalue) {
        this.lessthanvalue = lessthanvalue;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public Integer getLastUpdateId() {
        return lastUpdateId;
    }

    public void setLastUpdateId(Integer lastUpdateId) {
        this.lastUpdateId = lastUpdateId;
    }

    public String getLastUpdateTs() {
        return lastUpdateTs;
    }

    public void setLastUpdateTs(String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(budgetId);
        dest.writeValue(greaterthanvalue);
        dest.writeValue(lessthanvalue);
        dest.writeValue(categoryId);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }

}
