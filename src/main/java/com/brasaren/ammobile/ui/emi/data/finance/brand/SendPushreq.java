/*
 * Request body carrying brand, user, organisation and bank ids, which Gson writes under the
 * snake_case keys in the annotations. Through a Parcel, writeToParcel sends brandId, userId and
 * organisationId in that order, and the Parcel constructor reads them back in the same order.
 */
package com.brasaren.ammobile.ui.emi.data.finance.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendPushreq implements Serializable, Parcelable {

    @Expose
    @SerializedName("brand_id")
    private Integer brandId;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("organisation_id")
    private Integer organisationId;
    /**
     * The field and its accessors keep the underscore form of the JSON key rather than camel case.
     */
    @Expose
    @SerializedName("emi_bank_id")
    private Integer emi_bank_id;
    /**
     * Fixed so Java-serialized copies stay readable while the fields are unchanged; as a static
     * field, Gson leaves it out of JSON.
     */
    private static final long serialVersionUID = -7587307320722932579L;

    public Integer getEmi_bank_id() {
        return emi_bank_id;
    }

    public void setEmi_bank_id(Integer emi_bank_id) {
        this.emi_bank_id = emi_bank_id;
    }

    /**
     * Reads brandId, userId and organisationId in the order writeToParcel writes them; each comes
     * back as a boxed Integer, or null if null was written.
     */
    protected SendPushreq(Parcel in) {
        this.brandId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.userId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.organisationId = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    /**
     * Parcel looks up this static field by name to rebuild a SendPushreq; newArray gives a typed
     * array with null slots.
     */
    public static final Creator<SendPushreq> CREATOR = new Creator<SendPushreq>() {
        @Override
        public SendPushreq createFromParcel(Parcel source) {
            return new SendPushreq(source);
        }

        @Override
        public SendPushreq[] newArray(int size) {
            return new SendPushreq[size];
        }
    };

    /**
     * No args constructor for use in serialization
     * 
     */
    public SendPushreq() {
    }

    /**
     * 
     * @return
     *     The brandId
     */
    public Integer getBrandId() {
        return brandId;
    }

    /**
     * 
     * @param brandId
     *     The brand_id
     */
    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The organisationId
     */
    public Integer getOrganisationId() {
        return organisationId;
    }

    /**
     * 
     * @param organisationId
     *     The organisation_id
     */
    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    @Override
    public int describeContents() {
        // Nothing written holds file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each Integer, so a null id is sent as null rather than
        // throwing.
        dest.writeValue(this.brandId);
        dest.writeValue(this.userId);
        dest.writeValue(this.organisationId);
    }
}
