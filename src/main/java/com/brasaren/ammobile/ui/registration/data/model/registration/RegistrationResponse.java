/*
 * Models the reply to a registration request: Gson fills an Attributes block and a ResponseList
 * from the same package under the keys "attributes" and "responseList". Besides the empty
 * constructor, a two-argument constructor builds a filled reply directly. Parceling writes
 * attributes and then responseList with writeValue. The protected Parcel constructor, reached
 * through CREATOR, reads them back in that order.
 */
package com.brasaren.ammobile.ui.registration.data.model.registration;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationResponse implements Serializable, Parcelable
{
    /**
     * Pins the serialized form; it must stay fixed for stored or passed copies to read back.
     */
    private final static long serialVersionUID = 7887827135427960212L;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;

    public RegistrationResponse() {
    }

    /**
     * Stores both references as given, with no null check.
     */
    public RegistrationResponse(Attributes attributes, ResponseList responseList) {
        this.attributes = attributes;
        this.responseList = responseList;
    }

    /**
     *
     * @return
     * The attributes
     */
    public Attributes getAttributes() {
        return attributes;
    }

    /**
     *
     * @param attributes
     * The attributes
     */
    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     *
     * @return
     * The responseList
     */
    public ResponseList getResponseList() {
        return responseList;
    }

    /**
     *
     * @param responseList
     * The responseList
     */
    public void setResponseList(ResponseList responseList) {
        this.responseList = responseList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    protected RegistrationResponse(Parcel in) {
        // Reads must mirror writeToParcel's order. The class loader lets readValue rebuild the
        // nested object from its written class name.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    public static final Creator<RegistrationResponse> CREATOR = new Creator<RegistrationResponse>() {
        @Override
        public RegistrationResponse createFromParcel(Parcel source) {
            return new RegistrationResponse(source);
        }

        @Override
        public RegistrationResponse[] newArray(int size) {
            return new RegistrationResponse[size];
        }
    };

}
