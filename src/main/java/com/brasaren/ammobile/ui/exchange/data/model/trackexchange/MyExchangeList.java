/*
 * Holds one exchange-tracking response: a list of ResponseList entries plus a shared Attributes
 * block. Gson fills it from JSON keys, and it can be passed between Android components as a Parcel
 * or through Java serialization. writeToParcel and the Parcel constructor form a pair: attributes
 * goes first as a tagged nested value, then the list, and the constructor must read them back in
 * that same order.
 */
package com.brasaren.ammobile.ui.exchange.data.model.trackexchange;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyExchangeList
        implements Serializable, Parcelable
{

    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    private final static long serialVersionUID = -1467583883709905689L;
    /**
     * Android looks up this static CREATOR by name when unparceling, and it hands the work to the
     * protected Parcel constructor.
     */
    public final static Creator<MyExchangeList> CREATOR = new Creator<MyExchangeList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MyExchangeList createFromParcel(Parcel in) {
            return new MyExchangeList(in);
        }

        public MyExchangeList[] newArray(int size) {
            return (new MyExchangeList[size]);
        }

    }
            ;

    @SuppressWarnings({
            "unchecked"
    })
    protected MyExchangeList(Parcel in) {
        this.attributes = (Attributes) in.readValue((Attributes.class.getClassLoader()));
        // readArrayList returns null for a list written as null and an empty list for an empty
        // one; it needs ResponseList's class loader to find each element's CREATOR.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    public MyExchangeList() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
