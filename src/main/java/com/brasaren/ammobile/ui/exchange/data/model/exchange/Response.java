/*
 * Models one question with its text, description, type, language, organisation and update details,
 * and the list of answer choices (An) that belong to it, all filled by Gson from snake_case JSON
 * keys. It is Parcelable so that a question and its choices can be handed between Android
 * components. writeToParcel writes eight scalar fields with writeValue and then the choice list
 * with writeList, and the Parcel constructor reads them in the same order. Gson parses the
 * device_model key, but it takes no part in the Parcel, so a rebuilt copy has it null.
 */
package com.brasaren.ammobile.ui.exchange.data.model.exchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Response implements Serializable , Parcelable {

    @SerializedName("question_id")
    @Expose
    private Integer questionId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("question_desc")
    @Expose
    private String questionDesc;
    /**
     * Kept as the raw number from the JSON; this class does not interpret its values.
     */
    @SerializedName("question_type")
    @Expose
    private Integer questionType;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;
    /**
     * This is null when the JSON lacks "ans". After a Parcel round trip it is never null, because
     * the Parcel constructor always assigns a new list.
     */
    @SerializedName("ans")
    @Expose
    private List<An> ans = null;

    /**
     * These accessors use the snake_case field name, unlike the camelCase style of the others, so
     * callers must use getDevice_model and setDevice_model.
     */
    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    /**
     * Only Gson or setDevice_model sets this. Neither constructor nor the Parcel methods touch it,
     * so it is lost when the object crosses a Parcel but kept by Java serialization.
     */
    @SerializedName("device_model")
    @Expose
    private String device_model;

    private final static long serialVersionUID = -3902251741037602008L;

    public Response() {
    }

    /**
     * Leaves device_model null, since this constructor takes no argument for it.
     */
    public Response(Integer questionId, String question, String questionDesc, Integer questionType, String language, Integer organisationId, Integer lastUpdateId, String lastUpdateTs, List<An> ans) {
        super();
        this.questionId = questionId;
        this.question = question;
        this.questionDesc = questionDesc;
        this.questionType = questionType;
        this.language = language;
        this.organisationId = organisationId;
        this.lastUpdateId = lastUpdateId;
        this.lastUpdateTs = lastUpdateTs;
        this.ans = ans;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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
     * Each An in the list is recreated through its CREATOR, which is found with An's class loader.
     * An's own Parcel form drops its selectable flag, so every restored choice starts unselected.
     */
    protected Response(Parcel in) {
        this.questionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.question = ((String) in.readValue((String.class.getClassLoader())));
        this.questionDesc = ((String) in.readValue((String.class.getClassLoader())));
        this.questionType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.language = ((String) in.readValue((String.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
        this.ans = new ArrayList<>();
        in.readList(this.ans, (An.class.getClassLoader()));
    }

    /**
     * A new field added here must be read at the same position in the Parcel constructor.
     * Otherwise every value after it is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(questionId);
        dest.writeValue(question);
        dest.writeValue(questionDesc);
        dest.writeValue(questionType);
        dest.writeValue(language);
        dest.writeValue(organisationId);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
        dest.writeList(ans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {


        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }


    };

}
