/*
 * Holds one category tile for the home screen: an int id, a value string and an image string,
 * which Gson fills from meta_key_value_id, meta_key_value and image. The object moves between
 * components as a Parcelable or through Java serialization. writeToParcel and the Parcel
 * constructor both use the order id, value, image, so changing one side means changing the other.
 */
package com.brasaren.ammobile.ui.home.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeCategoryDatum implements Serializable, Parcelable
{

    /**
     * Checked by Java serialization on read; a new value makes older serialized HomeCategoryDatum
     * objects fail to load.
     */
    private static final long serialVersionUID = 6234923221911893713L;
    @SerializedName("meta_key_value_id")
    @Expose
    private int metaKeyValueId;
    @SerializedName("meta_key_value")
    @Expose
    private String metaKeyValue;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Parcel rebuilds each category through createFromParcel, and newArray gives an array of null
     * slots of the requested length.
     */
    public final static Parcelable.Creator<HomeCategoryDatum> CREATOR = new Creator<HomeCategoryDatum>() {


        @SuppressWarnings({
                "unchecked"
        })
        public HomeCategoryDatum createFromParcel(Parcel in) {
            return new HomeCategoryDatum(in);
        }

        public HomeCategoryDatum[] newArray(int size) {
            return (new HomeCategoryDatum[size]);
        }

    }
            ;

    /**
     * The int cast unboxes the Integer stored for the primitive id, which is never null. The value
     * and image strings can still be null.
     */
    protected HomeCategoryDatum(Parcel in) {
        this.metaKeyValueId = ((int) in.readValue((int.class.getClassLoader())));
        this.metaKeyValue = ((String) in.readValue((String.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public HomeCategoryDatum () { }

    /**
     * Copies the three arguments into the fields unchanged; nothing is validated.
     */
    public HomeCategoryDatum (int metaKeyValueId, String metaKeyValue, String image) {
        this.metaKeyValueId = metaKeyValueId;
        this.metaKeyValue = metaKeyValue;
        this.image = image;
    }

    public int getMetaKeyValueId () {
        return metaKeyValueId;
    }

    public void setMetaKeyValueId (int metaKeyValueId) {
        this.metaKeyValueId = metaKeyValueId;
    }

    public String getMetaKeyValue () {
        return metaKeyValue;
    }

    public void setMetaKeyValue (String metaKeyValue) {
        this.metaKeyValue = metaKeyValue;
    }

    public String getImage () {
        return image;
    }

    public void setImage (String image) {
        this.image = image;
    }

    /**
     * Same order as the Parcel constructor: id, value, image.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(metaKeyValueId);
        dest.writeValue(metaKeyValue);
        dest.writeValue(image);
    }

    public int describeContents() {
        return 0;
    }

}
