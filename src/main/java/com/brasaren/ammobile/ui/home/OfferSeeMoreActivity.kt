/*
 * Shows the offers of one home section as a grid. The section's name, id and type come from intent
 * extras. bindViews starts the view model request for that section, and mnotificationObserver
 * later installs an adapter over the returned list. SectionType "2" selects two columns with
 * OfferTwoColumnAdapter, and any other type selects three columns with HomeChildAdapter. Both
 * adapters route a tapped offer either to the product detail screen or to the offer landing
 * screen.
 */
package com.brasaren.ammobile.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.home.data.HomeViewModel
import com.brasaren.ammobile.ui.home.data.module.seemore.GetOfferSeeMore
import com.brasaren.ammobile.ui.home.data.module.seemore.ResponseList
import com.brasaren.ammobile.ui.product.OffersLandScapeActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import kotlinx.android.synthetic.main.fragment_notification.*
import org.jetbrains.anko.startActivity

class OfferSeeMoreActivity : BaseViewModelActivity<HomeViewModel>(){

    override fun getLayout(): Int = R.layout.fragment_notification
    override fun getMenu(): Int = 0

    override fun bindViews(savedInstanceState: Bundle?) {
       // mViewModel must be assigned before the observer is attached, because the observer and the
       // request below both go through it.
       mViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // Removing the observer before observing keeps a single registration of
        // mnotificationObserver on this LiveData.
        mViewModel.offerSeemoreResponse.removeObserver(mnotificationObserver)
        mViewModel.offerSeemoreResponse.observe(this,mnotificationObserver)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = intent.getStringExtra("SectionName")
        if (hasConnection(this)) {
            // SectionId arrives as a string extra and is parsed here. A missing extra fails the !!
            // check, and a non-numeric value throws NumberFormatException.
            mViewModel.getOfferSeeMore(intent.getStringExtra("SectionId")!!.toInt())
        } else {
            // No request is made without a connection, so the list stays empty until the screen is
            // opened again.
            Toast.makeText(this,R.string.err_internet_connection,Toast.LENGTH_SHORT).show()
        }
        back.setOnClickListener{
            onBackPressed()
        }

        // SectionType "2" gives two columns, and any other value, including a missing extra, gives
        // three. The observer uses the same test to pick the adapter, so the two choices stay
        // paired.
        if (intent.getStringExtra("SectionType")=="2"){
            rv_notification.setHasFixedSize(true)
            rv_notification.layoutManager = GridLayoutManager(this,2)
        }else{
            rv_notification.setHasFixedSize(true)
            rv_notification.layoutManager = GridLayoutManager(this,3)
        }


    }

    /**
     * Grid adapter for sections of type "2", with each cell inflated from item_home2.
     */
    private class OfferTwoColumnAdapter(
        var sectionName :  String,
        private val data: ArrayList<ResponseList>  = ArrayList(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<OfferTwoColumnAdapter.ViewHolder>() {


        // Add Product Data
        fun addProduct(offerData : List<ResponseList>) {
            // Clearing before adding makes this a full replacement rather than an append.
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_home2), itemClick)


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position], position,sectionName)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {

            /**
             * Routing example: isLandingPage 0 with productOfferType 1 opens
             * ProductDetailsActivity with productcode "0". isLandingPage null or 5 opens
             * OffersLandScapeActivity. isLandingPage 0 with productOfferType 2 falls through to
             * the "Invalid Offer" toast.
             */
            fun bindHistory(offers: ResponseList, position: Int, sectionName: String) {
                Glide.with(getCtx(itemView)).load(offers.offerImage).into(itemView.findViewById<ImageView>(R.id.producticons))
              itemView.setOnClickListener {
                  if (offers.isLandingPage==0 && offers.productOfferType==1){
                      getCtx(itemView)
                          .startActivity<ProductDetailsActivity>("productId" to "${offers.productId!!}","productcode" to "0")
                  }else if (offers.isLandingPage==null || offers.isLandingPage!=0){
                      getCtx(itemView)
                          .startActivity<OffersLandScapeActivity>("offersId" to "${offers.offerId!!}","offerType" to "${offers.productOfferType!!}","productName" to sectionName)
                  }else{
                      Toast.makeText(getCtx(itemView),"Invalid Offer",Toast.LENGTH_SHORT).show()
                  }
              }
            }

        }

    }


    /**
     * Grid adapter for every section type other than "2", with cells inflated from item_home1.
     */
    private class HomeChildAdapter(
        var sectionName :  String,
        private val data: ArrayList<ResponseList>  = ArrayList(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<HomeChildAdapter.ViewHolder>() {


        // Add Product Data
        fun addProduct(offerData : List<ResponseList>) {
            // The same full replacement as OfferTwoColumnAdapter.addProduct.
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_home1), itemClick)


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position], position,sectionName)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {

            fun bindHistory(offers: ResponseList, position: Int, sectionName: String) {
                // Glide loads the offer image into the cell and handles fetching and caching for
                // this view.
                Glide.with(getCtx(itemView)).load(offers.offerImage).into(itemView.findViewById<ImageView>(R.id.producticons))
              itemView.setOnClickListener {
                  // Same routing as OfferTwoColumnAdapter; the only difference is the item_home1
                  // layout.
                  if (offers.isLandingPage==0 && offers.productOfferType==1){
                      getCtx(itemView)
                          .startActivity<ProductDetailsActivity>("productId" to "${offers.productId!!}","productcode" to "0")
                  }else if (offers.isLandingPage==null || offers.isLandingPage!=0){
                      getCtx(itemView)
                          .startActivity<OffersLandScapeActivity>("offersId" to "${offers.offerId!!}","offerType" to "${offers.productOfferType!!}","productName" to sectionName)
                  }else{
                      Toast.makeText(getCtx(itemView),"Invalid Offer",Toast.LENGTH_SHORT).show()
                  }

              }
            }

        }

    }


    private fun getAdapter():  OfferTwoColumnAdapter =
        rv_notification.adapter as OfferTwoColumnAdapter

    private fun getHomeChildAdapter():  HomeChildAdapter =
        rv_notification.adapter as HomeChildAdapter


    /**
     * Only a response whose status is "success" replaces the adapter. A null response or any other
     * status leaves the current list on screen.
     */
    private val mnotificationObserver =
        Observer<GetOfferSeeMore?> {
            if (it?.attributes?.status=="success"){
                if (intent.getStringExtra("SectionType")=="2"){
                    // A new adapter is built for each successful response. The response list is
                    // passed to it directly, and the section name is forwarded so that landing
                    // pages can show it.
                    rv_notification.adapter = OfferTwoColumnAdapter(intent.getStringExtra("SectionName")!!,it?.responseList as ArrayList<ResponseList>) {
                    }
                }else{
                    rv_notification.adapter = HomeChildAdapter(intent.getStringExtra("SectionName")!!,it?.responseList as ArrayList<ResponseList>) {
                    }
                }

            }
        }

    /**
     * The base activity calls this with the view model's loading state, and the progress view is
     * shown or hidden to match.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()

        }
    }

    override fun showMessage(messageResId: Int) {
       // Messages are resolved from string resources and shown as a short toast.
       Toast.makeText(this,messageResId,Toast.LENGTH_SHORT).show()
    }

}
