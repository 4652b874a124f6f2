/*
 * Holds a reply made of an "attributes" object and a single ResponseList object under the
 * "responseList" key, both filled by Gson. As a Parcelable, it writes both with writeValue,
 * attributes first, and the Parcel constructor reads them back in that order.
 */
package com.brasaren.ammobile.ui.exchange.data.model.exchange4;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetExchangeAnswer4 implements Serializable, Parcelable {

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Although the key is named like a list, it maps to one JSON object. A JSON array at this key
     * makes Gson fail to parse.
     */
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    private final static long serialVersionUID = -4370702631254771093L;

    /**
     * Because ResponseList is Parcelable, readValue rebuilds it through its CREATOR, located with
     * ResponseList's class loader. It returns null if null was written.
     */
    protected GetExchangeAnswer4(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public GetExchangeAnswer4() {
    }

    public GetExchangeAnswer4(Attributes attributes, ResponseList responseList) {
        super();
        this.attributes = attributes;
        this.responseList = responseList;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public ResponseList getResponseList() {
        return responseList;
    }

    public void setResponseList(ResponseList responseList) {
        this.responseList = responseList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this field under this exact name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<GetExchangeAnswer4> CREATOR = new Parcelable.Creator<GetExchangeAnswer4>() {


        @Override
        public GetExchangeAnswer4 createFromParcel(Parcel source) {
            return new GetExchangeAnswer4(source);
        }

        @Override
        public GetExchangeAnswer4[] newArray(int size) {
            return new GetExchangeAnswer4[size];
        }


    };

}
