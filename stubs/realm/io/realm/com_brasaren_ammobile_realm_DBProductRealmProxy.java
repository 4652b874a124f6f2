// Stand-in for the io.realm proxy class that Realm generates for DBProduct: the real Realm library
// needs a native library (librealm-jni.so) that a JVM cannot load. Realm.createObject and
// Realm.insertOrUpdate store instances of this class, so the app can cast to it.
package io.realm;

import com.brasaren.ammobile.realm.DBImages;
import com.brasaren.ammobile.realm.DBMetKeyValue;
import com.brasaren.ammobile.realm.DBProduct;

/**
 * A stored DBProduct. Each realmGet$ accessor returns the model's own property.
 */
public class com_brasaren_ammobile_realm_DBProductRealmProxy extends DBProduct {

    /**
     * Unlike a Realm-generated proxy, which reads the stored row and first checks the Realm is
     * open, these accessors just return the model's own fields.
     */
    public int realmGet$productId() {
        return getProductId();
    }

    public String realmGet$metaKeyText() {
        return getMetaKeyText();
    }

    public double realmGet$outPrice() {
        return getOutPrice();
    }

    public double realmGet$inPrice() {
        return getInPrice();
    }

    public String realmGet$productMetaCode() {
        return getProductMetaCode();
    }

    public String realmGet$productLongDescription() {
        return getProductLongDescription();
    }

    public String realmGet$productShortDescription() {
        return getProductShortDescription();
    }

    public int realmGet$productMetaId() {
        return getProductMetaId();
    }

    public String realmGet$productName() {
        return getProductName();
    }

    public String realmGet$productType() {
        return getProductType();
    }

    public int realmGet$productTypeId() {
        return getProductTypeId();
    }

    public int realmGet$isLandingPage() {
        return isLandingPage();
    }

    public int realmGet$appearence() {
        return getAppearence();
    }

    public int realmGet$productOfferType() {
        return getProductOfferType();
    }

    public int realmGet$offerImageType() {
        return getOfferImageType();
    }

    public String realmGet$offerImage() {
        return getOfferImage();
    }

    public int realmGet$offerId() {
        return getOfferId();
    }

    public int realmGet$absolutePrice() {
        return getAbsolutePrice();
    }

    public int realmGet$discountPercentage() {
        return getDiscountPercentage();
    }

    public int realmGet$discountValue() {
        return getDiscountValue();
    }

    public RealmList<DBMetKeyValue> realmGet$metKeyValue() {
        return getMetKeyValue();
    }

    public RealmList<DBImages> realmGet$image() {
        return getImage();
    }
}
