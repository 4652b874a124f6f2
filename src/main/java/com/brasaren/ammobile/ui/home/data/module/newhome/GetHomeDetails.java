/*
 * Wraps the top-level home response as Gson reads it: an attributes object from the attributes
 * key, and a ResponseList from responseList that holds the sections, catalogs, categories and
 * counters. Either field stays null when its key is missing from the JSON.
 */
package com.brasaren.ammobile.ui.home.data.module.newhome;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetHomeDetails implements Serializable {

    @SerializedName("attributes")
    private Attributes attributes;
    @SerializedName("responseList")
    private ResponseList responseList;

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
