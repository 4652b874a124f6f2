/*
 * Holds the reply to an OTP check: a shared Attributes block and a verifyotp ResponseList, which
 * Gson fills from the JSON keys "attributes" and "responseList". The object can pass between
 * Android components by Java serialization or as a Parcel. In the Parcel case, writeToParcel and
 * the Parcel constructor must handle the two fields in the same order.
 */
package com.brasaren.ammobile.ui.registration.data.model.verifyotp;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckOTPResponse implements Serializable, Parcelable
{

	private static final long serialVersionUID = 3419859209191693574L;

	@SerializedName("attributes")
	@Expose
	private Attributes attributes;
	@SerializedName("responseList")
	@Expose
	private ResponseList responseList;

	/**
	 * Reads attributes first and responseList second, matching the order in writeToParcel.
	 * readValue uses the given class loader to find each class, and a null that writeValue stored
	 * comes back as null.
	 */
	protected CheckOTPResponse(Parcel in) {
		this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
		this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
	}

	public CheckOTPResponse() {
	}

	public CheckOTPResponse(Attributes attributes, ResponseList responseList) {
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
	 * Parcel uses this to rebuild instances, calling the protected Parcel constructor. newArray
	 * only allocates an array of nulls.
	 */
	public static final Creator<CheckOTPResponse> CREATOR = new Creator<CheckOTPResponse>() {
		@Override
		public CheckOTPResponse createFromParcel(Parcel source) {
			return new CheckOTPResponse(source);
		}

		@Override
		public CheckOTPResponse[] newArray(int size) {
			return new CheckOTPResponse[size];
		}
	};
}
