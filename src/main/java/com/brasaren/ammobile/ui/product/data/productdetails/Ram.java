/*
 * Holds string values keyed by numeric JSON keys for one Ram list entry of a product, as filled by
 * Gson, and moves them between components by Parcel or Java serialization. Each of the eight keys
 * maps to its own String field, and a field stays null when its key is absent from the JSON.
 * writeToParcel and the Parcel constructor move the eight values in the same fixed order.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ram implements Serializable, Parcelable {

    /**
     * Field names are the JSON keys with a leading underscore, because a Java identifier cannot
     * start with a digit. The accessors drop that underscore.
     */
    @SerializedName("27")
    @Expose
    private String _27;
    @SerializedName("28")
    @Expose
    private String _28;
    @SerializedName("29")
    @Expose
    private String _29;
    @SerializedName("32")
    @Expose
    private String _32;
    @SerializedName("56")
    @Expose
    private String _56;
    @SerializedName("58")
    @Expose
    private String _58;
    @SerializedName("64")
    @Expose
    private String _64;
    @SerializedName("65")
    @Expose
    private String _65;
    /**
     * Must stay unchanged for previously serialized Ram objects to load again.
     */
    private final static long serialVersionUID = -162976648549452432L;

    /**
     * Reads the eight values in the order writeToParcel writes them. A null that was written comes
     * back as null.
     */
    protected Ram(Parcel in) {
        _27 = (String) in.readValue(String.class.getClassLoader());
        _28 = (String) in.readValue(String.class.getClassLoader());
        _29 = (String) in.readValue(String.class.getClassLoader());
        _32 = (String) in.readValue(String.class.getClassLoader());
        _56 = (String) in.readValue(String.class.getClassLoader());
        _58 = (String) in.readValue(String.class.getClassLoader());
        _64 = (String) in.readValue(String.class.getClassLoader());
        _65 = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public Ram() {
    }

    public String get27() {
        return _27;
    }

    public void set27(String _27) {
        this._27 = _27;
    }

    /**
     * with* methods set the value and return this for chaining, while set* methods return nothing.
     */
    public Ram with27(String _27) {
        this._27 = _27;
        return this;
    }

    public String get28() {
        return _28;
    }

    public void set28(String _28) {
        this._28 = _28;
    }

    public Ram with28(String _28) {
        this._28 = _28;
        return this;
    }

    public String get29() {
        return _29;
    }

    public void set29(String _29) {
        this._29 = _29;
    }

    public Ram with29(String _29) {
        this._29 = _29;
        return this;
    }

    public String get32() {
        return _32;
    }

    public void set32(String _32) {
        this._32 = _32;
    }

    public Ram with32(String _32) {
        this._32 = _32;
        return this;
    }

    public String get56() {
        return _56;
    }

    public void set56(String _56) {
        this._56 = _56;
    }

    public Ram with56(String _56) {
        this._56 = _56;
        return this;
    }

    public String get58() {
        return _58;
    }

    public void set58(String _58) {
        this._58 = _58;
    }

    public Ram with58(String _58) {
        this._58 = _58;
        return this;
    }

    public String get64() {
        return _64;
    }

    public void set64(String _64) {
        this._64 = _64;
    }

    public Ram with64(String _64) {
        this._64 = _64;
        return this;
    }

    public String get65() {
        return _65;
    }

    public void set65(String _65) {
        this._65 = _65;
    }

    public Ram with65(String _65) {
        this._65 = _65;
        return this;
    }
    /**
     * Android looks this field up by name to rebuild Ram objects, including those inside
     * ProductDetails' ram list.
     */
    public static final Creator<Ram> CREATOR = new Creator<Ram>() {
        @Override
        public Ram createFromParcel(Parcel in) {
            return new Ram(in);
        }

        @Override
        public Ram[] newArray(int size) {
            return new Ram[size];
        }
    };

    /**
     * Any reordering here must also be made in the Parcel constructor, or the values land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_27);
        dest.writeValue(_28);
        dest.writeValue(_29);
        dest.writeValue(_32);
        dest.writeValue(_56);
        dest.writeValue(_58);
        dest.writeValue(_64);
        dest.writeValue(_65);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
