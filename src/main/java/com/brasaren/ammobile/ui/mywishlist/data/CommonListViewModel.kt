/*
 * Gives the UI one MutableLiveData per result for list, cart, coupon, address and order calls.
 * Each public method flags processing and sends one request through MyWishlistAPI, ProductAPI or
 * ProfileAPI. When the call ends, the method clears the flag and sets its LiveData to the
 * response, or to null on error. Observers must therefore read null as a failed call. The
 * subscriptions are registered in compositeDisposal from BaseViewModel.
 */
package com.brasaren.ammobile.ui.mywishlist.data

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.BaseSchedulerProvider
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.mywishlist.data.coupon.CouponReqest
import com.brasaren.ammobile.ui.mywishlist.data.coupon.CouponResponse
import com.brasaren.ammobile.ui.mywishlist.orderhistory.GetOrderHistoryResponse
import com.brasaren.ammobile.ui.mywishlist.saveOrder.SaveOrderResponse
import com.brasaren.ammobile.ui.product.data.CashonDeliveryRequest
import com.brasaren.ammobile.ui.product.data.ProductAPI
import com.brasaren.ammobile.ui.product.data.orderdetails.GetOrderDetails
import com.brasaren.ammobile.ui.profile.data.ProfileAPI
import com.brasaren.ammobile.ui.profile.data.UpdateAddressRequest

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

class CommonListViewModel : BaseViewModel() {
    /**
     * Each service is fetched once per view model through its companion's getInstance, and the
     * scheduler provider is created here.
     */
    private val commonService: MyWishlistAPI =MyWishlistAPI.getInstance()
    private val scheduler: BaseSchedulerProvider = SchedulerProvider()
    /**
     * A LiveData keeps its last value, so an observer that attaches later immediately receives the
     * previous call's result, or the null left by a failed call.
     */
    val commonResponse = MutableLiveData<GetCommonList>()
    val removeCartItemResponse = MutableLiveData<ResponseBody>()
    val couponResponse = MutableLiveData<CouponResponse>()
    val updateCartItemResponse = MutableLiveData<ResponseBody>()
    val saveOrderResponse = MutableLiveData<SaveOrderResponse>()
    val orderHistoryResponse = MutableLiveData<GetOrderHistoryResponse>()
    val orderDtlsResponse = MutableLiveData<GetOrderDetails>()

    private val productService: ProductAPI = ProductAPI.getInstance()
    private val homeService: ProfileAPI = ProfileAPI.getInstance()
    val buyWithqtyResponse = MutableLiveData<ResponseBody>()
    fun updateAddress(userid: String, updateAddressRequest: UpdateAddressRequest) {
        isProcessing(true)
        // Both consumers reset processing before setting the value, so the progress state is
        // cleared whether the call succeeds or fails.
        homeService.updateAddress(userid,updateAddressRequest).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    updateAddressResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    updateAddressResponse.value = null
                }
        ).addTo(compositeDisposal)

    }
    /**
     * This is declared after its first use in the source, but property initializers run in the
     * constructor, so it exists before updateAddress can be called.
     */
    val updateAddressResponse = MutableLiveData<ResponseBody>()
    fun cashOnDelivery(  saveOrderRequest: CashonDeliveryRequest){
        isProcessing(true)
        productService.cashOnDelivery(saveOrderRequest).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    buyWithqtyResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    buyWithqtyResponse.value = null
                }
        ).addTo(compositeDisposal)
    }
    /**
     * The organisation segment is always ORGANIZATION_ID rather than a caller argument. Each page
     * replaces the previous value in commonResponse instead of adding to it, so callers that page
     * must collect the results themselves.
     */
    fun getList(key:String,userid:String,pageNo:String) {
        isProcessing(true)
        // 93 is the organisation id
        commonService.getList(key,userid,ORGANIZATION_ID,pageNo).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    commonResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    commonResponse.value = null
                }
        ).addTo(compositeDisposal)

    }

    fun removeItems(cart_id: String) {
        isProcessing(true)
        commonService.removeItems(cart_id).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    removeCartItemResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    removeCartItemResponse.value = null
                }
        ).addTo(compositeDisposal)
    }

    fun applyCoupon(couponReqest: CouponReqest) {
        isProcessing(true)
        commonService.applyCoupon(couponReqest).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    couponResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    couponResponse.value = null
                }
        ).addTo(compositeDisposal)
    }

    fun updateCartItem(cart_id: String, updateCartQty: UpdateCartQty){
        isProcessing(true)
        commonService.updateCartQty(cart_id,updateCartQty).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    updateCartItemResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    updateCartItemResponse.value = null
                }
        ).addTo(compositeDisposal)
    }
    /**
     * This is a read-only alias: updateCart and updateCartItemResponse return the same LiveData
     * instance.
     */
    val updateCart get() = updateCartItemResponse

    /**
     * Starts one PUT per item without waiting for the earlier ones to finish. With two items,
     * updateCartItemResponse is set twice, in the order the calls complete. An empty list sends
     * nothing.
     */
    fun updateQty(items: List<ResponseList>) {
        for (item in items) {
            // mappingId becomes the cart_id path segment, and qty goes through toInt into a new
            // UpdateCartQty.
            updateCartItem(item.mappingId.toString(), UpdateCartQty().apply { qty = item.qty.toInt() })
        }
    }

    fun saveOrder(saveOrderRequest: SaveOrderRequest){
        isProcessing(true)
        commonService.saveOrder(saveOrderRequest).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    saveOrderResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    saveOrderResponse.value = null
                }
        ).addTo(compositeDisposal)
    }

    /**
     * Shares orderHistoryResponse with getOrderHistoryPagination, so an observer receives
     * whichever of the two calls completes last.
     */
    fun getOrderHistory(userId: String){
        isProcessing(true)
        commonService.orderHistoty(userId).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    orderHistoryResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    orderHistoryResponse.value = null
                }
        ).addTo(compositeDisposal)
    }
    /**
     * Unlike getOrderHistory, this call also sends the page number and ORGANIZATION_ID.
     */
    fun getOrderHistoryPagination(userId: String,pageNo:String){
        isProcessing(true)
        commonService.orderHistotywithPagination(userId,pageNo,ORGANIZATION_ID).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    orderHistoryResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    orderHistoryResponse.value = null
                }
        ).addTo(compositeDisposal)
    }

    /**
     * userId and orderId each fill their own path segment, and a failure leaves orderDtlsResponse
     * null.
     */
    fun getOrderDtls(userId: String,orderId:String){
        isProcessing(true)
        commonService.orderDetails(userId,orderId).performOnBackOutOnMain(scheduler).subscribe(
                Consumer {
                    isProcessing(false)
                    orderDtlsResponse.value = it
                },
                Consumer {
                    isProcessing(false)
                    orderDtlsResponse.value = null
                }
        ).addTo(compositeDisposal)
    }

}
