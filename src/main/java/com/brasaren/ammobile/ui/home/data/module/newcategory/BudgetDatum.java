/*
 * Holds one budget entry from the category response: an id, two integer bounds from the keys
 * greaterthanvalue and lessthanvalue, category and organisation ids, a language string, and a
 * last-update id and timestamp. All fields are nullable wrappers, so JSON keys that are absent
 * stay null. Gson fills the fields through their SerializedName keys. For a Parcel, writeToParcel
 * and the protected constructor exchange the eight fields by position, so adding, removing or
 * reordering a field needs the same change in both.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BudgetDatum implements Serializable {
    /**
     * Pinned so that serialized copies stay readable as long as the set of fields stays
     * compatible.
     */
    private final static long serialVersionUID = -183680023622505529L;
    public static final Parcelable.Creator<BudgetDatum> CREATOR = new Parcelable.Creator<BudgetDatum>() {


        @Override
        public BudgetDatum createFromParcel(Parcel in) {
            return new BudgetDatum(in);
        }

        @Override
        public BudgetDatum[] newArray(int size) {
            return (new BudgetDatum[size]);
        }
    };
    @SerializedName("budget_id")
    private Integer budgetId;
    /**
     * The JSON key is read as it stands; the code sets no rule on which bound is larger or on
     * whether either bound is present.
     */
    @SerializedName("greaterthanvalue")
    private Integer greaterthanvalue;
    @SerializedName("lessthanvalue")
    private Integer lessthanvalue;
    @SerializedName("category_id")
    private Integer categoryId;
    @SerializedName("organisation_id")
    private Integer organisationId;
    @SerializedName("language")
    private String language;
    @SerializedName("last_update_id")
    private Integer lastUpdateId;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a time.
     */
    @SerializedName("last_update_ts")
    private String lastUpdateTs;

    /**
     * Makes eight readValue calls in the exact order of writeToParcel. Reading one out of place
     * would cast a value to the wrong type, for example the language String into an Integer field,
     * and fail with ClassCastException.
     */
    protected BudgetDatum(Parcel in) {
        this.budgetId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.greaterthanvalue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lessthanvalue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.categoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.language = ((String) in.readValue((String.class.getClassLoader())));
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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
     * writeValue tags each value with its type, so null wrappers survive the trip and come back as
     * null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(budgetId);
        dest.writeValue(greaterthanvalue);
        dest.writeValue(lessthanvalue);
        dest.writeValue(categoryId);
        dest.writeValue(organisationId);
        dest.writeValue(language);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }

    public int describeContents() {
        return 0;
    }

}
