/*
 * Carries a wallet amount and a list of Transaction entries, which Gson fills from the keys
 * "wallet" and "transactions". The object can be passed through a Parcel or Java serialization.
 * writeToParcel writes the wallet first and the list second, and the Parcel constructor reads them
 * back in that order.
 */
package com.brasaren.ammobile.ui.loyalty.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, Parcelable {

    private final static long serialVersionUID = -4266459608662769555L;

    @SerializedName("wallet")
    @Expose
    private Double wallet;
    @SerializedName("transactions")
    @Expose
    private List<Transaction> transactions = null;

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    protected ResponseList(Parcel in) {
        this.wallet = ((Double) in.readValue((Double.class.getClassLoader())));
        // readList appends into an existing list, so a fresh list is made first. A null list
        // written by writeList reads back as an empty list, not null.
        this.transactions = new ArrayList<>();
        in.readList(this.transactions, (com.brasaren.ammobile.ui.loyalty.data.model.Transaction.class.getClassLoader()));
    }

    public Double getWallet() {
        return wallet;
    }

    public void setWallet(Double wallet) {
        this.wallet = wallet;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wallet);
        dest.writeList(transactions);
    }

    public int describeContents() {
        return 0;
    }


    public final static Parcelable.Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    };

}
