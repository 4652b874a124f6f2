/*
 * Holds a list of bank ids and an organisation id that Gson maps to and from the "emi_bank_id" and
 * "organisation_id" JSON keys, and that can also pass between Android components through a Parcel
 * or Java serialization. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the list first and the id second.
 */
package com.brasaren.ammobile.ui.emi.data.finance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddFinance implements Serializable, Parcelable {

    /**
     * Starts null, so getEmiBankId returns null until a setter, Gson or the Parcel constructor
     * fills it.
     */
    @Expose
    @SerializedName("emi_bank_id")
    private List<Integer> emiBankId = null;
    @Expose
    @SerializedName("organisation_id")
    private Integer organisationId;
    /**
     * Fixed so Java-serialized copies stay readable while the fields are unchanged; as a static
     * field, Gson leaves it out of JSON.
     */
    private static final long serialVersionUID = -1309026796408714457L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public AddFinance() {
    }

 
    /**
     * 
     * @return
     *     The emiBankId
     */
    public List<Integer> getEmiBankId() {
        return emiBankId;
    }

    /**
     * 
     * @param emiBankId
     *     The emi_bank_id
     */
    public void setEmiBankId(List<Integer> emiBankId) {
        this.emiBankId = emiBankId;
    }

    /**
     * 
     * @return
     *     The organisationId
     */
    public Integer getOrganisationId() {
        return organisationId;
    }

    /**
     * 
     * @param organisationId
     *     The organisation_id
     */
    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }
    
    


    protected AddFinance(Parcel in) {
        // readList appends into an existing list, so a fresh one is made first; a list written as
        // null comes back here as an empty list, not null.
        this.emiBankId = new ArrayList<>();
        in.readList(this.emiBankId, Integer.class.getClassLoader());
        // readValue gives back the boxed Integer, or null if null was written.
        this.organisationId = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public static final Creator<AddFinance> CREATOR = new Creator<AddFinance>() {
        @Override
        public AddFinance createFromParcel(Parcel source) {
            return new AddFinance(source);
        }

        @Override
        public AddFinance[] newArray(int size) {
            return new AddFinance[size];
        }
    };



    @Override
    public int describeContents() {
        // Nothing written holds file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(emiBankId);
        dest.writeValue(organisationId);
    }
}
