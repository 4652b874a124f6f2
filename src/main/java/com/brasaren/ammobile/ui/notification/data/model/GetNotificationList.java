/*
 * Wraps a notification reply: an attributes object plus a list of ResponseList items. Gson can
 * fill it from JSON, and Android can pass it between components as a Parcel or through Java
 * serialization. writeToParcel writes attributes and then the list, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.brasaren.ammobile.ui.notification.data.model;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetNotificationList implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = 7894755252959547251L;

    /**
     * Android looks up this public static field by name when it rebuilds the object.
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public final static Parcelable.Creator<GetNotificationList> CREATOR = new Creator<GetNotificationList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetNotificationList createFromParcel(Parcel in) {
            return new GetNotificationList(in);
        }

        public GetNotificationList[] newArray(int size) {
            return (new GetNotificationList[size]);
        }

    }
            ;

    protected GetNotificationList(Parcel in) {
        // Reads back the single tagged value that writeValue stored, so a null attributes comes
        // back as null.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
        // readList fills an existing list, so one must be created first
        this.responseList = new ArrayList<>();
        // Each element is rebuilt as a ResponseList through that class's CREATOR, in the order
        // writeList wrote them.
        in.readList(this.responseList, (ResponseList.class.getClassLoader()));
    }

    public GetNotificationList() {
    }

    public GetNotificationList(Attributes attributes, List<ResponseList> responseList) {
        super();
        this.attributes = attributes;
        this.responseList = responseList;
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
        dest.writeValue(attributes);
        dest.writeList(responseList);
    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
