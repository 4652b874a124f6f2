/*
 * Holds one new-arrival item from the home response: its own id, a product id, an offer image
 * string, a discount percentage and an image type, each mapped by Gson from its SerializedName
 * key. The Parcel constructor and writeToParcel move all five values in the same order, and the
 * class also supports Java serialization. The fields are primitives or a string, so when Gson
 * meets a missing key the field keeps its Java default, such as 0 for the ints.
 */
package com.brasaren.ammobile.ui.home.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewArrivale implements Serializable, Parcelable
{

    /**
     * Java serialization checks this when reading; changing it makes earlier serialized
     * NewArrivale objects unreadable.
     */
    private static final long serialVersionUID = 7591264222783213823L;
    @SerializedName("new_arrivale_id")
    @Expose
    private int newArrivaleId;
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("offer_image")
    @Expose
    private String offerImage;
    @SerializedName("discount_percentage")
    @Expose
    private int discountPercentage;
    @SerializedName("image_type")
    @Expose
    private int image_type;

    /**
     * Returns the image type number as read; the meaning of each value is not defined in this
     * class.
     */
    public int getImage_type() {
        return image_type;
    }
    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    /**
     * Parcel uses createFromParcel to rebuild one item and newArray to allocate an array of empty
     * slots.
     */
    public final static Parcelable.Creator<NewArrivale> CREATOR = new Creator<NewArrivale>() {


        @SuppressWarnings({
                "unchecked"
        })
        public NewArrivale createFromParcel(Parcel in) {
            return new NewArrivale(in);
        }

        public NewArrivale[] newArray(int size) {
            return (new NewArrivale[size]);
        }

    }
            ;

    /**
     * Reads id, product, image, discount and image type in the order writeToParcel writes them.
     */
    protected NewArrivale(Parcel in) {
        // Each int cast unboxes the Integer that writeValue stored for a primitive field, so none
        // of these reads yields null.
        this.newArrivaleId = ((int) in.readValue((int.class.getClassLoader())));
        this.productId = ((int) in.readValue((int.class.getClassLoader())));
        this.offerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.discountPercentage = ((int) in.readValue((int.class.getClassLoader())));
        this.image_type = ((int) in.readValue((int.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public NewArrivale () { }

    /**
     * Takes no image type, so image_type stays 0 on objects built this way until setImage_type is
     * called.
     */
    public NewArrivale (int newArrivaleId, int productId, String offerImage, int discountPercentage) {
        this.newArrivaleId = newArrivaleId;
        this.productId = productId;
        this.offerImage = offerImage;
        this.discountPercentage = discountPercentage;
    }

    public int getNewArrivaleId () {
        return newArrivaleId;
    }

    public void setNewArrivaleId (int newArrivaleId) {
        this.newArrivaleId = newArrivaleId;
    }

    public int getProductId () {
        return productId;
    }

    public void setProductId (int productId) {
        this.productId = productId;
    }

    public String getOfferImage () {
        return offerImage;
    }

    public void setOfferImage (String offerImage) {
        this.offerImage = offerImage;
    }

    /**
     * The percentage is returned as the whole number Gson read; nothing here limits it to 0
     * through 100.
     */
    public int getDiscountPercentage () {
        return discountPercentage;
    }

    public void setDiscountPercentage (int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * Order must match the Parcel constructor; the five values written are the ones it reads.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(newArrivaleId);
        dest.writeValue(productId);
        dest.writeValue(offerImage);
        dest.writeValue(discountPercentage);
        dest.writeValue(image_type);
    }

    public int describeContents() {
        return 0;
    }

}
