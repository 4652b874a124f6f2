/*
 * Request body that moves the customer to another retailer store. Gson writes it as {"city":
 * "...", "retailer_store": "12"}, with both values as JSON strings. Under Gson's default settings
 * a null field is left out of the JSON instead of being sent as null. Parceling writes and reads
 * city first and retailerStore second.
 */
package com.brasaren.ammobile.ui.registration.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body moving the customer to another retailer store.
 */
public class UpdateStoreRequest implements Serializable, Parcelable
{

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("retailer_store")
    @Expose
    private String retailerStore;
    private final static long serialVersionUID = -5656859537268866954L;
    public final static Creator<UpdateStoreRequest> CREATOR = new Creator<UpdateStoreRequest>() {

        public UpdateStoreRequest createFromParcel(Parcel in) {
            return new UpdateStoreRequest(in);
        }

        public UpdateStoreRequest[] newArray(int size) {
            return (new UpdateStoreRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UpdateStoreRequest(Parcel in) {
        // city is read first and retailerStore second, matching writeToParcel.
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        this.retailerStore = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public UpdateStoreRequest() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRetailerStore() {
        return retailerStore;
    }

    public void setRetailerStore(String retailerStore) {
        this.retailerStore = retailerStore;
    }

    /**
     * Changing this order without changing the Parcel constructor would swap city and store on the
     * receiving side.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(city);
        dest.writeValue(retailerStore);
    }

    public int describeContents() {
        return 0;
    }

}
