/*
 * Holds one question together with its answer text, an answer image string, a numeric id, a
 * description and an integer type code. Gson fills these fields from the snake_case keys named in
 * each SerializedName. Instances travel inside the preview ResponseList's question list, either
 * through Parcel or through Java serialization.
 */
package com.brasaren.ammobile.ui.exchange.data.model.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Question implements Serializable, Parcelable
{

    /**
     * Java serialization compares this value on read, so changing it makes instances serialized
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = 833524999292518237L;

    public Integer getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(Integer question_type) {
        this.question_type = question_type;
    }

    /**
     * When ResponseList.readList meets a parceled Question, Parcel resolves the type through this
     * CREATOR using the class loader passed to readList.
     */
    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {


        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        public Question[] newArray(int size) {
            return (new Question[size]);
        }

    }
            ;

    /**
     * Reads the same six values, in the same order, that writeToParcel writes: ans, ansImage,
     * questionId, question, questionDesc, question_type. Any field added to one side must be added at the same
     * position on the other, or every later value is read into the wrong field.
     */
    protected Question(Parcel in) {
        this.ans = ((String) in.readValue((String.class.getClassLoader())));
        this.ansImage = ((String) in.readValue((String.class.getClassLoader())));
        this.questionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.question = ((String) in.readValue((String.class.getClassLoader())));
        this.questionDesc = ((String) in.readValue((String.class.getClassLoader())));
        this.question_type = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Question() {
    }

    /**
     * This constructor leaves question_type null until setQuestion_type is called or Gson fills
     * it.
     */
    public Question(String ans, String ansImage, Integer questionId, String question, String questionDesc) {
        super();
        this.ans = ans;
        this.ansImage = ansImage;
        this.questionId = questionId;
        this.question = question;
        this.questionDesc = questionDesc;

    }

    /**
     * This is a boxed Integer, so a JSON key that is missing or null leaves it null rather than 0.
     * Callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("question_type")
    private Integer question_type;

    @Expose
    @SerializedName("ans")
    private String ans;
    @Expose
    @SerializedName("ans_image")
    private String ansImage;
    @Expose
    @SerializedName("question_id")
    private Integer questionId;
    /**
     * The "question" key maps to the question text. The description is held separately in
     * questionDesc.
     */
    @Expose
    @SerializedName("question")
    private String question;

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    @Expose
    @SerializedName("question_desc")
    private String questionDesc;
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

    /**
     * writeValue records a type tag before each value, so null fields come back as null from the
     * parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ans);
        dest.writeValue(ansImage);
        dest.writeValue(questionId);
        dest.writeValue(question);
        dest.writeValue(questionDesc);
        dest.writeValue(question_type);
    }

    /**
     * Zero means no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
