/*
 * Holds the answers recorded for one device in an exchange: a customer id, front and back image
 * strings, a device model, a list of integer answer ids, an organisation id and an exchange id.
 * CustomerExchangeDeviceAnsResponse wraps one instance. Gson maps it by snake_case keys, and for
 * Parcel transport writeToParcel and the protected constructor handle the fields in the same
 * order, with the answer-id list fifth.
 */
package com.brasaren.ammobile.ui.exchange.data.model.savedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, Parcelable
{

    private static final long serialVersionUID = -4086728157210522986L;
    /**
     * Used by Parcel, for example when the wrapper calls readValue, to rebuild this type.
     */
    public static final Parcelable.Creator<ResponseList> CREATOR = new Parcelable.Creator<ResponseList>() {


        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * Leaves questionAnsId null through its field initializer.
     */
    public ResponseList() {
    }

    /**
     * The list is read in the middle of the sequence, after deviceModel and before organisationId.
     * Keep it there, or organisationId and exchangeId will read the wrong bytes.
     */
    protected ResponseList(Parcel in) {
        this.customerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.frontImage = ((String) in.readValue((String.class.getClassLoader())));
        this.backImage = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceModel = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into this new list, so a null list written by writeList arrives as an
        // empty list, never null.
        this.questionAnsId = new ArrayList<Integer>();
        // The elements are boxed Integers written by writeValue, so the Integer class loader is
        // enough.
        in.readList(this.questionAnsId, (Integer.class.getClassLoader()));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.exchangeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * The answer-id list is stored by reference, so later changes to the caller's list show up
     * here.
     */
    public ResponseList(Integer customerId, String frontImage, String backImage, String deviceModel, List<Integer> questionAnsId, Integer organisationId, Integer exchangeId) {
        super();
        this.customerId = customerId;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.deviceModel = deviceModel;
        this.questionAnsId = questionAnsId;
        this.organisationId = organisationId;
        this.exchangeId = exchangeId;
    }

    @Expose
    @SerializedName("customer_id")
    private Integer customerId;
    @Expose
    @SerializedName("front_image")
    private String frontImage;
    @Expose
    @SerializedName("back_image")
    private String backImage;
    @Expose
    @SerializedName("device_model")
    private String deviceModel;
    /**
     * Null by default, so getQuestionAnsId returns null for no-arg or JSON-built instances that
     * lack "question_ans_id".
     */
    @Expose
    @SerializedName("question_ans_id")
    private List<Integer> questionAnsId = null;
    @Expose
    @SerializedName("organisation_id")
    private Integer organisationId;
    @Expose
    @SerializedName("exchange_id")
    private Integer exchangeId;

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<Integer> getQuestionAnsId() {
        return questionAnsId;
    }

    public void setQuestionAnsId(List<Integer> questionAnsId) {
        this.questionAnsId = questionAnsId;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public Integer getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(Integer exchangeId) {
        this.exchangeId = exchangeId;
    }

    /**
     * The write order must stay customerId, frontImage, backImage, deviceModel, questionAnsId,
     * organisationId, exchangeId to match the parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerId);
        dest.writeValue(frontImage);
        dest.writeValue(backImage);
        dest.writeValue(deviceModel);
        // writeList writes the list's size before its elements. A null list is written as size -1
        // and is read back as an empty list.
        dest.writeList(questionAnsId);
        dest.writeValue(organisationId);
        dest.writeValue(exchangeId);
    }

    /**
     * Zero means no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }
}
