/*
 * Turns the category list and the consumer-app reply into Realm objects inside one transaction. It
 * ends with a single DBHomeResponseList that links the categories and the catalog sections. Each
 * reply section becomes a DBAllDatum that holds its products. Unmanaged RealmLists serve as
 * scratch buffers: dbmet and dbimages gather one product's children and are cleared after that
 * product, and dbproduct gathers one section's products and is cleared after they are attached. If
 * a !!-asserted field is null, it throws, and Realm's executeTransaction cancels the transaction,
 * so nothing from that run is kept.
 */
package com.brasaren.ammobile.ui.home

import com.brasaren.ammobile.realm.DBAllDatum
import com.brasaren.ammobile.realm.DBCategoryDatum
import com.brasaren.ammobile.realm.DBHomeResponseList
import com.brasaren.ammobile.realm.DBImages
import com.brasaren.ammobile.realm.DBMetKeyValue
import com.brasaren.ammobile.realm.DBProduct
import com.brasaren.ammobile.ui.home.data.consumerapp.Category
import com.brasaren.ammobile.ui.home.data.consumerapp.GetConsumerAppDetails
import io.realm.Realm
import io.realm.RealmList

internal class SaveHomeTransaction(
        private val categoryList: ArrayList<Category>?,
        private val responseList: GetConsumerAppDetails?
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Gathers the created category rows for the final DBHomeResponseList.
        val dbcategorylist = RealmList<DBCategoryDatum>()
        dbcategorylist.clear()
        if(categoryList != null){
            for (i in categoryList){
                // Every category becomes a managed row with status 0, including the EXCHANGE and
                // EMI entries. A null id, image or name throws.
                val datum = realm.createObject(DBCategoryDatum::class.java)
                datum.apply {
                    copy(categoryId = i.categoryId!!,
                            categoryImage = i.categoryImage!!,
                            categoryName = i.categoryName!!,
                            status = 0)
                }
                dbcategorylist.add(datum)
            }

        }

        val dballdata = RealmList<DBAllDatum>()
        dballdata.clear()

        val dbproduct = RealmList<DBProduct>()
        dbproduct.clear()

        val dbmet = RealmList<DBMetKeyValue>()
        dbmet.clear()

        val dbimages = RealmList<DBImages>()
        dbimages.clear()

        // A null reply or a null responseList leaves dballdata empty. The response row is still
        // created at the end.
        responseList?.responseList?.let {
            for (i in it) {
                val datum = realm.createObject(DBAllDatum::class.java)
                datum.apply {
                    this.retailer_store_store_id = i.retailerStoreStoreId
                    this.organisationId = i.organisationId
                    this.configurationType = i.configurationType
                    // Only sequence is asserted non-null here. The other section fields are copied
                    // as they are, nulls included.
                    this.sequence = i.sequence!!
                    this.categoryId = i.categoryId
                    this.catalog_id = i.catalogId
                    this.consumerConfigurationId = i.consumerConfigurationId
                    this.display_type = i.displayType

                }
                // Example: a section with two products, each with three meta values and two
                // images, creates two DBProduct rows, six DBMetKeyValue rows and two DBImages rows
                // under one DBAllDatum.
                i.products?.let { res ->
                    for (j in res) {
                        val product = realm.createObject(DBProduct::class.java)

                        // Every meta value of this product is created and gathered before the
                        // product fields are set.
                        if(j.metKeyValue.isNotEmpty()){
                            for (z in j.metKeyValue){
                                val metkey = realm.createObject(DBMetKeyValue::class.java)
                                metkey.copy(z.color,z.ram,z.storage)
                                dbmet.add(metkey)
                            }
                        }
                        // Only the first image of a product is stored. Images after index 0 are
                        // skipped.
                        if(j.images.isNotEmpty()){
                            val img = realm.createObject(DBImages::class.java)
                            img.copy(j.images[0].image,j.images[0].imageType)
                            dbimages.add(img)
                        }
                        product.apply {
                            // configurationType 1 takes the offer branch. Any other value, null
                            // included, takes the catalogue branch, which sets catalougeName,
                            // copies names, prices and discounts, and zeroes the offer fields.
                            if (i.configurationType != 1) {

                                datum.catalougeName = i.catalougeName
                                this.copy(
                                        productId = j.productId,
                                        productName = j.productName,
                                        productLongDescription = j.productLongDescription,
                                        productShortDescription = j.productShortDescription,
                                        productType = j.productType,
                                        productTypeId = j.productTypeId,
                                        productMetaId = j.productMetaId,
                                        productMetaCode = j.productMetaCode,
                                        inPrice = j.inPrice,
                                        outPrice = j.outPrice,
                                        pmProductMetaId = 0,
                                        metaKeyText = j.metaKeyText,
                                        metKeyValue = dbmet,
                                        productOfferType = 0,
                                        isLandingPage = 0,
                                        offerImageType = 0,
                                        offerId = 0,
                                        appearence = 0,
                                        offerImage = "",
                                        absolutePrice = j.absolutePrice,
                                        discountPercentage = j.discountPercentage,
                                        discountValue = j.discountValue,
                                        image = dbimages)
                            } else {
                                // In the offer branch, the product keeps only its id, meta id and
                                // offer fields, with text and prices blanked. productOfferType,
                                // isLandingPage, offerImageType, offerId and appearence must be
                                // non-null, or the transaction fails.
                                datum.offerSectionName = i.offerSectionName
                                this.copy(productId = j.productId,
                                        productName = "",
                                        productLongDescription = "",
                                        productShortDescription = "",
                                        productType = "",
                                        productTypeId = 0,
                                        productMetaId = j.productMetaId,
                                        productMetaCode = "",
                                        inPrice = 0.0,
                                        outPrice = 0.0,
                                        pmProductMetaId = 0,
                                        metaKeyText = "",
                                        metKeyValue = dbmet,
                                        productOfferType = j.productOfferType!!,
                                        isLandingPage = j.isLandingPage!!,
                                        offerImageType = j.offerImageType!!,
                                        offerId = j.offerId!!,
                                        appearence = j.appearence!!,
                                        offerImage = j.offerImage,
                                        absolutePrice = 0,
                                        discountPercentage = 0,
                                        discountValue = 0,
                                        image = dbimages)
                            }
                        }

                        // Emptying the buffers here keeps the next product's meta values and image
                        // apart from this one's.
                        dbimages.clear()
                        dbmet.clear()
                        dbproduct.add(product)
                    }
                }
                // The section id is set only after all of the section's products are built.
                datum.section_id = i.sectionId
                // If offerProduct is null, the products are created but not linked to this
                // section.
                datum.offerProduct?.addAll(dbproduct)
                // Clearing keeps one section's products out of the next section.
                dbproduct.clear()
                dballdata.add(datum)
            }
        }
        // Exactly one response row is created per run, even with no sections. If the reply or its
        // attributes or isReferal is null, this throws after every other object has been created,
        // and the cancelled transaction discards them all.
        val response = realm.createObject(DBHomeResponseList::class.java)
        response.copy(is_referal = responseList?.attributes?.isReferal!!,
                categoryData = dbcategorylist,
                catalogData = dballdata)

    }

}
