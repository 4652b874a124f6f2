/*
 * Represents one answer option of an exchange question, with an id, the answer text, an answer
 * image string and a selectable flag. Gson fills the three annotated fields, and the Parcel
 * constructor reads them back in the order writeToParcel writes them.
 */
package com.brasaren.ammobile.ui.exchange.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class An implements Serializable, Parcelable
{

    @SerializedName("question_ans_id")
    @Expose
    private Integer questionAnsId;
    private final static long serialVersionUID = -3635434710651033930L;
    @SerializedName("ans")
    @Expose
    private String ans;
    @SerializedName("ans_image")
    @Expose
    private String ansImage;
    Boolean selectable=false;
    /**
     * Android finds this static field by name when unparcelling an An, including when an exchange
     * ResponseList reads its ans list.
     */
    public static final Parcelable.Creator<An> CREATOR = new Parcelable.Creator<An>() {


        @SuppressWarnings({
                "unchecked"
        })
        public An createFromParcel(Parcel in) {
            return new An(in);
        }

        public An[] newArray(int size) {
            return (new An[size]);
        }

    }
            ;

    public Boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public An() {
    }

    /**
     * Reads questionAnsId, ans and ansImage in write order; selectable is not read here, so it
     * keeps its initializer value, false.
     */
    protected An(Parcel in) {
        this.questionAnsId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.ans = ((String) in.readValue((String.class.getClassLoader())));
        this.ansImage = ((String) in.readValue((String.class.getClassLoader())));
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(questionAnsId);
        dest.writeValue(ans);
        dest.writeValue(ansImage);
    }

    public int describeContents() {
        return 0;
    }

}
