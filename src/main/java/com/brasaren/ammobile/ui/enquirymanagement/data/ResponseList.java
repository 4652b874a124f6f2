/*
 * One enquiry entry with an id, a type, a last-update timestamp, a closing date and a numeric
 * status, as Gson maps them from the JSON keys in the annotations. Through a Parcel, writeToParcel
 * sends enquiryId, enquiryType and lastUpdateTs in that order, and the Parcel constructor reads
 * those three back in the same order.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable {

    @Expose
    @SerializedName("enquiry_id")
    private Integer enquiryId;
    @Expose
    @SerializedName("enquiry_type")
    private String enquiryType;
    @Expose
    @SerializedName("last_update_ts")
    private String lastUpdateTs;
    /**
     * Kept as the string the server sends; nothing here parses it as a date.
     */
    @Expose
    @SerializedName("date_of_closer")
    private String date_of_closer;
    /**
     * A numeric status code as received; this class gives its values no meaning.
     */
    @Expose
    @SerializedName("enquiery_status")
    private Integer enquiery_status;
    /**
     * Fixed so Java-serialized copies stay readable while the fields are unchanged; as a static
     * field, Gson leaves it out of JSON.
     */
    private static final long serialVersionUID = -6330665811474355399L;

    public Integer getEnquiery_status() {
        return enquiery_status;
    }

    public void setEnquiery_status(Integer enquiery_status) {
        this.enquiery_status = enquiery_status;
    }

    public String getDate_of_closer() {
        return date_of_closer;
    }

    public void setDate_of_closer(String date_of_closer) {
        this.date_of_closer = date_of_closer;
    }

    /**
     * Reads enquiryId, then enquiryType, then lastUpdateTs; if writeToParcel swapped the two
     * strings, the type and timestamp would be read into each other's fields.
     */
    protected ResponseList(Parcel in) {
        this.enquiryId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.enquiryType = ((String) in.readValue(String.class.getClassLoader()));
        this.lastUpdateTs = ((String) in.readValue(String.class.getClassLoader()));
    }

    /**
     * GetEnquiryList's readList reaches this static field by name to rebuild each element.
     */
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

    /**
     * Gson can create instances through this constructor; every field stays null until set.
     */
    public ResponseList() {
    }



    /**
     * 
     * @return
     *     The enquiryId
     */
    public Integer getEnquiryId() {
        return enquiryId;
    }

    /**
     * 
     * @param enquiryId
     *     The enquiry_id
     */
    public void setEnquiryId(Integer enquiryId) {
        this.enquiryId = enquiryId;
    }

    /**
     * 
     * @return
     *     The enquiryType
     */
    public String getEnquiryType() {
        return enquiryType;
    }

    /**
     * 
     * @param enquiryType
     *     The enquiry_type
     */
    public void setEnquiryType(String enquiryType) {
        this.enquiryType = enquiryType;
    }

    /**
     * 
     * @return
     *     The lastUpdateTs
     */
    public String getLastUpdateTs() {
        return lastUpdateTs;
    }

    /**
     * 
     * @param lastUpdateTs
     *     The last_update_ts
     */
    public void setLastUpdateTs(String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so a null id or string is recorded as
        // null.
        dest.writeValue(this.enquiryId);
        dest.writeValue(this.enquiryType);
        dest.writeValue(this.lastUpdateTs);
    }
}
