/*
 * Holds the payload of a send-OTP reply: the code, a sent value, the phone number and an address,
 * which Gson fills from the JSON keys named in the annotations. The same object can move between
 * Android components either by Java serialization or as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order. CREATOR is what Parcel.readValue
 * looks up to rebuild the object from a parcel.
 */
package com.brasaren.ammobile.ui.registration.data.model.otpresponse.sendotp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable
{

    /**
     * Boxed Integer rather than int, so a reply without this key leaves null instead of 0.
     */
    @SerializedName("otp")
    @Expose
    private Integer otp;
    @SerializedName("otp_sent")
    @Expose
    private Integer otpSent;
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Fixes the Java serialization version; changing it stops copies serialized under the old
     * value from reading back.
     */
    private final static long serialVersionUID = 8250987446625996131L;
    public ResponseList() { }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     *
     * @return
     * The otp
     */
    public Integer getOtp() {
        return otp;
    }

    /**
     *
     * @param otp
     * The otp
     */
    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    /**
     *
     * @return
     * The otpSent
     */
    public Integer getOtpSent() {
        return otpSent;
    }

    /**
     *
     * @param otpSent
     * The otp_sent
     */
    public void setOtpSent(Integer otpSent) {
        this.otpSent = otpSent;
    }

    /**
     *
     * @return
     * The phoneno
     */
    public String getPhoneno() {
        return phoneno;
    }

    /**
     *
     * @param phoneno
     * The phoneno
     */
    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is otp, otpSent, phoneno, address. writeValue adds a type tag before each
        // value, so null fields come back as null.
        dest.writeValue(otp);
        dest.writeValue(otpSent);
        dest.writeValue(phoneno);
        dest.writeValue(address);
    }

    protected ResponseList(Parcel in) {
        this.otp = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.otpSent = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
        this.address = ((String) in.readValue((String.class.getClassLoader())));
    }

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
