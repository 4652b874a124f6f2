/*
 * Holds one offer or plan entry that Gson fills from JSON through the SerializedName keys, and
 * that can also be copied through an Android Parcel or through Java serialization. The Parcel path
 * is a pair: writeToParcel writes offerId, offerName, offerDescription and offerCount in that
 * order, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 * The plan, bank and validity fields are not in the parcel, so a copy rebuilt from it leaves them
 * null.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferDatum implements Serializable {

    /**
     * Boxed Long rather than long, so a missing offer_id key leaves null instead of 0; code that
     * unboxes it must check for null first.
     */
    @SerializedName("offer_id")
    private Long offerId;
    @SerializedName("offer_name")
    private String offerName;
    @SerializedName("offer_description")
    private String offerDescription;
    @SerializedName("offer_count")
    private Long offerCount;
    @SerializedName("plan_description")
    private String plan_description;
    @SerializedName("plan_short_description")
    private String plan_short_description;
    @SerializedName("emi_bank_name")
    private String emi_bank_name;
    /**
     * The validity bounds are kept as the raw JSON strings; nothing here parses or compares them.
     */
    @SerializedName("validity_date_from")
    private String validity_date_from;
    @SerializedName("validity_date_to")
    private String validity_date_to;

    public String getEmi_bank_name() {
        return emi_bank_name;
    }

    public void setEmi_bank_name(String emi_bank_name) {
        this.emi_bank_name = emi_bank_name;
    }

    public String getPlan_description() {
        return plan_description;
    }

    public void setPlan_description(String plan_description) {
        this.plan_description = plan_description;
    }

    public String getPlan_short_description() {
        return plan_short_description;
    }

    public void setPlan_short_description(String plan_short_description) {
        this.plan_short_description = plan_short_description;
    }

    public String getValidity_date_from() {
        return validity_date_from;
    }

    public void setValidity_date_from(String validity_date_from) {
        this.validity_date_from = validity_date_from;
    }

    public String getValidity_date_to() {
        return validity_date_to;
    }

    public void setValidity_date_to(String validity_date_to) {
        this.validity_date_to = validity_date_to;
    }

    /**
     * Fixed so that Java-serialized forms stay readable after the class changes; changing it makes
     * instances serialized earlier fail to load.
     */
    private static final long serialVersionUID = -3430739653963328505L;

    public static final Parcelable.Creator<OfferDatum> CREATOR = new Parcelable.Creator<OfferDatum>() {

        @Override
        public OfferDatum createFromParcel(Parcel in) {
            return new OfferDatum(in);
        }

        @Override
        public OfferDatum[] newArray(int size) {
            return new OfferDatum[size];
        }
    };

    /**
     * Each readValue takes the next typed value from the parcel, so the field order here must
     * match writeToParcel exactly; a null that was written comes back as null.
     */
    protected OfferDatum(Parcel in) {
        this.offerId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.offerName = ((String) in.readValue((String.class.getClassLoader())));
        this.offerDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.offerCount = ((Long) in.readValue((Long.class.getClassLoader())));
    }

    public OfferDatum() {
    }

    public Long getOfferId() {
        return offerId;
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public Long getOfferCount() {
        return offerCount;
    }

    public void setOfferCount(Long offerCount) {
        this.offerCount = offerCount;
    }

    /**
     * flags is not used; writeValue stores each value with a type tag that readValue uses to
     * rebuild it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(offerId);
        dest.writeValue(offerName);
        dest.writeValue(offerDescription);
        dest.writeValue(offerCount);
    }

    public int describeContents() {
        return 0;
    }

}
