/*
 * Holds one brand entry that Gson decodes from a JSON object with the keys brand_id,
 * meta_key_value and image, each of which may be null. For a Parcel round trip, writeToParcel
 * writes the three fields with writeValue and the protected constructor, reached through CREATOR,
 * reads them back in the same order, so the two methods must change together.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandDatum implements Serializable {
    /**
     * Fixed so that Java serialization keeps matching streams already stored or sent; changing it
     * makes earlier serialized copies fail to load.
     */
    private final static long serialVersionUID = 7790628383118027697L;
    public static final Parcelable.Creator<BrandDatum> CREATOR = new Parcelable.Creator<BrandDatum>() {

        @Override
        public BrandDatum createFromParcel(Parcel in) {
            return new BrandDatum(in);
        }

        @Override
        public BrandDatum[] newArray(int size) {
            return (new BrandDatum[size]);
        }
    };
    @SerializedName("brand_id")
    private Integer brandId;
    @SerializedName("meta_key_value")
    private String metaKeyValue;
    @SerializedName("image")
    private String image;

    /**
     * Reads brandId, metaKeyValue and image in the order writeToParcel writes them; readValue
     * returns null for a field that was written as null.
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(brandId);
        dest.writeValue(metaKeyValue);
        dest.writeValue(image);
    }

    public int describeContents() {
        return 0;
    }

}
