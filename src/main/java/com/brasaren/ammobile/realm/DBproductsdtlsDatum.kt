/*
 * Holds one product's details as a Realm object: scalar fields for names, descriptions, prices,
 * discount values and flags, plus nullable RealmList fields for related values, storage and ram
 * strings, images and addresses. The empty primary constructor lets Realm create instances itself.
 * The secondary constructor fills each field at creation, with defaults for any argument left out.
 * copy overwrites each field of an existing instance in place. Given the same arguments, both
 * leave the same field values, so one can build an object and the other can refresh it.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open because Realm's Kotlin support needs model classes it can subclass.
 */
open class DBproductsdtlsDatum() : RealmObject() {


 /**
  * Scalar fields start at zero or an empty string, so an instance made through the empty
  * constructor has no null scalars.
  */
 var productId: Long=0
 var productName: String=""
 var productLongDescription: String =""
 var productShortDescription: String =""
 var productMetaId: Long = 0
 var  productMetaCode: String = ""
 var  metaKeyText: String = ""
 var  instruction: String = ""
 var  inPrice: Float = 0F
 var  outPrice: Float = 0F
 var  loyaltyPoints: Float = 0F
 /**
  * The list fields start as null rather than as empty lists, so readers must null-check them
  * before iterating.
  */
 var  metKeyValue: RealmList<DBMetKeyValue>? = null
 var  storage: RealmList<String>? = null
 var  ram: RealmList<String>? = null
 var  gelleryImage: RealmList<String>? = null
 var  images: RealmList<DBImages>? = null
 var discount: Long = 0
 var  afterDiscountedPrice: Float = 0F
 var  discount_percentage: Int  = 0
 var  is_online: Int = 0
 var absolute_price: Double = 0.0
 var discount_value: Double = 0.0
 var  coupon_code: String = ""
 var  isFavourite: String = ""
 var  isCart: String = ""
 var  stock: String = ""
 var  rating: Float  = 0F
 var  address: RealmList<DBAddressDatum>?  = null

    /**
     * Delegates to the empty constructor first, then assigns each parameter. For example,
     * DBproductsdtlsDatum(productId = 5, outPrice = 99F) sets those two fields and leaves every
     * other scalar at zero or an empty string and every list at null.
     */
    constructor( productId  : Long=0,
    productName:String="",
    productLongDescription: String="",
    productShortDescription:String="",
    productMetaId: Long=0,
    productMetaCode:String="",
    metaKeyText:String="",
    instruction:String="",
    inPrice:Float=0.0F,
    outPrice:Float=0.0F,
    loyaltyPoints:Float=0.0F,
    metKeyValue:RealmList<DBMetKeyValue>?=null,
    storage:RealmList<String>?=null,
    ram:RealmList<String>?=null,
    gelleryImage:RealmList<String>?=null,
    images:RealmList<DBImages>?=null,
    discount:Long=0,
    afterDiscountedPrice:Float=0.0F,
    discount_percentage:Int=0,
    is_online:Int=0,
    absolute_price:Double=0.0,
    discount_value:Double = 0.0,
    coupon_code:String="",
    isFavourite:String="",
    isCart:String="",
    stock:String="",
    rating:Float=0.0f,
    address: RealmList<DBAddressDatum>?=null): this(){

        this.productId=productId
        this.productName=productName
        this.productLongDescription=productLongDescription
        this.productShortDescription=productShortDescription
        this.productMetaId=productMetaId
        this.productMetaCode=productMetaCode
        this.metaKeyText=metaKeyText
        this.instruction=instruction
        this.inPrice=inPrice
        this.outPrice=outPrice
        this.loyaltyPoints=loyaltyPoints
        this.metKeyValue=metKeyValue
        this.storage=storage
        this.ram=ram
        this.gelleryImage=gelleryImage
        this.images=images
        this.discount=discount
        this.afterDiscountedPrice=afterDiscountedPrice
        this.discount_percentage=discount_percentage
        this.is_online=is_online
        this.absolute_price=absolute_price
        this.discount_value=discount_value
        this.coupon_code=coupon_code
        this.isFavourite=isFavourite
        this.isCart=isCart
        this.stock=stock
        this.rating=rating
        this.address=address
    }


    /**
     * Despite its name, copy returns no new object. It writes every argument into this instance
     * and returns Unit, and none of its parameters has a default. If the instance is managed by a
     * Realm, these writes must run inside a write transaction.
     */
    fun copy(

    productId  : Long        ,
    productName:String            ,
    productLongDescription: String,
    productShortDescription:String,
    productMetaId: Long             ,
    productMetaCode:String         ,
    metaKeyText:String,
    instruction:String,
    inPrice:Float,
    outPrice:Float ,
    loyaltyPoints:Float,
    metKeyValue:RealmList<DBMetKeyValue>? ,
    storage:RealmList<String>? ,
    ram:RealmList<String>? ,
    gelleryImage:RealmList<String> ?,
    images:RealmList<DBImages>?,
    discount:Long,
    afterDiscountedPrice:Float ,
    discount_percentage:Int  ,
    is_online:Int ,
    absolute_price:Double,
    discount_value:Double,
    coupon_code:String,
    isFavourite:String ,
    isCart:String  ,
    stock:String,
    rating:Float ,
    address: RealmList<DBAddressDatum>?)

    {

        this.productId=productId
        this.productName=productName
        this.productLongDescription=productLongDescription
        this.productShortDescription=productShortDescription
        this.productMetaId=productMetaId
        this.productMetaCode=productMetaCode
        this.metaKeyText=metaKeyText
        this.instruction=instruction
        this.inPrice=inPrice
        this.outPrice=outPrice
        this.loyaltyPoints=loyaltyPoints
        this.metKeyValue=metKeyValue
        this.storage=storage
        this.ram=ram
        this.gelleryImage=gelleryImage
        this.images=images
        this.discount=discount
        this.afterDiscountedPrice=afterDiscountedPrice
        this.discount_percentage=discount_percentage
        this.is_online=is_online
        // stock comes earlier here than in the constructor. Each assignment is independent, so the
        // order does not change the result.
        this.stock=stock
        this.absolute_price=absolute_price
        this.discount_value=discount_value
        this.coupon_code=coupon_code
        this.isFavourite=isFavourite
        this.isCart=isCart
        this.rating=rating
        // The given list reference is stored as passed, and passing null clears the addresses.
        this.address=address
        
    }
}
