/*
 * Describes the EMI endpoints as Retrofit calls that return RxJava Observables, with path segments
 * filled from the method arguments. The companion object extends NetworkService, so
 * EMIAPI.instance lazily builds one shared implementation against the configured base URL.
 */
package com.brasaren.ammobile.ui.emi

import com.brasaren.ammobile.support.NetworkService
import com.brasaren.ammobile.ui.emi.data.GetEMIList
import com.brasaren.ammobile.ui.emi.data.emibank.GetplanListByEmiBankSpecific
import com.brasaren.ammobile.ui.emi.data.finance.brand.GetFinanceBrand
import com.brasaren.ammobile.ui.emi.data.finance.brand.SendPushreq
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EMIAPI {

    @GET("ecommerce_customer_new/EcommerceCustomerNew/getEmiList/{organizationId}")
    fun getEMI(@Path("organizationId") organizationId: Int): Observable<GetEMIList>


    /**
     * The bank id comes before the organisation id in this path.
     */
    @GET("ecommerce_emi/EcommerceEmi/planListByEmiBankSpecificWithOutRetailerStore/{emi_bank_id}/{organizationId}")
    fun getplanListByEmiBankSpecific(@Path("emi_bank_id") emi_bank_id: Int,
                                     @Path("organizationId") organizationId: Int): Observable<GetplanListByEmiBankSpecific>


    /**
     * Here the organisation id comes first, the reverse of the plan-list path.
     */
    @GET("ecommerce_emi/EcommerceEmi/financeBranList/{organizationId}/{emibankid}")
    fun getFinanceBrand(@Path("organizationId") organizationId: Int,
                                     @Path("emibankid") emibankid: Int): Observable<GetFinanceBrand>



    /**
     * Gson serialises the request object as the JSON body, and the raw ResponseBody is returned
     * unparsed.
     */
    @POST("ecommerce_emi/EcommerceEmi/sendPushAfterChoosingBrand")
    fun sendPushAfterChoosingBrand(@Body req: SendPushreq): Observable<ResponseBody>
    companion object : NetworkService<EMIAPI>(
                "https://api-server.example/flaskapp/",
                EMIAPI::class.java)

}
