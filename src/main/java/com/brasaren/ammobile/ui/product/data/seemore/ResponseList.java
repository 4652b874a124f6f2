/*
 * Describes one product entry in a catalog list: Gson fills images, prices, met_key_value entries
 * and product identifiers from snake_case JSON keys, and the object can be flattened to and
 * restored from an Android Parcel. writeToParcel and the Parcel constructor handle the thirteen
 * fields in one shared order. The two lists go through writeList and every scalar through
 * writeValue. After the no-argument constructor both lists start null, but after unparcelling they
 * are never null, so code that may see either path must handle both.
 */
package com.brasaren.ammobile.ui.product.data.seemore;

import com.brasaren.ammobile.ui.home.data.consumerapp.Image;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseList implements Serializable, android.os.Parcelable {

    /**
     * Null until Gson or the setter sets it; writeList stores each element through writeValue, so
     * Image must be a type Parcel can write.
     */
    @Expose
    @SerializedName("images")
    private List<Image> images = null;
    @Expose
    @SerializedName("in_price")
    private Float inPrice;
    @Expose
    @SerializedName("met_key_value")
    private List<MetKeyValue> metKeyValue = null;
    @Expose
    @SerializedName("meta_key_text")
    private String metaKeyText;
    @Expose
    @SerializedName("out_price")
    private Float outPrice;
    /**
     * Declared Integer, whereas SuggestedProduct uses Long, so an id beyond Integer range makes
     * Gson's parse of the reply throw.
     */
    @Expose
    @SerializedName("product_id")
    private Integer productId;
    @Expose
    @SerializedName("product_long_description")
    private String productLongDescription;
    @Expose
    @SerializedName("product_meta_code")
    private String productMetaCode;
    @Expose
    @SerializedName("product_meta_id")
    private Integer productMetaId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_short_description")
    private String productShortDescription;
    @Expose
    @SerializedName("product_type")
    private String productType;
    @Expose
    @SerializedName("product_type_id")
    private Integer productTypeId;
    /**
     * Version stamp for Java serialization; changing it breaks deserializing instances written
     * under the old value.
     */
    private final static long serialVersionUID = -1848356586078494899L;

    /**
     * Gson can use this constructor; images and metKeyValue remain null whenever their keys are
     * absent from the JSON.
     */
    public ResponseList() {
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public Float getInPrice() {
        return inPrice;
    }

    public void setInPrice(Float inPrice) {
        this.inPrice = inPrice;
    }

    public List<MetKeyValue> getMetKeyValue() {
        return metKeyValue;
    }

    public void setMetKeyValue(List<MetKeyValue> metKeyValue) {
        this.metKeyValue = metKeyValue;
    }

    public String getMetaKeyText() {
        return metaKeyText;
    }

    public void setMetaKeyText(String metaKeyText) {
        this.metaKeyText = metaKeyText;
    }

    public Float getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(Float outPrice) {
        this.outPrice = outPrice;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public String getProductMetaCode() {
        return productMetaCode;
    }

    public void setProductMetaCode(String productMetaCode) {
        this.productMetaCode = productMetaCode;
    }

    public Integer getProductMetaId() {
        return productMetaId;
    }

    public void setProductMetaId(Integer productMetaId) {
        this.productMetaId = productMetaId;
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

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public Integer getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
    }


    /**
     * Android finds this factory by the name CREATOR; createFromParcel defers to the protected
     * constructor, and newArray only allocates an array of nulls.
     */
    public final static Parcelable.Creator<ResponseList> CREATOR = new Creator<ResponseList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ResponseList createFromParcel(Parcel in) {
            return new ResponseList(in);
        }

        public ResponseList[] newArray(int size) {
            return (new ResponseList[size]);
        }

    };

    protected ResponseList(Parcel in) {
        // readList fills an existing list, so the targets must not be null
        this.images = new ArrayList<>();
        in.readList(this.images, (Image.class.getClassLoader()));
        // From here every read must match its writeToParcel counterpart by position; inPrice, for
        // example, is the first value after the images list.
        this.inPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        this.metKeyValue = new ArrayList<>();
        in.readList(this.metKeyValue, (MetKeyValue.class.getClassLoader()));
        this.metaKeyText = ((String) in.readValue((String.class.getClassLoader())));
        this.outPrice = ((Float) in.readValue((Float.class.getClassLoader())));
        // The Integer cast holds only because writeToParcel stored an Integer at this position;
        // readValue performs no numeric conversion.
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productLongDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaCode = ((String) in.readValue((String.class.getClassLoader())));
        this.productMetaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productShortDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.productType = ((String) in.readValue((String.class.getClassLoader())));
        this.productTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes images, inPrice and metKeyValue, then the remaining scalars; a new field must go in
     * at the same position here and in the Parcel constructor, or every later read shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(images);
        dest.writeValue(inPrice);
        dest.writeList(metKeyValue);
        dest.writeValue(metaKeyText);
        dest.writeValue(outPrice);
        dest.writeValue(productId);
        dest.writeValue(productLongDescription);
        dest.writeValue(productMetaCode);
        dest.writeValue(productMetaId);
        dest.writeValue(productName);
        dest.writeValue(productShortDescription);
        dest.writeValue(productType);
        dest.writeValue(productTypeId);
    }


}
