/*
 * Describes one product variant in a listing: product ids and texts, in and out prices, a discount
 * with the price after it, rating, stock, image and a list of MetKeyValue attributes. Gson fills
 * it from snake_case JSON keys, and GetAllProductList carries a list of these. For parcelling,
 * writeToParcel and the Parcel constructor walk the fields in one shared order that differs from
 * declaration order: image comes before stock and after_discounted_price although it is declared
 * after them. Any added field must be written and read at the same position, or every later value
 * shifts into the wrong field or fails its cast.
 */
package com.brasaren.ammobile.ui.product.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, Parcelable {

    private final static long serialVersionUID = 3531417532416195124L;
    public static final Parcelable.Creator<ResponseList> CREATOR = new Parcelable.Creator<ResponseList>() {
        @Override
        public ResponseList createFromParcel(Parcel source) { return new ResponseList(source); }

        @Override
        public ResponseList[] newArray(int size) { return new ResponseList[size]; }
    };
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_name")
    @Expose
    private String productName;


    @SerializedName("product_short_description")
    @Expose
    private String productShortDescription;
    @SerializedName("product_long_description")
    @Expose
    private String productLongDescription;

    @SerializedName("product_meta_id")
    @Expose
    private Integer productMetaId;
    @SerializedName("product_meta_code")
    @Expose
    private String productMetaCode;
    @SerializedName("meta_key_text")
    @Expose
    private String metaKeyText;
    /**
     * Both prices are boxed Doubles, so a missing in_price or out_price leaves null, and unboxing
     * it in arithmetic throws NullPointerException.
     */
    @SerializedName("in_price")
    @Expose
    private Double inPrice;
    @SerializedName("out_price")
    @Expose
    private Double outPrice;
    /**
     * Refers to MetKeyValue in this package, not the class of the same name in the order package.
     */
    @SerializedName("met_key_value")
    @Expose
    private List<MetKeyValue> metKeyValue = null;
    /**
     * An Integer, so Gson rejects a discount value with a nonzero fraction in the JSON.
     */
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("rating")
    @Expose
    private Double rating;

    /**
     * stock is mapped as a String, so callers get the text as sent rather than a number.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    @SerializedName("stock")
    @Expose
    private String stock;

    public Double getAfter_discounted_price() {
        return after_discounted_price;
    }

    public void setAfter_discounted_price(Double after_discounted_price) {
        this.after_discounted_price = after_discounted_price;
    }

    /**
     * Taken from the response as is; nothing in this class computes it from outPrice and discount.
     */
    @SerializedName("after_discounted_price")
    @Expose
    private Double after_discounted_price;


    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Gson calls this no-argument constructor, so the list field starts null unless the JSON
     * supplies it.
     */
    public ResponseList() {
    }

    protected ResponseList(Parcel in) {
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        productName = (String) in.readValue(String.class.getClassLoader());
        productShortDescription = (String) in.readValue(String.class.getClassLoader());
        productLongDescription = (String) in.readValue(String.class.getClassLoader());
        productMetaId = (Integer) in.readValue(Integer.class.getClassLoader());
        productMetaCode = (String) in.readValue(String.class.getClassLoader());
        metaKeyText = (String) in.readValue(String.class.getClassLoader());
        // readValue returns the boxed Double that writeValue stored, or null for a field written
        // as null.
        inPrice = (Double) in.readValue(Double.class.getClassLoader());
        outPrice = (Double) in.readValue(Double.class.getClassLoader());
        // readList fills the list passed in, so a fresh ArrayList is created first; a list written
        // as null comes back empty, not null.
        metKeyValue = new ArrayList<>();
        in.readList(metKeyValue, MetKeyValue.class.getClassLoader());
        discount = (Integer) in.readValue(Integer.class.getClassLoader());
        rating = (Double) in.readValue(Double.class.getClassLoader());
        // image is read here, before stock and after_discounted_price, matching writeToParcel
        // rather than the declaration order.
        image = (String) in.readValue(String.class.getClassLoader());
        stock = (String) in.readValue(String.class.getClassLoader());
        after_discounted_price = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public Integer getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Integer productMetaId) {
        this.productMetaId = productMetaId;
    }

    public String getProductMetaCode() {
        return productMetaCode;
    }

    public void setProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public Double getInPrice() {
        return inPrice;
    }

    public void setInPrice(Double inPrice) {
        this.inPrice = inPrice;
    }

    public Double getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Double outPrice) {
        this.outPrice = outPrice;
    }

    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(productName);
        dest.writeValue(productShortDescription);
        dest.writeValue(productLongDescription);
        dest.writeValue(productMetaId);
        dest.writeValue(productMetaCode);
        dest.writeValue(metaKeyText);
        dest.writeValue(inPrice);
        dest.writeValue(outPrice);
        // writeList sends each MetKeyValue through writeValue and its Parcelable methods; the
        // reading side passes MetKeyValue's class loader so its CREATOR can be found.
        dest.writeList(metKeyValue);
        dest.writeValue(discount);
        dest.writeValue(rating);
        dest.writeValue(image);
        dest.writeValue(stock);
        dest.writeValue(after_discounted_price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
