package com.brasaren.ammobile.ui.mywishlist.saveOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Saved order; longurl is the payment page to open.
 */
public class ResponseList implements Serializable
{

    /**
     * Unlike its sibling models this class is only Serializable, so it travels in a Bundle as a
     * Serializable extra.
     */
    @SerializedName("longurl")
    @Expose
    private String longurl;
    private final static long serialVersionUID = 5846610210406757757L;

    /**
     * No args constructor for use in serialization
     */
    public ResponseList() {
    }

    public String getLongurl() {
        return longurl;
    }

    public void setLongurl(String longurl) {
        this.longurl = longurl;
    }

}
