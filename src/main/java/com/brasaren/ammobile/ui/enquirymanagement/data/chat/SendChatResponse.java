/*
 * Holds the server's reply to sending a chat message, which is just the attributes object that
 * Gson reads from the attributes key. As a Parcelable, the single field is written with writeValue
 * and rebuilt with readValue, and the class is also Serializable.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to sending a chat message.
 */
public class SendChatResponse implements Serializable, Parcelable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Java serialization checks this id, so changing it breaks reading objects stored under the
     * old id.
     */
    private final static long serialVersionUID = 5879281513345232488L;
    public final static Creator<SendChatResponse> CREATOR = new Creator<SendChatResponse>() {

        public SendChatResponse createFromParcel(Parcel in) {
            return new SendChatResponse(in);
        }

        public SendChatResponse[] newArray(int size) {
            return (new SendChatResponse[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SendChatResponse(Parcel in) {
        // Passing the Attributes class loader lets readValue locate that class while it rebuilds
        // the value.
        this.attributes = ((Attributes) in.readValue((Attributes.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public SendChatResponse() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * A null attributes is written as a null tag and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
    }

    public int describeContents() {
        return 0;
    }

}
