/*
 * Holds a request with a list of product meta ids plus qty, coupon code, order payment status,
 * delivery option, user and organisation, and Gson writes product_meta_id as a JSON array. Only
 * three fields move through a Parcel. writeToParcel writes the id list, then userId, then
 * organisationId, and the Parcel constructor reads them in that order. As a result, qty,
 * coupon_code, order_payment_status and delivery_option are null in a copy rebuilt from a Parcel.
 */
package com.brasaren.ammobile.ui.product.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CashonDeliveryRequest implements Serializable, Parcelable {

    /**
     * Starts as null. The Parcel constructor always replaces it with a new list, so a parcelled
     * copy never holds null here.
     */
    @SerializedName("product_meta_id")
    @Expose
    private List<Integer> productMetaId = null;

    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("coupon_code")
    @Expose
    private String coupon_code;

    @SerializedName("order_payment_status")
    @Expose
    private Integer order_payment_status;

    @SerializedName("delivery_option")
    @Expose
    private Integer delivery_option;

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;

    private final static long serialVersionUID = 4773164847003157528L;

    /**
     * Android looks up this field by name. It delegates to the Parcel constructor or returns an
     * array of nulls.
     */
    public final static Parcelable.Creator<CashonDeliveryRequest> CREATOR = new Parcelable.Creator<CashonDeliveryRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CashonDeliveryRequest createFromParcel(Parcel in) {
            return new CashonDeliveryRequest(in);
        }

        public CashonDeliveryRequest[] newArray(int size) {
            return (new CashonDeliveryRequest[size]);
        }

    };

    protected CashonDeliveryRequest(Parcel in) {
        // readList fills an existing list, so one must be created first
        this.productMetaId = new ArrayList<>();
        // The Integer loader lets readList rebuild each element from its tagged value. Elements
        // keep the order of the sender's list.
        in.readList(this.productMetaId, (Integer.class.getClassLoader()));
        // This must come after the list read, since writeToParcel writes the list first and userId
        // second.
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public CashonDeliveryRequest() {
    }


    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public Integer getOrder_payment_status() {
        return order_payment_status;
    }

    public void setOrder_payment_status(Integer order_payment_status) {
        this.order_payment_status = order_payment_status;
    }

    public Integer getDelivery_option() {
        return delivery_option;
    }

    public void setDelivery_option(Integer delivery_option) {
        this.delivery_option = delivery_option;
    }

    public List<Integer> getProductMetaId() {
        return productMetaId;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * request and in its JSON.
     */
    public void setProductMetaId(List<Integer> productMetaId) {
        this.productMetaId = productMetaId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the element count and then each element as a tagged value, which
        // readList consumes in the same order.
        dest.writeList(productMetaId);
        dest.writeValue(userId);
        dest.writeValue(organisationId);
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    public int describeContents() {
        return 0;
    }

}
