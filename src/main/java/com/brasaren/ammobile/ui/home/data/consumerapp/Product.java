/*
 * Holds one product entry decoded from JSON by Gson, with each field tied to a snake_case key
 * through @SerializedName. The same object can also move between Android components as a
 * Parcelable or be written with Java serialization. Gson builds it through the no-args constructor
 * and fills fields by reflection, so both list fields keep their empty ArrayList when their key is
 * absent. Parceling is symmetric: writeToParcel emits the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Getters and setters
 * expose the fields directly, with no validation or copying.
 */
package com.brasaren.ammobile.ui.home.data.consumerapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The three mappings are independent, so a new field needs a JSON annotation and also a matching
 * position in both writeToParcel and the Parcel constructor. Java serialization picks up a new
 * field automatically unless it is marked transient.
 */
public class Product implements Serializable, Parcelable {

    /**
     * Numbers are boxed Integer and Double rather than primitives, so a missing or null JSON value
     * leaves the field null instead of zero. Callers must check for null before unboxing.
     */
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_long_description")
    @Expose
    private String productLongDescription;
    @SerializedName("product_short_description")
    @Expose
    private String productShortDescription;
    @SerializedName("product_type")
    @Expose
    private String productType;
    @SerializedName("product_type_id")
    @Expose
    private Integer productTypeId;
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
     * Prices are Double while absolutePrice, discountPercentage and discountValue are Integer, so
     * mixing them in arithmetic needs an explicit conversion. A JSON value such as 12.5 under an
     * Integer key makes Gson fail to parse.
     */
    @SerializedName("in_price")
    @Expose
    private Double inPrice;
    @SerializedName("out_price")
    @Expose
    private Double outPrice;
    /**
     * Must start as a non-null list because the Parcel constructor calls readList, which appends
     * into an existing list. Field initializers run before the constructor body, so the list is
     * ready by then; without this initializer, reading a Product from a Parcel would throw a
     * NullPointerException.
     */
    @SerializedName("met_key_value")
    @Expose
    private List<MetKeyValue> metKeyValue = new ArrayList<MetKeyValue>();
    /**
     * Same rule as metKeyValue: the Parcel constructor appends into this list, so it must not be
     * null when readList runs.
     */
    @SerializedName("images")
    @Expose
    private List<Image> images = new ArrayList<Image>();
    @SerializedName("absolute_price")
    @Expose
    private Integer absolutePrice;
    @SerializedName("discount_percentage")
    @Expose
    private Integer discountPercentage;
    @SerializedName("discount_value")
    @Expose
    private Integer discountValue;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    /**
     * Flag-like values such as is_online, is_product_meta_offer and is_landing_page are kept as
     * Integer, not boolean, so code must compare numbers and handle null.
     */
    @SerializedName("is_online")
    @Expose
    private Integer isOnline;
    @SerializedName("instruction")
    @Expose
    private String instruction;
    @SerializedName("is_product_meta_offer")
    @Expose
    private Integer isProductMetaOffer;
    @SerializedName("offer_id")
    @Expose
    private Integer offerId;
    @SerializedName("offer_image")
    @Expose
    private String offerImage;
    @SerializedName("product_offer_type")
    @Expose
    private Integer productOfferType;
    @SerializedName("is_landing_page")
    @Expose
    private Integer isLandingPage;
    @SerializedName("offer_image_type")
    @Expose
    private Integer offerImageType;
    @SerializedName("appearence")
    @Expose
    private Integer appearence;
    /**
     * Fixed version id for Java serialization. Changing it makes previously serialized Product
     * data fail to deserialize with an InvalidClassException.
     */
    private final static long serialVersionUID = 3551801557747063036L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Product() {
    }

    /**
     * Rebuilds a Product by reading values in the order writeToParcel wrote them, and each cast
     * must match the type written at that position. For example, suppose a new String were written
     * right after productName but not read here. Then productLongDescription would get that
     * string, productShortDescription would get the long description, and productTypeId would
     * receive the productType String, throwing a ClassCastException on the Integer cast.
     */
    protected Product(Parcel in) {
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productType = ((String) in.readValue((String.class.getClassLoader())));
        this.productTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        // A null written by writeValue comes back as null, so both prices stay nullable after the
        // round trip.
        this.inPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        this.outPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        // The class loader lets the Parcel resolve the element classes when items were written as
        // Parcelable or Serializable objects. readList adds into the list created by the field
        // initializer rather than replacing it.
        in.readList(this.metKeyValue, (com.brasaren.ammobile.ui.home.data.consumerapp.MetKeyValue.class.getClassLoader()));
        in.readList(this.images, (com.brasaren.ammobile.ui.home.data.consumerapp.Image.class.getClassLoader()));
        // Single values resume here, so these positions hold only while writeToParcel also writes
        // metKeyValue and images as lists at the same point.
        this.absolutePrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.discountPercentage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.discountValue = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.couponCode = ((String) in.readValue((String.class.getClassLoader())));
        this.isOnline = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.instruction = ((String) in.readValue((String.class.getClassLoader())));
        this.isProductMetaOffer = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.productOfferType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isLandingPage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.offerImageType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Last value read, so it must stay the last value written in writeToParcel. Anything
        // written after it would be ignored here.
        this.appearence = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * 
     * @return
     *     The productId
     */
    public Integer getProductId() {
        return productId;
    }

    /**
     * 
     * @param productId
     *     The product_id
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * 
     * @return
     *     The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * @param productName
     *     The product_name
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 
     * @return
     *     The productLongDescription
     */
    public String getProductLongDescription() {
        return productLongDescription;
    }

    /**
     * 
     * @param productLongDescription
     *     The product_long_description
     */
    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    /**
     * 
     * @return
     *     The productShortDescription
     */
    public String getProductShortDescription() {
        return productShortDescription;
    }

    /**
     * 
     * @param productShortDescription
     *     The product_short_description
     */
    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    /**
     * 
     * @return
     *     The productType
     */
    public String getProductType() {
        return productType;
    }

    /**
     * 
     * @param productType
     *     The product_type
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * 
     * @return
     *     The productTypeId
     */
    public Integer getProductTypeId() {
        return productTypeId;
    }

    /**
     * 
     * @param productTypeId
     *     The product_type_id
     */
    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
    }

    /**
     * 
     * @return
     *     The productMetaId
     */
    public Integer getProductMetaId() {
        return productMetaId;
    }

    /**
     * 
     * @param productMetaId
     *     The product_meta_id
     */
    public void setProductMetaId(Integer productMetaId) {
        this.productMetaId = productMetaId;
    }

    /**
     * 
     * @return
     *     The productMetaCode
     */
    public String getProductMetaCode() {
        return productMetaCode;
    }

    /**
     * 
     * @param productMetaCode
     *     The product_meta_code
     */
    public void setProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
    }

    /**
     * 
     * @return
     *     The metaKeyText
     */
    public String getMetaKeyText() {
        return metaKeyText;
    }

    /**
     * 
     * @param metaKeyText
     *     The meta_key_text
     */
    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    /**
     * 
     * @return
     *     The inPrice
     */
    public Double getInPrice() {
        return inPrice;
    }

    /**
     * 
     * @param inPrice
     *     The in_price
     */
    public void setInPrice(Double inPrice) {
        this.inPrice = inPrice;
    }

    /**
     * 
     * @return
     *     The outPrice
     */
    public Double getOutPrice() {
        return outPrice;
    }

    /**
     * 
     * @param outPrice
     *     The out_price
     */
    public void setOutPrice(Double outPrice) {
        this.outPrice = outPrice;
    }

    /**
     * 
     * @return
     *     The metKeyValue
     */
    public List<MetKeyValue> getMetKeyValue() {
        // Returns the live list, not a copy, so adding or removing items changes this Product and
        // what a later writeToParcel writes.
        return metKeyValue;
    }

    /**
     * 
     * @param metKeyValue
     *     The met_key_value
     */
    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        // Keeps the caller's list by reference, so later changes the caller makes to that list
        // show up in this Product.
        this.metKeyValue = metKeyValue;
    }

    /**
     * 
     * @return
     *     The images
     */
    public List<Image> getImages() {
        return images;
    }

    /**
     * 
     * @param images
     *     The images
     */
    public void setImages(List<Image> images) {
        // Like setMetKeyValue, the given list is stored by reference.
        this.images = images;
    }

    /**
     * 
     * @return
     *     The absolutePrice
     */
    public Integer getAbsolutePrice() {
        return absolutePrice;
    }

    /**
     * 
     * @param absolutePrice
     *     The absolute_price
     */
    public void setAbsolutePrice(Integer absolutePrice) {
        this.absolutePrice = absolutePrice;
    }

    /**
     * 
     * @return
     *     The discountPercentage
     */
    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * 
     * @param discountPercentage
     *     The discount_percentage
     */
    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * 
     * @return
     *     The discountValue
     */
    public Integer getDiscountValue() {
        return discountValue;
    }

    /**
     * 
     * @param discountValue
     *     The discount_value
     */
    public void setDiscountValue(Integer discountValue) {
        this.discountValue = discountValue;
    }

    /**
     * 
     * @return
     *     The couponCode
     */
    public String getCouponCode() {
        return couponCode;
    }

    /**
     * 
     * @param couponCode
     *     The coupon_code
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * 
     * @return
     *     The isOnline
     */
    public Integer getIsOnline() {
        return isOnline;
    }

    /**
     * 
     * @param isOnline
     *     The is_online
     */
    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * 
     * @return
     *     The instruction
     */
    public String getInstruction() {
        return instruction;
    }

    /**
     * 
     * @param instruction
     *     The instruction
     */
    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * 
     * @return
     *     The isProductMetaOffer
     */
    public Integer getIsProductMetaOffer() {
        return isProductMetaOffer;
    }

    /**
     * 
     * @param isProductMetaOffer
     *     The is_product_meta_offer
     */
    public void setIsProductMetaOffer(Integer isProductMetaOffer) {
        this.isProductMetaOffer = isProductMetaOffer;
    }

    /**
     * 
     * @return
     *     The offerId
     */
    public Integer getOfferId() {
        return offerId;
    }

    /**
     * 
     * @param offerId
     *     The offer_id
     */
    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    /**
     * 
     * @return
     *     The offerImage
     */
    public String getOfferImage() {
        return offerImage;
    }

    /**
     * 
     * @param offerImage
     *     The offer_image
     */
    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    /**
     * 
     * @return
     *     The productOfferType
     */
    public Integer getProductOfferType() {
        return productOfferType;
    }

    /**
     * 
     * @param productOfferType
     *     The product_offer_type
     */
    public void setProductOfferType(Integer productOfferType) {
        this.productOfferType = productOfferType;
    }

    /**
     * 
     * @return
     *     The isLandingPage
     */
    public Integer getIsLandingPage() {
        return isLandingPage;
    }

    /**
     * 
     * @param isLandingPage
     *     The is_landing_page
     */
    public void setIsLandingPage(Integer isLandingPage) {
        this.isLandingPage = isLandingPage;
    }

    /**
     * 
     * @return
     *     The offerImageType
     */
    public Integer getOfferImageType() {
        return offerImageType;
    }

    /**
     * 
     * @param offerImageType
     *     The offer_image_type
     */
    public void setOfferImageType(Integer offerImageType) {
        this.offerImageType = offerImageType;
    }

    /**
     * 
     * @return
     *     The appearence
     */
    public Integer getAppearence() {
        return appearence;
    }

    /**
     * 
     * @param appearence
     *     The appearence
     */
    public void setAppearence(Integer appearence) {
        this.appearence = appearence;
    }

    /**
     * Writes every field in declaration order, which is the order the Parcel constructor reads
     * them. writeValue stores a type tag with each value, so nulls and the exact boxed type
     * survive the round trip. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(productName);
        dest.writeValue(productLongDescription);
        dest.writeValue(productShortDescription);
        dest.writeValue(productType);
        dest.writeValue(productTypeId);
        dest.writeValue(productMetaId);
        dest.writeValue(productMetaCode);
        dest.writeValue(metaKeyText);
        dest.writeValue(inPrice);
        dest.writeValue(outPrice);
        // writeList writes the size and then each element with writeValue, so every MetKeyValue
        // and Image must be a type Parcel can write, such as Parcelable or Serializable, or
        // writing throws.
        dest.writeList(metKeyValue);
        dest.writeList(images);
        dest.writeValue(absolutePrice);
        dest.writeValue(discountPercentage);
        dest.writeValue(discountValue);
        dest.writeValue(couponCode);
        dest.writeValue(isOnline);
        dest.writeValue(instruction);
        dest.writeValue(isProductMetaOffer);
        dest.writeValue(offerId);
        dest.writeValue(offerImage);
        dest.writeValue(productOfferType);
        dest.writeValue(isLandingPage);
        dest.writeValue(offerImageType);
        dest.writeValue(appearence);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this field by the exact name CREATOR, so it must keep that name and stay public
     * static final. This includes reading a Product as an element of Response's product list.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so all reading logic stays in one place.
            return new Product(source);
        }
        @Override
        public Product[] newArray(int size) {
            // Only allocates the array; every slot is null until the caller fills it.
            return new Product[size];
        }

    };
}
