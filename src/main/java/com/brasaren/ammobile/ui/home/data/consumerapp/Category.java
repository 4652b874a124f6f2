/*
 * Holds one category from the home screen data, with id, image, name and status filled by Gson
 * from the snake_case keys. As a Parcelable, writeToParcel and the Parcel constructor handle the
 * four fields in one order: id, image, name, status. Each field is boxed and goes through
 * writeValue, so a null survives as null rather than becoming zero or empty.
 */
package com.brasaren.ammobile.ui.home.data.consumerapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One home screen category tile.
 */
public class Category implements Serializable, Parcelable
{

    /**
     * A boxed Integer, so a category with no category_id key has a null id.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_image")
    @Expose
    private String categoryImage;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Kept as the raw number from the status key; no value is interpreted in this class.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    private final static long serialVersionUID = 5345170802515067349L;
    public final static Creator<Category> CREATOR = new Creator<Category>() {

        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        public Category[] newArray(int size) {
            return (new Category[size]);
        }

    }
            ;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Category(Parcel in) {
        // The reads follow writeToParcel's order; moving one would either throw ClassCastException
        // or swap the two String fields.
        this.categoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.categoryImage = ((String) in.readValue((String.class.getClassLoader())));
        this.categoryName = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public Category() {
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Change this order and the Parcel constructor's reads together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryId);
        dest.writeValue(categoryImage);
        dest.writeValue(categoryName);
        dest.writeValue(status);
    }

    public int describeContents() {
        return 0;
    }

}
