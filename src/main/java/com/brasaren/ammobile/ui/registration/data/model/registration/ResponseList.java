/*
 * Holds a customer record that Gson fills from the JSON keys named in @SerializedName. The record
 * can also travel between Android components as a Parcelable or through Java serialization.
 * writeToParcel writes all twelve fields with writeValue, and the protected constructor, reached
 * through CREATOR, reads them back with readValue in the same order, so the two lists must be
 * changed together. The no-argument constructor leaves every field null until Gson or the setters
 * fill it.
 */
package com.brasaren.ammobile.ui.registration.data.model.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Customer profile returned by login and registration, with the retailer store it is linked
 * to and that store's serial number settings.
 */
public class ResponseList implements Serializable, Parcelable
{

    /**
     * Integer rather than int, so a missing user_id stays null instead of becoming 0, and callers
     * that unbox it must check for null first.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    /**
     * From here down the Java names repeat the JSON keys, so the accessors come out as
     * getProfile_image and the like.
     */
    @SerializedName("profile_image")
    @Expose
    private String profile_image;
    @SerializedName("referral_code")
    @Expose
    private String referral_code;
    @SerializedName("registration_type")
    @Expose
    private String registration_type;
    @SerializedName("retailer_name")
    @Expose
    private String retailer_name;
    @SerializedName("retailer_phoneno")
    @Expose
    private String retailer_phoneno;
    /**
     * Null when the key is absent or JSON null, and a parcel round trip keeps that null because
     * writeValue tags it.
     */
    @SerializedName("retailer_store_store_id")
    @Expose
    private Integer retailer_store_store_id;
    @SerializedName("serial_no")
    @Expose
    private String serial_no;
    /**
     * A non-numeric value here makes Gson fail on the whole response rather than leave just this
     * field null.
     */
    @SerializedName("serial_no_settings_value")
    @Expose
    private Integer serial_no_settings_value;
    /**
     * Static, so Gson skips it by default and the parcel never carries it; only Java serialization
     * checks it against the class.
     */
    private final static long serialVersionUID = 4289200308425715046L;
    /**
     * Android looks up this public static field by name to rebuild instances from a parcel;
     * newArray only sizes an empty array for typed arrays.
     */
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
        // Each readValue returns whatever type the matching writeValue tagged, so these casts hold
        // only while the read order mirrors writeToParcel. A swap either throws ClassCastException
        // or quietly moves strings between fields.
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
        this.profile_image = ((String) in.readValue((String.class.getClassLoader())));
        this.referral_code = ((String) in.readValue((String.class.getClassLoader())));
        this.registration_type = ((String) in.readValue((String.class.getClassLoader())));
        this.retailer_name = ((String) in.readValue((String.class.getClassLoader())));
        this.retailer_phoneno = ((String) in.readValue((String.class.getClassLoader())));
        this.retailer_store_store_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.serial_no = ((String) in.readValue((String.class.getClassLoader())));
        this.serial_no_settings_value = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public String getRegistration_type() {
        return registration_type;
    }

    public void setRegistration_type(String registration_type) {
        this.registration_type = registration_type;
    }

    public String getRetailer_name() {
        return retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        this.retailer_name = retailer_name;
    }

    public String getRetailer_phoneno() {
        return retailer_phoneno;
    }

    public void setRetailer_phoneno(String retailer_phoneno) {
        this.retailer_phoneno = retailer_phoneno;
    }

    public Integer getRetailer_store_store_id() {
        return retailer_store_store_id;
    }

    public void setRetailer_store_store_id(Integer retailer_store_store_id) {
        this.retailer_store_store_id = retailer_store_store_id;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public Integer getSerial_no_settings_value() {
        return serial_no_settings_value;
    }

    public void setSerial_no_settings_value(Integer serial_no_settings_value) {
        this.serial_no_settings_value = serial_no_settings_value;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor reads; a new field must go in at the same place in both
        // lists.
        dest.writeValue(userId);
        dest.writeValue(firstName);
        dest.writeValue(email);
        dest.writeValue(phoneno);
        dest.writeValue(profile_image);
        dest.writeValue(referral_code);
        dest.writeValue(registration_type);
        dest.writeValue(retailer_name);
        dest.writeValue(retailer_phoneno);
        dest.writeValue(retailer_store_store_id);
        dest.writeValue(serial_no);
        dest.writeValue(serial_no_settings_value);
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
