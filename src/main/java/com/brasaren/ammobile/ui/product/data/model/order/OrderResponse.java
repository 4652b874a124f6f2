/*
 * Holds an order summary: a list of CustomerProduct lines with total_amount, sub_total,
 * grand_total and a discount. Gson fills it from JSON, and it can be sent between Android
 * components as a Parcelable. The customer product list is nested through each line's own
 * Parcelable methods.
 */
package com.brasaren.ammobile.ui.product.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderResponse implements Serializable, Parcelable {

    private final static long serialVersionUID = 4737443362053543330L;
    public static final Parcelable.Creator<OrderResponse> CREATOR = new Parcelable.Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(Parcel source) { return new OrderResponse(source); }

        @Override
        public OrderResponse[] newArray(int size) { return new OrderResponse[size]; }
    };
    @SerializedName("customer_product")
    @Expose
    private List<CustomerProduct> customerProduct = null;
    /**
     * Primitive doubles, so missing totals read as 0.0 rather than null.
     */
    @SerializedName("total_amount")
    @Expose
    private double totalAmount;
    @SerializedName("sub_total")
    @Expose
    private double subTotal;

    /**
     * An Integer unlike the other totals, so Gson accepts only a whole-number grand_total and
     * rejects a value with a nonzero fraction.
     */
    @SerializedName("grand_total")
    @Expose
    private Integer grandTotal;
    private Integer discount;

    public OrderResponse() {
    }

    /**
     * Reads the list first, then totalAmount, subTotal, grandTotal and discount, in the same order
     * writeToParcel writes them.
     */
    protected OrderResponse(Parcel in) {
        customerProduct = new ArrayList<>();
        in.readList(customerProduct, CustomerProduct.class.getClassLoader());
        // writeToParcel autoboxes both double totals, so these casts see Doubles and unbox them
        // into the primitive fields.
        totalAmount = (Double) in.readValue(Double.class.getClassLoader());
        subTotal = (Double) in.readValue(Double.class.getClassLoader());
        grandTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        discount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public List<CustomerProduct> getCustomerProduct() {
        return customerProduct;
    }

    public void setCustomerProduct(List<CustomerProduct> customerProduct) {
        this.customerProduct = customerProduct;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public Integer getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Integer grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * The list goes first, then the three totals and the discount. The Parcel constructor relies on this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(customerProduct);
        dest.writeValue(totalAmount);
        dest.writeValue(subTotal);
        dest.writeValue(grandTotal);
        dest.writeValue(discount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
