/*
 * Holds eight nullable fields of a request filled by setters and named for JSON by Gson, with
 * product_meta_id as a single Integer. All eight travel through a Parcel in one order, starting
 * with userId and organisationId, that writeToParcel and the Parcel constructor both follow.
 * Because every field is an Integer or a String, any of them may be null and stays null through
 * the round trip. Java serialization carries the same fields.
 */
package com.brasaren.ammobile.ui.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashonDeliveryQtyRequest implements Serializable, Parcelable {

    public Integer getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Integer productMetaId) {
        this.productMetaId = productMetaId;
    }

    /**
     * Like the other boxed fields, it starts as null. Gson by default leaves null fields out when
     * it writes JSON, so an unset id is absent from the request body.
     */
    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId = null;

    @SerializedName("amount")
    @Expose
    private Integer amount;

    @SerializedName("qty")
    @Expose
    private Integer qty;

    /**
     * The Java name keeps the JSON key's underscore, so the getter and setter are getCoupon_code
     * and setCoupon_code.
     */
    @SerializedName("coupon_code")
    @Expose
    private String coupon_code;

    @SerializedName("order_payment_status")
    @Expose
    private Integer order_payment_status;

    @SerializedName("delivery_option")
    @Expose
    private Integer delivery_option;

    /**
     * userId and organisationId are declared last but lead the Parcel sequence. Declaration order
     * has no bearing on that sequence.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;

    /**
     * Pins the Java serialization identity; Gson skips it because it is static.
     */
    private final static long serialVersionUID = 4773164847003157528L;

    /**
     * Rebuilds from a Parcel. Every field is carried this way.
     */
    public final static Parcelable.Creator<CashonDeliveryQtyRequest> CREATOR = new Parcelable.Creator<CashonDeliveryQtyRequest>() {


        // Suppression only; no cast inside this method needs it.
        @SuppressWarnings({
                "unchecked"
        })
        public CashonDeliveryQtyRequest createFromParcel(Parcel in) {
            return new CashonDeliveryQtyRequest(in);
        }

        public CashonDeliveryQtyRequest[] newArray(int size) {
            return (new CashonDeliveryQtyRequest[size]);
        }

    };

    /**
     * Reads the fields in the same order as writeToParcel.
     */
    protected CashonDeliveryQtyRequest(Parcel in) {
        // readValue returns null for a slot written from a null field. The Integer casts never
        // unbox, so an unset amount or qty arrives as null rather than 0.
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.qty = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // coupon_code is the only String in the sequence. Its slot sits between qty and
        // order_payment_status in both methods.
        this.coupon_code = ((String) in.readValue((String.class.getClassLoader())));
        this.order_payment_status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.delivery_option = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public CashonDeliveryQtyRequest() {
    }


    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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

    /**
     * All fields enter the Parcel. The order here must match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each slot with its type, which is how a null Integer can share the
        // stream with set values.
        dest.writeValue(userId);
        dest.writeValue(organisationId);
        dest.writeValue(productMetaId);
        dest.writeValue(amount);
        dest.writeValue(qty);
        dest.writeValue(coupon_code);
        dest.writeValue(order_payment_status);
        dest.writeValue(delivery_option);
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    public int describeContents() {
        return 0;
    }

    public void setProductMetaId(List<Integer> integers) {
    }
}
