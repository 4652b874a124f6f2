/*
 * One brand entry from a finance-brand reply, tying a brand to a bank and an organisation, with a
 * brand name, an image string and last-update details, as Gson maps them from the snake_case JSON
 * keys. It is Parcelable so lists of it can be nested in GetFinanceBrand's parcel, and
 * Serializable for Java serialization. All eight fields are written and read one by one as boxed
 * values in one fixed order, so nulls survive the round trip.
 */
package com.brasaren.ammobile.ui.emi.data.finance.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable, Parcelable {

    @Expose
    @SerializedName("mapping_id")
    private Integer mappingId;
    @Expose
    @SerializedName("emi_bank_id")
    private Integer emiBankId;
    @Expose
    @SerializedName("brand_id")
    private Integer brandId;
    @Expose
    @SerializedName("organisation_id")
    private Integer organisationId;
    @Expose
    @SerializedName("last_update_id")
    private Integer lastUpdateId;
    /**
     * Kept as the string the server sends; nothing here parses it as a time.
     */
    @Expose
    @SerializedName("last_update_ts")
    private String lastUpdateTs;
    @Expose
    @SerializedName("brand_name")
    private String brandName;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Fixed so Java-serialized copies stay readable while the fields are unchanged; as a static
     * field, Gson leaves it out of JSON.
     */
    private static final long serialVersionUID = 4631257182880723458L;


    /**
     * Positions must match writeToParcel exactly: if a new field were written before brandId but
     * read after it, brandId would get that field's value and every later field would shift by
     * one.
     */
    protected Response(Parcel in) {
        this.mappingId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.emiBankId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.brandId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.organisationId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.lastUpdateId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        // Strings go through readValue rather than readString to match writeValue on the write
        // side; the stored type tag lets a null come back as null.
        this.lastUpdateTs = ((String) in.readValue(String.class.getClassLoader()));
        this.brandName = ((String) in.readValue(String.class.getClassLoader()));
        this.image = ((String) in.readValue(String.class.getClassLoader()));
    }

    /**
     * Parcel looks up this static field by name to rebuild a Response, for example for each
     * element of GetFinanceBrand's list.
     */
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }

        @Override
        public Response[] newArray(int size) {
            // Lets Parcel build a typed array of the given size, with every slot null.
            return new Response[size];
        }
    };

    /**
     * No args constructor for use in serialization
     * 
     */
    public Response() {
    }

    /**
     * 
     * @return
     *     The mappingId
     */
    public Integer getMappingId() {
        return mappingId;
    }

    /**
     * 
     * @param mappingId
     *     The mapping_id
     */
    public void setMappingId(Integer mappingId) {
        this.mappingId = mappingId;
    }

    /**
     * 
     * @return
     *     The emiBankId
     */
    public Integer getEmiBankId() {
        return emiBankId;
    }

    /**
     * 
     * @param emiBankId
     *     The emi_bank_id
     */
    public void setEmiBankId(Integer emiBankId) {
        this.emiBankId = emiBankId;
    }

    /**
     * 
     * @return
     *     The brandId
     */
    public Integer getBrandId() {
        return brandId;
    }

    /**
     * 
     * @param brandId
     *     The brand_id
     */
    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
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

    /**
     * 
     * @return
     *     The lastUpdateId
     */
    public Integer getLastUpdateId() {
        return lastUpdateId;
    }

    /**
     * 
     * @param lastUpdateId
     *     The last_update_id
     */
    public void setLastUpdateId(Integer lastUpdateId) {
        this.lastUpdateId = lastUpdateId;
    }

    /**
     * 
     * @return
     *     The lastUpdateTs
     */
    public String getLastUpdateTs() {
        return lastUpdateTs;
    }

    /**
     * 
     * @param lastUpdateTs
     *     The last_update_ts
     */
    public void setLastUpdateTs(String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    /**
     * 
     * @return
     *     The brandName
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * 
     * @param brandName
     *     The brand_name
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * 
     * @return
     *     The image
     */
    public String getImage() {
        return image;
    }

    /**
     * 
     * @param image
     *     The image
     */
    public void setImage(String image) {
        this.image = image;
    }



    @Override
    public int describeContents() {
        // Nothing written holds file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag before the value, so a null Integer or String is
        // recorded as null instead of failing as a primitive write would.
        dest.writeValue(this.mappingId);
        dest.writeValue(this.emiBankId);
        dest.writeValue(this.brandId);
        dest.writeValue(this.organisationId);
        dest.writeValue(this.lastUpdateId);
        dest.writeValue(this.lastUpdateTs);
        dest.writeValue(this.brandName);
        dest.writeValue(this.image);
    }
}
