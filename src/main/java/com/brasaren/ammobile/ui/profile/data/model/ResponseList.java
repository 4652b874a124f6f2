/*
 * Carries the customer's name, phone, email, photo reference and postal address as Gson reads them
 * from the profile reply's "responseList" object. Snake-case JSON keys such as first_name and
 * address_line_1 map to camel-case fields. Every field is a String or an Integer, so any key
 * missing from the JSON stays null. That null survives a trip through a Parcel because
 * writeToParcel and the Parcel constructor use writeValue and readValue in one shared order of
 * eleven fields.
 */
package com.brasaren.ammobile.ui.profile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Customer name, contact details, photo and address. county holds the country.
 */
public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("phoneno")
    @Expose
    private String phoneno;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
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
     * An Integer rather than an int, so a reply with no "pincode" or a null one leaves this null
     * instead of 0; callers must check for null before unboxing.
     */
    @SerializedName("pincode")
    @Expose
    private Integer pincode;
    @SerializedName("county")
    @Expose
    private String county;
    /**
     * A fixed serialVersionUID keeps Java serialization compatible while the fields stay
     * unchanged. Gson skips static fields, so neither this nor CREATOR appears in the JSON.
     */
    private final static long serialVersionUID = -8187721766216062493L;
    /**
     * Used by Parcel.readValue and readParcelable to rebuild a ResponseList; newArray backs reads
     * of typed arrays.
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
        // Position is what matters in this list of reads: each one takes the next value written,
        // so swapping two would put a value in the wrong field or fail a cast.
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.lastName = ((String) in.readValue((String.class.getClassLoader())));
        this.phoneno = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.profileImage = ((String) in.readValue((String.class.getClassLoader())));
        this.addressLine1 = ((String) in.readValue((String.class.getClassLoader())));
        this.addressLine2 = ((String) in.readValue((String.class.getClassLoader())));
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        this.state = ((String) in.readValue((String.class.getClassLoader())));
        // pincode is the tenth value read, matching the tenth write; reading it where a String was
        // written would throw ClassCastException.
        this.pincode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.county = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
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

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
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
     * Writes all eleven values in declaration order. A new field needs a write here and a read at
     * the same position in the Parcel constructor, or every later field shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(phoneno);
        dest.writeValue(email);
        dest.writeValue(profileImage);
        dest.writeValue(addressLine1);
        dest.writeValue(addressLine2);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(pincode);
        dest.writeValue(county);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

}
