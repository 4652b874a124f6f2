/*
 * Holds a Gson-mapped reply made of an attributes object and one ResponseList from this package,
 * with a getter and setter for each; Java serialization carries both fields.
 */
package com.brasaren.ammobile.ui.mywishlist.saveOrder;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveOrderResponse implements Serializable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    /**
     * This is fixed so Java serialization accepts stored copies while the field layout stays
     * compatible. Gson ignores it because it is static.
     */
    private final static long serialVersionUID = 1250356762551201786L;

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public ResponseList getResponseList() {
        return responseList;
    }

    public void setResponseList(ResponseList responseList) {
        this.responseList = responseList;
    }

}
