/*
 * Carries a customer, exchange and organisation id triple, filled by Gson from snake_case keys or
 * by the three-argument constructor, and passes it between Android components as a Parcelable or
 * through Java serialization. writeToParcel and the protected constructor both handle the ids in
 * customer, exchange, organisation order. Any of them may be null, because writeValue tags each
 * value with its type.
 */
package com.brasaren.ammobile.ui.exchange.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Clone
implements Serializable, Parcelable
{

    private static final long serialVersionUID = -8383778835556563535L;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("exchange_id")
    @Expose
    private Integer exchangeId;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    /**
     * Android finds this static field by name when unparceling; newArray returns an array of nulls
     * of the requested size.
     */
    public final static Creator<Clone> CREATOR = new Creator<Clone>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Clone createFromParcel(Parcel in) {
            return new Clone(in);
        }

        public Clone[] newArray(int size) {
            return (new Clone[size]);
        }

    }
    ;

    /**
     * Reading in any other order than writeToParcel would swap ids silently, because all three are
     * Integers and no cast would fail.
     */
    protected Clone(Parcel in) {
        this.customerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.exchangeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Clone() {
    }

    public Clone(Integer customerId, Integer exchangeId, Integer organisationId) {
        super();
        this.customerId = customerId;
        this.exchangeId = exchangeId;
        this.organisationId = organisationId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(Integer exchangeId) {
        this.exchangeId = exchangeId;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerId);
        dest.writeValue(exchangeId);
        dest.writeValue(organisationId);
    }

    public int describeContents() {
        return 0;
    }

}
