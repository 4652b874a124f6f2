/*
 * Models one exchange question: its id, text, description, type, organisation, last-update info
 * and its list of An answers, all filled by Gson from snake_case keys. Four counters, q1 to q4,
 * sit beside the server fields as local state, with getters and setters that take int. Parcelling
 * writes the server fields in declaration order, ending with the answer list, and the Parcel
 * constructor mirrors that order.
 */
package com.brasaren.ammobile.ui.exchange.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, Parcelable
{

    @SerializedName("question_id")
    @Expose
    private Integer questionId;
    private final static long serialVersionUID = 493567076376829837L;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("question_desc")
    @Expose
    private String questionDesc;
    @SerializedName("question_type")
    @Expose
    private Integer questionType;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;
    @SerializedName("ans")
    @Expose
    private List<An> ans = null;
    private Integer q4=0;
    private Integer q1=0;
    private Integer q2=0;
    private Integer q3=0;

    public static final Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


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
     * Unboxes q1; the 0 initializer and the int setter keep it non-null for code that goes through
     * this class.
     */
    public int getQ1() {
        return q1;
    }

    public void setQ1(int q1) {
        this.q1 = q1;
    }

    public int getQ2() {
        return q2;
    }

    public void setQ2(int q2) {
        this.q2 = q2;
    }

    public int getQ3() {
        return q3;
    }

    public void setQ3(int q3) {
        this.q3 = q3;
    }

    public int getQ4() {
        return q4;
    }

    public void setQ4(int q4) {
        this.q4 = q4;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseList() {
        // Repeats the field initializers. Gson uses this constructor when it exists, so a
        // deserialized question starts with all four counters at 0.
        q4=0;
        q1=0;
        q2=0;
        q3=0;

    }

    protected ResponseList(Parcel in) {
        // The counters are not part of the parcel, so they are set to 0 here before the server
        // fields are read.
        q4=0;
        q1=0;
        q2=0;
        q3=0;

        // Seven readValue calls follow writeToParcel's order exactly: questionId, question,
        // questionDesc, questionType, organisationId, lastUpdateId, lastUpdateTs.
        this.questionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.question = ((String) in.readValue((String.class.getClassLoader())));
        this.questionDesc = ((String) in.readValue((String.class.getClassLoader())));
        this.questionType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into the given list, so an empty ArrayList is created first. Each An is
        // rebuilt through An.CREATOR, found with An's class loader, and a null list written with
        // writeList comes back empty.
        this.ans = new ArrayList<>();
        in.readList(this.ans, (An.class.getClassLoader()));
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    /**
     * Passed through as the raw Integer from the server; this class interprets none of its values.
     */
    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    public Integer getLastUpdateId() {
        return lastUpdateId;
    }

    public void setLastUpdateId(Integer lastUpdateId) {
        this.lastUpdateId = lastUpdateId;
    }

    public String getLastUpdateTs() {
        return lastUpdateTs;
    }

    public void setLastUpdateTs(String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    public List<An> getAns() {
        return ans;
    }

    public void setAns(List<An> ans) {
        this.ans = ans;
    }

    /**
     * The answer list must stay last to match the constructor, which reads it after lastUpdateTs.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(questionId);
        dest.writeValue(question);
        dest.writeValue(questionDesc);
        dest.writeValue(questionType);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
        dest.writeList(ans);
    }

    public int describeContents() {
        return 0;
    }

}
