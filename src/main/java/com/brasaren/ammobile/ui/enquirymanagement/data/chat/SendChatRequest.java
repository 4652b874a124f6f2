/*
 * Carries one chat message to be sent for an enquiry; Gson maps it to the snake_case keys in the
 * @SerializedName annotations. It can also be handed between Android components as a Parcelable or
 * Serializable. The Parcel constructor and writeToParcel must handle the five fields in the same
 * order: enquiry id, text, image, user id, organisation id. Every field is boxed and goes through
 * writeValue, which writes a type tag before the value, so a null field comes back as null rather
 * than as zero.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body adding one message, text or image, to an enquiry.
 */
public class SendChatRequest implements Serializable, Parcelable
{

    /**
     * A boxed Integer, so an id that was never set stays null instead of defaulting to 0.
     */
    @SerializedName("enquiry_id")
    @Expose
    private Integer enquiryId;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisation_id;
    /**
     * Java serialization checks this id when reading, so changing it makes objects stored under
     * the old id fail to deserialize.
     */
    private final static long serialVersionUID = 1109700519238126768L;
    /**
     * The Parcelable framework rebuilds instances through this object; createFromParcel hands the
     * parcel to the protected constructor.
     */
    public final static Creator<SendChatRequest> CREATOR = new Creator<SendChatRequest>() {

        public SendChatRequest createFromParcel(Parcel in) {
            return new SendChatRequest(in);
        }

        public SendChatRequest[] newArray(int size) {
            return (new SendChatRequest[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SendChatRequest(Parcel in) {
        // Each cast relies on the read order matching writeToParcel; if text were read here, the
        // cast to Integer would throw ClassCastException.
        this.enquiryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.text = ((String) in.readValue((String.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisation_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public SendChatRequest() {
    }

    public Integer getEnquiryId() {
        return enquiryId;
    }

    public void setEnquiryId(Integer enquiryId) {
        this.enquiryId = enquiryId;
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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getOrganisation_id() {
        return organisation_id;
    }

    public void setOrganisation_id(Integer organisation_id) {
        this.organisation_id = organisation_id;
    }

    /**
     * Any new field must be added at the same position here and in the Parcel constructor, or
     * every value after it is read into the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enquiryId);
        dest.writeValue(text);
        dest.writeValue(image);
        dest.writeValue(userId);
        dest.writeValue(organisation_id);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
