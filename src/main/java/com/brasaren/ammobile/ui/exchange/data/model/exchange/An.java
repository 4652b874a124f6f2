/*
 * Describes one answer choice that Gson parses from keys such as "question_ans_id", "ans" and
 * "ans_image", plus a local selectable flag. writeToParcel sends the four JSON-backed fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. Adding or reordering
 * a field therefore means changing both methods together.
 */
package com.brasaren.ammobile.ui.exchange.data.model.exchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class An implements Serializable, Parcelable {

    @SerializedName("question_ans_id")
    @Expose
    private Integer questionAnsId;
    @SerializedName("ans")
    @Expose
    private String ans;
    @SerializedName("ans_image")
    @Expose
    private String ansImage;

    /**
     * This flag has no SerializedName or Expose annotation and is left out of the Parcel. A copy
     * rebuilt from a Parcel therefore always starts at false, whatever the sender had set.
     */
    Boolean selectable = false;


    @SerializedName("is_attemted")
    @Expose
    private Integer isAttemted;
    /**
     * Java serialization checks this value, and changing it makes instances that were serialized
     * earlier unreadable.
     */
    private final static long serialVersionUID = -7110929083736450564L;

    public Boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public An() {
    }

    public An(Integer questionAnsId, String ans, String ansImage, Integer isAttemted) {
        super();
        this.questionAnsId = questionAnsId;
        this.ans = ans;
        this.ansImage = ansImage;
        this.isAttemted = isAttemted;
    }

    public Integer getQuestionAnsId() {
        return questionAnsId;
    }

    public void setQuestionAnsId(Integer questionAnsId) {
        this.questionAnsId = questionAnsId;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getAnsImage() {
        return ansImage;
    }

    public void setAnsImage(String ansImage) {
        this.ansImage = ansImage;
    }

    public Integer getIsAttemted() {
        return isAttemted;
    }

    public void setIsAttemted(Integer isAttemted) {
        this.isAttemted = isAttemted;
    }

    /**
     * readValue restores nulls as well, so any field missing from the JSON is still null after a
     * Parcel round trip.
     */
    protected An(Parcel in) {
        this.questionAnsId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.ans = ((String) in.readValue((String.class.getClassLoader())));
        this.ansImage = ((String) in.readValue((String.class.getClassLoader())));
        this.isAttemted = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(questionAnsId);
        dest.writeValue(ans);
        dest.writeValue(ansImage);
        dest.writeValue(isAttemted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this field under this exact name to recreate single instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<An> CREATOR = new Parcelable.Creator<An>() {


        @Override
        public An createFromParcel(Parcel source) {
            return new An(source);
        }

        @Override
        public An[] newArray(int size) {
            return new An[size];
        }


    };

}
