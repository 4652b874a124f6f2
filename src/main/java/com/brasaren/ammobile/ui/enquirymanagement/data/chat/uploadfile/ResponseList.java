/*
 * Holds the path of one stored file, read by Gson from the file_path key, as an element of an
 * upload reply's list. As a Parcelable, the one field goes through writeValue and readValue, so a
 * null path survives the round trip as null.
 */
package com.brasaren.ammobile.ui.enquirymanagement.data.chat.uploadfile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Path of one uploaded file.
 */
public class ResponseList implements Serializable, Parcelable
{

    /**
     * Null when the entry has no file_path key.
     */
    @SerializedName("file_path")
    @Expose
    private String filePath;
    private final static long serialVersionUID = 8713164988713784554L;
    public final static Creator<ResponseList> CREATOR = new Creator<ResponseList>() {

        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ResponseList(Parcel in) {
        // The String class loader is passed for readValue, which reads the type tag written by
        // writeValue before the string.
        this.filePath = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(filePath);
    }

    public int describeContents() {
        return 0;
    }

}
