/*
 * Holds one product's full detail record as Gson maps it from JSON: identity and descriptions,
 * several price and discount figures, loyalty points, lists of meta key values, storage and RAM
 * options, image lists, cart and favourite flags, rating, stock, and an Address. It supports Java
 * serialization and has a positional Parcel pair: writeToParcel writes twenty-two values, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order. absolute_price,
 * discount_value, coupon_code, discount_percentage, is_online and instruction are not in the
 * parcel, so a copy rebuilt from it has them null.
 */
package com.brasaren.ammobile.ui.product.data.productdetails.newproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetails implements Serializable {


    @SerializedName("product_id")
    private Long productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_long_description")
    private String productLongDescription;
    @SerializedName("product_short_description")
    private String productShortDescription;
    @SerializedName("product_meta_id")
    private Long productMetaId;
    @SerializedName("product_meta_code")
    private String productMetaCode;
    @SerializedName("meta_key_text")
    private String metaKeyText;

    /**
     * All numeric fields are boxed types, so any price or count whose key is absent reads back as
     * null, and unboxing it without a check throws NullPointerException.
     */
    @SerializedName("absolute_price")
    private Double absolute_price;
    @SerializedName("discount_value")
    private Double discount_value;
    @SerializedName("coupon_code")
    private String coupon_code;

    @SerializedName("discount_percentage")
    private Integer discount_percentage;
    /**
     * is_online is an Integer, not a boolean; nothing in this class gives meaning to its values.
     */
    @SerializedName("is_online")
    private Integer is_online;
    @SerializedName("instruction")
    private String instruction;

    /**
     * inPrice, outPrice and afterDiscountedPrice are Float values kept as given; the class does
     * not compute one from another or check how they relate.
     */
    @SerializedName("in_price")
    private Float inPrice;
    @SerializedName("out_price")
    private Float outPrice;
    @SerializedName("loyalty_points")
    private Float loyaltyPoints;
    /**
     * The list fields start as empty ArrayLists, so they are non-null when Gson leaves the key out
     * and when the Parcel constructor runs. That constructor's readList calls append into these
     * instances and need them to exist.
     */
    @SerializedName("met_key_value")
    private List<MetKeyValue> metKeyValue = new ArrayList<MetKeyValue>();
    @SerializedName("Storage")
    private List<String> storage = new ArrayList<String>();
    @SerializedName("Ram")
    private List<String> ram = new ArrayList<String>();
    /**
     * Declared as ArrayList rather than List, so setImages only accepts an ArrayList.
     */
    @SerializedName("images")
    private ArrayList<Image> images = new ArrayList<Image>();
    /**
     * Gson matches only the exact key gellery_image; changing the SerializedName value stops it
     * from filling this list.
     */
    @SerializedName("gellery_image")
    private List<String> gelleryImage = new ArrayList<String>();

    /**
     * discount is a Long, discount_value a Double and discount_percentage an Integer; they are
     * separate JSON keys, and the class never relates them.
     */
    @SerializedName("discount")
    private Long discount;
    @SerializedName("after_discounted_price")
    private Float afterDiscountedPrice;
    /**
     * The favourite and cart states are kept as the raw JSON strings, not as booleans.
     */
    @SerializedName("is_favourite")
    private String isFavourite;
    @SerializedName("is_cart")
    private String isCart;
    @SerializedName("rating")
    private Float rating;
    @SerializedName("stock")
    private String stock;

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * address is declared after the instruction accessors, but it is still the last value written
     * and read in the parcel.
     */
    @SerializedName("address")
    private Address address;

    /**
     * Fixed so that Java-serialized forms stay readable after the class changes; changing it
     * breaks loading instances serialized earlier.
     */
    private static final long serialVersionUID = 6653756130339991516L;

    public static final Parcelable.Creator<ProductDetails> CREATOR = new Parcelable.Creator<ProductDetails>() {

        @Override
        public ProductDetails createFromParcel(Parcel in) {
            return new ProductDetails(in);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };

    /**
     * Reads by position. Scalars come from readValue, which returns each value with the type tag
     * writeToParcel gave it, and lists come from readList, which appends into the ArrayLists the
     * field initializers already created. For example, the first readValue yields productId, the
     * seventh yields metaKeyText, and the first readList fills metKeyValue. Moving a write without
     * moving its read makes later casts throw ClassCastException or puts values into the wrong
     * fields.
     */
    protected ProductDetails(Parcel in) {
        this.productId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        this.inPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.outPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.loyaltyPoints = ((Float) in.readValue((Float.class.getClassLoader())));
        in.readList(this.metKeyValue, (MetKeyValue.class.getClassLoader()));
        in.readList(this.storage, (String.class.getClassLoader()));
        in.readList(this.ram, (String.class.getClassLoader()));
        in.readList(this.images, (Image.class.getClassLoader()));
        in.readList(this.gelleryImage, (String.class.getClassLoader()));
        this.discount = ((Long) in.readValue((Long.class.getClassLoader())));
        this.afterDiscountedPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.isFavourite = ((String) in.readValue((String.class.getClassLoader())));
        this.isCart = ((String) in.readValue((String.class.getClassLoader())));
        this.rating = ((Float) in.readValue((Float.class.getClassLoader())));
        this.stock = ((String) in.readValue((String.class.getClassLoader())));
        // Passing Address's class loader lets readValue rebuild the Address from the parcel.
        this.address = ((Address) in.readValue((Address.class.getClassLoader())));
    }

    public ProductDetails() {
    }

    public Integer getDiscount_percentage() {
        return discount_percentage;
    }

    public void setDiscount_percentage(Integer discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    public Integer getIs_online() {
        return is_online;
    }

    public void setIs_online(Integer is_online) {
        this.is_online = is_online;
    }

    public Double getAbsolute_price() {
        return absolute_price;
    }

    public void setAbsolute_price(Double absolute_price) {
        this.absolute_price = absolute_price;
    }

    public Double getDiscount_value() {
        return discount_value;
    }

    public void setDiscount_value(Double discount_value) {
        this.discount_value = discount_value;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public Long getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Long productMetaId) {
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

    public Float getInPrice() {
        return inPrice;
    }

    public void setInPrice(Float inPrice) {
        this.inPrice = inPrice;
    }

    public Float getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Float outPrice) {
        this.outPrice = outPrice;
    }

    public Float getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(Float loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    /**
     * The list getters return the stored list itself, so a caller that adds or removes elements
     * changes this object.
     */
    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public List<String> getStorage() {
        return storage;
    }

    public void setStorage(List<String> storage) {
        this.storage = storage;
    }

    public List<String> getRam() {
        return ram;
    }

    public void setRam(List<String> ram) {
        this.ram = ram;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public List<String> getGelleryImage() {
        return gelleryImage;
    }

    public void setGelleryImage(List<String> gelleryImage) {
        this.gelleryImage = gelleryImage;
    }

    public Long getDiscount() {
        return discount;
    }

    public void setDiscount(Long discount) {
        this.discount = discount;
    }

    public Float getAfterDiscountedPrice() {
        return afterDiscountedPrice;
    }

    public void setAfterDiscountedPrice(Float afterDiscountedPrice) {
        this.afterDiscountedPrice = afterDiscountedPrice;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getIsCart() {
        return isCart;
    }

    public void setIsCart(String isCart) {
        this.isCart = isCart;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * flags is not used. writeList writes each list's size and then each element through
     * writeValue, so every element must be a type writeValue accepts, or the write throws.
     */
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
        dest.writeList(ram);
        dest.writeList(images);
        dest.writeList(gelleryImage);
        dest.writeValue(discount);
        dest.writeValue(afterDiscountedPrice);
        dest.writeValue(isFavourite);
        dest.writeValue(isCart);
        dest.writeValue(rating);
        dest.writeValue(stock);
        dest.writeValue(address);
    }

    /**
     * 0 marks that no special contents, such as file descriptors, are flagged.
     */
    public int describeContents() {
        return 0;
    }

}
