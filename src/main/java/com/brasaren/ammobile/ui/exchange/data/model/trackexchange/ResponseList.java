/*
 * Represents a single tracked exchange record that Gson decodes from JSON and that is flattened
 * into a Parcel as twelve tagged values. The Parcel constructor and writeToParcel together define
 * the parcel layout, so a new field must be written and read at the same position in both. The
 * getters and setters pass each field through unchanged. The fields are boxed, so a key missing
 * from the JSON leaves them null instead of 0.
 */
package com.brasaren.ammobile.ui.exchange.data.model.trackexchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList
        implements Serializable, Parcelable
{

    /**
     * The JSON key is capitalised and the field keeps that spelling. The Java field can be renamed
     * without changing the JSON mapping as long as the SerializedName string stays the same.
     */
    @SerializedName("Is_clone")
    @Expose
    private Integer Is_clone;

    @SerializedName("date_of_closer")
    @Expose
    private String date_of_closer;

    public String getDate_of_closer() {
        return date_of_closer;
    }

    public void setDate_of_closer(String date_of_closer) {
        this.date_of_closer = date_of_closer;
    }

    public Integer getIs_clone() {
        return Is_clone;
    }

    public void setIs_clone(Integer is_clone) {
        Is_clone = is_clone;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getFinal_submission_status() {
        return final_submission_status;
    }

    public void setFinal_submission_status(Integer final_submission_status) {
        this.final_submission_status = final_submission_status;
    }

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("final_submission_status")
    @Expose
    private Integer final_submission_status;

    @SerializedName("exchange_id")
    @Expose
    private String exchangeId;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("front_image")
    @Expose
    private String frontImage;
    @SerializedName("back_image")
    @Expose
    private String backImage;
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
     * Changing this constant makes instances written earlier with Java serialization fail to
     * deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = -3164819497620868282L;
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

    /**
     * Reads values back in writeToParcel's order: first the eight fields declared from exchange_id
     * downward, then Is_clone, date_of_closer, status and final_submission_status. Each readValue
     * returns the boxed value or null that was written, so the casts only hold while positions
     * line up. Swapping two Integer reads would silently exchange their values, and an Integer
     * landing in a String slot throws ClassCastException.
     */
    protected ResponseList(Parcel in) {
        this.exchangeId = ((String) in.readValue((Integer.class.getClassLoader())));
        this.customerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.frontImage = ((String) in.readValue((String.class.getClassLoader())));
        this.backImage = ((String) in.readValue((String.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
        this.Is_clone = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.date_of_closer = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.final_submission_status = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public ResponseList() {
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so null fields can be written and come
        // back as null. The order of these calls fixes the layout the constructor reads.
        dest.writeValue(exchangeId);
        dest.writeValue(customerId);
        dest.writeValue(amount);
        dest.writeValue(frontImage);
        dest.writeValue(backImage);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
        // These four fields follow lastUpdateTs instead of following declaration order, and the
        // Parcel constructor reads them in this same trailing position.
        dest.writeValue(Is_clone);
        dest.writeValue(date_of_closer);
        dest.writeValue(status);
        dest.writeValue(final_submission_status);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
