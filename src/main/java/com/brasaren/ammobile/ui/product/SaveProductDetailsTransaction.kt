/*
 * Copies a parsed product-details response into Realm as a tree of managed objects, all within one
 * write transaction. execute first builds the main product record and its child lists: gallery
 * strings, images, meta key values, RAM, storage and address. It then builds the suggested
 * products, the compare products with their specification objects, and the offer and plan entries.
 * Children are gathered in unmanaged scratch RealmLists and moved into managed list fields with
 * addAll; most scratch lists are cleared after each use so they can be reused. A
 * DBProductDetailsResponse is created last and linked to the product, the lists and the id taken
 * from the activity's launch intent.
 */
package com.brasaren.ammobile.ui.product

import com.brasaren.ammobile.realm.DBAddressDatum
import com.brasaren.ammobile.realm.DBCompareProductDatum
import com.brasaren.ammobile.realm.DBImages
import com.brasaren.ammobile.realm.DBMetKeyValue
import com.brasaren.ammobile.realm.DBOfferDatum
import com.brasaren.ammobile.realm.DBOtherSpecificationJsonDatum
import com.brasaren.ammobile.realm.DBProductDetailsResponse
import com.brasaren.ammobile.realm.DBSuggestedProductDatum
import com.brasaren.ammobile.realm.DBproductsdtlsDatum
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.ResponseList
import io.realm.Realm
import io.realm.RealmList

/**
 * The activity is used only for the "productId" extra of its launch intent; responseList is the
 * source that is copied field by field.
 */
internal class SaveProductDetailsTransaction(
    val activity: ProductDetailsActivity,
    val responseList: ResponseList
) : Realm.Transaction {
    /**
     * createObject only works inside an open write transaction, so this must be run by a Realm
     * transaction call such as executeTransaction. If execute throws, that call cancels the write,
     * so none of the objects created before the failure are kept.
     */
    override fun execute(realm: Realm) {
        // These lists are built with the no-argument constructor, so they are unmanaged and only
        // hold references until addAll copies them into a managed field.
        val suggestedProductsObj = RealmList<DBSuggestedProductDatum>()
        suggestedProductsObj.clear()
        val compareProductObj = RealmList<DBCompareProductDatum>()
        compareProductObj.clear()
         val dbOfferDatumObj = RealmList<DBOfferDatum>()
         dbOfferDatumObj.clear()
        //Met key values, reused for each product
        val metaKeyValue = RealmList<DBMetKeyValue>()
        metaKeyValue.clear()
        val imgObj = RealmList<DBImages>()
        imgObj.clear()
        //Products Array

        val galleryImage = RealmList<String>()
        galleryImage.clear()
        val storageObj = RealmList<String>()
        storageObj.clear()

        val ramObj = RealmList<String>()
        ramObj.clear()
        val addressObj = RealmList<DBAddressDatum>()
        addressObj.clear()

        // Created without values and filled one field at a time afterwards; the object stays
        // attached to this realm for the rest of the transaction.
        val dbproductDatum: DBproductsdtlsDatum =
            realm.createObject(DBproductsdtlsDatum::class.java)

        dbproductDatum.absolute_price = responseList.productDetails.absolute_price

        dbproductDatum.afterDiscountedPrice =
            responseList.productDetails.afterDiscountedPrice

        dbproductDatum.coupon_code = responseList.productDetails.coupon_code

        dbproductDatum.discount = responseList.productDetails.discount

        dbproductDatum.discount_percentage =
            responseList.productDetails.discount_percentage

        dbproductDatum.discount_value = responseList.productDetails.discount_value

        // toTypedArray walks a snapshot of the response's gallery list, and each string is staged
        // in the scratch list before the bulk add below.
        for (galleryImg in responseList.productDetails.gelleryImage
            .toTypedArray().iterator()) {
            galleryImage.add(galleryImg)
        }
        //Gallery Img
        dbproductDatum.gelleryImage?.addAll(galleryImage)
        // Clearing the scratch list does not touch the managed gallery list, because addAll has
        // already copied the references into it.
        galleryImage.clear()
        //image obj
        for (img in responseList.productDetails.images.iterator()) {

            // Each response image becomes its own managed DBImages, and only imageType and image
            // are carried over.
            val dbImages: DBImages =
                realm.createObject(DBImages::class.java)

            dbImages.imageType = img.imageType

            dbImages.image = img.image

            imgObj.add(dbImages)
        }
        // The safe call means that if the getter returns null, the images are not added to the
        // product.
        dbproductDatum.images?.addAll(imgObj)
        imgObj.clear()

        dbproductDatum.inPrice = responseList.productDetails.inPrice

        dbproductDatum.instruction = responseList.productDetails.instruction

        dbproductDatum.isCart = responseList.productDetails.isCart

        dbproductDatum.isFavourite = responseList.productDetails.isFavourite

        dbproductDatum.is_online = responseList.productDetails.is_online

        dbproductDatum.loyaltyPoints = responseList.productDetails.loyaltyPoints

        dbproductDatum.metaKeyText = responseList.productDetails.metaKeyText

        // The !! throws NullPointerException when productDetails or stock is null, which cancels
        // the whole transaction.
        dbproductDatum.stock = responseList?.productDetails?.stock!!

        //metKeyValue obj
        responseList.productDetails.metKeyValue?.forEach { knetKeyValue ->
            val dbMetKeyValue: DBMetKeyValue =
                realm.createObject(DBMetKeyValue::class.java)

            // color, ram and storage are passed to the object's own copy method; which fields that
            // sets is decided in DBMetKeyValue.
            dbMetKeyValue.copy(

                knetKeyValue.color,
                knetKeyValue.ram,
                knetKeyValue.storage
            )
            metaKeyValue.add(dbMetKeyValue)
        }
        dbproductDatum.metKeyValue?.addAll(metaKeyValue)
        // The same scratch list is reused for every suggested and compare product, so this clear
        // keeps the main product's entries out of the next list. For example, with 2 main entries
        // and 3 for the first suggested product, skipping it would give that product 5 entries.
        metaKeyValue.clear()

        dbproductDatum.outPrice = responseList.productDetails.outPrice

        dbproductDatum.productId = responseList.productDetails.productId

        dbproductDatum.productLongDescription =
            responseList.productDetails.productLongDescription

        dbproductDatum.productMetaCode = responseList.productDetails.productMetaCode

        dbproductDatum.productMetaId = responseList.productDetails.productMetaId

        dbproductDatum.productName = responseList.productDetails.productName

        dbproductDatum.productShortDescription =
            responseList.productDetails.productShortDescription

        dbproductDatum.rating = responseList.productDetails.rating

        //RAm  obj
        for (ram in responseList.productDetails.ram.toTypedArray()) {
            ramObj.add(ram)
        }
        // RAM and storage are plain string lists, staged through their own scratch lists in the
        // same way as the gallery.
        dbproductDatum.ram?.addAll(ramObj)
        ramObj.clear()
        //storage obj
        for (storage in responseList.productDetails.storage.toTypedArray()) {
            storageObj.add(storage)
        }
        dbproductDatum.storage?.addAll(storageObj)
        storageObj.clear()

        //      address
        val addressObjs: DBAddressDatum =
            realm.createObject(DBAddressDatum::class.java)

        // Exactly one address object is built from productDetails.address and linked through a
        // one-element list.
        addressObjs.address_line_1 =
            responseList.productDetails.address.addressLine1
        addressObjs.address_line_2 =
            responseList.productDetails.address.addressLine2
        addressObjs.city = responseList.productDetails.address.city
        addressObjs.country = responseList.productDetails.address.country
        addressObjs.pincode = responseList.productDetails.address.pincode
        addressObjs.state = responseList.productDetails.address.state

        addressObj.add(addressObjs)
        dbproductDatum.address?.addAll(addressObj)

        // suggested products
        for (suggestedProduct in responseList.suggestedProduct.iterator()) {

            // Each suggested product gets a fresh managed object with the same scalar fields that
            // compare products use, but without a specification object.
            val suggestedProductDatum: DBSuggestedProductDatum =
                realm.createObject(DBSuggestedProductDatum::class.java)

            suggestedProductDatum.image = suggestedProduct.image
            suggestedProductDatum.stock = suggestedProduct.stock

            suggestedProductDatum.afterDiscountedPrice =
                suggestedProduct.afterDiscountedPrice
            suggestedProductDatum.discount = suggestedProduct.discount
            suggestedProductDatum.inPrice = suggestedProduct.inPrice
            suggestedProductDatum.isCart = suggestedProduct.isCart
            suggestedProductDatum.isFavourite = suggestedProduct.isFavourite
            suggestedProductDatum.metaKeyText = suggestedProduct.metaKeyText
            suggestedProductDatum.outPrice = suggestedProduct.outPrice
            suggestedProductDatum.productId = suggestedProduct.productId
            suggestedProductDatum.productLongDescription =
                suggestedProduct.productLongDescription
            suggestedProductDatum.productShortDescription =
                suggestedProduct.productShortDescription
            suggestedProductDatum.productMetaCode =
                suggestedProduct.productMetaCode
            suggestedProductDatum.productMetaId = suggestedProduct.productMetaId
            suggestedProductDatum.productName = suggestedProduct.productName
            suggestedProductDatum.rating = suggestedProduct.rating


            // This relies on metaKeyValue being empty on entry, which the clears at the end of the
            // main product and of each previous iteration ensure.
            suggestedProduct.metKeyValue?.forEach { knetKeyValue ->
                val dbMetKeyValue: DBMetKeyValue =
                    realm.createObject(DBMetKeyValue::class.java)

                dbMetKeyValue.copy(

                    knetKeyValue.color,
                    knetKeyValue.ram,
                    knetKeyValue.storage
                )
                metaKeyValue.add(dbMetKeyValue)
            }
            suggestedProductDatum.metKeyValue?.addAll(metaKeyValue)
            // The list is cleared per product so entries never carry over from one suggested
            // product to the next.
            metaKeyValue.clear()

            // The products collected here become the suggested list of the final response object.
            suggestedProductsObj.add(suggestedProductDatum)

        }

        //compare

        for (compareProductData in responseList.compareProduct.iterator()) {
            // Each compare product mirrors the suggested-product fields and adds its own meta key
            // values and one specification object.
            val compareProductDatumObj: DBCompareProductDatum =
                realm.createObject(DBCompareProductDatum::class.java)
            compareProductDatumObj.image = compareProductData.image
            compareProductDatumObj.stock = compareProductData.stock
            compareProductDatumObj.afterDiscountedPrice = compareProductData.afterDiscountedPrice
            compareProductDatumObj.discount = compareProductData.discount
            compareProductDatumObj.inPrice = compareProductData.inPrice
            compareProductDatumObj.isCart = compareProductData.isCart
            compareProductDatumObj.isFavourite = compareProductData.isFavourite
            compareProductDatumObj.metaKeyText = compareProductData.metaKeyText
            compareProductDatumObj.outPrice = compareProductData.outPrice
            compareProductDatumObj.productId = compareProductData.productId
            compareProductDatumObj.productLongDescription =
                compareProductData.productLongDescription
            compareProductDatumObj.productShortDescription =
                compareProductData.productShortDescription
            compareProductDatumObj.productMetaCode = compareProductData.productMetaCode
            compareProductDatumObj.productMetaId = compareProductData.productMetaId
            compareProductDatumObj.productName = compareProductData.productName
            compareProductDatumObj.rating = compareProductData.rating

            //MetKeyValue

            compareProductData.metKeyValue?.forEach { knetKeyValue ->
                val dbMetKeyValue: DBMetKeyValue =
                    realm.createObject(DBMetKeyValue::class.java)

                dbMetKeyValue.copy(

                    knetKeyValue.color,
                    knetKeyValue.ram,
                    knetKeyValue.storage
                )
                metaKeyValue.add(dbMetKeyValue)
            }
            // The same clear-after-add pattern as for suggested products keeps each compare
            // product's meta key values separate.
            compareProductDatumObj.metKeyValue?.addAll(metaKeyValue)
            metaKeyValue.clear()

            // other specification data
            val otherSpecificationJsonObj: DBOtherSpecificationJsonDatum =
                realm.createObject(DBOtherSpecificationJsonDatum::class.java)

            // Only non-null, non-empty strings are copied. For example, a batteryPower of "" is
            // skipped, so battery_Power keeps the default of a freshly created object.
            if (!compareProductData.otherSpecificationJson.batteryPower.isNullOrEmpty()) {
                otherSpecificationJsonObj.battery_Power =
                    compareProductData.otherSpecificationJson.batteryPower
            }
            if (!compareProductData.otherSpecificationJson.expandableStorage.isNullOrEmpty()) {
                otherSpecificationJsonObj.expandableStorage =
                    compareProductData.otherSpecificationJson.expandableStorage
            }
            if (!compareProductData.otherSpecificationJson.inbuiltStorage.isNullOrEmpty()) {
                otherSpecificationJsonObj.inbuilt_Storage =
                    compareProductData.otherSpecificationJson.inbuiltStorage
            }
            if (!compareProductData.otherSpecificationJson.operatingSystem.isNullOrEmpty()) {
                otherSpecificationJsonObj.operatingSystem =
                    compareProductData.otherSpecificationJson.operatingSystem
            }
            if (!compareProductData.otherSpecificationJson.processorBrand.isNullOrEmpty()) {
                otherSpecificationJsonObj.processorBrand =
                    compareProductData.otherSpecificationJson.processorBrand
            }
            // This check uses safe calls; isNullOrEmpty returns true for a null receiver, so a
            // null value is simply skipped.
            if (!compareProductData?.otherSpecificationJson?.ram.isNullOrEmpty()) {
                otherSpecificationJsonObj.rAM = compareProductData.otherSpecificationJson.ram
            }
            if (!compareProductData.otherSpecificationJson.rearCameraLens1.isNullOrEmpty()) {
                otherSpecificationJsonObj.rear_Camera_Lens_1 =
                    compareProductData.otherSpecificationJson.rearCameraLens1
            }
            if (!compareProductData.otherSpecificationJson.rearCameraLens2.isNullOrEmpty()) {
                otherSpecificationJsonObj.rear_Camera_Lens_2 =
                    compareProductData.otherSpecificationJson.rearCameraLens2
            }
            if (!compareProductData.otherSpecificationJson.screenSize.isNullOrEmpty()) {
                otherSpecificationJsonObj.screen_Size =
                    compareProductData.otherSpecificationJson.screenSize
            }
            if (!compareProductData.otherSpecificationJson.screenType.isNullOrEmpty()) {
                otherSpecificationJsonObj.screen_Type =
                    compareProductData.otherSpecificationJson.screenType
            }
            // A specification object is linked for every compare product, even when all ten checks
            // fail and every field keeps its default.
            compareProductDatumObj.otherSpecificationJson = otherSpecificationJsonObj
            compareProductObj.add(compareProductDatumObj)
        }

        //offerData
        for (offerData in responseList.offerData.iterator()) {
            // Each offer entry becomes a new managed DBOfferDatum with its count, description, id
            // and name copied.
            val dbOfferDatumObjInnerData: DBOfferDatum =
                realm.createObject(DBOfferDatum::class.java)
            // The !! throws when the entry or its offerCount is null, which aborts the
            // transaction.
            dbOfferDatumObjInnerData.offerCount = offerData?.offerCount!!
            dbOfferDatumObjInnerData.offerDescription = offerData.offerDescription
            dbOfferDatumObjInnerData.offerId = offerData.offerId
            dbOfferDatumObjInnerData.offerName = offerData.offerName
        }


        //plan_data
        for (plan_data in responseList.plan_data.iterator()) {
            // Plan entries are also stored as DBOfferDatum, but they fill the EMI bank, validity
            // range and plan description fields.
            val dbOfferDatumObjInnerData: DBOfferDatum =
                realm.createObject(DBOfferDatum::class.java)
            // The !! throws when the plan entry or its emi_bank_name is null.
            dbOfferDatumObjInnerData.emi_bank_name = plan_data?.emi_bank_name!!
            dbOfferDatumObjInnerData.validity_date_to= plan_data.validity_date_to
            dbOfferDatumObjInnerData.validity_date_from= plan_data.validity_date_from
            dbOfferDatumObjInnerData.plan_short_description= plan_data.plan_short_description
            dbOfferDatumObjInnerData.plan_description= plan_data.plan_description

            // Each plan object is collected into the list that is handed to the response object as
            // its offers.
            dbOfferDatumObj.add(dbOfferDatumObjInnerData)
            }

        //Whole Data objs
        val productDetailsObj: DBProductDetailsResponse =
            realm.createObject(DBProductDetailsResponse::class.java)

        // The response object is created last, so every child passed to it already exists in this
        // transaction. The intent extra's !! throws if the activity was started without
        // "productId". toString on a null productMetaId gives the text "null" rather than failing.
        productDetailsObj.copy(
            activity.intent.getStringExtra("productId")!!,
            responseList?.productDetails?.productMetaId.toString(),
            dbproductDatum,
            suggestedProductsObj,
            compareProductObj,
            dbOfferDatumObj
        )

    }
}
