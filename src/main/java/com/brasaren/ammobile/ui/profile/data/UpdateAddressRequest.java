/*
 * Gson request body for an address update, with six nullable fields mapped to snake_case JSON
 * keys. It is also Parcelable and Serializable; writeToParcel writes addressLine1, addressLine2,
 * city, state, pincode and county in that order, and the protected constructor reads them back in
 * the same order.
 */
package com.brasaren.ammobile.ui.profile.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body updating the customer address. county holds the country.
 */
public class UpdateAddressRequest implements Serializable, Parcelable
{

    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;
    @SerializedName("address_line_2")
    @Expose
    private String addressLine2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * An Integer, so Gson writes the pincode as a JSON number rather than a string; null when
     * unset.
     */
    @SerializedName("pincode")
    @Expose
    private Integer pincode;
    /**
     * Only the SerializedName value reaches the JSON, so the field can be renamed without changing
     * the body, but the "county" key cannot.
     */
    @SerializedName("county")
    @Expose
    private String county;
    /**
     * Kept fixed so instances serialized before an edit still deserialize.
     */
    private final static long serialVersionUID = -3545449088355505201L;
    public final static Creator<UpdateAddressRequest> CREATOR = new Creator<UpdateAddressRequest>() {

        public UpdateAddressRequest createFromParcel(Parcel in) {
            return new UpdateAddressRequest(in);
        }

        public UpdateAddressRequest[] newArray(int size) {
            return (new UpdateAddressRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UpdateAddressRequest(Parcel in) {
        this.addressLine1 = ((String) in.readValue((String.class.getClassLoader())));
        this.addressLine2 = ((String) in.readValue((String.class.getClassLoader())));
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        this.state = ((String) in.readValue((String.class.getClassLoader())));
        // The cast relies on pincode being the fifth value written; a null pincode passes through
        // as null.
        this.pincode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.county = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public UpdateAddressRequest() {
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getPincode() {
        return pincode;
    }

    public void setPincode(Integer pincode) {
        this.pincode = pincode;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(addressLine1);
        dest.writeValue(addressLine2);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(pincode);
        dest.writeValue(county);
    }

    public int describeContents() {
        return 0;
    }

}
