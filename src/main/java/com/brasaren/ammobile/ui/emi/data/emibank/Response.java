/*
 * Models one plan: its ids, validity date strings, description, installment counts, organisation
 * and store ids, last-update data and the list of Product entries it covers, mapped by Gson from
 * snake_case JSON keys. GetplanListByEmiBankSpecific holds a list of these, and each Response in
 * turn parcels its Products, so one writeToParcel call on the outer object writes the whole tree.
 * Field order in the Parcel constructor and in writeToParcel must match exactly.
 */
package com.brasaren.ammobile.ui.emi.data.emibank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Response implements Serializable, Parcelable

{

    /**
     * Fixed Java serialization version; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = 2712751882207930310L;

    /**
     * Ids and counts are boxed so absent JSON values stay null, and callers that unbox them into
     * int must check for null first.
     */
    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    @SerializedName("emi_bank_id")
    @Expose
    private Integer emiBankId;
    /**
     * Dates are kept as the raw strings received; nothing here parses them.
     */
    @SerializedName("validity_date_from")
    @Expose
    private String validityDateFrom;
    @SerializedName("validity_date_to")
    @Expose
    private String validityDateTo;
    @SerializedName("plan_description")
    @Expose
    private String planDescription;
    /**
     * Both installment counts are copied as received, with no range check here.
     */
    @SerializedName("installment_count")
    @Expose
    private Integer installmentCount;
    @SerializedName("down_payment_installment_count")
    @Expose
    private Integer downPaymentInstallmentCount;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("retailer_store_id")
    @Expose
    private Integer retailerStoreId;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;

    /**
     * Null until Gson or setProducts fills it, while an instance built from a Parcel always has a
     * non-null, possibly empty, list.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    /**
     * Android finds this exact public static field by name when unparcelling a Response, including
     * each element of the outer list.
     */
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    /**
     * No-arg constructor used by Gson and by callers that fill fields through setters.
     */
    public Response() {
    }

    /**
     * Reads eleven scalar values and then the product list, mirroring writeToParcel; the list
     * comes last because it was written last, and moving it on one side only would misalign every
     * value after it.
     */
    protected Response(Parcel in) {
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        emiBankId = (Integer) in.readValue(Integer.class.getClassLoader());
        validityDateFrom = (String) in.readValue(String.class.getClassLoader());
        validityDateTo = (String) in.readValue(String.class.getClassLoader());
        planDescription = (String) in.readValue(String.class.getClassLoader());
        installmentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        downPaymentInstallmentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        organisationId = (Integer) in.readValue(Integer.class.getClassLoader());
        retailerStoreId = (Integer) in.readValue(Integer.class.getClassLoader());
        lastUpdateId = (Integer) in.readValue(Integer.class.getClassLoader());
        lastUpdateTs = (String) in.readValue(String.class.getClassLoader());
        // readList fills the given list, so it must exist first
        products = new ArrayList<>();
        in.readList(products, Product.class.getClassLoader());
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public Integer getEmiBankId() {
        return emiBankId;
    }

    public void setEmiBankId(Integer emiBankId) {
        this.emiBankId = emiBankId;
    }

    public String getValidityDateFrom() {
        return validityDateFrom;
    }

    public void setValidityDateFrom(String validityDateFrom) {
        this.validityDateFrom = validityDateFrom;
    }

    public String getValidityDateTo() {
        return validityDateTo;
    }

    public void setValidityDateTo(String validityDateTo) {
        this.validityDateTo = validityDateTo;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public Integer getInstallmentCount() {
        return installmentCount;
    }

    public void setInstallmentCount(Integer installmentCount) {
        this.installmentCount = installmentCount;
    }

    public Integer getDownPaymentInstallmentCount() {
        return downPaymentInstallmentCount;
    }

    public void setDownPaymentInstallmentCount(Integer downPaymentInstallmentCount) {
        this.downPaymentInstallmentCount = downPaymentInstallmentCount;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public Integer getRetailerStoreId() {
        return retailerStoreId;
    }

    public void setRetailerStoreId(Integer retailerStoreId) {
        this.retailerStoreId = retailerStoreId;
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
     * Returns the stored list itself, so changes a caller makes to it change this object.
     */
    public List<Product> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list as is; later changes to that list show through getProducts and are
     * what writeToParcel sends.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeValue(planId);
        parcel.writeValue(emiBankId);
        parcel.writeValue(validityDateFrom);
        parcel.writeValue(validityDateTo);
        parcel.writeValue(planDescription);
        parcel.writeValue(installmentCount);
        parcel.writeValue(downPaymentInstallmentCount);
        parcel.writeValue(organisationId);
        parcel.writeValue(retailerStoreId);
        parcel.writeValue(lastUpdateId);
        parcel.writeValue(lastUpdateTs);
        // writeList passes each Product to writeValue, so its class name and fields go into the
        // parcel, and a null list comes back as an empty list rather than null.
        parcel.writeList(products);
    }
}
