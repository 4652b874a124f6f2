/*
 * Holds one record decoded by Gson from JSON: integer ids and settings, a few strings and a nested
 * list of Product objects. It can also move between Android components as a Parcelable or be
 * written with Java serialization. writeToParcel emits the fields in a fixed order that the Parcel
 * constructor, reached through CREATOR, reads back. Nested products go through Product's own
 * writeToParcel and CREATOR.
 */
package com.brasaren.ammobile.ui.home.data.consumerapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A new field needs a JSON annotation plus matching positions in writeToParcel and the Parcel
 * constructor. Gson and Java serialization pick up fields by reflection, but the Parcel code does
 * not.
 */
public class Response implements Serializable, Parcelable {

    @SerializedName("consumer_configuration_id")
    @Expose
    private Integer consumerConfigurationId;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
    @SerializedName("configuration_type")
    @Expose
    private Integer configurationType;
    @SerializedName("display_type")
    @Expose
    private Integer displayType;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("retailer_store_store_id")
    @Expose
    private Integer retailerStoreStoreId;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;
    @SerializedName("catalouge_name")
    @Expose
    private String catalougeName;
    /**
     * Starts as an empty list, so the Parcel constructor's readList has a list to append into.
     * Gson also leaves this empty list in place when the products key is missing.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = new ArrayList<Product>();
    @SerializedName("offer_section_name")
    @Expose
    private String offerSectionName;
    /**
     * The field name matches the JSON key, and its accessors are named getBanner_image and
     * setBanner_image accordingly. It is the last value in the Parcel order.
     */
    @SerializedName("banner_image")
    @Expose
    private String banner_image;
    /**
     * Fixed version id for Java serialization. Changing it makes previously serialized Response
     * data fail to deserialize with an InvalidClassException.
     */
    private final static long serialVersionUID = -7058199243779476373L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Response() {
    }

    /**
     * Reads values in the same order writeToParcel writes them. For example, products is read as a
     * list between catalougeName and offerSectionName; moving writeList elsewhere without moving
     * the readList here would misalign offerSectionName, banner_image and the list itself.
     */
    protected Response(Parcel in) {
        this.consumerConfigurationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sectionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.catalogId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.categoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sequence = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.configurationType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.displayType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.retailerStoreStoreId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
        this.catalougeName = ((String) in.readValue((String.class.getClassLoader())));
        // Passing Product's class loader lets Parcel resolve Product.CREATOR for each element.
        // Each element is rebuilt by Product's Parcel constructor and appended to the initialized
        // list.
        in.readList(this.products, (com.brasaren.ammobile.ui.home.data.consumerapp.Product.class.getClassLoader()));
        this.offerSectionName = ((String) in.readValue((String.class.getClassLoader())));
        this.banner_image = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * 
     * @return
     *     The consumerConfigurationId
     */
    public Integer getConsumerConfigurationId() {
        return consumerConfigurationId;
    }

    /**
     * 
     * @param consumerConfigurationId
     *     The consumer_configuration_id
     */
    public void setConsumerConfigurationId(Integer consumerConfigurationId) {
        this.consumerConfigurationId = consumerConfigurationId;
    }

    /**
     * 
     * @return
     *     The sectionId
     */
    public Integer getSectionId() {
        return sectionId;
    }

    /**
     * 
     * @param sectionId
     *     The section_id
     */
    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * 
     * @return
     *     The catalogId
     */
    public Integer getCatalogId() {
        return catalogId;
    }

    /**
     * 
     * @param catalogId
     *     The catalog_id
     */
    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    /**
     * 
     * @return
     *     The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     * 
     * @param categoryId
     *     The category_id
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 
     * @return
     *     The sequence
     */
    public Integer getSequence() {
        return sequence;
    }

    /**
     * 
     * @param sequence
     *     The sequence
     */
    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * 
     * @return
     *     The configurationType
     */
    public Integer getConfigurationType() {
        return configurationType;
    }

    /**
     * 
     * @param configurationType
     *     The configuration_type
     */
    public void setConfigurationType(Integer configurationType) {
        this.configurationType = configurationType;
    }

    /**
     * 
     * @return
     *     The displayType
     */
    public Integer getDisplayType() {
        return displayType;
    }

    /**
     * 
     * @param displayType
     *     The display_type
     */
    public void setDisplayType(Integer displayType) {
        this.displayType = displayType;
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
     *     The retailerStoreStoreId
     */
    public Integer getRetailerStoreStoreId() {
        return retailerStoreStoreId;
    }

    /**
     * 
     * @param retailerStoreStoreId
     *     The retailer_store_store_id
     */
    public void setRetailerStoreStoreId(Integer retailerStoreStoreId) {
        this.retailerStoreStoreId = retailerStoreStoreId;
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
     *     The catalougeName
     */
    public String getCatalougeName() {
        return catalougeName;
    }

    /**
     * 
     * @param catalougeName
     *     The catalouge_name
     */
    public void setCatalougeName(String catalougeName) {
        this.catalougeName = catalougeName;
    }

    /**
     * 
     * @return
     *     The products
     */
    public List<Product> getProducts() {
        // Returns the live list, so changes to it alter this Response and what a later
        // writeToParcel writes.
        return products;
    }

    /**
     * 
     * @param products
     *     The products
     */
    public void setProducts(List<Product> products) {
        // Stores the given list by reference, without copying.
        this.products = products;
    }

    /**
     * 
     * @return
     *     The offerSectionName
     */
    public String getOfferSectionName() {
        return offerSectionName;
    }

    /**
     * 
     * @param offerSectionName
     *     The offer_section_name
     */
    public void setOfferSectionName(String offerSectionName) {
        this.offerSectionName = offerSectionName;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    /**
     * Writes every field in declaration order, matching the Parcel constructor. writeValue keeps a
     * type tag with each value, so null ids and strings come back as null. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(consumerConfigurationId);
        dest.writeValue(sectionId);
        dest.writeValue(catalogId);
        dest.writeValue(categoryId);
        dest.writeValue(sequence);
        dest.writeValue(configurationType);
        dest.writeValue(displayType);
        dest.writeValue(organisationId);
        dest.writeValue(retailerStoreStoreId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
        dest.writeValue(catalougeName);
        // Each Product is written through writeValue, which for a Parcelable records its class and
        // then calls Product.writeToParcel. A product's whole field sequence is therefore nested
        // inside this slot.
        dest.writeList(products);
        dest.writeValue(offerSectionName);
        dest.writeValue(banner_image);
    }

    /**
     * Returns 0 because no field, nested products included, holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this field by the exact name CREATOR, so it must keep that name and stay public
     * static final.
     */
    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }
        @Override
        public Response[] newArray(int size) {
            // Only allocates the array; every slot is null until the caller fills it.
            return new Response[size];
        }

    };
}
