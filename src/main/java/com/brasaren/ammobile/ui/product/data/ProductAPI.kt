/*
 * Declares the Retrofit endpoints for product listings, product details, favourites, cart and
 * order placement on the ecommerce_customer_new/EcommerceCustomerNew service. Each GET method
 * fills every {placeholder} in its relative URL from the @Path argument of the same name, so the
 * URL's order, not the parameter order, decides the request path. Each POST method sends one @Body
 * object. Every method returns an RxJava Observable of either a parsed response or the raw
 * ResponseBody. The companion object extends NetworkService with a base URL and this interface's
 * class.
 */
package com.brasaren.ammobile.ui.product.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.home.data.module.newcategory.GetCategoryDetails
import com.brasaren.ammobile.ui.mywishlist.addtocart.GetAddtoCartResponse
import com.brasaren.ammobile.ui.mywishlist.data.SaveOrderRequest
import com.brasaren.ammobile.ui.mywishlist.saveOrder.SaveOrderResponse
import com.brasaren.ammobile.ui.product.CashonDeliveryQtyRequest
import com.brasaren.ammobile.ui.product.data.budget.GetBudgetResponse
import com.brasaren.ammobile.ui.product.data.category.GetCategoryResponse
import com.brasaren.ammobile.ui.product.data.colorlist.GetColorList
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.ui.product.data.model.GetAllProductList
import com.brasaren.ammobile.ui.product.data.offers.GetOfferWiseProductList
import com.brasaren.ammobile.ui.product.data.product.newAPI.GetProductResponse
import com.brasaren.ammobile.ui.product.data.productdetails.GetProductDetails
import com.brasaren.ammobile.ui.product.data.suggest.GetSuggestiveProduct

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductAPI {
    /**
     * Paged listing: organizationId is an Int written into the path as its decimal text, while
     * pageNo must already be a String.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getProductListWithLanguageAndPaginationFromProductOrganisationMapping/{productId}/{userId}/{organizationId}/{language}/{pageNo}")
    fun getProductList(
        @Path("productId") productId: String,
        @Path("userId") userId: String,
        @Path("organizationId") organizationId: Int,
        @Path("language") language: String,
        @Path("pageNo") pageNo: String
    ): Observable<GetAllProductList>


    /**
     * URL order differs from parameter order: getCategoryOffer("12", 3, "en") requests
     * dashboardWithOfferByCategoryId/3/12/en, because the brandId parameter fills {categoryId}.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/dashboardWithOfferByCategoryId/{organizationId}/{categoryId}/{lang}")
    fun getCategoryOffer(
        @Path("categoryId") brandId: String,
        @Path("organizationId") organizationId: Int, @Path("lang") lang: String
    ): Observable<GetCategoryDetails>


    /**
     * Price bounds travel as path text, so from_price "100" and to_price "500" appear verbatim
     * between the category_id and userId segments.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getProductListByCategoryPriceRangeWithLanguageAndPaginationFromProductOrganisationMapping/{category_id}/{from_price}/{to_price}/{userId}/{organizationId}/{language}/{pageNo}")
    fun getBudgetByPrice(
        @Path("category_id") category_id: String,
        @Path("from_price") from_price: String,
        @Path("to_price") to_price: String,
        @Path("userId") userId: String,
        @Path("organizationId") organizationId: Int,
        @Path("language") language: String,
        @Path("pageNo") pageNo: String
    ): Observable<GetBudgetResponse>


    /**
     * categoryId is the last path segment and an Int here, unlike the String category ids that the
     * other methods take.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getProductListByBrandAndCatgoryWithLanguageandPagination/{brandId}/{userId}/{organizationId}/{language}/{pageNo}/{categoryId}")
    fun getProductByBrand(
        @Path("brandId") brandId: String,
        @Path("userId") userId: String,
        @Path("organizationId") organizationId: Int,
        @Path("language") language: String,
        @Path("pageNo") pageNo: String,
        @Path("categoryId") categoryId: Int,
    ): Observable<GetBudgetResponse>

    /**
     * Unpaged category listing that returns the newAPI GetProductResponse imported above, not the
     * product-package type that getProducts returns.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getProductListByCategoryWithLanguage/{categoryId}/{organizationId}/{lang}")
    fun getProductByAllItems(
        @Path("categoryId") brandId: String,
        @Path("organizationId") organizationId: Int, @Path("lang") lang: String
    ): Observable<GetProductResponse>

    /**
     * {key} comes before the category segment, the same layout as getProducts but without a page
     * number.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/viewMoreProductListWithLanguage/{key}/{category_id}/{organizationId}/{lang}")
    fun getCategory(
        @Path("key") key: String,
        @Path("category_id") category_id: String,
        @Path("organizationId") organizationId: Int,
        @Path("lang") lang: String
    ): Observable<GetCategoryResponse>

    /**
     * Returns the same GetBudgetResponse as getBudgetByPrice and getProductByBrand, so one handler
     * can serve all three listings.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getProductListByHomeCategoryWithLanguageAndPagination/{categoryId}/{userId}/{organizationId}/{language}/{pageNo}")
    fun getProductByCategory(
        @Path("categoryId") brandId: String,
        @Path("userId") userId: String,
        @Path("organizationId") organizationId: Int,@Path("language") language:String ,@Path("pageNo") pageNo: String,
    ): Observable<GetBudgetResponse>

    /**
     * The return type is fully qualified because the imported GetProductResponse is a different
     * class, from the newAPI package.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/viewMoreProductListWithLanguageAndPagination/{key}/{category_id}/{organizationId}/{language}/{pageNo}")
    fun getProducts(
        @Path("key") key: String,
        @Path("category_id") category_id: String,
        @Path("organizationId") organizationId: Int,
        @Path("language") language: String,
        @Path("pageNo") pageNo: String
    ): Observable<com.brasaren.ammobile.ui.product.data.product.GetProductResponse>

    /**
     * Returns the raw ResponseBody without Gson parsing; the subscriber must read it and close it.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/addCustomerProduct")
    fun addFavourite(@Body addFavouriteRequest: AddFavouriteRequest): Observable<ResponseBody>

    /**
     * Here {lang} precedes {organizationId} in the path; the result is the newproduct
     * GetProductDetails, not the imported productdetails class.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/detailProductFromProductOrganisationMapping/{productId}/{productCode}/{userId}/{lang}/{organizationId}")
    fun getProductDetailsWithSuggestion(
        @Path("productId") productId: String,
        @Path("productCode") productCode: String,
        @Path("userId") userId: String,
        @Path("lang") lang:String,
        @Path("organizationId") organizationId: Int
    ): Observable<com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails>

    /**
     * Detail call with no language or organization segments; its response uses the imported
     * productdetails GetProductDetails.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/productDetails/{productId}/{productCode}/{userId}")
    fun getProductDetails(
        @Path("productId") productId: String,
        @Path("productCode") productCode: String,
        @Path("userId") userId: String
    ): Observable<GetProductDetails>

    /**
     * Path order is productId, organizationId, userId, lang, unlike the listing calls, where
     * userId comes before organizationId.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getSuggestedProductListWithLanguage/{productId}/{organizationId}/{userId}/{lang}")
    fun getSuggestiveProductbyAccessories(
        @Path("productId") productId: String,
        @Path("organizationId") organizationId: Int,
        @Path("userId") userId: String,
        @Path("lang") lang:String
    ): Observable<GetSuggestiveProduct>

    /**
     * storage and ram are path text, so Retrofit percent-encodes a slash inside either value
     * instead of letting it split the path.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/getProductListWithMeta/{productId}/{userId}/{storage}/{ram}/{organizationId}")
    fun getColorList(
        @Path("productId") productId: String, @Path("userId") userId: String,
        @Path("storage") storage: String, @Path("ram") ram: String, @Path("organizationId") organizationId: Int
    ): Observable<GetColorList>

    /**
     * Paged products for one offer, with the same segment pattern as getProductList but offerId in
     * first place.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/offerListWithLanguageAndPagination/{offerId}/{userId}/{organizationId}/{language}/{pageNo}")
    fun getProductListByOfferId(
        @Path("offerId") offerId: String,
        @Path("userId") userId: String,
        @Path("organizationId") organizationId: Int, @Path("language") language: String, @Path("pageNo") pageNo: String
    ): Observable<GetOfferWiseProductList>

    /**
     * With a client from APIClient, Gson serializes the SaveOrderRequest to JSON as the request
     * body.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/buy")
    fun saveOrder(@Body saveOrderRequest: SaveOrderRequest): Observable<SaveOrderResponse>

    /**
     * Reuses the favourite request type as the cart body, so addFavourite and addToCart send the
     * same JSON fields.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/addProductToCartWithQty")
    fun addToCart(@Body addFavouriteRequest: AddFavouriteRequest): Observable<GetAddtoCartResponse>

    /**
     * buyWithQty, cashOnDelivery and cashOnDeliverywithqty all return the raw ResponseBody, so the
     * caller does the parsing.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/buywithqty")
    fun buyWithQty(@Body saveOrderRequest: BuyWithQty): Observable<ResponseBody>

    @POST("ecommerce_customer_new/EcommerceCustomerNew/buywithcashonDelivery")
    fun cashOnDelivery(@Body saveOrderRequest: CashonDeliveryRequest): Observable<ResponseBody>

    /**
     * Quantity variant of cashOnDelivery; its request type is imported from the ui.product
     * package.
     */
    @POST("ecommerce_customer_new/EcommerceCustomerNew/cashonwithqty")
    fun cashOnDeliverywithqty(@Body saveOrderRequest: CashonDeliveryQtyRequest): Observable<ResponseBody>



    /**
     * Members that NetworkService provides can be called on ProductAPI itself, because a companion
     * object's members are accessed through the interface name.
     */
    companion object :
        NetworkService<ProductAPI>("https://api.example/flaskapp/", ProductAPI::class.java)
}
