/*
 * Holds string values keyed by numeric JSON keys for one Storage list entry of a product, as
 * filled by Gson, and moves them between components by Parcel or Java serialization. Each of the
 * seven keys maps to its own String field, and a field stays null when its key is missing.
 * writeToParcel and the Parcel constructor move the seven values in one shared fixed order, so the
 * two must change together.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Storage implements Serializable, Parcelable {

    @SerializedName("15")
    @Expose
    private String _15;
    @SerializedName("16")
    @Expose
    private String _16;
    @SerializedName("22")
    @Expose
    private String _22;
    @SerializedName("24")
    @Expose
    private String _24;
    @SerializedName("25")
    @Expose
    private String _25;
    @SerializedName("57")
    @Expose
    private String _57;
    @SerializedName("71")
    @Expose
    private String _71;
    /**
     * Java serialization checks this value, so changing it breaks loading of earlier serialized
     * Storage objects.
     */
    private final static long serialVersionUID = 8411343785603015316L;

    /**
     * Reads the seven values in write order. A missing or mismatched read would put each later
     * value into the wrong field.
     */
    protected Storage(Parcel in) {
        _15 = (String) in.readValue(String.class.getClassLoader());
        _16 = (String) in.readValue(String.class.getClassLoader());
        _22 = (String) in.readValue(String.class.getClassLoader());
        _24 = (String) in.readValue(String.class.getClassLoader());
        _25 = (String) in.readValue(String.class.getClassLoader());
        _57 = (String) in.readValue(String.class.getClassLoader());
        _71 = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public Storage() {
    }

    public String get15() {
        return _15;
    }

    public void set15(String _15) {
        this._15 = _15;
    }

    /**
     * with* methods set the value and return this so calls can be chained, while set* methods
     * return nothing.
     */
    public Storage with15(String _15) {
        this._15 = _15;
        return this;
    }

    public String get16() {
        return _16;
    }

    public void set16(String _16) {
        this._16 = _16;
    }

    public Storage with16(String _16) {
        this._16 = _16;
        return this;
    }

    public String get22() {
        return _22;
    }

    public void set22(String _22) {
        this._22 = _22;
    }

    public Storage with22(String _22) {
        this._22 = _22;
        return this;
    }

    public String get24() {
        return _24;
    }

    public void set24(String _24) {
        this._24 = _24;
    }

    public Storage with24(String _24) {
        this._24 = _24;
        return this;
    }

    public String get25() {
        return _25;
    }

    public void set25(String _25) {
        this._25 = _25;
    }

    public Storage with25(String _25) {
        this._25 = _25;
        return this;
    }

    public String get57() {
        return _57;
    }

    public void set57(String _57) {
        this._57 = _57;
    }

    public Storage with57(String _57) {
        this._57 = _57;
        return this;
    }

    public String get71() {
        return _71;
    }

    public void set71(String _71) {
        this._71 = _71;
    }

    public Storage with71(String _71) {
        this._71 = _71;
        return this;
    }
    /**
     * Android finds this field by name when rebuilding Storage objects, including the entries of
     * ProductDetails' storage list.
     */
    public static final Creator<Storage> CREATOR = new Creator<Storage>() {
        @Override
        public Storage createFromParcel(Parcel in) {
            return new Storage(in);
        }

        @Override
        public Storage[] newArray(int size) {
            return new Storage[size];
        }
    };

    /**
     * writeValue handles null Strings, so absent keys round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_15);
        dest.writeValue(_16);
        dest.writeValue(_22);
        dest.writeValue(_24);
        dest.writeValue(_25);
        dest.writeValue(_57);
        dest.writeValue(_71);
    }

    /**
     * Zero signals that no file descriptors are in the parcelled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
