/*
 * Builds the JSON body for a customer sign-up. Callers fill sixteen fields through setters, and
 * Gson names each one by its SerializedName key, so the Java field names, mixed camel and snake
 * case, never reach the server. Under Gson's default settings, fields left null are omitted, so a
 * registration without a retailer store simply leaves retailer_store unset. The object can also
 * move between screens as a Parcelable, where writeToParcel and the Parcel constructor keep one
 * shared order of all sixteen values, or go through Java serialization.
 */
package com.brasaren.ammobile.ui.registration.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for registering a customer, with or without a retailer store, mapped to JSON
 * by Gson through the SerializedName keys.
 */
public class RegistrationRequest implements Serializable, Parcelable
{

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * A String, sent as text, unlike emergencyContact below.
     */
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    /**
     * An Integer, so Gson sends it as a JSON number and leaves it out while null.
     */
    @SerializedName("emergency_contact")
    @Expose
    private Integer emergencyContact;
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
    @SerializedName("county")
    @Expose
    private String county;
    /**
     * Sent as a JSON number and omitted when null; the boxed type keeps an unset pincode distinct
     * from 0.
     */
    @SerializedName("pincode")
    @Expose
    private Integer pincode;
    /**
     * Gson sends exactly the key spelled here, referal_code, whatever the field is named.
     */
    @SerializedName("referal_code")
    @Expose
    private String referal_code;
    /**
     * Sent as a string, as in UpdateStoreRequest; leaving it null produces a registration body
     * with no retailer_store key under Gson's defaults.
     */
    @SerializedName("retailer_store")
    @Expose
    private String retailer_store;
    /**
     * A free-form string copied into the JSON unchanged; this class checks no allowed values.
     */
    @SerializedName("registration_type")
    @Expose
    private String registration_type;
    /**
     * Boxed like the other numeric fields, so it is omitted until set.
     */
    @SerializedName("organisation_id")
    @Expose
    private Integer organisation_id;
    /**
     * A fixed serialVersionUID keeps Java serialization compatible while the fields stay the same;
     * Gson skips this static field.
     */
    private final static long serialVersionUID = 2672498004603318599L;
    /**
     * Android uses this CREATOR to rebuild a RegistrationRequest from a Parcel, for example from
     * an Intent extra.
     */
    public final static Creator<RegistrationRequest> CREATOR = new Creator<RegistrationRequest>() {

        public RegistrationRequest createFromParcel(Parcel in) {
            return new RegistrationRequest(in);
        }

        public RegistrationRequest[] newArray(int size) {
            return (new RegistrationRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RegistrationRequest(Parcel in) {
        // Sixteen reads in writeToParcel's order. For example, the sixth value is emergencyContact
        // as an Integer; reading it fifth would land on phoneno's String and throw
        // ClassCastException.
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.lastName = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.password = ((String) in.readValue((String.class.getClassLoader())));
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
        this.emergencyContact = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.addressLine1 = ((String) in.readValue((String.class.getClassLoader())));
        this.addressLine2 = ((String) in.readValue((String.class.getClassLoader())));
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        this.state = ((String) in.readValue((String.class.getClassLoader())));
        this.county = ((String) in.readValue((String.class.getClassLoader())));
        // Here pincode is read after county, while the profile ResponseList reads pincode before
        // county; each class only has to agree with its own writeToParcel.
        this.pincode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.referal_code = ((String) in.readValue((String.class.getClassLoader())));
        this.retailer_store = ((String) in.readValue((String.class.getClassLoader())));
        this.registration_type = ((String) in.readValue((String.class.getClassLoader())));
        // The last read; a value added to writeToParcel after organisation_id needs a matching
        // read below this one.
        this.organisation_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public RegistrationRequest() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public Integer getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(Integer emergencyContact) {
        this.emergencyContact = emergencyContact;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public Integer getPincode() {
        return pincode;
    }

    public void setPincode(Integer pincode) {
        this.pincode = pincode;
    }

    public String getReferal_code() {
        return referal_code;
    }

    public void setReferal_code(String referal_code) {
        this.referal_code = referal_code;
    }

    public String getRetailer_store() {
        return retailer_store;
    }

    public void setRetailer_store(String retailer_store) {
        this.retailer_store = retailer_store;
    }

    public String getRegistration_type() {
        return registration_type;
    }

    public void setRegistration_type(String registration_type) {
        this.registration_type = registration_type;
    }

    public Integer getOrganisation_id() {
        return organisation_id;
    }

    public void setOrganisation_id(Integer organisation_id) {
        this.organisation_id = organisation_id;
    }

    /**
     * Writes the sixteen fields in declaration order. A new field needs a write here and a read at
     * the same position in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(email);
        dest.writeValue(password);
        dest.writeValue(phoneno);
        dest.writeValue(emergencyContact);
        dest.writeValue(addressLine1);
        dest.writeValue(addressLine2);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(county);
        dest.writeValue(pincode);
        dest.writeValue(referal_code);
        dest.writeValue(retailer_store);
        dest.writeValue(registration_type);
        dest.writeValue(organisation_id);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
