/*
 * Holds the enquiry-type, user and organisation ids sent to create an enquiry, which Gson maps to
 * snake_case JSON keys, and lets the object pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor work as a pair: the constructor reads values back in
 * exactly the order they were written.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateEnquiryRequest  implements Serializable, Parcelable
{

    @SerializedName("enquiry_type_id")
    @Expose
    private Integer enquiryTypeId;
    /**
     * Fixed so Java serialization does not derive an id from the class shape; changing it makes
     * instances serialized earlier unreadable.
     */
    private final static long serialVersionUID = -7859871230747839929L;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Android looks up this static field by name to rebuild instances, and createFromParcel hands
     * the parcel to the protected constructor.
     */
    public static final Creator<CreateEnquiryRequest> CREATOR = new Creator<CreateEnquiryRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CreateEnquiryRequest createFromParcel(Parcel in) {
            return new CreateEnquiryRequest(in);
        }

        public CreateEnquiryRequest[] newArray(int size) {
            return (new CreateEnquiryRequest[size]);
        }

    }
            ;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisation_id;

    public Integer getOrganisation_id() {
        return organisation_id;
    }

    public void setOrganisation_id(Integer organisation_id) {
        this.organisation_id = organisation_id;
    }

    /**
     * readValue returns null for a value written as null, so a missing id stays null rather than
     * becoming 0.
     */
    protected CreateEnquiryRequest(Parcel in) {
        this.enquiryTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public CreateEnquiryRequest() {
    }

    public Integer getEnquiryTypeId() {
        return enquiryTypeId;
    }

    public void setEnquiryTypeId(Integer enquiryTypeId) {
        this.enquiryTypeId = enquiryTypeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * The order must match the Parcel constructor; swapping these two lines would put userId into
     * enquiryTypeId when the object is read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enquiryTypeId);
        dest.writeValue(userId);
    }

    public int describeContents() {
        return 0;
    }

}
