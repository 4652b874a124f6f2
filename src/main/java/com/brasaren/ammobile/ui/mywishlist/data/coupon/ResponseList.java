/*
 * Holds an applied coupon's value as the text Gson reads from the JSON key "coupon_value"; it is
 * the single object nested in CouponResponse. It round-trips through a Parcel as one tagged value,
 * written by writeToParcel and read by the protected constructor that CREATOR calls, and it is
 * Serializable, which a Java-serialized CouponResponse needs for this field.
 */
package com.brasaren.ammobile.ui.mywishlist.data.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Value of an applied coupon.
 */
public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("coupon_value")
    @Expose
    private String couponValue;
    private final static long serialVersionUID = 7761177279273426840L;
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
        this.couponValue = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(couponValue);
    }

    public int describeContents() {
        return 0;
    }

}
