/*
 * Runs the home screen's network requests and holds their results. Each public method sets the
 * shared processing flag, starts one request on HomeAPI or ProductAPI, and sends the outcome to
 * its own MutableLiveData for the UI to observe. Every request is wrapped by
 * performOnBackOutOnMain with the shared scheduler, and its subscription is added to
 * compositeDisposal from BaseViewModel. On success the response object is stored. On any error the
 * same LiveData is set to null and the throwable is dropped, so observers must read null as
 * failure. No method depends on another being called first.
 */
package com.brasaren.ammobile.ui.home.data

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
import com.brasaren.ammobile.ui.home.data.consumerapp.GetConsumerAppDetails
import com.brasaren.ammobile.ui.home.data.module.GetHomeDedtails
import com.brasaren.ammobile.ui.home.data.module.SendTokenRequest
import com.brasaren.ammobile.ui.home.data.module.newhome.GetHomeDetails
import com.brasaren.ammobile.ui.home.data.module.offer.GetOfferPage
import com.brasaren.ammobile.ui.home.data.module.offerDtls.GetOfferDetails
import com.brasaren.ammobile.ui.home.data.module.retailer.GetRetailerDetails
import com.brasaren.ammobile.ui.home.data.module.seemore.GetOfferSeeMore
import com.brasaren.ammobile.ui.home.data.module.version.GetVersion
import com.brasaren.ammobile.ui.mywishlist.addtocart.GetAddtoCartResponse
import com.brasaren.ammobile.ui.mywishlist.data.MyWishlistAPI
import com.brasaren.ammobile.ui.mywishlist.data.SaveOrderRequest
import com.brasaren.ammobile.ui.mywishlist.saveOrder.SaveOrderResponse
import com.brasaren.ammobile.ui.product.data.CashonDeliveryRequest
import com.brasaren.ammobile.ui.product.data.ProductAPI
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.ui.product.data.seemore.GetCatalogSeeMore

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import okhttp3.ResponseBody

class HomeViewModel : BaseViewModel() {
    /**
     * homeService serves most requests here, while productService handles only cashOnDelivery and
     * addToCart.
     */
    private val homeService = HomeAPI.getInstance()
    /**
     * One SchedulerProvider instance is passed to performOnBackOutOnMain for every request this
     * view model makes.
     */
    private val scheduler = SchedulerProvider()
    private val productService = ProductAPI.getInstance()
    private val commonService = MyWishlistAPI.getInstance()


    /**
     * Each LiveData below keeps the last outcome of one endpoint, and null means the latest
     * request for it failed. LiveData replays its current value to a newly attached observer, so a
     * screen that re-subscribes sees the previous result again.
     */
    val homeResponse = MutableLiveData<GetHomeDedtails?>()
    val sendTokenResponse = MutableLiveData<ResponseBody?>()
    val retailerResponse = MutableLiveData<GetRetailerDetails?>()
    val newhomeResponse = MutableLiveData<GetHomeDetails?>()
    val offerDtlsResponse = MutableLiveData<GetOfferDetails?>()
    val addToCartResponse = MutableLiveData<GetAddtoCartResponse?>()
    /**
     * Filled by cashOnDelivery, so observers of this field receive cash-on-delivery outcomes.
     */
    val buyWithqtyResponse = MutableLiveData<ResponseBody?>()
    /**
     * Filled by saveOrder, whose request goes through homeService.buywithbundel.
     */
    val saveOrderResponse =
        MutableLiveData<SaveOrderResponse?>()
    val categorySeemoreResponse =
        MutableLiveData<GetCatalogSeeMore?>()
    val offerSeemoreResponse =
        MutableLiveData<GetOfferSeeMore?>()
    val versionResponse =
        MutableLiveData<GetVersion?>()
    val consumerAppDetailsResponse =
        MutableLiveData<GetConsumerAppDetails?>()
    val bannerResponse =
        MutableLiveData<GetOfferPage?>()


    /**
     * Forwards the five ids to HomeAPI.getConsumerAppDtls in the order received. Here the
     * organization id comes from the caller, while most other methods insert ORGANIZATION_ID
     * themselves.
     */
    fun getConsumerAppDtls(
        organizationId: Int,
        retailerstorestore_id: Int,
        categoryId: Int,
        userId: Int,
        wop: Int,
        page : Int
    ) {
        // isProcessing is a single flag shared by all methods. If requests A and B start together
        // and A finishes first, the flag reads false while B is still pending.
        isProcessing(true)
        // addTo registers the returned subscription in compositeDisposal inherited from
        // BaseViewModel, so the request is tracked with this view model's other disposables.
        addTo(
            performOnBackOutOnMain(
                homeService.getConsumerAppDtls(
                    organizationId,
                    retailerstorestore_id,
                    categoryId,
                    userId,
                    wop
                ), scheduler
            ).subscribe({
                // Assigning value directly is only allowed on the main thread, so these callbacks
                // rely on performOnBackOutOnMain delivering results there.
                isProcessing(false)
                consumerAppDetailsResponse.value = it
            }, {
                isProcessing(false)
                // The throwable is not stored or rethrown, so null is the only failure signal
                // observers receive.
                consumerAppDetailsResponse.value = null

            }), compositeDisposal
        )

    }

    fun saveOrder(
        saveOrderRequest: SaveOrderRequest

    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.buywithbundel(

                    saveOrderRequest
                ), scheduler
            ).subscribe({
                isProcessing(false)
                saveOrderResponse.value = it
            }, {
                isProcessing(false)
                saveOrderResponse.value = null

            }), compositeDisposal
        )
    }

    /**
     * Takes no arguments because the version lookup is keyed only by ORGANIZATION_ID.
     */
    fun getVersion(

    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.getVersion(
                    ORGANIZATION_ID
                ), scheduler
            ).subscribe({
                isProcessing(false)
                versionResponse.value = it
            }, {
                isProcessing(false)
                versionResponse.value = null

            }), compositeDisposal
        )
    }

    fun getBannerImage(
        storeId: Int

    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.getBannerImage(
                    organizationId=ORGANIZATION_ID,
                    storeId
                ), scheduler
            ).subscribe({
                isProcessing(false)
                bannerResponse.value = it
            }, {
                isProcessing(false)
                bannerResponse.value = null

            }), compositeDisposal
        )
    }

    /**
     * The result goes to buyWithqtyResponse rather than saveOrderResponse, keeping
     * cash-on-delivery separate from saveOrder.
     */
    fun cashOnDelivery(
        saveOrderRequest: CashonDeliveryRequest
    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                productService.cashOnDelivery(
                    saveOrderRequest
                ), scheduler
            ).subscribe({
                isProcessing(false)
                buyWithqtyResponse.value = it
            }, {
                isProcessing(false)
                buyWithqtyResponse.value = null

            }), compositeDisposal
        )
    }

    /**
     * Uses productService, and both success and failure end in addToCartResponse, with null on
     * error.
     */
    fun addToCart(addFavouriteRequest: AddFavouriteRequest) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                productService.addToCart(
                    addFavouriteRequest
                ), scheduler
            ).subscribe({
                isProcessing(false)
                addToCartResponse.value = it
            }, {
                isProcessing(false)
                addToCartResponse.value = null

            }), compositeDisposal
        )
    }


    /**
     * All three arguments are strings, and ORGANIZATION_ID is inserted as the third argument of
     * getHomeList, between userid and lang.
     */
    fun getHomeDetails(
        categoryId: String,
        userid: String,
        lang: String
    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.getHomeList(
                    categoryId,
                    userid, ORGANIZATION_ID, lang
                ), scheduler
            ).subscribe({ response ->
                isProcessing(false)
                homeResponse.value = response
            }, {
                isProcessing(false)
                homeResponse.value = null
            }),
            compositeDisposal
        )


    }

    /**
     * Separate from getHomeDetails: it calls getNewHomeList and fills newhomeResponse, whose type
     * GetHomeDetails is not the GetHomeDedtails held by homeResponse.
     */
    fun getNewHomeDetails(
        lang: String,
        userId: String
    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.getNewHomeList(
                    ORGANIZATION_ID,
                    lang,
                    userId
                ), scheduler
            ).subscribe({ response ->
                isProcessing(false)
                newhomeResponse.value = response
            }, {
                isProcessing(false)
                newhomeResponse.value = null
            }),
            compositeDisposal
        )


    }


    /**
     * ORGANIZATION_ID is sent first, followed by the caller's lang, offerId and userId, in that
     * order.
     */
    fun getOfferDetails(
        lang: String,
        offerId: Int,
        userId: Int
    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.getOfferDetails(
                    ORGANIZATION_ID,
                    lang,
                    offerId,
                    userId
                ), scheduler
            ).subscribe({ response ->
                isProcessing(false)
                offerDtlsResponse.value = response
            }, {
                isProcessing(false)
                offerDtlsResponse.value = null
            }),
            compositeDisposal
        )


    }

    /**
     * categoryId is sent first and ORGANIZATION_ID second. The result lands in
     * categorySeemoreResponse, not offerSeemoreResponse.
     */
    fun getCatagorySeeMore(
        categoryId: Int
    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.getCatagorySeeMore(
                    categoryId,
                    ORGANIZATION_ID
                ), scheduler
            ).subscribe({ response ->
                isProcessing(false)
                categorySeemoreResponse.value = response
            }, {
                isProcessing(false)
                categorySeemoreResponse.value = null
            }),
            compositeDisposal
        )


    }

    /**
     * The language argument is fixed to "en" here, so unlike getHomeDetails or getOfferDetails the
     * caller cannot choose it.
     */
    fun getOfferSeeMore(
        sectionId: Int
    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.getOfferSeeMore(
                    sectionId,
                    "en",
                    ORGANIZATION_ID
                ), scheduler
            ).subscribe({ response ->
                isProcessing(false)
                offerSeemoreResponse.value = response
            }, {
                isProcessing(false)
                offerSeemoreResponse.value = null
            }),
            compositeDisposal
        )


    }

    /**
     * sendTokenResponse receives the raw ResponseBody, so any parsing of the reply is left to the
     * observer.
     */
    fun sendToken(
        sendTokenRequest: SendTokenRequest
    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.sendToken(
                    sendTokenRequest
                ), scheduler
            ).subscribe({ response ->
                isProcessing(false)
                sendTokenResponse.value = response
            }, {
                isProcessing(false)
                sendTokenResponse.value = null
            }),
            compositeDisposal
        )
    }


    /**
     * userId is a String here, while getConsumerAppDtls and getOfferDetails take user ids as Int,
     * so callers may need to convert.
     */
    fun getRetailerDtls(
        userId: String
    ) {
        isProcessing(true)
        addTo(
            performOnBackOutOnMain(
                homeService.getRetailerDetails(
                    userId,
                    ORGANIZATION_ID
                ), scheduler
            ).subscribe({ response ->
                isProcessing(false)
                retailerResponse.value = response
            }, {
                isProcessing(false)
                retailerResponse.value = null
            }),
            compositeDisposal
        )


    }
}
