/*
 * Holds one enquiry message, with its sender role, text and image, filled by Gson from the role,
 * text and image keys. Because Gson can fill any mix of these fields, a message may have text, an
 * image, both or neither. As a Parcelable, the three fields are written with writeValue and read
 * back in the same order, role, text and image, so a null field stays null.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.communication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One enquiry message: who sent it (role 2 is the customer), its text and its image.
 */
public class ResponseList implements Serializable, Parcelable
{

    /**
     * A boxed Integer, so a missing role is null; comparing it to an int with == unboxes it and
     * would throw NullPointerException.
     */
    @SerializedName("role")
    @Expose
    private Integer role;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("image")
    @Expose
    private String image;
    private final static long serialVersionUID = 1176456380868969433L;
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ResponseList(Parcel in) {
        // Reads in writeToParcel's order; putting text first would make this Integer cast throw
        // ClassCastException.
        this.role = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.text = ((String) in.readValue((String.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * A field added here must also be read at the same position in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(role);
        dest.writeValue(text);
        dest.writeValue(image);
    }

    public int describeContents() {
        return 0;
    }

}
