/*
 * Describes one question in the form Gson reads from snake_case keys: id, text, description, type,
 * organisation, last update id and time string, together with its answer options as a list of An.
 * It is Parcelable and Serializable, so a question and all its answers can move between Android
 * components as one object. writeToParcel writes seven single values and then the answer list, and
 * the protected constructor, reached through CREATOR, reads them back in that order. Each An in
 * the list is written and rebuilt by An's own parcel code.
 */
package com.brasaren.ammobile.ui.exchange.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, Parcelable
{

    private static final long serialVersionUID = 493567076376829837L;
    @SerializedName("question_id")
    @Expose
    private Integer questionId;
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
    /**
     * Kept as the raw string from the response; nothing here parses it into a time.
     */
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;
    /**
     * Null until Gson or setAns fills it; an instance rebuilt from a parcel always has a list
     * object here.
     */
    @SerializedName("ans")
    @Expose
    private List<An> ans = null;
    /**
     * Android finds this field by name when unparceling; newArray returns an array of nulls.
     */
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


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

    protected ResponseList(Parcel in) {
        this.questionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.question = ((String) in.readValue((String.class.getClassLoader())));
        this.questionDesc = ((String) in.readValue((String.class.getClassLoader())));
        this.questionType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
        // readList adds to the list it is handed, so a fresh list is made first. The An class
        // loader is passed so that each element's class can be found and its own CREATOR used.
        this.ans = new ArrayList<An>();
        in.readList(this.ans, (An.class.getClassLoader()));
    }

    public ResponseList() {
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

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setAns(List<An> ans) {
        this.ans = ans;
    }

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
