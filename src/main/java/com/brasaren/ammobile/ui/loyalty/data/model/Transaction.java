/*
 * Describes one wallet transaction: ids, the transaction amount, the values before and after it, a
 * source, a status and a last-update stamp. Gson fills each field from the snake_case key named in
 * its @SerializedName. ResponseList in this package holds a list of these and moves it with
 * Parcel.writeList and readList, which call writeToParcel and the Parcel constructor here. All ten
 * fields are boxed types, so a key missing from the JSON leaves that field null.
 */
package com.brasaren.ammobile.ui.loyalty.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable, Parcelable {

    /**
     * Java serialization compares this value with the one stored in a serialized stream, so
     * changing it makes earlier streams fail to load.
     */
    private final static long serialVersionUID = -8946548151821105762L;

    @SerializedName("wallet_transaction_id")
    @Expose
    private Integer walletTransactionId;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("transaction_value")
    @Expose
    private Double transactionValue;
    @SerializedName("transaction_source")
    @Expose
    private String transactionSource;
    @SerializedName("previous_value")
    @Expose
    private Double previousValue;
    @SerializedName("updated_value")
    @Expose
    private Double updatedValue;
    @SerializedName("organisation_id")
    @Expose
    private Integer organisationId;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("last_update_id")
    @Expose
    private Integer lastUpdateId;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("last_update_ts")
    @Expose
    private String lastUpdateTs;

    /**
     * No args constructor for use in serialization
     */
    public Transaction() {
    }

    /**
     * Reads the ten values in the order writeToParcel writes them, and the casts depend on that
     * order. Swapping, say, transactionValue and transactionSource on one side only would cast a
     * Double to String and throw ClassCastException.
     */
    protected Transaction(Parcel in) {
        this.walletTransactionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.customerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.transactionValue = ((Double) in.readValue((Double.class.getClassLoader())));
        this.transactionSource = ((String) in.readValue((String.class.getClassLoader())));
        this.previousValue = ((Double) in.readValue((Double.class.getClassLoader())));
        this.updatedValue = ((Double) in.readValue((Double.class.getClassLoader())));
        this.organisationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lastUpdateTs = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Integer getWalletTransactionId() {
        return walletTransactionId;
    }

    public void setWalletTransactionId(Integer walletTransactionId) {
        this.walletTransactionId = walletTransactionId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Double getTransactionValue() {
        return transactionValue;
    }

    public void setTransactionValue(Double transactionValue) {
        this.transactionValue = transactionValue;
    }

    public String getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    public Double getPreviousValue() {
        return previousValue;
    }

    public void setPreviousValue(Double previousValue) {
        this.previousValue = previousValue;
    }

    public Double getUpdatedValue() {
        return updatedValue;
    }

    public void setUpdatedValue(Double updatedValue) {
        this.updatedValue = updatedValue;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }

    /**
     * Returns the boxed value as it is. Unboxing it to int when the key was absent throws
     * NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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


    /**
     * writeValue stores a type tag before each value, so null fields survive the round trip. Any
     * field added must be written here and read in the constructor at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(walletTransactionId);
        dest.writeValue(customerId);
        dest.writeValue(transactionValue);
        dest.writeValue(transactionSource);
        dest.writeValue(previousValue);
        dest.writeValue(updatedValue);
        dest.writeValue(organisationId);
        dest.writeValue(status);
        dest.writeValue(lastUpdateId);
        dest.writeValue(lastUpdateTs);
    }

    public int describeContents() {
        return 0;
    }


    public final static Parcelable.Creator<Transaction> CREATOR = new Creator<Transaction>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        public Transaction[] newArray(int size) {
            return (new Transaction[size]);
        }

    };

}
