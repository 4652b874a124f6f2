/*
 * Models one exchange preview: an exchange id, an amount, front and back image strings, a device
 * model, a last-update timestamp kept as text, the customer's first and last name, two integer
 * status codes and a list of Question objects. Gson fills it from snake_case keys, and
 * GetPreviewExchange holds one instance. For Parcel transport it writes ten scalar values with
 * writeValue and then the question list with writeList, and the parcel constructor reads them back
 * in that exact order.
 */
package com.brasaren.ammobile.ui.exchange.data.model.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, Parcelable
{

    private static final long serialVersionUID = 7598127700830708831L;
    /**
     * Used by Parcel, for example when GetPreviewExchange reads its responseList with readValue,
     * to rebuild this type.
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
     * Leaves questions null through its field initializer. Gson uses a no-arg constructor like
     * this one when it is present.
     */
    public ResponseList() {
    }

    /**
     * The read order must match writeToParcel exactly: exchangeId, amount, frontImage, backImage,
     * deviceModel, lastUpdateTs, firstName, lastName, status, finalSubmissionStatus, then
     * questions. Moving one read shifts every later value into the wrong field, or fails on the
     * cast.
     */
    protected ResponseList(Parcel in) {
        this.exchangeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.frontImage = ((String) in.readValue((String.class.getClassLoader())));
        this.backImage = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceModel = ((String) in.readValue((String.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.lastName = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.finalSubmissionStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // A fresh list is needed because readList appends into the list it is given. A null list
        // written by writeList reads back as this empty list, so unparceled copies never return
        // null from getQuestions.
        this.questions = new ArrayList<Question>();
        // The Question class loader lets Parcel find Question's CREATOR for each element.
        in.readList(this.questions, (Question.class.getClassLoader()));
    }

    /**
     * Keeps the caller's list reference as is, so later changes made through either reference are
     * visible to both.
     */
    public ResponseList(Integer exchangeId, Integer amount, String frontImage, String backImage, String deviceModel, String lastUpdateTs, String firstName, String lastName, Integer status,Integer finalSubmissionStatus, List<Question> questions) {
        super();
        this.exchangeId = exchangeId;
        this.amount = amount;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.deviceModel = deviceModel;
        this.lastUpdateTs = lastUpdateTs;
        this.firstName = firstName;
        this.lastName = lastName;
        this.status = status;
        this.finalSubmissionStatus = finalSubmissionStatus;
        this.questions = questions;
    }

    @Expose
    @SerializedName("exchange_id")
    private Integer exchangeId;
    @Expose
    @SerializedName("amount")
    private Integer amount;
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
     * Kept as the raw string from JSON. Nothing in this class parses it.
     */
    @Expose
    @SerializedName("last_update_ts")
    private String lastUpdateTs;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    /**
     * Both status and finalSubmissionStatus are boxed and stay null when their keys are absent.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    public Integer getFinalSubmissionStatus() {
        return finalSubmissionStatus;
    }

    public void setFinalSubmissionStatus(Integer finalSubmissionStatus) {
        this.finalSubmissionStatus = finalSubmissionStatus;
    }

    @Expose
    @SerializedName("final_submission_status")
    private Integer finalSubmissionStatus;

    /**
     * Null by default, so instances made by the no-arg constructor, or from JSON without
     * "questions", return null from getQuestions, unlike unparceled copies.
     */
    @Expose
    @SerializedName("questions")
    private List<Question> questions = null;

    public Integer getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(Integer exchangeId) {
        this.exchangeId = exchangeId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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

    public String getLastUpdateTs() {
        return lastUpdateTs;
    }

    public void setLastUpdateTs(String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * The order here is the contract the parcel constructor reads against. Any field added must go
     * at the same position in both methods.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(exchangeId);
        dest.writeValue(amount);
        dest.writeValue(frontImage);
        dest.writeValue(backImage);
        dest.writeValue(deviceModel);
        dest.writeValue(lastUpdateTs);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(status);
        dest.writeValue(finalSubmissionStatus);
        // Written last, matching the final readList. Each Question is written through writeValue,
        // which calls Question.writeToParcel.
        dest.writeList(questions);
    }

    /**
     * Zero means no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
