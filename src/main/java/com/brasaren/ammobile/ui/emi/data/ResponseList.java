package com.brasaren.ammobile.ui.emi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The type Response list.
 */
public class ResponseList implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization; changing it breaks reading previously
     * serialized instances.
     */
    private final static long serialVersionUID = 3799286163277787685L;
    /**
     * Both lists stay null until Gson or a setter fills them. The getters can therefore return
     * null for an object that was not parcelled.
     */
    @SerializedName("bank_list")
    @Expose
    private List<BankList> bankList = null;
    @SerializedName("brand_list")
    @Expose
    private List<BrandList> brandList = null;

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    /**
     * Reads the bank list first and then the brand list, matching writeToParcel. Each read is
     * given the class loader of its element type so the elements can be rebuilt.
     */
    @SuppressWarnings("unchecked")
    protected ResponseList(Parcel in) {
        // readList appends to the list it is given, so a fresh list is needed first. A list
        // written as null reads back as an empty list, not null.
        bankList = new ArrayList<>();
        in.readList(bankList, (com.brasaren.ammobile.ui.emi.data.BankList.class.getClassLoader()));
        brandList = new ArrayList<>();
        in.readList(brandList, (com.brasaren.ammobile.ui.emi.data.BrandList.class.getClassLoader()));
    }

    /**
     * Gets bank list.
     *
     * @return the bank list
     */
    public List<BankList> getBankList() {
        return bankList;
    }

    /**
     * Sets bank list.
     *
     * @param bankList the bank list
     */
    public void setBankList(List<BankList> bankList) {
        this.bankList = bankList;
    }

    /**
     * Gets brand list.
     *
     * @return the brand list
     */
    public List<BrandList> getBrandList() {
        return brandList;
    }

    /**
     * Sets brand list.
     *
     * @param brandList the brand list
     */
    public void setBrandList(List<BrandList> brandList) {
        this.brandList = brandList;
    }

    /**
     * Order must match the Parcel constructor: bank list, then brand list.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(bankList);
        dest.writeList(brandList);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The constant CREATOR.
     */
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        // Android calls this to rebuild a ResponseList from a received Parcel.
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

}
