/*
 * Holds the Gson-mapped reply to an add-to-cart call: a shared Attributes block plus a
 * ResponseList from this same package whose only field is the cart count.
 */
package com.brasaren.ammobile.ui.mywishlist.addtocart;

import com.brasaren.ammobile.ui.home.data.consumerapp.Attributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAddtoCartResponse implements Serializable {
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * Resolves to the addtocart ResponseList, not the wishlist data class of the same name,
     * because a same-package type wins when nothing is imported under that name.
     */
    @SerializedName("responseList")
    @Expose
    private ResponseList responseList;
    private final static long serialVersionUID = -6841372102726844421L;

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
