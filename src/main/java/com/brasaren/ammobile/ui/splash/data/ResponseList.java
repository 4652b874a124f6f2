/*
 * Holds one sign-up setting as Gson reads it from JSON, with ids and a mandatory marker as
 * Integers and the last-update time kept as an unparsed string. It can cross Android component
 * boundaries as a Parcel. writeToParcel emits the five fields in declaration order, and the Parcel
 * constructor reads them back in that same order. Adding a field therefore means updating both
 * methods in step.
 */
package com.brasaren.ammobile.ui.splash.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable {

    private final static long serialVersionUID = -4553975936763207259L;
    /**
     * Android looks up this field by name to rebuild instances from a Parcel; it simply calls the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ResponseList> CREATOR = new Parcelable.Creator<ResponseList>() {
        @Override
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return new ResponseList[size];
        }
    };
    @Expose
    @SerializedName("singup_settings_id")
    private Integer singupSettingsId;
    @Expose
    @SerializedName("is_mandatory")
    private Integer isMandatory;
    @Expose
    @SerializedName("organisation_id")
    private Integer organisationId;
    @Expose
    @SerializedName("last_update_id")
    private Integer lastUpdateId;
    @Expose
    @SerializedName("last_update_ts")
    private String lastUpdateTs;

    /**
     * readValue follows the type tag that writeValue stored, so a field written as null comes back
     * as null. The order here must mirror writeToParcel exactly; otherwise values land in the
     * wrong fields or the casts throw ClassCastException.
     */
    protected ResponseList(Parcel in) {
        singupSettingsId = (Integer) in.readValue(Integer.class.getClassLoader());
        isMandatory = (Integer) in.readValue(Integer.class.getClassLoader());
        organisationId = (Integer) in.readValue(Integer.class.getClassLoader());
        lastUpdateId = (Integer) in.readValue(Integer.class.getClassLoader());
        lastUpdateTs = (String) in.readValue(String.class.getClassLoader());
    }

    public ResponseList() {
    }

    public Integer getSingupSettingsId() {
        return singupSettingsId;
    }

    public void setSingupSettingsId(Integer singupSettingsId) {
        this.singupSettingsId = singupSettingsId;
    }

    public Integer getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(Integer isMandatory) {
        this.isMandatory = isMandatory;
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
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(singupSettingsId);
        dest.writeValue(isMandatory);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }
}
