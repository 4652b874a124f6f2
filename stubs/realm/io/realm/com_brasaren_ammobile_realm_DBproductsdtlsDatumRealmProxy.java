// Stand-in for the io.realm proxy class that Realm generates for DBproductsdtlsDatum: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBAddressDatum;
import com.brasaren.ammobile.realm.DBImages;
import com.brasaren.ammobile.realm.DBMetKeyValue;
import com.brasaren.ammobile.realm.DBproductsdtlsDatum;

/**
 * A stored DBproductsdtlsDatum. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy extends DBproductsdtlsDatum {

    /**
     * Unlike the proxy Realm generates, which checks that the Realm is still open and reads each
     * value from the stored native row, every accessor in this stub just returns the model's own
     * getter, so reading from a closed Realm or a deleted object raises no error here.
     */
    public double realmGet$absolute_price() {
        return getAbsolute_price();
    }

    public float realmGet$afterDiscountedPrice() {
        return getAfterDiscountedPrice();
    }

    public String realmGet$coupon_code() {
        return getCoupon_code();
    }

    public long realmGet$discount() {
        return getDiscount();
    }

    public int realmGet$discount_percentage() {
        return getDiscount_percentage();
    }

    public double realmGet$discount_value() {
        return getDiscount_value();
    }

    public float realmGet$inPrice() {
        return getInPrice();
    }

    public String realmGet$instruction() {
        return getInstruction();
    }

    public String realmGet$isCart() {
        return isCart();
    }

    public String realmGet$isFavourite() {
        return isFavourite();
    }

    public int realmGet$is_online() {
        return is_online();
    }

    public float realmGet$loyaltyPoints() {
        return getLoyaltyPoints();
    }

    public String realmGet$metaKeyText() {
        return getMetaKeyText();
    }

    public float realmGet$outPrice() {
        return getOutPrice();
    }

    public long realmGet$productId() {
        return getProductId();
    }

    public String realmGet$productLongDescription() {
        return getProductLongDescription();
    }

    public String realmGet$productMetaCode() {
        return getProductMetaCode();
    }

    public long realmGet$productMetaId() {
        return getProductMetaId();
    }

    public String realmGet$productName() {
        return getProductName();
    }

    public String realmGet$productShortDescription() {
        return getProductShortDescription();
    }

    public float realmGet$rating() {
        return getRating();
    }

    public String realmGet$stock() {
        return getStock();
    }

    public RealmList<DBAddressDatum> realmGet$address() {
        return getAddress();
    }

    public RealmList<String> realmGet$storage() {
        return getStorage();
    }

    public RealmList<String> realmGet$ram() {
        return getRam();
    }

    public RealmList<String> realmGet$gelleryImage() {
        return getGelleryImage();
    }

    public RealmList<DBImages> realmGet$images() {
        return getImages();
    }

    public RealmList<DBMetKeyValue> realmGet$metKeyValue() {
        return getMetKeyValue();
    }
}
