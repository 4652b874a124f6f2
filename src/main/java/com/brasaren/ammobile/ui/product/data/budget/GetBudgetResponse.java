/*
 * Gson model of a filtered product list answer: attributes carries the status and responseList the
 * product cards. Being Parcelable as well as Serializable, it can be put in an Intent or Bundle;
 * the Parcel constructor must read exactly what writeToParcel writes, attributes first and then
 * the list, because a Parcel holds no field names.
 */
package com.brasaren.ammobile.ui.product.data.budget;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged product list for a budget, brand or category filter.
 */
public class GetBudgetResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Stays null when the answer has no responseList key, so callers must check it.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    /**
     * Changing this makes earlier Java-serialized copies fail to deserialize.
     */
    private final static long serialVersionUID = -5754193221097533567L;
    public final static Creator<GetBudgetResponse> CREATOR = new Creator<GetBudgetResponse>() {

        public GetBudgetResponse createFromParcel(Parcel in) {
            return new GetBudgetResponse(in);
        }

        public GetBudgetResponse[] newArray(int size) {
            return (new GetBudgetResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetBudgetResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // Items are rebuilt with the budget ResponseList class loader; a list written as null
        // reads back as null.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetBudgetResponse() {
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
