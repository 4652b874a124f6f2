/*
 * Builds a request body of chosen answer ids, question type and device model that Gson writes
 * under snake_case keys, and lets it cross Android component boundaries as a Parcelable or through
 * Java serialization. Only the answer id list goes into the parcel: writeToParcel writes that list
 * alone and the protected constructor reads it back. As a result, question type and device model
 * come back null from a parcel.
 */
package com.brasaren.ammobile.ui.exchange.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpdatecustomerExchangeDeviceAnsRequest implements Serializable, Parcelable
{

    private static final long serialVersionUID = 7492888430200788301L;
    @SerializedName("question_ans_id")
    @Expose
    private List<Integer> questionAnsId;

    /**
     * Starts with an empty list, so callers can add ids through getQuestionAnsId without a null
     * check.
     */
    public UpdatecustomerExchangeDeviceAnsRequest() {
                this.questionAnsId = new ArrayList<>();
          }

    public Integer getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(Integer question_type) {
        this.question_type = question_type;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    @SerializedName("question_type")
    @Expose
    private Integer question_type;
    @SerializedName("device_model")
    @Expose
    private String device_model;
    public final static Creator<UpdatecustomerExchangeDeviceAnsRequest> CREATOR = new Creator<UpdatecustomerExchangeDeviceAnsRequest>() {


        @SuppressWarnings({
            "unchecked"
        })
        public UpdatecustomerExchangeDeviceAnsRequest createFromParcel(Parcel in) {
            return new UpdatecustomerExchangeDeviceAnsRequest(in);
        }

        public UpdatecustomerExchangeDeviceAnsRequest[] newArray(int size) {
            return (new UpdatecustomerExchangeDeviceAnsRequest[size]);
        }

    }
    ;

    /**
     * Creates the list before readList because readList adds into the list it is given.
     */
    protected UpdatecustomerExchangeDeviceAnsRequest(Parcel in) {
        this.questionAnsId = new ArrayList<Integer>();
        in.readList(this.questionAnsId, (java.lang.Integer.class.getClassLoader()));
    }

        /**
         * Ends up holding the caller's list itself, so changes made to that list after
         * construction are seen here; passing null leaves the field null.
         */
        public UpdatecustomerExchangeDeviceAnsRequest( List<Integer> questionAnsId) {
                super();
                this.questionAnsId = new ArrayList< >();
                this.questionAnsId = questionAnsId;
        }

    public List<Integer> getQuestionAnsId() {
        return questionAnsId;
    }

    public void setQuestionAnsId(List<Integer> questionAnsId) {
        this.questionAnsId = questionAnsId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(questionAnsId);
    }

    public int describeContents() {
        return 0;
    }

}
