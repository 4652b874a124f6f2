/*
 * Wraps the exchange question list from the server: an Attributes block plus a list of
 * ResponseList questions, each carrying its own list of An answers. Gson fills both fields.
 * Parcelling writes attributes and then the list and reads them back in the same order, so the
 * nested questions and answers travel together.
 */
package com.brasaren.ammobile.ui.exchange.data;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetExchangeList1 implements Serializable, Parcelable
{

    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = 7728308002984753227L;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    public static final Creator<GetExchangeList1> CREATOR = new Creator<GetExchangeList1>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetExchangeList1 createFromParcel(Parcel in) {
            return new GetExchangeList1(in);
        }

        public GetExchangeList1[] newArray(int size) {
            return (new GetExchangeList1[size]);
        }

    }
            ;

    /**
     * No args constructor for use in serialization
     *
     */
    public GetExchangeList1() {
    }

    /**
     * readList appends into the given list, so an empty ArrayList is created first; a null list
     * written by writeList comes back as this empty list.
     */
    protected GetExchangeList1(Parcel in) {
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        this.responseList = new ArrayList<>();
        in.readList(this.responseList, (ResponseList.class.getClassLoader()));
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

    /**
     * writeList passes each question to writeValue, which calls that question's writeToParcel and
     * so also writes its answer list.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    public int describeContents() {
        return 0;
    }

}
