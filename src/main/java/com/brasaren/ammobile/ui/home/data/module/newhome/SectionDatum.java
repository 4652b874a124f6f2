/*
 * Holds one offer section of the home response: a section id, a display name, a numeric section
 * type and its offer products. Gson reads these from the section_id, offer_section_name,
 * offer_section_type and offer_product keys. ResponseList keeps a list of these sections under
 * section_data. The class is Serializable, and also has a Parcel constructor, a CREATOR and
 * writeToParcel that move the four fields in a fixed order.
 */
package com.brasaren.ammobile.ui.home.data.module.newhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionDatum implements Serializable {

    /**
     * Keep this value when changing fields, or earlier serialized sections will fail to load with
     * a class version mismatch.
     */
    private static final long serialVersionUID = -2268344678867963149L;

    @SerializedName("section_id")
    private Integer sectionId;
    @SerializedName("offer_section_name")
    private String offerSectionName;
    @SerializedName("offer_section_type")
    private Integer offerSectionType;
    /**
     * Starts empty, so a section without an offer_product key gives an empty list. The Parcel
     * constructor appends into this same instance.
     */
    @SerializedName("offer_product")
    private List<OfferProduct> offerProduct = new ArrayList<>();
    public final static Parcelable.Creator<SectionDatum> CREATOR = new Parcelable.Creator<SectionDatum>() {

        public SectionDatum createFromParcel(Parcel in) {
            return new SectionDatum(in);
        }

        public SectionDatum[] newArray(int size) {
            return (new SectionDatum[size]);
        }

    };

    /**
     * Reads id, name, type and then the product list, matching writeToParcel. readList adds to the
     * existing list instead of replacing it.
     */
    protected SectionDatum(Parcel in) {
        this.sectionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerSectionName = ((String) in.readValue((String.class.getClassLoader())));
        this.offerSectionType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        in.readList(this.offerProduct, (com.brasaren.ammobile.ui.home.data.module.newhome.OfferProduct.class.getClassLoader()));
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
