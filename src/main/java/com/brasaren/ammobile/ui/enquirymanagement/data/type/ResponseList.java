/*
 * Describes one enquiry type from the type list: its id, display name, organisation, status, and
 * last-update id and timestamp. Gson maps each field from a snake_case key. The class is parcelled
 * field by field, so a list of types can travel between Android components inside
 * GetEnquiryTypeList.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList  implements Serializable, Parcelable
{

    @SerializedName("enquiry_type_id")
    @Expose
    private Integer enquiryTypeId;
    private final static long serialVersionUID = -4620272799413350713L;
    @SerializedName("enquiry_type")
    @Expose
    private String enquiryType;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    /**
     * Kept as the raw Integer from the server; this class gives its values no meaning.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    /**
     * The timestamp stays a String as received; nothing here parses it.
     */
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;
    public static final Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseList() {
    }

    /**
     * Six readValue calls run in the exact order writeToParcel uses: enquiryTypeId, enquiryType,
     * organisationId, status, lastUpdateId, lastUpdateTs. Strings and Integers both go through
     * readValue, so a null of either type comes back as null.
     */
    protected ResponseList(Parcel in) {
        this.enquiryTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.enquiryType = ((String) in.readValue((String.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Integer getEnquiryTypeId() {
        return enquiryTypeId;
    }

    public void setEnquiryTypeId(Integer enquiryTypeId) {
        this.enquiryTypeId = enquiryTypeId;
    }

    public String getEnquiryType() {
        return enquiryType;
    }

    public void setEnquiryType(String enquiryType) {
        this.enquiryType = enquiryType;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getLastUpdateId() {
        return lastUpdateId;
    }

    public void setLastUpdateId(Integer lastUpdateId) {
        this.lastUpdateId = lastUpdateId;
    }

    public String getLastUpdateTs() {
        return lastUpdateTs;
    }

    public void setLastUpdateTs(String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    /**
     * Keep this sequence aligned with the Parcel constructor. Inserting a field in only one method
     * shifts every later read; for example, a String landing where an Integer cast is expected
     * throws ClassCastException.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enquiryTypeId);
        dest.writeValue(enquiryType);
        dest.writeValue(organisationId);
        dest.writeValue(status);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
