/*
 * Models one product's details as parsed by Gson from a JSON response, and lets the same object
 * move between Android components either through a Parcel or through Java serialization. Scalar
 * fields hold ids, text, prices, flags and a rating, and list fields hold MetKeyValue, Storage,
 * Color, Ram and Image entries, alongside one Address. For a Parcel round trip, writeToParcel
 * writes every field in one fixed order, and CREATOR hands the Parcel to the protected
 * constructor, which reads the fields back in that same order.
 */
package com.brasaren.ammobile.ui.product.data.productdetails;

import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.Address;
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.Image;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable and Parcelable run side by side and share no code. A new field therefore needs its
 * JSON annotations, a write in writeToParcel and a read in the Parcel constructor, with the write
 * and the read at matching positions.
 */
public class ProductDetails implements Serializable, Parcelable {

    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_long_description")
    @Expose
    private String productLongDescription;
    @SerializedName("product_short_description")
    @Expose
    private String productShortDescription;
    @SerializedName("product_meta_id")
    @Expose
    private int productMetaId;
    @SerializedName("product_meta_code")
    @Expose
    private String productMetaCode;
    @SerializedName("meta_key_text")
    @Expose
    private String metaKeyText;
    /**
     * in_price, out_price, discount and after_discounted_price are stored exactly as received.
     * Nothing in this class derives one from another.
     */
    @SerializedName("in_price")
    @Expose
    private double inPrice;
    @SerializedName("out_price")
    @Expose
    private double outPrice;
    @SerializedName("loyalty_points")
    @Expose
    private double loyaltyPoints;
    /**
     * The option lists start as null, so a response without the key leaves them null and callers
     * must check for null before iterating.
     */
    @SerializedName("met_key_value")
    @Expose
    private List<MetKeyValue> metKeyValue = null;
    @SerializedName("Storage")
    @Expose
    private List<Storage> storage = null;
    @SerializedName("Color")
    @Expose
    private List<Color> color = null;
    @SerializedName("Ram")
    @Expose
    private List<Ram> ram = null;
    /**
     * images alone starts as an empty list. The Parcel constructor depends on this, because it
     * fills this existing list instead of assigning a new one.
     */
    @SerializedName("images")
    @Expose
    private ArrayList<Image> images = new ArrayList<>();
    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("after_discounted_price")
    @Expose
    private double afterDiscountedPrice;
    /**
     * is_favourite, is_cart and stock stay Strings as sent in the JSON. No conversion to boolean
     * or number happens here.
     */
    @SerializedName("is_favourite")
    @Expose
    private String isFavourite;
    @SerializedName("is_cart")
    @Expose
    private String isCart;
    @SerializedName("rating")
    @Expose
    private double rating;
    @SerializedName("stock")
    @Expose
    private String stock;
    @SerializedName("address")
    @Expose
    private Address address;

    /**
     * Java serialization compares this value with the one stored in the serialized data, so
     * changing it makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 7913144272878658325L;

    /**
     * No args constructor for use in serialization
     *
     */
    public ProductDetails() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. One value out of place shifts every
     * later read and makes the casts fail. For the int and double fields, readValue returns a
     * boxed Integer or Double, and the cast unboxes it.
     */
    protected ProductDetails(Parcel in) {
        productId = (int) in.readValue(int.class.getClassLoader());
        productName = (String) in.readValue(String.class.getClassLoader());
        productLongDescription = (String) in.readValue(String.class.getClassLoader());
        productShortDescription = (String) in.readValue(String.class.getClassLoader());
        productMetaId = (int) in.readValue(int.class.getClassLoader());
        productMetaCode = (String) in.readValue(String.class.getClassLoader());
        metaKeyText = (String) in.readValue(String.class.getClassLoader());
        inPrice = (double) in.readValue(double.class.getClassLoader());
        outPrice = (double) in.readValue(double.class.getClassLoader());
        loyaltyPoints = (double) in.readValue(double.class.getClassLoader());
        // these lists start out null, so they are read as new lists (null when written as null)
        metKeyValue = in.readArrayList(MetKeyValue.class.getClassLoader());
        storage = in.readArrayList(Storage.class.getClassLoader());
        color = in.readArrayList(Color.class.getClassLoader());
        ram = in.readArrayList(Ram.class.getClassLoader());
        // readList appends into the existing images list. When null was written, the stored count
        // is negative and nothing is added, so a null images list comes back as an empty list.
        in.readList(images, (Image.class.getClassLoader()));
        discount = (int) in.readValue(int.class.getClassLoader());
        afterDiscountedPrice = (double) in.readValue(double.class.getClassLoader());
        isFavourite = (String) in.readValue(String.class.getClassLoader());
        isCart = (String) in.readValue(String.class.getClassLoader());
        rating = (double) in.readValue(double.class.getClassLoader());
        stock = (String) in.readValue(String.class.getClassLoader());
        // readValue rebuilds whatever type writeValue tagged, and the class loader lets Parcel
        // find the class of the stored Address.
        address = (Address) in.readValue(Address.class.getClassLoader());
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Each with* method sets its field and returns this so that calls chain, as in new
     * ProductDetails().withProductId(5).withProductName(name). The matching set* method does the
     * same without returning anything.
     */
    public ProductDetails withProductId(int productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public ProductDetails withProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public ProductDetails withProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
        return this;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public ProductDetails withProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
        return this;
    }

    public int getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(int productMetaId) {
        this.productMetaId = productMetaId;
    }

    public ProductDetails withProductMetaId(int productMetaId) {
        this.productMetaId = productMetaId;
        return this;
    }

    public String getProductMetaCode() {
        return productMetaCode;
    }

    public void setProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
    }

    public ProductDetails withProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
        return this;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public ProductDetails withMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
        return this;
    }

    public double getInPrice() {
        return inPrice;
    }

    public void setInPrice(double inPrice) {
        this.inPrice = inPrice;
    }

    public ProductDetails withInPrice(double inPrice) {
        this.inPrice = inPrice;
        return this;
    }

    public double getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(double outPrice) {
        this.outPrice = outPrice;
    }

    public ProductDetails withOutPrice(double outPrice) {
        this.outPrice = outPrice;
        return this;
    }

    public double getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(double loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public ProductDetails withLoyaltyPoints(double loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this object. It is
     * null when the JSON had no such key.
     */
    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public ProductDetails withMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
        return this;
    }

    public List<Storage> getStorage() {
        return storage;
    }

    public void setStorage(List<Storage> storage) {
        this.storage = storage;
    }

    public ProductDetails withStorage(List<Storage> storage) {
        this.storage = storage;
        return this;
    }

    public List<Color> getColor() {
        return color;
    }

    public void setColor(List<Color> color) {
        this.color = color;
    }

    public ProductDetails withColor(List<Color> color) {
        this.color = color;
        return this;
    }

    public List<Ram> getRam() {
        return ram;
    }

    public void setRam(List<Ram> ram) {
        this.ram = ram;
    }

    public ProductDetails withRam(List<Ram> ram) {
        this.ram = ram;
        return this;
    }

    /**
     * Returns the live images list, so adding to it changes what writeToParcel later writes.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public ProductDetails withImages(ArrayList<Image> images) {
        this.images = images;
        return this;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public ProductDetails withDiscount(int discount) {
        this.discount = discount;
        return this;
    }

    public double getAfterDiscountedPrice() {
        return afterDiscountedPrice;
    }

    public void setAfterDiscountedPrice(double afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
    }

    public ProductDetails withAfterDiscountedPrice(double afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
        return this;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public ProductDetails withIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
        return this;
    }

    public String getIsCart() {
        return isCart;
    }

    public void setIsCart(String isCart) {
        this.isCart = isCart;
    }

    public ProductDetails withIsCart(String isCart) {
        this.isCart = isCart;
        return this;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public ProductDetails withRating(double rating) {
        this.rating = rating;
        return this;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public ProductDetails withStock(String stock) {
        this.stock = stock;
        return this;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public ProductDetails withAddress(Address address) {
        this.address = address;
        return this;
    }

    /**
     * Write order here defines the Parcel layout and must match the constructor. writeValue boxes
     * each primitive with a type tag. writeList stores a count, -1 for null, and then each element
     * through writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(productName);
        dest.writeValue(productLongDescription);
        dest.writeValue(productShortDescription);
        dest.writeValue(productMetaId);
        dest.writeValue(productMetaCode);
        dest.writeValue(metaKeyText);
        dest.writeValue(inPrice);
        dest.writeValue(outPrice);
        dest.writeValue(loyaltyPoints);
        dest.writeList(metKeyValue);
        dest.writeList(storage);
        dest.writeList(color);
        dest.writeList(ram);
        dest.writeList(images);
        dest.writeValue(discount);
        dest.writeValue(afterDiscountedPrice);
        dest.writeValue(isFavourite);
        dest.writeValue(isCart);
        dest.writeValue(rating);
        dest.writeValue(stock);
        dest.writeValue(address);
    }

    /**
     * Zero means the parcelled content carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding a ProductDetails, so it
     * must stay public, static and named this way.
     */
    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel in) {
            return new ProductDetails(in);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };
}
