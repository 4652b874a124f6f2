package com.brasaren.ammobile.ui.emi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Bank list.
 */
public class BankList implements Serializable, Parcelable
{

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private final static long serialVersionUID = -3812551212927238039L;
    @SerializedName("emi_bank_id")
    @Expose
    private Integer emiBankId;
    @SerializedName("emi_bank_name")
    @Expose
    private String emiBankName;
    @SerializedName("emi_bank_image")
    @Expose
    private String emiBankImage;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;
    @SerializedName("having_plan")
    @Expose
    private Integer having_plan;

    public Integer getHaving_plan() {
        return having_plan;
    }

    public void setHaving_plan(Integer having_plan) {
        this.having_plan = having_plan;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, since a Parcel carries
     * no field names. Each value is read back as the boxed type it was written as, so a null
     * written for a field comes back as null.
     */
    @SuppressWarnings("ParcelClassLoader")
    protected BankList(Parcel in) {
        // The cast holds only while writeToParcel writes an Integer or null in this position.
        emiBankId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        emiBankName = ((String) in.readValue((String.class.getClassLoader())));
        emiBankImage = ((String) in.readValue((String.class.getClassLoader())));
        organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
        having_plan = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public BankList() {
    }

    /**
     * Get emi bank id integer.
     *
     * @return the integer
     */
    public Integer getEmiBankId() {
        return emiBankId;
    }

    /**
     * Sets emi bank id.
     *
     * @param emiBankId the emi bank id
     */
    public void setEmiBankId(Integer emiBankId) {
        this.emiBankId = emiBankId;
    }

    /**
     * Gets emi bank name.
     *
     * @return the emi bank name
     */
    public String getEmiBankName() {
        return emiBankName;
    }

    /**
     * Sets emi bank name.
     *
     * @param emiBankName the emi bank name
     */
    public void setEmiBankName(String emiBankName) {
        this.emiBankName = emiBankName;
    }

    /**
     * Gets emi bank image.
     *
     * @return the emi bank image
     */
    public String getEmiBankImage() {
        return emiBankImage;
    }

    /**
     * Sets emi bank image.
     *
     * @param emiBankImage the emi bank image
     */
    public void setEmiBankImage(String emiBankImage) {
        this.emiBankImage = emiBankImage;
    }

    /**
     * Gets organisation id.
     *
     * @return the organisation id
     */
    public Integer getOrganisationId() {
        return organisationId;
    }

    /**
     * Sets organisation id.
     *
     * @param organisationId the organisation id
     */
    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    /**
     * Gets last update id.
     *
     * @return the last update id
     */
    public Integer getLastUpdateId() {
        return lastUpdateId;
    }

    /**
     * Sets last update id.
     *
     * @param lastUpdateId the last update id
     */
    public void setLastUpdateId(Integer lastUpdateId) {
        this.lastUpdateId = lastUpdateId;
    }

    /**
     * Gets last update ts.
     *
     * @return the last update ts
     */
    public String getLastUpdateTs() {
        return lastUpdateTs;
    }

    /**
     * Sets last update ts.
     *
     * @param lastUpdateTs the last update ts
     */
    public void setLastUpdateTs(String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    /**
     * Writes seven values in a fixed order that the Parcel constructor mirrors. Adding, removing or
     * reordering a write here needs the same change there.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so null fields round-trip without a separate
        // presence flag.
        dest.writeValue(emiBankId);
        dest.writeValue(emiBankName);
        dest.writeValue(emiBankImage);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
        dest.writeValue(having_plan);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The constant CREATOR.
     */
    public final static Creator<BankList> CREATOR = new Creator<BankList>() {


        // Android uses this to rebuild instances on the receiving side of a Parcel, such as from
        // Intent extras.
        @SuppressWarnings({
                "unchecked"
        })
        public BankList createFromParcel(Parcel in) {
            return new BankList(in);
        }

        // Returns an array of nulls of the requested length, for the framework to fill.
        public BankList[] newArray(int size) {
            return (new BankList[size]);
        }

    }
            ;

}
