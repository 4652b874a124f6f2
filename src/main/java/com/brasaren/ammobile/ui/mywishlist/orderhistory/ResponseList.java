/*
 * One order as Gson reads it from the order history reply: its transaction id, status and last
 * update time kept as the JSON's raw strings, plus its products as a list of CustomerProduct. It
 * is the element type of GetOrderHistoryResponse's list and can also be passed as a Serializable
 * or a Parcel. writeToParcel writes the three strings as tagged values and then the products with
 * writeList, and the protected constructor used by CREATOR reads them in exactly that order, so a
 * new field must go into both at the same position.
 */
package com.brasaren.ammobile.ui.mywishlist.orderhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.product.data.model.order.CustomerProduct;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the order history: its products, status and time.
 */
public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The timestamp stays text; no date parsing happens in this class.
     */
    @SerializedName("last_update_ts")
    @Expose
    private String last_update_ts;
    /**
     * Null when the order has no "customer_product" key in the reply.
     */
    @SerializedName("customer_product")
    @Expose
    private List<CustomerProduct> customerProduct = null;
    private final static long serialVersionUID = -3449286179713968856L;
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ResponseList(Parcel in) {
        this.transactionId = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.last_update_ts = ((String) in.readValue((String.class.getClassLoader())));
        // CustomerProduct's class loader lets readArrayList rebuild the products that writeList
        // stored; a list written as null reads back as null.
        this.customerProduct = in.readArrayList((CustomerProduct.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLast_update_ts() {
        return last_update_ts;
    }

    public void setLast_update_ts(String last_update_ts) {
        this.last_update_ts = last_update_ts;
    }

    public List<CustomerProduct> getCustomerProduct() {
        return customerProduct;
    }

    public void setCustomerProduct(List<CustomerProduct> customerProduct) {
        this.customerProduct = customerProduct;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(transactionId);
        dest.writeValue(status);
        dest.writeValue(last_update_ts);
        dest.writeList(customerProduct);
    }

    public int describeContents() {
        return 0;
    }

}
