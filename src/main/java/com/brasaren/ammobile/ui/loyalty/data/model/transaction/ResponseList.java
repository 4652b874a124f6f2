/*
 * Wraps the list of WalletDatum entries found under the JSON key "wallet_data". Over a Parcel the
 * list is its only content: it is written with writeList and read back with readList.
 */
package com.brasaren.ammobile.ui.loyalty.data.model.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, Parcelable {

    private final static long serialVersionUID = -3072132521608220678L;

    @SerializedName("wallet_data")
    @Expose
    private List<WalletDatum> walletData = null;

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    protected ResponseList(Parcel in) {
        // readList fills a given list rather than returning one, and it rebuilds each element
        // through WalletDatum's CREATOR using the class loader passed in. A null list that was
        // written comes back empty.
        this.walletData = new ArrayList<>();
        in.readList(this.walletData, (com.brasaren.ammobile.ui.loyalty.data.model.transaction.WalletDatum.class.getClassLoader()));
    }

    public List<WalletDatum> getWalletData() {
        return walletData;
    }

    public void setWalletData(List<WalletDatum> walletData) {
        this.walletData = walletData;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(walletData);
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
