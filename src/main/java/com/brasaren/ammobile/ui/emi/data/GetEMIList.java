/*
 * Holds the two nested values Gson fills from the JSON keys "attributes" and "responseList", and
 * lets them travel between Android components either as a Parcel or by Java serialization.
 * writeToParcel writes attributes and then responseList with writeValue, and the Parcel
 * constructor reads them back in that same order with readValue.
 */
package com.brasaren.ammobile.ui.emi.data;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Get emi list.
 */
public class GetEMIList implements Serializable, Parcelable {

    private final static long serialVersionUID = 8014686142835638180L;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Gson matches this key exactly as written, so a renamed field still binds to "responseList".
     */
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;

    @SuppressWarnings("ParcelClassLoader")
    protected GetEMIList(Parcel in) {
        // Reads in the order writeToParcel writes; a null written there comes back as null here
        // rather than failing.
        attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetEMIList() {
    }


    /**
     * Gets attributes.
     *
     * @return the attributes
     */
    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * Sets attributes.
     *
     * @param attributes the attributes
     */
    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Gets response list.
     *
     * @return the response list
     */
    public ResponseList getResponseList() {
        return responseList;
    }

    /**
     * Sets response list.
     *
     * @param responseList the response list
     */
    public void setResponseList(ResponseList responseList) {
        this.responseList = responseList;
    }

    /**
     * Any change to this write order needs the same change in the Parcel constructor, or fields
     * read into the wrong slot.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The constant CREATOR.
     */
    public final static Creator<GetEMIList> CREATOR = new Creator<GetEMIList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetEMIList createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which does all the reading.
            return new GetEMIList(in);
        }

        public GetEMIList[] newArray(int size) {
            return (new GetEMIList[size]);
        }

    }
            ;

}
