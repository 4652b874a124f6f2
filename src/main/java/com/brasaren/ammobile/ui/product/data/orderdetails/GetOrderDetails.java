/*
 * Gson model of the order details answer, whose responseList is one OrderResponse object, not a
 * list. OrderDetailsActivity treats the order as found only when attributes' status is "success"
 * and responseList is non-null. Parcelling writes attributes and then the order with writeValue,
 * and the protected constructor reads them back in that order.
 */
package com.brasaren.ammobile.ui.product.data.orderdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.brasaren.ammobile.ui.product.data.model.order.OrderResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Details of one order.
 */
public class GetOrderDetails implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Despite its name this maps the JSON object under "responseList" to a single order; Gson
     * cannot read a JSON array into it.
     */
    @SerializedName("responseList")
    @Expose
    private OrderResponse responseList;
    private final static long serialVersionUID = -5749580056445806478L;
    public final static Creator<GetOrderDetails> CREATOR = new Creator<GetOrderDetails>() {

        public GetOrderDetails createFromParcel(Parcel in) {
            return new GetOrderDetails(in);
        }

        public GetOrderDetails[] newArray(int size) {
            return (new GetOrderDetails[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetOrderDetails(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // Read with readValue, not readArrayList, because the order was written as a single value.
        this.responseList = ((OrderResponse) in.readValue((OrderResponse.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetOrderDetails() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public OrderResponse getResponseList() {
        return responseList;
    }

    public void setResponseList(OrderResponse responseList) {
        this.responseList = responseList;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        // Returns 0: the parcel carries no file descriptors.
        return 0;
    }

}
