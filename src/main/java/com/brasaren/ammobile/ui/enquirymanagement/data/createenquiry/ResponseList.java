/*
 * Carries the ids returned after an enquiry is created: enquiry type, user and the new enquiry id.
 * It is the payload nested in CreateEnquiryResponse, filled by Gson from snake_case keys and
 * parcelled as three nullable Integers.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.createenquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList  implements Serializable, Parcelable {
    private final static long serialVersionUID = -2132386299938144833L;
    @SerializedName("enquiry_type_id")
    @Expose
    private Integer enquiryTypeId;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("enquiry_id")
    @Expose
    private Integer enquiryId;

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

    };

    /**
     * Reads the three ids in the order writeToParcel writes them: enquiryTypeId, userId,
     * enquiryId. Any added field has to go in at the same position in both methods.
     */
    protected ResponseList(Parcel in) {
        this.enquiryTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.enquiryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseList() {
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

    public Integer getEnquiryId() {
        return enquiryId;
    }

    public void setEnquiryId(Integer enquiryId) {
        this.enquiryId = enquiryId;
    }


    /**
     * Each Integer goes through writeValue, so a null id survives the round trip as null instead
     * of throwing on unboxing.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enquiryTypeId);
        dest.writeValue(userId);
        dest.writeValue(enquiryId);
    }

    public int describeContents() {
        return 0;
    }

}
