/*
 * Wraps a list of ResponseList question entries together with an Attributes object, as Gson maps
 * them from the "responseList" and "attributes" keys. It passes both between Android components as
 * a Parcelable or through Java serialization. In the parcel the attributes come first and the list
 * second, the reverse of the field declaration order, and the protected constructor reads them in
 * that same order.
 */
package com.brasaren.ammobile.ui.exchange.data.model;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetExchangeList2 implements Serializable, Parcelable
{

    private static final long serialVersionUID = 363159014116729541L;
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    public final static Creator<GetExchangeList2> CREATOR = new Creator<GetExchangeList2>() {


        @SuppressWarnings({
            "unchecked"
        })
        public GetExchangeList2 createFromParcel(Parcel in) {
            return new GetExchangeList2(in);
        }

        public GetExchangeList2[] newArray(int size) {
            return (new GetExchangeList2[size]);
        }

    }
    ;

    /**
     * The list is created before readList because readList fills a list it is given; each
     * ResponseList element is rebuilt through the class loader passed here.
     */
    protected GetExchangeList2(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = new ArrayList<ResponseList>();
        in.readList(this.responseList, (ResponseList.class.getClassLoader()));
    }

    public GetExchangeList2() {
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
