package com.brasaren.ammobile.ui.registration.data.model.updatestore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the store details returned after a store update, in the updatestore package. It is
 * separate from the send-OTP ResponseList of the same name.
 */
public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("retailer_name")
    @Expose
    private String retailerName;
    @SerializedName("retailer_phoneno")
    @Expose
    private String retailerPhoneno;
    @SerializedName("retailer_address")
    @Expose
    private String retailerAddress;
    /**
     * The key string is kept exactly as the JSON uses it. Changing its spelling would stop the
     * city from being filled.
     */
    @SerializedName("reatiler_city")
    @Expose
    private String reatilerCity;
    /**
     * A primitive int, so a missing key leaves 0 rather than null. Callers cannot tell "absent"
     * from a real 0.
     */
    @SerializedName("retailer_store_store_id")
    @Expose
    private int retailer_store_store_id;
    /**
     * Changing this value stops Java serialization from reading instances written with the old
     * value.
     */
    private final static long serialVersionUID = 2895285919725158242L;

    public int getRetailer_store_store_id() {
        return retailer_store_store_id;
    }

    public void setRetailer_store_store_id(int retailer_store_store_id) {
        this.retailer_store_store_id = retailer_store_store_id;
    }

    public ResponseList() {
    }

    /**
     *
     * @return
     * The retailerName
     */
    public String getRetailerName() {
        return retailerName;
    }

    /**
     *
     * @param retailerName
     * The retailer_name
     */
    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    /**
     *
     * @return
     * The retailerPhoneno
     */
    public String getRetailerPhoneno() {
        return retailerPhoneno;
    }

    /**
     *
     * @param retailerPhoneno
     * The retailer_phoneno
     */
    public void setRetailerPhoneno(String retailerPhoneno) {
        this.retailerPhoneno = retailerPhoneno;
    }

    /**
     *
     * @return
     * The retailerAddress
     */
    public String getRetailerAddress() {
        return retailerAddress;
    }

    /**
     *
     * @param retailerAddress
     * The retailer_address
     */
    public void setRetailerAddress(String retailerAddress) {
        this.retailerAddress = retailerAddress;
    }

    /**
     *
     * @return
     * The reatilerCity
     */
    public String getReatilerCity() {
        return reatilerCity;
    }

    /**
     *
     * @param reatilerCity
     * The reatiler_city
     */
    public void setReatilerCity(String reatilerCity) {
        this.reatilerCity = reatilerCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings and then the store id in a fixed order. Any null string is kept as null
     * by writeValue's type tag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(retailerName);
        dest.writeValue(retailerPhoneno);
        dest.writeValue(retailerAddress);
        dest.writeValue(reatilerCity);
        dest.writeInt(retailer_store_store_id);
    }

    /**
     * Reads the four strings and the store id in the order they were written. Adding a field means adding it at the
     * same position on both sides.
     */
    protected ResponseList(Parcel in) {
        this.retailerName = ((String) in.readValue((String.class.getClassLoader())));
        this.retailerPhoneno = ((String) in.readValue((String.class.getClassLoader())));
        this.retailerAddress = ((String) in.readValue((String.class.getClassLoader())));
        this.reatilerCity = ((String) in.readValue((String.class.getClassLoader())));
        this.retailer_store_store_id = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel.
     */
    public static final Creator<ResponseList> CREATOR = new Creator<ResponseList>() {
        @Override
        public ResponseList createFromParcel(Parcel source) {
            return new ResponseList(source);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return new ResponseList[size];
        }
    };
}
