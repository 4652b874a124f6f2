/*
 * Carries one app-version record. Gson fills the six fields from the snake_case JSON keys, a
 * constructor can set all six at once, and writeToParcel with the Parcel constructor, reached
 * through CREATOR, copies them through an Android Parcel. The two Parcel methods list the fields
 * in the same order, versionId first and lastUpdateTs last, and must stay that way.
 */
package com.brasaren.ammobile.ui.home.data.module.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable {

    private static final long serialVersionUID = -7423485469455884194L;
    /**
     * Numeric fields are boxed Integers, so a key absent from the JSON leaves them null, and
     * unboxing one without a check throws a NullPointerException.
     */
    @SerializedName("version_id")
    @Expose
    private Integer versionId;
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("is_update")
    @Expose
    private Integer isUpdate;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    /**
     * Kept as the raw JSON string; nothing here parses it into a time value.
     */
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;


    /**
     * Each readValue must match a writeValue in writeToParcel in position and type; moving the
     * appVersion read before versionId, for example, would cast the stored Integer to String and
     * throw a ClassCastException.
     */
    protected ResponseList(Parcel in) {
        this.versionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.appVersion = ((String) in.readValue((String.class.getClassLoader())));
        this.isUpdate = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
    }

    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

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
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    /**
     * Takes the fields in the same order the Parcel methods use and stores them unchecked, so null
     * arguments are kept as null.
     */
    public ResponseList(Integer versionId, String appVersion, Integer isUpdate, Integer organisationId, Integer lastUpdateId, String lastUpdateTs) {
        super();
        this.versionId = versionId;
        this.appVersion = appVersion;
        this.isUpdate = isUpdate;
        this.organisationId = organisationId;
        this.lastUpdateId = lastUpdateId;
        this.lastUpdateTs = lastUpdateTs;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Integer getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(Integer isUpdate) {
        this.isUpdate = isUpdate;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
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
     * Returns 0 since no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and Integers both go through writeValue, which tags each value with its type so
        // nulls and mixed types read back correctly.
        dest.writeValue(versionId);
        dest.writeValue(appVersion);
        dest.writeValue(isUpdate);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }
}
