/*
 * Maps the add-to-cart reply's "cart_count" key to a boxed Integer, so a reply without that key
 * leaves getCartCount returning null rather than zero.
 */
package com.brasaren.ammobile.ui.mywishlist.addtocart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseList implements Serializable {
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    private final static long serialVersionUID = 4442517992548938067L;

    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }
}
