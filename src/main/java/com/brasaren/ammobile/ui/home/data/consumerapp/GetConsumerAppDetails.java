/*
 * Wraps the consumer app details response: a list of Response entries plus the shared Attributes
 * block. Gson decodes it, and it can be carried through a Parcel or Java serialization. Its parcel
 * layout puts attributes first as a tagged nested value, followed by the list, which is the same
 * shape MyExchangeList uses with a different element type.
 */
package com.brasaren.ammobile.ui.home.data.consumerapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetConsumerAppDetails
        implements Serializable, Parcelable {

    @SerializedName("responseList")
    @Expose
    private List<Response> responseList = null;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    private final static long serialVersionUID = 2472322276651735980L;
    public final static Creator<GetConsumerAppDetails> CREATOR = new Creator<GetConsumerAppDetails>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetConsumerAppDetails createFromParcel(Parcel in) {
            return new GetConsumerAppDetails(in);
        }

        public GetConsumerAppDetails[] newArray(int size) {
            return (new GetConsumerAppDetails[size]);
        }

    }
            ;

    @SuppressWarnings({
            "unchecked"
    })
    protected GetConsumerAppDetails(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // Response's class loader lets readArrayList find each element's CREATOR; a list written
        // as null comes back as null.
        this.responseList = in.readArrayList((Response.class.getClassLoader()));
    }

    public GetConsumerAppDetails() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public List<Response> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<Response> responseList) {
        this.responseList = responseList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Attributes is written first, so the constructor has to read it before the list.
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
