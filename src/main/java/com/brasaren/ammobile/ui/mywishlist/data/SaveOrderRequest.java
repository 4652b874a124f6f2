/*
 * Builds the request body for saving an order: callers set the fields they need and Gson turns
 * each exposed field into the JSON key named in its annotation. Every field is a boxed type, a
 * String or a list, so anything left unset stays null, and with Gson's default settings null
 * fields are left out of the JSON instead of being sent as null. The class has no behaviour of its
 * own and supports only Java serialization, not Parcelable.
 */
package com.brasaren.ammobile.ui.mywishlist.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SaveOrderRequest implements Serializable {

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
     * Carries several variant ids under "productmetaid", separate from the single id under
     * "product_meta_id" further down; the two keys are filled independently.
     */
    @SerializedName("productmetaid")
    @Expose
    private List<Integer> productMetaId = null;

    public List<Integer> getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(List<Integer> productMetaId) {
        this.productMetaId = productMetaId;
    }

    /**
     * Kept as a String, unlike the numeric ids in this class, so whatever text the payment step
     * returns is passed on unchanged.
     */
    @SerializedName("payment_id")
    @Expose
    private String payment_id;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    @SerializedName("update_status")
    @Expose
    private String update_status;

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    @SerializedName("coupon_code")
    @Expose
    private String coupon_code;

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    @SerializedName("product_meta_id")
    @Expose
    private Integer product_meta_id;

    public Integer getProduct_meta_id() {
        return product_meta_id;
    }

    public void setProduct_meta_id(Integer product_meta_id) {
        this.product_meta_id = product_meta_id;
    }

    @SerializedName("order_payment_status")
    @Expose
    private Integer order_payment_status;
    public Integer getOrder_payment_status() {
        return order_payment_status;
    }

    public void setOrder_payment_status(Integer order_payment_status) {
        this.order_payment_status = order_payment_status;
    }

    @SerializedName("delivery_option")
    @Expose
    private Integer delivery_option;
    public Integer getDelivery_option() {
        return delivery_option;
    }

    public void setDelivery_option(Integer delivery_option) {
        this.delivery_option = delivery_option;
    }

    /**
     * A whole-number Integer, so any fractional part of a Double price from a wishlist row has to
     * be rounded or truncated before it goes here.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    @SerializedName("purpose")
    @Expose
    private String purpose;
    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * Sent as "user_id" although the Java field is camel-cased, unlike the snake_case fields
     * above; the annotation, not the field name, decides the JSON key.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Pins the Java serialization version; Gson skips it because it is static.
     */
    private final static long serialVersionUID = -7187289183426478262L;

}
