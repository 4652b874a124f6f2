/*
 * Holds eleven nullable request fields named for JSON by Gson, such as product meta id, amount,
 * purpose, coupon code, quantity, payment id and update status. writeToParcel writes nine of them,
 * productMetaId through updateStatus, and the Parcel constructor reads those nine back in the same
 * order through CREATOR. order_payment_status and delivery_option are carried by Gson and Java
 * serialization but come back null from a Parcel. Every value is an Integer or a String, so unset
 * fields stay null through JSON, Parcel and serialization alike.
 */
package com.brasaren.ammobile.ui.product.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuyWithQty implements Serializable, Parcelable {

    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("purpose")
    @Expose
    private String purpose;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * SerializedName links the Java name couponCode to the JSON key coupon_code; renaming the
     * field leaves the JSON unchanged.
     */
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    /**
     * paymentId and updateStatus are Strings and fill the last two Parcel slots.
     */
    @SerializedName("payment_id")
    @Expose
    private String paymentId;
    @SerializedName("update_status")
    @Expose
    private String updateStatus;

    /**
     * Unlike the fields above, these two keep the JSON key's underscore in their Java names and
     * accessors.
     */
    @SerializedName("order_payment_status")
    @Expose
    private Integer order_payment_status;

    @SerializedName("delivery_option")
    @Expose
    private Integer delivery_option;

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

    /**
     * Pins the Java serialization identity. A negative long is as valid as any other.
     */
    private final static long serialVersionUID = -240422255572249474L;

    /**
     * Android finds this public static field by name. createFromParcel delegates to the protected
     * constructor, and newArray gives an array of nulls.
     */
    public final static Parcelable.Creator<BuyWithQty> CREATOR = new Creator<BuyWithQty>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BuyWithQty createFromParcel(Parcel in) {
            return new BuyWithQty(in);
        }

        public BuyWithQty[] newArray(int size) {
            return (new BuyWithQty[size]);
        }

    }
            ;

    /**
     * Reads nine values, the same count and order that writeToParcel writes. A read added here
     * without a matching write would run past the written data and shift every value after it.
     */
    protected BuyWithQty(Parcel in) {
        // A null productMetaId written by writeValue reads back as null, so the Integer cast does
        // not fail.
        this.productMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.purpose = ((String) in.readValue((String.class.getClassLoader())));
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.couponCode = ((String) in.readValue((String.class.getClassLoader())));
        this.qty = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.paymentId = ((String) in.readValue((Integer.class.getClassLoader())));
        this.updateStatus = ((String) in.readValue((Integer.class.getClassLoader())));
    }

    public BuyWithQty() {
    }

    public Integer getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Integer productMetaId) {
        this.productMetaId = productMetaId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    /**
     * Each field goes in as a tagged value, so any slot may hold null, and the Parcel constructor
     * reads that null back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productMetaId);
        dest.writeValue(amount);
        dest.writeValue(purpose);
        dest.writeValue(userId);
        dest.writeValue(couponCode);
        dest.writeValue(qty);
        dest.writeValue(organisationId);
        dest.writeValue(paymentId);
        dest.writeValue(updateStatus);
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
