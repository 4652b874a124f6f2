/*
 * Describes one brand entry with an id, a meta key value string and an image string. Gson maps it
 * from JSON, and Attributes carries a list of these in brandData. It parcels its three fields as
 * tagged values in a fixed order that writeToParcel and the Parcel constructor share.
 */
package com.brasaren.ammobile.ui.home.data.consumerapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandDatum
        implements Serializable, Parcelable
{

    @SerializedName("brand_id")
    @Expose
    private Integer brandId;
    @SerializedName("meta_key_value")
    @Expose
    private String metaKeyValue;
    @SerializedName("image")
    @Expose
    private String image;
    private final static long serialVersionUID = -3488417779658967227L;
    public final static Creator<BrandDatum> CREATOR = new Creator<BrandDatum>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BrandDatum createFromParcel(Parcel in) {
            return new BrandDatum(in);
        }

        public BrandDatum[] newArray(int size) {
            return (new BrandDatum[size]);
        }

    }
            ;

    /**
     * Reads brandId, metaKeyValue and image in writeToParcel's order. A new field must take the
     * same position on both sides, or later values get cast to the wrong type and throw
     * ClassCastException.
     */
    protected BrandDatum(Parcel in) {
        this.brandId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.metaKeyValue = ((String) in.readValue((String.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
    }

    public BrandDatum() {
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getMetaKeyValue() {
        return metaKeyValue;
    }

    public void setMetaKeyValue(String metaKeyValue) {
        this.metaKeyValue = metaKeyValue;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(brandId);
        dest.writeValue(metaKeyValue);
        dest.writeValue(image);
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
