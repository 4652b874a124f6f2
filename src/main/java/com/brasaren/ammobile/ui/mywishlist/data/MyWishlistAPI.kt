/*
 * Declares the Retrofit endpoints for the customer list, cart, coupon and order calls, each
 * returning an RxJava Observable that CommonListViewModel subscribes to. The companion object
 * extends NetworkService with the base URL and this interface's class. MyWishlistAPI.getInstance()
 * resolves through that companion.
 */
package com.brasaren.ammobile.ui.mywishlist.data

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.mywishlist.data.coupon.CouponReqest
import com.brasaren.ammobile.ui.mywishlist.data.coupon.CouponResponse
import com.brasaren.ammobile.ui.mywishlist.orderhistory.GetOrderHistoryResponse
import com.brasaren.ammobile.ui.mywishlist.saveOrder.SaveOrderResponse
import com.brasaren.ammobile.ui.product.data.orderdetails.GetOrderDetails

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MyWishlistAPI {

    @GET("ecommerce_customer_new/EcommerceCustomerNew/getProductCustomerListWithPagination/{key}/{userId}/{organizationId}/{pageNo}")
    fun getList(@Path("key") key:String,@Path("userId") userId:String,@Path("organizationId") organizationId:Int,@Path("pageNo") pageNo:String): Observable<GetCommonList>

    @DELETE("ecommerce_customer_new/EcommerceCustomerNew/deleteCartItem/{cart_id}")
    fun removeItems(@Path("cart_id") cart_id:String): Observable<ResponseBody>

    @POST("ecommerce_customer_new/EcommerceCustomerNew/applyCoupon")
    fun applyCoupon(@Body couponReqest: CouponReqest): Observable<CouponResponse>

    /**
     * cart_id selects the cart row in the path, while Retrofit's converter serialises
     * UpdateCartQty as the request body.
     */
    @PUT("ecommerce_customer_new/EcommerceCustomerNew/UpdateCartItem/{cart_id}")
    fun updateCartQty(@Path("cart_id") cart_id: String, @Body updateCartQty: UpdateCartQty): Observable<ResponseBody>

    @POST("ecommerce_customer_new/EcommerceCustomerNew/saveOrderWithR")
    fun saveOrder(@Body saveOrderRequest: SaveOrderRequest): Observable<SaveOrderResponse>

    @GET("ecommerce_customer_new/EcommerceCustomerNew/orderHistory/{userId}")
    fun orderHistoty(@Path("userId") userId: String): Observable<GetOrderHistoryResponse>

    /**
     * The segments here come in the order userId, pageNo, orgID, whereas getList puts
     * organizationId before pageNo, so the two paged calls are not interchangeable.
     */
    @GET("ecommerce_customer_new/EcommerceCustomerNew/orderHistoryWithPaginationWithOrganisation/{userId}/{pageNo}/{orgID}")
    fun orderHistotywithPagination(@Path("userId") userId: String,@Path("pageNo") pageNo:String,@Path("orgID") orgID:Int): Observable<GetOrderHistoryResponse>

    @GET("ecommerce_customer_new/EcommerceCustomerNew/orderDetails/{userId}/{order_id}")
    fun orderDetails(@Path("userId") userId: String,@Path("order_id") order_id: String): Observable<GetOrderDetails>
    companion object : NetworkService<MyWishlistAPI>("https://shop-api.example/flaskapp/", MyWishlistAPI::class.java)
}
