/*
 * Carries a coupon code and an organisation id, which Gson writes under "coupon_code" and
 * "organisation_id", and which can also pass between Android components by Java serialization or
 * as a Parcel. writeToParcel writes the code and then the id, and the protected constructor used
 * by CREATOR reads them back in that order, so both must change together when a field is added.
 * Each field goes through writeValue and readValue, which tag the value's type, so a null code or
 * id comes back as null.
 */
package com.brasaren.ammobile.ui.mywishlist.data.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body applying a coupon code.
 */
public class CouponReqest implements Serializable, Parcelable
{

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    /**
     * Boxed, so an id that was never set stays null rather than 0.
     */
    @SerializedName("organisation_id")
    @Expose
    private Integer organisation_id;
    private final static long serialVersionUID = 4942579891246766135L;
    public final static Creator<CouponReqest> CREATOR = new Creator<CouponReqest>() {

        public CouponReqest createFromParcel(Parcel in) {
            return new CouponReqest(in);
        }

        public CouponReqest[] newArray(int size) {
            return (new CouponReqest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CouponReqest(Parcel in) {
        this.couponCode = ((String) in.readValue((String.class.getClassLoader())));
        this.organisation_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public CouponReqest() {
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getOrganisation_id() {
        return organisation_id;
    }

    public void setOrganisation_id(Integer organisation_id) {
        this.organisation_id = organisation_id;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(couponCode);
        dest.writeValue(organisation_id);
    }

    public int describeContents() {
        return 0;
    }

}
