/*
 * Carries the body of an OTP check reply: the numeric otp, the phone number and a retailer
 * address, which Gson maps from "otp", "phoneno" and "retailer_address". writeToParcel writes otp
 * and then phoneno, and the Parcel constructor reads them back in that same order.
 */
package com.brasaren.ammobile.ui.registration.data.model.verifyotp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable {

	private static final long serialVersionUID = 586342457454536060L;

	@SerializedName("otp")
	@Expose
	private int otp;

	@SerializedName("retailer_address")
	@Expose
	private String retailer_address;

	public String getRetailer_address() {
		return retailer_address;
	}

	public void setRetailer_address(String retailer_address) {
		this.retailer_address = retailer_address;
	}

	@SerializedName("phoneno")
	@Expose
	private String phoneno;

	protected ResponseList(Parcel in) {
		// writeToParcel boxes otp to an Integer through writeValue, so readValue returns an
		// Integer here and the cast unboxes it.
		this.otp = ((int) in.readValue((int.class.getClassLoader())));
		this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
	}

	public ResponseList() {
	}

	public ResponseList(int otp, String phoneno) {
		this.otp = otp;
		this.phoneno = phoneno;
	}

	public int getOtp() {
		return otp;
	}

	public void setOtp(int otp) {
		this.otp = otp;
	}

	public String getPhoneno() {
		return phoneno;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	/**
	 * The order of these writes sets the order of the reads in the Parcel constructor. Moving one
	 * of them without the other would swap the values on the rebuilt copy.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(otp);
		dest.writeValue(phoneno);
	}

	@Override
	public int describeContents() {
		return 0;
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
