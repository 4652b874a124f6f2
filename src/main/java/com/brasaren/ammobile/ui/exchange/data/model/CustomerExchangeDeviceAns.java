/*
 * Gathers one customer's exchange-device answers for Gson to write under snake_case keys: customer
 * id, amount, organisation, model name, question type, front and back image strings and a list of
 * chosen answer ids. The same data moves between Android components as a Parcelable or through
 * Java serialization. The protected constructor, reached through CREATOR, rebuilds an instance
 * from the parcel that writeToParcel produced, so the two must keep the same field order. Every
 * field stays null until a setter or the parcel constructor fills it.
 */
package com.brasaren.ammobile.ui.exchange.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerExchangeDeviceAns implements Serializable, Parcelable
{

        private static final long serialVersionUID = 2898861173608059619L;
        @SerializedName("customer_id")
        @Expose
        private Integer customerId;
        @SerializedName("amount")
        @Expose
        private Integer amount;


        @SerializedName("organisation_id")
        @Expose
        private Integer organisation_id;


        @SerializedName("device_model")
        @Expose
        private String device_model;


        @SerializedName("question_ans_id")
        @Expose
        private List<Integer> questionAnsId = null;

    @SerializedName("question_type")
    @Expose
    private Integer question_type;

    public Integer getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(Integer question_type) {
        this.question_type = question_type;
    }

    @SerializedName("front_image")
    @Expose
    private String front_image;

    public String getFront_image() {
        return front_image;
    }

    public void setFront_image(String front_image) {
        this.front_image = front_image;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    @SerializedName("back_image")
    @Expose
    private String back_image;

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    /**
     * Android finds this field by name to unparcel instances; createFromParcel leaves all reading
     * to the protected constructor.
     */
    public final static Creator<CustomerExchangeDeviceAns> CREATOR = new Creator<CustomerExchangeDeviceAns>() {


                @SuppressWarnings({
                        "unchecked"
                })
                public CustomerExchangeDeviceAns createFromParcel(Parcel in) {
                        return new CustomerExchangeDeviceAns(in);
                }

                public CustomerExchangeDeviceAns[] newArray(int size) {
                        return (new CustomerExchangeDeviceAns[size]);
                }

        }
                ;

        /**
         * The read sequence has to mirror writeToParcel exactly: seven values, then one list. Any
         * other sequence would misread the bytes.
         */
        protected CustomerExchangeDeviceAns(Parcel in) {
                this.customerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.organisation_id = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.device_model = ((String) in.readValue((String.class.getClassLoader())));
                this.question_type = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.front_image = ((String) in.readValue((String.class.getClassLoader())));
                this.back_image = ((String) in.readValue((String.class.getClassLoader())));
                // readList appends into an existing list rather than returning one, so the list is
                // created before the call; the Integer class loader is enough because the list
                // holds boxed ints.
                this.questionAnsId = new ArrayList<Integer>();
                in.readList(this.questionAnsId, (java.lang.Integer.class.getClassLoader()));
        }

        public CustomerExchangeDeviceAns() {
        }

    public Integer getOrganisation_id() {
        return organisation_id;
    }

    public void setOrganisation_id(Integer organisation_id) {
        this.organisation_id = organisation_id;
    }

    public Integer getCustomerId() {
                return customerId;
        }

        public void setCustomerId(Integer customerId) {
                this.customerId = customerId;
        }

        public Integer getAmount() {
                return amount;
        }

        public void setAmount(Integer amount) {
                this.amount = amount;
        }

        public List<Integer> getQuestionAnsId() {
                return questionAnsId;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up in this object
         * and in the JSON written from it.
         */
        public void setQuestionAnsId(List<Integer> questionAnsId) {
                this.questionAnsId = questionAnsId;
        }

        /**
         * Writes the seven single values before the list. On the other side, readValue relies on
         * the type tag that writeValue puts before each value, and that tag is also what lets a
         * null field make the round trip.
         */
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(customerId);
                dest.writeValue(amount);
                dest.writeValue(organisation_id);
                dest.writeValue(device_model);
                dest.writeValue(question_type);
                dest.writeValue(front_image);
                dest.writeValue(back_image);
                dest.writeList(questionAnsId);
        }

        public int describeContents() {
                return 0;
        }

}
