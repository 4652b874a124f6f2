/*
 * Carries one notification record that Gson maps from JSON, made of eleven fields: seven int and
 * four String. The same eleven fields move through a Parcel as eleven writeValue calls in
 * writeToParcel, and the Parcel constructor reads them back one by one, so the two lists must
 * change together. Instances come from Gson, from the no-arg constructor plus setters, from the
 * nine-value constructor, or from a Parcel via CREATOR.
 */
package com.brasaren.ammobile.ui.notification.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable
{

    /**
     * These two fields are written and read last in the Parcel sequence, after notifictaionId,
     * and are also carried through Gson and Serializable.
     */
    @SerializedName("Last_Update_TS")
    @Expose
    private String last_Update_TS;

    @SerializedName("title")
    @Expose
    private String title;

    public String getLast_Update_TS() {
        return last_Update_TS;
    }

    public void setLast_Update_TS(String last_Update_TS) {
        this.last_Update_TS = last_Update_TS;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gson fills this field from the JSON key U_id, not from a key named userId.
     */
    @SerializedName("U_id")
    @Expose
    private int userId;
    @SerializedName("product_id")
    @Expose
    private int productId;
    /**
     * The JSON key body maps onto the field text, so getText and setText read and write that key.
     */
    @SerializedName("body")
    @Expose
    private String text;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * email, whatsapp, sms and appNotification are plain ints. When their JSON key is missing they
     * keep the default 0 from the no-arg constructor, and they can never be null.
     */
    @SerializedName("email")
    @Expose
    private int email;
    @SerializedName("whatsapp")
    @Expose
    private int whatsapp;
    @SerializedName("sms")
    @Expose
    private int sms;
    @SerializedName("app_notification")
    @Expose
    private int appNotification;
    /**
     * The JSON key App_Notification_ID lands in the field spelled notifictaionId. Its getter and
     * setter keep the same spelling.
     */
    @SerializedName("App_Notification_ID")
    @Expose
    private int notifictaionId;
    /**
     * Pins the Java serialization identity of this class; Gson skips it because it is static.
     */
    private final static long serialVersionUID = 598929121746300263L;

    /**
     * Android finds this field by name when unmarshalling. Both methods only delegate: one to the
     * Parcel constructor, and one to a fresh array of nulls.
     */
    public final static Parcelable.Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * Eleven values are read in the exact order writeToParcel writes them. Each int cast unboxes an
     * Integer, so a null written for a String slot here would be read into the wrong field if the
     * order drifted.
     */
    protected ResponseList(Parcel in) {
        // int.class.getClassLoader() returns null, so readValue uses the default loader, which is
        // enough for boxed numbers and Strings.
        this.userId = ((int) in.readValue((int.class.getClassLoader())));
        this.productId = ((int) in.readValue((int.class.getClassLoader())));
        // A String slot written from a null field reads back as null, which the String cast
        // allows.
        this.text = ((String) in.readValue((String.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((int) in.readValue((int.class.getClassLoader())));
        this.whatsapp = ((int) in.readValue((int.class.getClassLoader())));
        this.sms = ((int) in.readValue((int.class.getClassLoader())));
        this.appNotification = ((int) in.readValue((int.class.getClassLoader())));
        this.notifictaionId = ((int) in.readValue((int.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.last_Update_TS = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ResponseList() {
    }

    /**
     * Sets nine of the eleven fields. title and last_Update_TS stay null until their setters run
     * or Gson fills them.
     */
    public ResponseList(int userId, int productId, String text, String image, int email, int whatsapp, int sms, int appNotification, int notifictaionId) {
        super();
        this.userId = userId;
        this.productId = productId;
        this.text = text;
        this.image = image;
        this.email = email;
        this.whatsapp = whatsapp;
        this.sms = sms;
        this.appNotification = appNotification;
        this.notifictaionId = notifictaionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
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

    public int getEmail() {
        return email;
    }

    public void setEmail(int email) {
        this.email = email;
    }

    public int getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(int whatsapp) {
        this.whatsapp = whatsapp;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public int getAppNotification() {
        return appNotification;
    }

    public void setAppNotification(int appNotification) {
        this.appNotification = appNotification;
    }

    public int getNotifictaionId() {
        return notifictaionId;
    }

    public void setNotifictaionId(int notifictaionId) {
        this.notifictaionId = notifictaionId;
    }

    /**
     * Order is userId, productId, text, image, email, whatsapp, sms, appNotification,
     * notifictaionId, title, last_Update_TS. The Parcel constructor depends on exactly this order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Each int is boxed to Integer to fit writeValue's Object parameter, so every slot carries
        // a type tag before its value.
        dest.writeValue(userId);
        dest.writeValue(productId);
        dest.writeValue(text);
        dest.writeValue(image);
        dest.writeValue(email);
        dest.writeValue(whatsapp);
        dest.writeValue(sms);
        dest.writeValue(appNotification);
        dest.writeValue(notifictaionId);
        dest.writeValue(title);
        dest.writeValue(last_Update_TS);
    }

    /**
     * Zero means nothing here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
