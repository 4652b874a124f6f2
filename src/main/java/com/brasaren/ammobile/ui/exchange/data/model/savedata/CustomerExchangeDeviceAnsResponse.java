/*
 * Gson-mapped wrapper, shaped like the preview wrapper, that pairs Attributes with this package's
 * savedata ResponseList rather than the preview one. That list carries a customer id, image
 * strings, a device model, selected answer ids and organisation and exchange ids. For Parcel
 * transport, writeToParcel writes attributes then responseList, and the protected constructor
 * reads them back in that same order.
 */
package com.brasaren.ammobile.ui.exchange.data.model.savedata;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerExchangeDeviceAnsResponse implements Serializable, Parcelable
{

    private static final long serialVersionUID = 1797827999732920853L;

    /**
     * Lets Parcel rebuild instances. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<CustomerExchangeDeviceAnsResponse> CREATOR = new Parcelable.Creator<CustomerExchangeDeviceAnsResponse>() {


        public CustomerExchangeDeviceAnsResponse createFromParcel(Parcel in) {
            return new CustomerExchangeDeviceAnsResponse(in);
        }

        public CustomerExchangeDeviceAnsResponse[] newArray(int size) {
            return (new CustomerExchangeDeviceAnsResponse[size]);
        }

    }
            ;

    /**
     * The read order, attributes and then responseList, must stay the same as in writeToParcel.
     * Null entries come back as null.
     */
    protected CustomerExchangeDeviceAnsResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public CustomerExchangeDeviceAnsResponse() {
    }

    /**
     * Stores both references directly, without copying.
     */
    public CustomerExchangeDeviceAnsResponse(Attributes attributes, ResponseList responseList) {
        super();
        this.attributes = attributes;
        this.responseList = responseList;
    }

    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    @Expose
    @SerializedName("responseList")
    private ResponseList responseList;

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

    /**
     * writeValue writes type-tagged values, so either field may be null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    /**
     * Zero means no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
