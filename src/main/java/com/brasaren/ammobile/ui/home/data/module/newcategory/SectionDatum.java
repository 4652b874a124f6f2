/*
 * Holds one offer section: a section id, a display name, a numeric section type and its offer
 * products, filled by Gson from the JSON keys named in the @SerializedName annotations. It is
 * Serializable, so it can be passed whole between components. It also has a Parcel constructor, a
 * CREATOR and writeToParcel, which move the same four fields in one fixed order. The offer product
 * list starts empty, so a section whose JSON lacks offer_product gives an empty list, not null.
 */
package com.brasaren.ammobile.ui.home.data.module.newcategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionDatum implements Serializable {

    /**
     * Keep this value when editing the fields, because Java serialization rejects stored or passed
     * instances whose class UID differs from the loaded class.
     */
    private static final long serialVersionUID = -2268344678867963149L;

    @SerializedName("section_id")
    private Integer sectionId;

    @SerializedName("offer_section_name")
    private String offerSectionName;
    @SerializedName("offer_section_type")
    private Integer offerSectionType;
    @SerializedName("offer_product")
    private List<OfferProduct> offerProduct = new ArrayList<OfferProduct>();
    public final static Parcelable.Creator<SectionDatum> CREATOR = new Parcelable.Creator<SectionDatum>() {

        public SectionDatum createFromParcel(Parcel in) {
            return new SectionDatum(in);
        }

        public SectionDatum[] newArray(int size) {
            return (new SectionDatum[size]);
        }

    };

    /**
     * Reads the values in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field onto the wrong value. readList appends into the list made by the
     * field initializer, which Java runs before this body.
     */
    protected SectionDatum(Parcel in) {
        this.sectionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerSectionName = ((String) in.readValue((String.class.getClassLoader())));
        this.offerSectionType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        in.readList(this.offerProduct, (OfferProduct.class.getClassLoader()));
    }

    public SectionDatum() {
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public String getOfferSectionName() {
        return offerSectionName;
    }

    public void setOfferSectionName(String offerSectionName) {
        this.offerSectionName = offerSectionName;
    }

    public Integer getOfferSectionType() {
        return offerSectionType;
    }

    public void setOfferSectionType(Integer offerSectionType) {
        this.offerSectionType = offerSectionType;
    }

    public List<OfferProduct> getOfferProduct() {
        return offerProduct;
    }

    public void setOfferProduct(List<OfferProduct> offerProduct) {
        this.offerProduct = offerProduct;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sectionId);
        dest.writeValue(offerSectionName);
        dest.writeValue(offerSectionType);
        dest.writeList(offerProduct);
    }

    public int describeContents() {
        return 0;
    }

}
