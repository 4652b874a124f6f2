/*
 * Carries a device's push token, its device type, user id and organisation id to the server, which
 * Gson serializes under the snake_case keys in the annotations. As a Parcelable, writeToParcel and
 * the Parcel constructor handle the four fields in one order: token, type, user id, organisation
 * id. All fields are boxed and go through writeValue, so an id left unset travels as null, not 0.
 */
package com.brasaren.ammobile.ui.home.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body saving the device push token for a user.
 */
public class SendTokenRequest implements Serializable, Parcelable
{

    /**
     * Null until set; a null field travels as null in the Parcel and carries no value for Gson to
     * write.
     */
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    /**
     * Kept as a raw number; no value is interpreted in this class.
     */
    @SerializedName("device_type")
    @Expose
    private Integer deviceType;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisation_id;
    /**
     * Java serialization checks this id, so changing it breaks reading objects stored under the
     * old id.
     */
    private final static long serialVersionUID = -4806080622788507516L;
    public final static Creator<SendTokenRequest> CREATOR = new Creator<SendTokenRequest>() {

        public SendTokenRequest createFromParcel(Parcel in) {
            return new SendTokenRequest(in);
        }

        public SendTokenRequest[] newArray(int size) {
            return (new SendTokenRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SendTokenRequest(Parcel in) {
        // Reads follow writeToParcel's order; the token is the only String, so a shifted read
        // would throw ClassCastException on a cast.
        this.deviceToken = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisation_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public SendTokenRequest() {
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getOrganisation_id() {
        return organisation_id;
    }

    public void setOrganisation_id(Integer organisation_id) {
        this.organisation_id = organisation_id;
    }

    /**
     * Change this order and the Parcel constructor's reads together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deviceToken);
        dest.writeValue(deviceType);
        dest.writeValue(userId);
        dest.writeValue(organisation_id);
    }

    public int describeContents() {
        return 0;
    }

}
