/*
 * Carries one record identified by "exchange_id", with two integer status codes and two image
 * strings, as Gson reads them from the JSON keys. writeToParcel writes the five fields with
 * writeValue in a fixed order, and the Parcel constructor reads them in the same order, so both
 * must change together. The class is also Serializable, so it can sit inside the Serializable
 * GetExchangeAnswer4 without breaking Java serialization of that object.
 */
package com.brasaren.ammobile.ui.exchange.data.model.exchange4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable, Parcelable {

    @SerializedName("exchange_id")
    @Expose
    private Integer exchangeId;
    /**
     * This and finalSubmissionStatus are kept as the raw integers from the JSON; this class does
     * not interpret their values.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("final_submission_status")
    @Expose
    private Integer finalSubmissionStatus;
    /**
     * This and backImage are stored as the plain strings received; nothing here checks or loads
     * the images.
     */
    @SerializedName("front_image")
    @Expose
    private String frontImage;
    @SerializedName("back_image")
    @Expose
    private String backImage;

    /**
     * This value must stay fixed for instances serialized earlier to deserialize; changing it
     * causes an InvalidClassException on read.
     */
    private final static long serialVersionUID = 5196797522159859032L;

    /**
     * writeValue stores nulls explicitly, so fields absent from the JSON come back null rather
     * than zero or empty.
     */
    protected ResponseList(Parcel in) {
        this.exchangeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.finalSubmissionStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.frontImage = ((String) in.readValue((String.class.getClassLoader())));
        this.backImage = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ResponseList() {
    }

    public ResponseList(Integer exchangeId, Integer status, Integer finalSubmissionStatus, String frontImage, String backImage) {
        super();
        this.exchangeId = exchangeId;
        this.status = status;
        this.finalSubmissionStatus = finalSubmissionStatus;
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

    public Integer getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(Integer exchangeId) {
        this.exchangeId = exchangeId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getFinalSubmissionStatus() {
        return finalSubmissionStatus;
    }

    public void setFinalSubmissionStatus(Integer finalSubmissionStatus) {
        this.finalSubmissionStatus = finalSubmissionStatus;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(exchangeId);
        dest.writeValue(status);
        dest.writeValue(finalSubmissionStatus);
        dest.writeValue(frontImage);
        dest.writeValue(backImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by its exact name, including when GetExchangeAnswer4 reads this
     * object with readValue.
     */
    public static final Parcelable.Creator<ResponseList> CREATOR = new Parcelable.Creator<ResponseList>() {


        @Override
        public ResponseList createFromParcel(Parcel source) {
            return new ResponseList(source);
        }

        @Override
        public ResponseList[] newArray(int size) {
            return new ResponseList[size];
        }


    };

}
