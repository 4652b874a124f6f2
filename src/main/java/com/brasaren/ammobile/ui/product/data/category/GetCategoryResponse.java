/*
 * Gson model of the category list answer, holding the status attributes and the category tiles.
 * Android rebuilds it from a Parcel through CREATOR, and the protected constructor must mirror
 * writeToParcel field by field, since the two are matched only by position.
 */
package com.brasaren.ammobile.ui.product.data.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * List of category tiles for the view more screen.
 */
public class GetCategoryResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Null when the key is absent from the JSON; nothing here replaces it with an empty list.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = 5056567037809886933L;
    /**
     * Parcel readers find this field by name; newArray only allocates an empty typed array.
     */
    public final static Creator<GetCategoryResponse> CREATOR = new Creator<GetCategoryResponse>() {

        public GetCategoryResponse createFromParcel(Parcel in) {
            return new GetCategoryResponse(in);
        }

        public GetCategoryResponse[] newArray(int size) {
            return (new GetCategoryResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected GetCategoryResponse(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // Needs a class loader that can see the category ResponseList class the tiles were written
        // as.
        this.responseList = in.readArrayList((ResponseList.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     */
    public GetCategoryResponse() {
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

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags attributes with its kind and copes with null, which readValue in the
        // constructor undoes.
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
