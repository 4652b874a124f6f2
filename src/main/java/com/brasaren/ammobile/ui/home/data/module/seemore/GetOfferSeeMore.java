/*
 * Wraps the offers see-more response: Gson maps the attributes and responseList keys onto the two
 * fields, and each list entry is a ResponseList from this package. The object can be written to an
 * Android Parcel and rebuilt by CREATOR through the Parcel constructor, and both Parcel methods
 * use the same order, attributes then the list.
 */
package com.brasaren.ammobile.ui.home.data.module.seemore;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetOfferSeeMore implements Serializable, Parcelable {

    private static final long serialVersionUID = 6035232782230898181L;
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    public final static Creator<GetOfferSeeMore> CREATOR = new Creator<GetOfferSeeMore>() {

        @SuppressWarnings({
                "unchecked"
        })
        public GetOfferSeeMore createFromParcel(Parcel in) {
            return new GetOfferSeeMore(in);
        }

        public GetOfferSeeMore[] newArray(int size) {
            return (new GetOfferSeeMore[size]);
        }

    };

    @SuppressWarnings({
            "unchecked"
    })
    protected GetOfferSeeMore(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // readArrayList returns a raw ArrayList, which is why this constructor suppresses
        // unchecked warnings; the ResponseList class loader lets the Parcel rebuild each entry
        // through that class's own CREATOR.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    public GetOfferSeeMore() {

    }


    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public List<ResponseList> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<ResponseList> responseList) {
        this.responseList = responseList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts null or a type Parcel knows how to write, such as a Parcelable or
        // Serializable, and throws at runtime otherwise.
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
