/*
 * Runs the product, cart, order and address requests for the product screens and hands each result
 * to the UI through LiveData. Every public method follows one path: it raises the base class's
 * processing flag, starts the request through performOnBackOutOnMain with this class's scheduler,
 * and in either callback clears the flag and writes its LiveData. On success the LiveData gets the
 * response, and on any error it gets null. Each subscription is added to the base class's
 * composite disposable. Some methods share one LiveData, so observers see only whichever of those
 * requests finished last.
 */
package com.brasaren.ammobile.ui.product.data

import androidx.lifecycle.MutableLiveData

import com.brasaren.ammobile.base.vm.BaseViewModel
import com.brasaren.ammobile.ext.addTo
import com.brasaren.ammobile.ext.performOnBackOutOnMain
import com.brasaren.ammobile.schedulers.SchedulerProvider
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
import com.brasaren.ammobile.ui.product.data.product.GetProductResponse
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.ui.product.data.suggest.GetSuggestiveProduct
import com.brasaren.ammobile.ui.profile.data.ProfileAPI
import com.brasaren.ammobile.ui.profile.data.UpdateAddressRequest

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import okhttp3.ResponseBody

/**
 * Callers observe the public LiveData fields and then call the matching method. Because LiveData
 * keeps its last value, an observer attached later still receives the previous response or null.
 */
class ProductViewModel : BaseViewModel() {

    /**
     * Every method except updateAddress goes through this service.
     */
    private val homeService: ProductAPI = ProductAPI.getInstance()
    /**
     * Each view model gets its own SchedulerProvider, which every call passes to
     * performOnBackOutOnMain.
     */
    private val scheduler = SchedulerProvider()
    /**
     * Used only by updateAddress.
     */
    private val profService: ProfileAPI = ProfileAPI.getInstance()

    /**
     * Written only by getProductList. Each page replaces the previous value rather than adding to
     * it, so any accumulation across pages must happen in the observer.
     */
    val productResponse: MutableLiveData<GetAllProductList> = MutableLiveData<GetAllProductList>()
    val productDetailsResponse: MutableLiveData<GetProductDetails> = MutableLiveData<GetProductDetails>()
    val addFavouriteResponse: MutableLiveData<ResponseBody> = MutableLiveData<ResponseBody>()
    val addToCartResponse: MutableLiveData<GetAddtoCartResponse> = MutableLiveData<GetAddtoCartResponse>()
    val saveOrderResponse: MutableLiveData<SaveOrderResponse> = MutableLiveData<SaveOrderResponse>()
    /**
     * Holds the GetProductResponse from the data.product package, not the newAPI class of the same
     * simple name used further down.
     */
    val viewproductResponse : MutableLiveData<GetProductResponse> = MutableLiveData<GetProductResponse>()
    /**
     * Written by getBudgetPrice, getBrandProduct and getCategoryProduct. Each overwrites the
     * others' result, and overlapping calls leave whichever response arrived last.
     */
    val budgetPriceResponse : MutableLiveData<GetBudgetResponse> = MutableLiveData<GetBudgetResponse>()
    val offerWiseproductResponse : MutableLiveData<GetOfferWiseProductList> = MutableLiveData<GetOfferWiseProductList>()
    val viewproductCategoryResponse : MutableLiveData<GetCategoryResponse> = MutableLiveData<GetCategoryResponse>()
    val suggestiveProductResponse : MutableLiveData<GetSuggestiveProduct> = MutableLiveData<GetSuggestiveProduct>()
    val colorResponse : MutableLiveData<GetColorList> = MutableLiveData<GetColorList>()
    /**
     * Shared by buyWithQty, cashOnDelivery and cashOnDeliverywithqty. The raw ResponseBody does
     * not say which of the three produced it.
     */
    val buyWithqtyResponse : MutableLiveData<ResponseBody> = MutableLiveData<ResponseBody>()

    /**
     * Fully qualified because the newAPI GetProductResponse clashes with the imported class of the
     * same simple name.
     */
    val categoryWiseProductResponse : MutableLiveData<com.brasaren.ammobile.ui.product.data.product.newAPI.GetProductResponse> = MutableLiveData<com.brasaren.ammobile.ui.product.data.product.newAPI.GetProductResponse>()
    val categoryOfferWiseProductResponse : MutableLiveData<GetCategoryDetails> = MutableLiveData<GetCategoryDetails>()

    val updateAddressResponse: MutableLiveData<ResponseBody> = MutableLiveData<ResponseBody>()

    /**
     * Goes to the profile service rather than the product one. Observers must read a null value as
     * a failed request, not an empty reply.
     */
    fun updateAddress(userid : String,updateAddressRequest: UpdateAddressRequest) {
        isProcessing(true)
        profService.updateAddress(userid,updateAddressRequest).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                // Assigning value directly is only allowed on the main thread, so this callback
                // relies on performOnBackOutOnMain delivering results there. The same holds for
                // every method below.
                updateAddressResponse.value = it

            }, {
                isProcessing(false)
                // The error itself is dropped here and in every other method. Only the null
                // reaches observers.
                updateAddressResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * ORGANIZATION_ID is inserted between categoryId and lang before the request goes out. The
     * result lands in viewproductCategoryResponse.
     */
    fun getCategory(key: String, categoryId: String,lang: String) {
        isProcessing(true)
        homeService.getCategory(key,categoryId,ORGANIZATION_ID,lang).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                viewproductCategoryResponse.value = it

            }, {
                isProcessing(false)
                viewproductCategoryResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }


    /**
     * pageNo stays a string and is forwarded unchanged. No paging state is kept here.
     */
    fun getProductList(productId: String,userId: String,lang: String, pageNo: String) {
        isProcessing(true)
        homeService.getProductList(productId,userId,ORGANIZATION_ID,lang,pageNo).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                productResponse.value = it

            }, {
                isProcessing(false)
                productResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }



    /**
     * Same paging contract as getProductList, but keyed by offer and written to
     * offerWiseproductResponse.
     */
    fun getProductListByOfferId(offerId: String,userId: String,lang: String,pageNo: String) {
        isProcessing(true)
        homeService.getProductListByOfferId(offerId,userId,ORGANIZATION_ID,lang,pageNo).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                offerWiseproductResponse.value = it

            }, {
                isProcessing(false)
                offerWiseproductResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }



    /**
     * Calls the endpoint that returns details together with suggestions. Here ORGANIZATION_ID is
     * passed last, after lang, unlike the list calls.
     */
    fun getProductDetails(productId: String, productCode: String,userId: String,lang: String) {
        isProcessing(true)
        homeService.getProductDetailsWithSuggestion(productId,productCode,userId,lang,ORGANIZATION_ID).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                productDetailsResponse.value = it

            }, {
                isProcessing(false)
                productDetailsResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * Unlike the other methods, the organization id comes from the caller instead of
     * ORGANIZATION_ID.
     */
    fun getSuggestiveProductForAccessories(productId: String,organizationid : Int,userId: String,lang : String) {
        isProcessing(true)
        homeService.getSuggestiveProductbyAccessories(productId,organizationid,userId,lang).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                suggestiveProductResponse.value = it

            }, {
                isProcessing(false)
                suggestiveProductResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    fun getColorlist(productId: String,ram: String,userId : String,storage : String) {
        isProcessing(true)
        // The service receives userId before storage and ram, in a different order from this
        // method's parameters. The final literal is forwarded as it stands.
        homeService.getColorList(productId,userId,storage,ram,1).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                colorResponse.value = it

            }, {
                isProcessing(false)
                colorResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }




    /**
     * The success value is a raw ResponseBody, so any status it carries must be parsed by the
     * observer.
     */
    fun addFavourite(addFavouriteRequest: AddFavouriteRequest) {
        isProcessing(true)
        homeService.addFavourite(addFavouriteRequest).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                addFavouriteResponse.value = it

            }, {
                isProcessing(false)
                addFavouriteResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * Takes the same request type as addFavourite but reports through its own LiveData.
     */
    fun addToCart(addFavouriteRequest: AddFavouriteRequest) {
        isProcessing(true)
        homeService.addToCart(addFavouriteRequest).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                addToCartResponse.value = it

            }, {
                isProcessing(false)
                addToCartResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * A null saveOrderResponse after this call means the order request failed.
     */
    fun saveOrder(saveOrderRequest : SaveOrderRequest) {
        isProcessing(true)
        homeService.saveOrder(saveOrderRequest).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                saveOrderResponse.value = it

            }, {
                isProcessing(false)
                saveOrderResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }


    /**
     * Writes to buyWithqtyResponse, which the two cash-on-delivery methods also write.
     */
    fun buyWithQty(saveOrderRequest: BuyWithQty) {
        isProcessing(true)
        homeService.buyWithQty(saveOrderRequest).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                buyWithqtyResponse.value = it

            }, {
                isProcessing(false)
                buyWithqtyResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * Reports through buyWithqtyResponse rather than a LiveData of its own.
     */
    fun cashOnDelivery(saveOrderRequest: CashonDeliveryRequest) {
        isProcessing(true)
        homeService.cashOnDelivery(saveOrderRequest).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                buyWithqtyResponse.value = it

            }, {
                isProcessing(false)
                buyWithqtyResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * Also reports through buyWithqtyResponse. It is told apart from cashOnDelivery only by its
     * request type.
     */
    fun cashOnDeliverywithqty(saveOrderRequest: CashonDeliveryQtyRequest) {
        isProcessing(true)
        homeService.cashOnDeliverywithqty(saveOrderRequest).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                buyWithqtyResponse.value = it

            }, {
                isProcessing(false)
                buyWithqtyResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }


    /**
     * Pages through products by key and category, writing each page over the previous one in
     * viewproductResponse.
     */
    fun getProducts(key: String,categoryId: String,lang: String, pageNo : String) {
        isProcessing(true)
        homeService.getProducts(key,categoryId,ORGANIZATION_ID,lang,pageNo).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                viewproductResponse.value = it

            }, {
                isProcessing(false)
                viewproductResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }


    /**
     * getBudgetByPrice receives toPrice in its second position and fromPrice in its third. Both
     * prices stay strings, and no range check is made here.
     */
    fun getBudgetPrice(categoryId: String,fromPrice: String,toPrice: String, userId: String, lang : String, pageNo : String) {
        isProcessing(true)
        homeService.getBudgetByPrice(categoryId,toPrice,fromPrice,userId,ORGANIZATION_ID,lang,pageNo).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                budgetPriceResponse.value = it

            }, {
                isProcessing(false)
                budgetPriceResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * categoryId is an Int here, while the other methods take it as a String.
     */
    fun getBrandProduct(brandId: String, userId: String, lang: String, pageNo : String, categoryId: Int) {
        isProcessing(true)
        homeService.getProductByBrand(brandId,userId,ORGANIZATION_ID,lang,pageNo,categoryId).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                budgetPriceResponse.value = it

            }, {
                isProcessing(false)
                budgetPriceResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * Shares budgetPriceResponse with the budget and brand searches.
     */
    fun getCategoryProduct(categoryId: String, userId: String, lang : String, pageNo: String) {
        isProcessing(true)
        homeService.getProductByCategory(categoryId,userId,ORGANIZATION_ID,lang,pageNo).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                budgetPriceResponse.value = it

            }, {
                isProcessing(false)
                budgetPriceResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * Fills categoryOfferWiseProductResponse with the category's offer data. It takes no user or
     * page arguments.
     */
    fun getCategoryDetails(categoryId: String, lang: String) {
        isProcessing(true)
        homeService.getCategoryOffer(categoryId,ORGANIZATION_ID,lang).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                categoryOfferWiseProductResponse.value = it

            }, {
                isProcessing(false)
                categoryOfferWiseProductResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

    /**
     * Sends one request with no user or page, and its result type is the newAPI
     * GetProductResponse.
     */
    fun getAllCategoryProduct(categoryId: String, lang: String) {
        isProcessing(true)
        homeService.getProductByAllItems(categoryId,ORGANIZATION_ID,lang).performOnBackOutOnMain(scheduler)
            .subscribe({
                isProcessing(false)
                categoryWiseProductResponse.value = it

            }, {
                isProcessing(false)
                categoryWiseProductResponse.value = null
            })
            .addTo(getCompositeDisposal())
    }

}
