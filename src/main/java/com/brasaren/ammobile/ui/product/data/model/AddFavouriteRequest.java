/*
 * Carries the fields sent to mark a product variant as a favourite: customer, product meta id, a
 * string flag, quantity and organisation, mapped to snake_case JSON keys by Gson annotations. The
 * same object can be passed between Android components as a Parcelable or as a Serializable. As a
 * Parcelable, writeToParcel and the Parcel constructor share one fixed field order; as a
 * Serializable, it relies on serialVersionUID. Every field is a boxed type or String, so any of
 * them may be null.
 */
package com.brasaren.ammobile.ui.product.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddFavouriteRequest implements Serializable, Parcelable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 5571096885219376574L;
    /**
     * Android finds this static field by name to rebuild instances, and createFromParcel hands the
     * parcel to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AddFavouriteRequest> CREATOR = new Parcelable.Creator<AddFavouriteRequest>() {
        @Override
        public AddFavouriteRequest createFromParcel(Parcel source) { return new AddFavouriteRequest(source); }

        @Override
        public AddFavouriteRequest[] newArray(int size) { return new AddFavouriteRequest[size]; }
    };

    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId;
    /**
     * Sent as a string, not a JSON boolean, so whatever text the caller sets goes out unchanged.
     */
    @SerializedName("is_favourite")
    @Expose
    private String isFavourite;
    @SerializedName("qty")
    @Expose
    private Integer qty;

    public Integer getQty() {
        return qty;
    }
    public void setQty(Integer qty) {
        this.qty = qty;
    }

    @SerializedName("organisation_id")
    @Expose
    private Integer organisation_id;

    public Integer getOrganisation_id() {
        return organisation_id;
    }
    public void setOrganisation_id(Integer organisation_id) {
        this.organisation_id = organisation_id;
    }

    /**
     * Reads back in exactly the order writeToParcel writes: customerId, productMetaId,
     * isFavourite, qty, organisation_id. Reordering either side shifts every value into the wrong field.
     */
    protected AddFavouriteRequest(Parcel in) {
        // readValue returns null where writeToParcel wrote a null field, so unset ids survive a
        // round trip as null rather than zero.
        customerId = (Integer) in.readValue(Integer.class.getClassLoader());
        productMetaId = (Integer) in.readValue(Integer.class.getClassLoader());

        isFavourite = (String) in.readValue(String.class.getClassLoader());
        qty = (Integer) in.readValue(Integer.class.getClassLoader());
        organisation_id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public AddFavouriteRequest() {
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Integer productMetaId) {
        this.productMetaId = productMetaId;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerId);
        dest.writeValue(productMetaId);
        dest.writeValue(isFavourite);
        dest.writeValue(qty);
        dest.writeValue(organisation_id);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

}
