/*
 * Gson fills this from a reply's "attributes" and its "responseList" array, whose elements are
 * orders of the orderhistory package's ResponseList, not the coupon or saveOrder classes of that
 * name. The reply can also be passed on as a Serializable or a Parcel. writeToParcel writes
 * attributes as a tagged value and then the orders with writeList, and the protected constructor
 * behind CREATOR reads them back in that order with readValue and readArrayList.
 */
package com.brasaren.ammobile.ui.mywishlist.orderhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged order history of a customer.
 */
public class GetOrderHistoryResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Stays null when the reply has no "responseList" key, so readers must check for null before
     * iterating.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = -4119691252236682307L;
    public final static Creator<GetOrderHistoryResponse> CREATOR = new Creator<GetOrderHistoryResponse>() {

        public GetOrderHistoryResponse createFromParcel(Parcel in) {
            return new GetOrderHistoryResponse(in);
        }

        public GetOrderHistoryResponse[] newArray(int size) {
            return (new GetOrderHistoryResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetOrderHistoryResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // The ResponseList class loader lets readArrayList rebuild the parcelled orders; a list
        // written as null comes back as null.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetOrderHistoryResponse() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public List<ResponseList> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<ResponseList> responseList) {
        this.responseList = responseList;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
