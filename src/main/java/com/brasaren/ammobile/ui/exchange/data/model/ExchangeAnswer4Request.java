/*
 * Holds the front image, back image and final submission status that Gson maps to "front_image",
 * "back_image" and "final_submission_status". An instance is built either empty and filled with
 * setters or in one step through the three-argument constructor. It is Parcelable for passing
 * between Android components, and also Serializable. writeToParcel and the protected parcel
 * constructor, reached through CREATOR, both use the order front image, back image, status.
 */
package com.brasaren.ammobile.ui.exchange.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeAnswer4Request implements Serializable, Parcelable
{

    private static final long serialVersionUID = -6205540271813927759L;
    @SerializedName("front_image")
    @Expose
    private String frontImage;
    @SerializedName("back_image")
    @Expose
    private String backImage;
    @SerializedName("final_submission_status")
    @Expose
    private Integer finalSubmissionStatus;
    /**
     * Android reads this static field by name when unparceling; newArray just allocates an array
     * of nulls.
     */
    public final static Creator<ExchangeAnswer4Request> CREATOR = new Creator<ExchangeAnswer4Request>() {


        @SuppressWarnings({
            "unchecked"
        })
        public ExchangeAnswer4Request createFromParcel(Parcel in) {
            return new ExchangeAnswer4Request(in);
        }

        public ExchangeAnswer4Request[] newArray(int size) {
            return (new ExchangeAnswer4Request[size]);
        }

    }
    ;

    /**
     * The two String reads come before the Integer read. Reversing the order would make a cast
     * fail, and swapping only the two images would exchange front and back without any error.
     */
    protected ExchangeAnswer4Request(Parcel in) {
        this.frontImage = ((String) in.readValue((String.class.getClassLoader())));
        this.backImage = ((String) in.readValue((String.class.getClassLoader())));
        this.finalSubmissionStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public ExchangeAnswer4Request() {
    }

    /**
     * Stores all three values as given; none is checked, so nulls are accepted.
     */
    public ExchangeAnswer4Request(String frontImage, String backImage, Integer finalSubmissionStatus) {
        super();
        this.frontImage = frontImage;
        this.backImage = backImage;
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

    public Integer getFinalSubmissionStatus() {
        return finalSubmissionStatus;
    }

    public void setFinalSubmissionStatus(Integer finalSubmissionStatus) {
        this.finalSubmissionStatus = finalSubmissionStatus;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(frontImage);
        dest.writeValue(backImage);
        dest.writeValue(finalSubmissionStatus);
    }

    public int describeContents() {
        return 0;
    }

}
