/*
 * Top-level object of the home response, which Gson fills from the attributes and responseList
 * keys. The object can travel as a Parcelable or through Java serialization. Parceling delegates
 * to the two field types: writeValue writes each nested object whole, and the Parcel constructor
 * reads them back in the same order, attributes first.
 */
package com.brasaren.ammobile.ui.home.data.module;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetHomeDedtails implements Serializable, Parcelable
{

    private static final long serialVersionUID = -677079281013110851L;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;

    public final static Parcelable.Creator<GetHomeDedtails> CREATOR = new Creator<GetHomeDedtails>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetHomeDedtails createFromParcel(Parcel in) {
            return new GetHomeDedtails(in);
        }

        public GetHomeDedtails[] newArray(int size) {
            return (new GetHomeDedtails[size]);
        }

    }
            ;

    /**
     * Each readValue gets the class loader of its field's type so Parcel can locate that type.
     * Reading in a different order from writeToParcel would cast the wrong object and throw.
     */
    protected GetHomeDedtails(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = ((ResponseList) in.readValue((ResponseList.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public GetHomeDedtails () { }

    /**
     * Stores both references as given; no copy is made and nulls are accepted.
     */
    public GetHomeDedtails (Attributes attributes, ResponseList responseList) {
        this.attributes = attributes;
        this.responseList = responseList;
    }

    public Attributes getAttributes () {
        return attributes;
    }

    public void setAttributes (Attributes attributes) {
        this.attributes = attributes;
    }

    public ResponseList getResponseList () {
        return responseList;
    }

    public void setResponseList (ResponseList responseList) {
        this.responseList = responseList;
    }

    /**
     * Either field may be null; writeValue records the null and the constructor reads it back as
     * null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
