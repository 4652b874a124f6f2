/*
 * Describes one entry of the location reply: a city, an image string and two retailer-store
 * integers. Gson maps these from JSON, and the entry moves between components by Parcel or Java
 * serialization. The Parcel constructor reads the four values back in exactly the order
 * writeToParcel writes them.
 */
package com.brasaren.ammobile.ui.registration.data.model.Location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("image")
    @Expose
    private String image;

    public Integer getRetailer_store_id() {
        return retailer_store_id;
    }

    public void setRetailer_store_id(Integer retailer_store_id) {
        this.retailer_store_id = retailer_store_id;
    }

    public Integer getIs_retailer_store() {
        return is_retailer_store;
    }

    public void setIs_retailer_store(Integer is_retailer_store) {
        this.is_retailer_store = is_retailer_store;
    }

    /**
     * Boxed Integer rather than int, so an absent JSON key or a parcelled null stays null instead
     * of becoming 0.
     */
    @SerializedName("retailer_store_id")
    @Expose
    private Integer retailer_store_id;


    @SerializedName("is_retailer_store")
    @Expose
    private Integer is_retailer_store;
    /**
     * Fixed so that serialized instances still read back after compatible edits to the class;
     * change it only when old serialized data should be rejected.
     */
    private final static long serialVersionUID = -7081843526494103475L;

    protected ResponseList(Parcel in) {
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.retailer_store_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.is_retailer_store = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public ResponseList() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Each value goes through writeValue, which records a type tag before the value, so nulls
     * survive the round trip. Adding a field means adding a matching read at the same position in
     * the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(city);
        dest.writeValue(image);
        dest.writeValue(retailer_store_id);
        dest.writeValue(is_retailer_store);
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    };

}
