/*
 * Holds one answer option as Gson reads it from the "question_ans_id", "ans" and "ans_image" keys,
 * plus a local selectable flag, and moves it between Android components as a Parcelable or through
 * Java serialization. CREATOR hands each parcel to the protected constructor, which reads the
 * three values back in the same order writeToParcel wrote them.
 */
package com.brasaren.ammobile.ui.exchange.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class An implements Serializable, Parcelable
{


        public Boolean getSelectable() {
                return selectable;
        }

        private static final long serialVersionUID = -3635434710651033930L;
        Boolean selectable = false;
        public void setSelectable(Boolean selectable) {
                this.selectable = selectable;
        }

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
         * Android looks up this static field by name to rebuild instances; newArray only allocates
         * an array of nulls of the given size.
         */
        public final static Creator<An> CREATOR = new Creator<An>() {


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

        /**
         * Reads id, then text, then image, the same order as writeToParcel; readValue gives back
         * null for a value that was written as null.
         */
        protected An(Parcel in) {
                this.questionAnsId = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.ans = ((String) in.readValue((String.class.getClassLoader())));
                this.ansImage = ((String) in.readValue((String.class.getClassLoader())));
        }

        public An() {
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
