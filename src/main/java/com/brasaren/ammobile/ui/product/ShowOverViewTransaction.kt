/*
 * Loads one cached product-details record from Realm and copies it into plain models held by
 * ProductDetailsActivity. As a Realm.Transaction, execute looks up the record by the product id
 * and meta id passed in the activity's intent. It then fills a fresh ProductDetails with the
 * scalar fields, option lists and images, copies the first stored address into the activity, and
 * rebuilds the activity's compare-product and offer lists. Small scratch lists are shared between
 * sections and cleared after each copy. Only after all of this does it post ShowOverViewFromDbTask
 * to the UI thread, so that task sees fields that are already filled.
 */
package com.brasaren.ammobile.ui.product

import com.brasaren.ammobile.realm.DBProductDetailsResponse
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.CompareProduct
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.Image
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.MetKeyValue
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.MetKeyValue_
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.MetKeyValue__
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OfferDatum
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OtherSpecificationJson
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.ProductDetails
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.SuggestedProduct

import io.realm.Realm
import io.realm.com_brasaren_ammobile_realm_DBAddressDatumRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBOfferDatumRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBProductDetailsResponseRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy

/**
 * The activity supplies the lookup keys through its intent and receives every copied value; the
 * transaction keeps no state of its own between runs.
 */
internal class ShowOverViewTransaction(private val activity: ProductDetailsActivity) : Realm.Transaction {
    /**
     * Runs inside the write transaction Realm opens for it, and every managed object read here
     * belongs to that Realm instance and thread; values are therefore copied out into newly
     * constructed models rather than handing Realm proxies to the activity.
     */
    override fun execute(
        realm: Realm
    ) {
        // Both conditions must hold, so a record whose productId matches but whose productmetaId
        // differs is not returned. The stored field name is spelled productmetaId while the intent
        // extra key is productMetaId, and Realm field names are case-sensitive, so the two strings
        // are not interchangeable. findFirst gives null when nothing matches.
        var db = realm.where(DBProductDetailsResponse::class.java)
            .equalTo("productId", activity.intent.getStringExtra("productId")).and()
            .equalTo("productmetaId", activity.intent.getStringExtra("productMetaId")).findFirst()

        // Result and scratch lists are created fresh on every call, so nothing from an earlier
        // execution carries over through them.
        var suggesteddata = ArrayList<SuggestedProduct>()
        suggesteddata!!.clear()
        // The activity's compare and offer lists are emptied first because the loops further down
        // only append. Without this, a second run for a product with two compare entries would
        // leave four in the list.
        activity!!.compareProduct!!.clear()
        activity!!.offerDatum!!.clear()
        // Each suffix variant of MetKeyValue has its own scratch list, one for the main product,
        // one for suggested products and one for compare products, because the three model types
        // are distinct.
        var metKeyValue_ = ArrayList<MetKeyValue_>()
        metKeyValue_!!.clear()
        var metKeyValue__ = ArrayList<MetKeyValue__>()
        metKeyValue__!!.clear()
        var metKeyValue = ArrayList<MetKeyValue>()
        metKeyValue!!.clear()
        // One scratch list of strings serves storage, ram and gallery images in turn; it is
        // cleared after each section so each target list receives only its own values.
        var string= ArrayList<String>()
        string!!.clear()
        var image = ArrayList<Image>()
        image!!.clear()

        // A new ProductDetails replaces any earlier one, so no field from a previously shown
        // product survives; the setters below then fill it field by field.
        activity.productDetails = ProductDetails()
        // Throws when no cached entry matches the requested product
        var dbOverview = db as com_brasaren_ammobile_realm_DBProductDetailsResponseRealmProxy

        if (dbOverview != null) {
            if (activity.productDetails != null) {
                // Every scalar field comes from the nested productsdtls object of the record, cast
                // each time to its generated proxy to reach the realmGet$ accessor; productsdtls
                // must be present for any of these reads to succeed.
                activity.productDetails!!.setAbsolute_price((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$absolute_price`())
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setAfterDiscountedPrice((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$afterDiscountedPrice`())
            }

            if (activity.productDetails != null) {
                activity.productDetails!!.setCoupon_code(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$coupon_code`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setDiscount(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$discount`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setDiscount_percentage(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$discount_percentage`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setDiscount_value(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$discount_value`()
                )
            }

            // inPrice and outPrice are copied as stored, alongside the discount values above, with
            // no calculation between them here.
            if (activity.productDetails != null) {
                activity.productDetails!!.setInPrice(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$inPrice`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setInstruction(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$instruction`()
                )
            }
            // The cart, favourite and online flags are taken from the cached record, so they
            // reflect the state at the time the record was saved.
            if (activity.productDetails != null) {
                activity.productDetails!!.setIsCart((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$isCart`())
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setIsFavourite((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$isFavourite`())
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setIs_online((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$is_online`())
            }

            if (activity.productDetails != null) {
                activity.productDetails!!.setLoyaltyPoints(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$loyaltyPoints`()
                )
            }
            // metaKeyText is copied as a single stored value; the structured variant data comes
            // later from metKeyValue.
            if (activity.productDetails != null) {
                activity.productDetails!!.setMetaKeyText(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$metaKeyText`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setOutPrice(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$outPrice`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setProductId(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$productId`()
                )
            }

            // Long and short descriptions, meta code, meta id, name, rating and stock are copied
            // the same way, one getter call per field.
            if (activity.productDetails != null) {
                activity.productDetails!!.setProductLongDescription(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$productLongDescription`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setProductMetaCode(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$productMetaCode`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setProductMetaId(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$productMetaId`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setProductName(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$productName`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setProductShortDescription(
                    (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$productShortDescription`()
                )
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setRating((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$rating`())
            }
            if (activity.productDetails != null) {
                activity.productDetails!!.setStock((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$stock`())
            }

            // Address lines, city, state, country and pincode all come from the first entry of the
            // address list, so further entries are ignored. The list needs at least one element,
            // because get(0) on an empty list throws and ends the transaction.
            activity.address1=((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$address`().get(0)!! as com_brasaren_ammobile_realm_DBAddressDatumRealmProxy).`realmGet$address_line_1`()
            activity.address2=((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$address`().get(0)!! as com_brasaren_ammobile_realm_DBAddressDatumRealmProxy).`realmGet$address_line_2`()
            activity.city=((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$address`().get(0)!! as com_brasaren_ammobile_realm_DBAddressDatumRealmProxy).`realmGet$city`()
            activity.state=((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$address`().get(0)!! as com_brasaren_ammobile_realm_DBAddressDatumRealmProxy).`realmGet$state`()
            activity.country=((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$address`().get(0)!! as com_brasaren_ammobile_realm_DBAddressDatumRealmProxy).`realmGet$country`()
            activity.pincode=((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$address`().get(0)!! as com_brasaren_ammobile_realm_DBAddressDatumRealmProxy).`realmGet$pincode`()


            // The if guards only the for loop that follows. The addAll below always runs, and when
            // the stored storage list is null the scratch list is still empty, so nothing is
            // added.
            if((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$storage`()!=null)
            for(stor in (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$storage`()!!) {
                string.add(stor)
            }
            // addAll copies the element references into the product's own list, so clearing the
            // scratch list on the next line leaves that list intact. The ?. calls skip the copy
            // silently if the new ProductDetails holds a null list.
            activity.productDetails?.storage?.addAll(string)
            string.clear()

            // Ram options follow the same pattern as storage: the null check guards only the loop,
            // and the scratch list is reused once it has been cleared.
            if((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$ram`()!=null)
                for(ram in (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$ram`()!!) {
                    string.add(ram)
                }
            activity.productDetails?.ram?.addAll(string)
            string.clear()

            // Unlike storage and ram, the gallery list is iterated without a null check, so the
            // stored record has to carry one, even if it is empty.
            for(gellery in (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$gelleryImage`()) {
                string.add(gellery)
            }
            activity.productDetails?.gelleryImage?.addAll(string)
            string.clear()

            // Each stored image becomes a new Image model. The image path may be null, but
            // imageType is forced with !!, so a null entry or a null imageType throws out of
            // execute.
            for(images in (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$images`()) {
              var imgs=Image()
                imgs!!.image=images?.image
                imgs!!.imageType=images?.imageType!!

                image.add(imgs)
            }
            // The Image scratch list is handed over with addAll and then cleared, like the string
            // list above.
            activity.productDetails?.images?.addAll(image)
            image.clear()



            // Each stored variant's color, ram and storage are copied into a MetKeyValue; as with
            // storage, the null check guards only the loop, and the addAll after it runs either
            // way.
            if((dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$metKeyValue`()!=null)
            for(dbproduct in (dbOverview.`realmGet$productsdtls`() as com_brasaren_ammobile_realm_DBproductsdtlsDatumRealmProxy).`realmGet$metKeyValue`()!!) {
                var metKeyValues=MetKeyValue()
                metKeyValues!!.color=dbproduct?.color
                metKeyValues!!.ram=dbproduct?.ram
                metKeyValues!!.storage=dbproduct?.storage

                metKeyValue!!.add(metKeyValues)
            }
            activity.productDetails?.metKeyValue?.addAll(metKeyValue)
            metKeyValue!!.clear()

            // Suggested products are rebuilt field by field into SuggestedProduct models and
            // collected in suggesteddata. Each entry is cast to its generated proxy once per field
            // to reach the realmGet$ accessors.
            if(dbOverview.`realmGet$suggestedProductData`()!=null)
            for(suggestedProduct in dbOverview.`realmGet$suggestedProductData`()!!){
                var suggestedProducts= SuggestedProduct()
                suggestedProducts.afterDiscountedPrice= (suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$afterDiscountedPrice`()
                suggestedProducts.discount=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$discount`()
                suggestedProducts.image=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$image`()
                suggestedProducts.inPrice=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$inPrice`()
                suggestedProducts.isCart=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$isCart`()
                suggestedProducts.isFavourite=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$isFavourite`()
                suggestedProducts.metaKeyText=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$metaKeyText`()
                suggestedProducts.outPrice=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$outPrice`()
                suggestedProducts.productId=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$productId`()
                suggestedProducts.productLongDescription=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$productLongDescription`()
                suggestedProducts.productMetaCode=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$productMetaCode`()
                suggestedProducts.productMetaId=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$productMetaId`()
                suggestedProducts.productName=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$productName`()
                suggestedProducts.productShortDescription=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$productShortDescription`()
                suggestedProducts.rating=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$rating`()
                suggestedProducts.stock=(suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$stock`()

                // Each suggested product's variants pass through the shared metKeyValue_ scratch
                // list, which is cleared after every product. With two variants on the first
                // product and one on the second, the second product ends up with one entry, not
                // three.
                if((suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$metKeyValue`()!=null)
                for(metKey in (suggestedProduct as com_brasaren_ammobile_realm_DBSuggestedProductDatumRealmProxy).`realmGet$metKeyValue`()!!){
                    var metKeyValues_=MetKeyValue_()
                    metKeyValues_!!.color=metKey.color
                    metKeyValues_!!.ram=metKey.ram
                    metKeyValues_!!.storage=metKey.storage

                    metKeyValue_!!.add(metKeyValues_)
                }
                // metKeyValue is used here without ?., so a newly constructed SuggestedProduct
                // must already hold a non-null list.
                suggestedProducts.metKeyValue.addAll(metKeyValue_)
                metKeyValue_!!.clear()

                suggesteddata!!.add(suggestedProducts)
            }

            // compareProductData is iterated without a null check. Each entry becomes a
            // CompareProduct that is appended to the activity list emptied at the start of
            // execute.
            for (compareproduct in dbOverview.`realmGet$compareProductData`()){
                var compareproducts=CompareProduct()
                compareproducts!!.afterDiscountedPrice= (compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$afterDiscountedPrice`()
                compareproducts!!.discount=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$discount`()
                compareproducts!!.image=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$image`()
                compareproducts!!.inPrice=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$inPrice`()
                compareproducts!!.isCart=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$isCart`()
                compareproducts!!.isFavourite=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$isFavourite`()
                compareproducts!!.metaKeyText=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$metaKeyText`()
                compareproducts!!.outPrice=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$outPrice`()
                compareproducts!!.productId=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$productId`()
                compareproducts!!.productLongDescription=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$productLongDescription`()
                compareproducts!!.productMetaCode=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$productMetaCode`()
                compareproducts!!.productMetaId=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$productMetaId`()
                compareproducts!!.productName=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$productName`()
                compareproducts!!.productShortDescription=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$productShortDescription`()
                compareproducts!!.rating=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$rating`()
                compareproducts!!.stock=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$stock`()

                // Compare variants use the metKeyValue__ scratch list, which is cleared after each
                // product for the same reason as in the suggested loop; a product with no stored
                // variants gets an empty addAll.
                if((compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$metKeyValue`()!=null)
                for(compareMetKey in (compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$metKeyValue`()!!){
                    var metkeyvalues__=MetKeyValue__()
                    metkeyvalues__!!.color=compareMetKey.color
                    metkeyvalues__!!.ram=compareMetKey.ram
                    metkeyvalues__!!.storage=compareMetKey.storage

                    metKeyValue__!!.add(metkeyvalues__)
                }
                compareproducts!!.metKeyValue.addAll(metKeyValue__)

                metKeyValue__!!.clear()

                // The stored specification fields are renamed onto the model's: battery_Power to
                // batteryPower, inbuilt_Storage to inbuiltStorage, rAM to ram, rear_Camera_Lens_1
                // and rear_Camera_Lens_2 to rearCameraLens1 and rearCameraLens2, screen_Size and
                // screen_Type to screenSize and screenType.
                var otherSpecificationJson=OtherSpecificationJson()

                // The stored specification object is read field by field without a null check, so
                // every compare entry needs one; the object is fetched again through the getter
                // for each field.
                otherSpecificationJson!!.batteryPower= (compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().battery_Power
                otherSpecificationJson!!.expandableStorage=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().expandableStorage
                otherSpecificationJson!!.inbuiltStorage=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().inbuilt_Storage
                otherSpecificationJson!!.operatingSystem=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().operatingSystem
                otherSpecificationJson!!.processorBrand=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().processorBrand
                otherSpecificationJson!!.ram=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().rAM
                otherSpecificationJson!!.rearCameraLens1=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().rear_Camera_Lens_1
                otherSpecificationJson!!.rearCameraLens2=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().rear_Camera_Lens_2
                otherSpecificationJson!!.screenSize=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().screen_Size
                otherSpecificationJson!!.screenType=(compareproduct as com_brasaren_ammobile_realm_DBCompareProductDatumRealmProxy).`realmGet$otherSpecificationJson`().screen_Type

                compareproducts!!.otherSpecificationJson=otherSpecificationJson

                // The compare product is appended only after its variants and specification are
                // attached. If an exception stops an entry partway through, that entry is left
                // out, while entries already appended stay in the activity list.
                activity.compareProduct.add(compareproducts)
            }
            // offerData is iterated without a null check. Each offer keeps its bank name, plan
            // texts and validity bounds exactly as stored, with no parsing or filtering by date.
            for(offerData in dbOverview.`realmGet$offerData`()){
                var offerData1=OfferDatum()
                offerData1!!.emi_bank_name= (offerData as com_brasaren_ammobile_realm_DBOfferDatumRealmProxy).`realmGet$emi_bank_name`()
                offerData1!!.plan_description= (offerData as com_brasaren_ammobile_realm_DBOfferDatumRealmProxy).`realmGet$plan_description`()
                offerData1!!.plan_short_description= (offerData as com_brasaren_ammobile_realm_DBOfferDatumRealmProxy).`realmGet$plan_short_description`()
                offerData1!!.validity_date_from= (offerData as com_brasaren_ammobile_realm_DBOfferDatumRealmProxy).`realmGet$validity_date_from`()
                offerData1!!.validity_date_to= (offerData as com_brasaren_ammobile_realm_DBOfferDatumRealmProxy).`realmGet$validity_date_to`()
                // Because the activity list was emptied at the start, after a full run it holds
                // exactly the stored offers, in the order of the stored list.
                activity.offerDatum!!.add(offerData1)
            }
            // The UI runnable is posted once the compare and offer lists are filled: on the main
            // thread runOnUiThread runs it at once.
            activity.runOnUiThread(ShowOverViewFromDbTask(activity))
        }
    }
}
