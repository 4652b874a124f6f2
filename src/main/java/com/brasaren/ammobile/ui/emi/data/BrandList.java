package com.brasaren.ammobile.ui.emi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Brand list.
 */
public class BrandList implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private final static long serialVersionUID = -8957144858589733952L;
    @SerializedName("emi_brand_id")
    @Expose
    private Integer emiBrandId;
    @SerializedName("emi_brand_name")
    @Expose
    private String emiBrandName;
    @SerializedName("emi_brand_image")
    @Expose
    private String emiBrandImage;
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
     * Reads fields in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * any mismatch shifts every later value.
     */
    @SuppressWarnings("ParcelClassLoader")
    protected BrandList(Parcel in) {
        // The cast holds only while writeToParcel writes an Integer or null in this position.
        emiBrandId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        emiBrandName = ((String) in.readValue((String.class.getClassLoader())));
        emiBrandImage = ((String) in.readValue((String.class.getClassLoader())));
        organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public BrandList() {
    }

    /**
     * Get emi brand id integer.
     *
     * @return the integer
     */
    public Integer getEmiBrandId() {
        return emiBrandId;
    }

    /**
     * Sets emi brand id.
     *
     * @param emiBrandId the emi brand id
     */
    public void setEmiBrandId(Integer emiBrandId) {
        this.emiBrandId = emiBrandId;
    }

    /**
     * Gets emi brand name.
     *
     * @return the emi brand name
     */
    public String getEmiBrandName() {
        return emiBrandName;
    }

    /**
     * Sets emi brand name.
     *
     * @param emiBrandName the emi brand name
     */
    public void setEmiBrandName(String emiBrandName) {
        this.emiBrandName = emiBrandName;
    }

    /**
     * Gets emi brand image.
     *
     * @return the emi brand image
     */
    public String getEmiBrandImage() {
        return emiBrandImage;
    }

    /**
     * Sets emi brand image.
     *
     * @param emiBrandImage the emi brand image
     */
    public void setEmiBrandImage(String emiBrandImage) {
        this.emiBrandImage = emiBrandImage;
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
     * Six values in fixed order, mirrored by the Parcel constructor. Any change here needs the
     * matching change there.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag per entry, so null fields round-trip as null.
        dest.writeValue(emiBrandId);
        dest.writeValue(emiBrandName);
        dest.writeValue(emiBrandImage);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The constant CREATOR.
     */
    public final static Creator<BrandList> CREATOR = new Creator<BrandList>() {


        // Android calls this to rebuild a BrandList from a Parcel it received.
        @SuppressWarnings({
                "unchecked"
        })
        public BrandList createFromParcel(Parcel in) {
            return new BrandList(in);
        }

        // Returns an array of nulls of the requested length, for the framework to fill.
        public BrandList[] newArray(int size) {
            return (new BrandList[size]);
        }

    }
            ;

}
