/*
 * Holds the parsed search answer: attributes carries the status and page count that SearchActivity
 * reads, and responseList holds the groups whose product lists it flattens into rows.
 */
package com.brasaren.ammobile.ui.search;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Search results grouped by meta key value.
 */
public class SearchResponse implements Serializable
{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * This ResponseList is the one in this package, not the registration model of the same name.
     * It stays null when the key is missing.
     */
    @SerializedName("responseList")
    @Expose
    private List<ResponseList> responseList = null;
    private final static long serialVersionUID = 4588545883799303559L;

    /**
     * No args constructor for use in serialization
     */
    public SearchResponse() {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public List<ResponseList> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<ResponseList> responseList) {
        this.responseList = responseList;
    }

}
