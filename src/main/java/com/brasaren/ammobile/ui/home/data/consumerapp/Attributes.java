/*
 * Carries the metadata block that comes with list responses: status text and message, page
 * numbers, cart count, wallet balance, an address, and lists of categories, brands, budget ranges
 * and offer plans. Gson fills it from JSON keys. It travels through Parcel or Java serialization,
 * and the response wrappers MyExchangeList and GetConsumerAppDetails embed it as a nested tagged
 * value.
 */
package com.brasaren.ammobile.ui.home.data.consumerapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OfferDatum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Attributes
        implements Serializable, Parcelable
{

    @SerializedName("category")
    @Expose
    private List<Category> category = null;
    @SerializedName("brand_data")
    @Expose
    private List<BrandDatum> brandData = null;
    @SerializedName("budget_data")
    @Expose
    private List<BudgetDatum> budgetData = null;
    @SerializedName("status_desc")
    @Expose
    private String statusDesc;

    @SerializedName("page_count")
    @Expose
    private Integer page_count;

    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("serial_no")
    @Expose
    private String serial_no;

    /**
     * This is a primitive int, so a missing JSON key leaves it at 0, while the boxed fields around
     * it stay null.
     */
    @SerializedName("serial_no_settings_value")
    @Expose
    private int serial_no_settings_value;

    /**
     * Kept fixed so that instances written with Java serialization can still be read after the
     * class changes.
     */
    private final static long serialVersionUID = -5913550990818920192L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("is_referal")
    @Expose
    private Integer isReferal;
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A boxed Double, so fractional amounts such as 12.5 decode and a missing key stays null.
     */
    @SerializedName("wallet")
    @Expose
    private Double wallet;
    @SerializedName("current_page")
    @Expose
    private Integer current_page;
    @SerializedName("plan_data")
    @Expose
    private List<OfferDatum> plan_data = null;
    public final static Creator<Attributes> CREATOR = new Creator<Attributes>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        public Attributes[] newArray(int size) {
            return (new Attributes[size]);
        }

    }
            ;

    public int getSerial_no_settings_value() {
        return serial_no_settings_value;
    }

    public void setSerial_no_settings_value(int serial_no_settings_value) {
        this.serial_no_settings_value = serial_no_settings_value;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public Integer getPage_count() {
        return page_count;
    }

    public void setPage_count(Integer page_count) {
        this.page_count = page_count;
    }

    /**
     * The twelve reads must match writeToParcel value for value and in the same order, mixing
     * single values and lists. A mismatch corrupts everything read after it.
     */
    @SuppressWarnings({
            "unchecked"
    })
    protected Attributes(Parcel in) {
        this.statusDesc = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.isReferal = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readArrayList returns a new ArrayList, or null when writeList was given null, so callers
        // of getCategory still need a null check.
        this.category = in.readArrayList((Category.class.getClassLoader()));
        this.cartCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Address is rebuilt through its own CREATOR, found through Address's class loader. Its
        // own writeToParcel and constructor must also agree, or every value from brandData onward
        // is misread.
        this.address = ((Address) in.readValue((Address.class.getClassLoader())));
        this.brandData = in.readArrayList((BrandDatum.class.getClassLoader()));
        this.budgetData = in.readArrayList((BudgetDatum.class.getClassLoader()));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.wallet = ((Double) in.readValue((Double.class.getClassLoader())));
        this.current_page = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // OfferDatum lives in the product package, so its class loader is passed here to resolve
        // each element's CREATOR.
        this.plan_data = in.readArrayList((OfferDatum.class.getClassLoader()));
    }

    public Attributes() {
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getIsReferal() {
        return isReferal;
    }

    public void setIsReferal(Integer isReferal) {
        this.isReferal = isReferal;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<BrandDatum> getBrandData() {
        return brandData;
    }

    public void setBrandData(List<BrandDatum> brandData) {
        this.brandData = brandData;
    }

    public List<BudgetDatum> getBudgetData() {
        return budgetData;
    }

    public void setBudgetData(List<BudgetDatum> budgetData) {
        this.budgetData = budgetData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Double getWallet() {
        return wallet;
    }

    public void setWallet(Double wallet) {
        this.wallet = wallet;
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public List<OfferDatum> getPlan_data() {
        return plan_data;
    }

    public void setPlan_data(List<OfferDatum> plan_data) {
        this.plan_data = plan_data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Single values go through writeValue, which records a type tag so a null is written as a
        // tag alone. Lists go through writeList, which writes -1 for null and otherwise the size
        // followed by each element as a tagged value.
        dest.writeValue(statusDesc);
        dest.writeValue(status);
        dest.writeValue(isReferal);
        dest.writeList(category);
        dest.writeValue(cartCount);
        // For a Parcelable, writeValue writes its class name and then calls its writeToParcel, so
        // Address's layout is embedded at this point in the stream.
        dest.writeValue(address);
        dest.writeList(brandData);
        dest.writeList(budgetData);
        dest.writeValue(message);
        dest.writeValue(wallet);
        dest.writeValue(current_page);
        dest.writeList(plan_data);
    }

    /**
     * Returns 0 because none of the contents is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
