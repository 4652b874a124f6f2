// Stand-in for the io.realm proxy class that Realm generates for DBCompareProductDatum: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBCompareProductDatum;
import com.brasaren.ammobile.realm.DBMetKeyValue;
import com.brasaren.ammobile.realm.DBOtherSpecificationJsonDatum;

/**
 * A stored DBCompareProductDatum. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy extends DBCompareProductDatum {

    public float realmGet$afterDiscountedPrice() {
        return getAfterDiscountedPrice();
    }

    public long realmGet$discount() {
        return getDiscount();
    }

    public String realmGet$image() {
        return getImage();
    }

    public float realmGet$inPrice() {
        return getInPrice();
    }

    public String realmGet$isCart() {
        return isCart();
    }

    public String realmGet$isFavourite() {
        return isFavourite();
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

    public RealmList<DBMetKeyValue> realmGet$metKeyValue() {
        return getMetKeyValue();
    }

    public DBOtherSpecificationJsonDatum realmGet$otherSpecificationJson() {
        return getOtherSpecificationJson();
    }
}
