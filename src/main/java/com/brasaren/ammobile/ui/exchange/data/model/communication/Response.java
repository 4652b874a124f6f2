/*
 * Holds one exchange comment, with text and image filled by Gson from the text and image keys;
 * either one may be null. As a Parcelable, both fields go through writeValue and are read back in
 * the same order, text and then image, so swapping the order on only one side would put the image
 * into text.
 */
package com.brasaren.ammobile.ui.exchange.data.model.communication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One exchange comment: its text and its image.
 */
public class Response implements Serializable, Parcelable
{

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("image")
    @Expose
    private String image;
    private final static long serialVersionUID = -5078282626619224272L;
    public final static Creator<Response> CREATOR = new Creator<Response>() {

        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        public Response[] newArray(int size) {
            return (new Response[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Response(Parcel in) {
        // Both fields are Strings, so a mismatched order would not throw; it would quietly swap
        // the values.
        this.text = ((String) in.readValue((String.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public Response() {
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(text);
        dest.writeValue(image);
    }

    public int describeContents() {
        return 0;
    }

}
