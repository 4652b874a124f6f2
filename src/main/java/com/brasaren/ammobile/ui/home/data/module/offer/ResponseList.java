/*
 * Describes one banner from the offer-page response. Gson maps each snake_case JSON key onto the
 * field tagged with it. Every field is a boxed type, so a key missing from the JSON leaves that
 * field null. A Parcel carries no field names, only values in sequence, so the Parcel constructor
 * and writeToParcel must walk the same fields in the same order.
 */
package com.brasaren.ammobile.ui.home.data.module.offer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable
{

    /**
     * Boxed rather than int, so any of these numeric fields can be null, and unboxing a getter
     * result into an int would then throw a NullPointerException.
     */
    @SerializedName("banner_id")
    @Expose
    private Integer bannerId;
    @SerializedName("banner_image")
    @Expose
    private String bannerImage;
    @SerializedName("banner_text")
    @Expose
    private String bannerText;
    @SerializedName("retailer_store_store_id")
    @Expose
    private Integer retailerStoreStoreId;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    /**
     * Kept as the raw JSON text; nothing in this class parses it into a time.
     */
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;
    private final static long serialVersionUID = -7824506066600869527L;

    /**
     * Reads the eight values in exactly the order writeToParcel writes them. If the orders drift
     * apart, values land in the wrong fields, for example bannerImage receiving the banner text.
     * Where the types differ, a cast fails: an Integer cast applied to a String throws
     * ClassCastException.
     */
    protected ResponseList(Parcel in) {
        this.bannerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.bannerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.bannerText = ((String) in.readValue((String.class.getClassLoader())));
        this.retailerStoreStoreId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ResponseList() {
    }

    public Integer getBannerId() {
        return bannerId;
    }

    public void setBannerId(Integer bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerText() {
        return bannerText;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public Integer getRetailerStoreStoreId() {
        return retailerStoreStoreId;
    }

    public void setRetailerStoreStoreId(Integer retailerStoreStoreId) {
        this.retailerStoreStoreId = retailerStoreStoreId;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
     * writeValue prefixes each value with a type tag, which lets a null field survive the round
     * trip and come back as null from readValue.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bannerId);
        dest.writeValue(bannerImage);
        dest.writeValue(bannerText);
        dest.writeValue(retailerStoreStoreId);
        dest.writeValue(organisationId);
        dest.writeValue(status);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by its exact name when unparceling, so it must
     * keep the name CREATOR.
     */
    public static final Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        @Override
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }
    };

}
