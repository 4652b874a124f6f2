/*
 * bindViews registers mOfferObserver on the ProductViewModel's offer LiveData, asks for page 1
 * when online and attaches a scroll listener that asks for the next page at the list's end. The
 * loading flag is the state the listener and the observer share: the listener clears it when it
 * sends a request and the observer sets it again on every reply. Pages accumulate in responseList,
 * and current_page and total_page from the latest success reply decide whether another page
 * exists. The class is open so OffersActivity can reuse it unchanged; the cart badge works as on
 * CategoryListActivity.
 */
package com.brasaren.ammobile.ui.product

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.mywishlist.CommonActivity
import com.brasaren.ammobile.ui.product.data.ProductViewModel
import com.brasaren.ammobile.ui.product.data.model.ResponseList
import com.brasaren.ammobile.ui.product.data.offers.GetOfferWiseProductList
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_productlist.view.*
import org.jetbrains.anko.startActivity

/**
 * An offer's landing page: the products of offer "offersId", titled with "productName", one page at
 * a time as the list is scrolled to its end.
 */
open class OffersLandScapeActivity : BaseViewModelActivity<ProductViewModel>() {
    /**
     * Cart item's action view; null until onCreateOptionsMenu runs.
     */
    private var layout: RelativeLayout? = null
    /**
     * Every row received so far, in arrival order; the adapter is handed this whole list after
     * each reply.
     */
    val responseList = ArrayList<ResponseList>()
    /**
     * True when no page request is outstanding. When the listener finds no further page it clears
     * the flag without sending a request, so scrolling stops asking until another reply arrives.
     */
    var loading = true
    /**
     * Both start at 0, so before the first success reply the listener sees no further page to ask
     * for.
     */
    var total_page: Int = 0
    var current_page: Int = 0

    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = ""
        enquery.setOnClickListener {
            whatsApp(ProfileManager.getRetailerPhone(this))
        }
        calltoSupport.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + ProfileManager.getRetailerPhone(this))
            startActivity(intent)
        }
        mViewModel = ViewModelProviders.of(this).get(ProductViewModel::class.java)
        mViewModel.offerWiseproductResponse.apply {
            removeObserver(mOfferObserver)
            observe(this@OffersLandScapeActivity, mOfferObserver)
        }
        if (hasConnection(this)) {
            // Pages are numbered from 1.
            getPage(1)
        } else {
            showMessage(R.string.err_internet_connection)
        }
        tv_title.text = intent.getStringExtra("productName")
        back.setOnClickListener { onBackPressed() }
        rv_notification.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        rv_notification.layoutManager = layoutManager
        rv_notification.adapter = OfferProductAdapter()
        rv_notification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // As on ProductActivity: at the last item, the next page is asked for while one
                // exists.
                if (loading && layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount) {
                    // E.g. 10 rows with 4 visible from position 6: 4 + 6 >= 10, so with
                    // current_page 1 and total_page 3 page 2 is requested.
                    loading = false
                    if (total_page > current_page) {
                        if (hasConnection(this@OffersLandScapeActivity)) {
                            getPage(current_page + 1)
                        } else {
                            // Offline, the gate reopens so a later scroll can try again.
                            loading = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Asks for one page of the offer's products for the current user and language; the reply
     * reaches mOfferObserver. The offersId extra is required, as !! throws when it is missing.
     */
    private fun getPage(page: Int) {
        mViewModel.getProductListByOfferId(
            intent.getStringExtra("offersId")!!,
            ProfileManager.getUserId(this).toString(),
            ProfileManager.getLanguagePref(this),
            page.toString()
        )
    }

    /**
     * Each "success" page is appended; an empty first page shows the message view.
     */
    private val mOfferObserver = Observer<GetOfferWiseProductList> { list ->
        loading = true
        // loading reopens before the status check, so a failed reply also lets the next scroll
        // retry.
        if (list?.attributes?.status == "success") {
            // A success reply must carry current_page and page_count; !! throws when either is
            // missing.
            current_page = list.attributes.current_page!!
            total_page = list.attributes.page_count!!
            // E.g. after pages of 10 and 8 rows responseList holds 18, and addProduct copies all
            // 18 into the adapter again.
            responseList.addAll(list.responseList.orEmpty())
            (rv_notification.adapter as OfferProductAdapter).addProduct(responseList)
            if (responseList.isEmpty()) message.show() else message.gone()
        }
    }

    /**
     * Same chat link as on CategoryListActivity: number and text go in unencoded, and a missing
     * handler app leaves the tap doing nothing.
     */
    fun whatsApp(number: String, message: String = "") {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$number&text=$message")))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(getMenu(), menu)
        // The cast requires the cart-count item with a RelativeLayout action view; a null menu or
        // item throws.
        layout = menu?.findItem(R.id.action_shoppingcartcount)?.actionView as RelativeLayout
        showCartCount()
        layout?.findViewById<RelativeLayout>(R.id.rl_action_shoppingcartcount)?.setOnClickListener {
            startActivity<CommonActivity>("key" to "c")
        }
        return true
    }

    /**
     * Refreshes the badge after the cart changed elsewhere; before the menu exists nothing happens.
     */
    override fun onStart() {
        super.onStart()
        showCartCount()
    }

    private fun showCartCount() {
        val count = ProfileManager.getCartCount(applicationContext)
        // Badge shows only for a positive count, e.g. "2" but not "0" or ""; non-numeric text
        // makes toInt throw.
        if (count.isNotEmpty() && count.toInt() > 0) {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.text = count
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch returns true, including items handed to super.
        when (item.itemId) {
            R.id.action_heart -> startActivity<CommonActivity>("key" to "w")
            R.id.action_shoppingcart -> startActivity<CommonActivity>("key" to "c")
            R.id.action_search -> startActivity<SearchActivity>()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) progress.show() else progress.gone()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun getLayout(): Int = R.layout.fragment_notification
    override fun getMenu(): Int = R.menu.commenu

    /**
     * Unlike the category screen's rows, these pass the product's productMetaCode as productcode;
     * addProduct replaces the list and redraws all rows.
     */
    private class OfferProductAdapter(
        private val data: ArrayList<ResponseList> = ArrayList()
    ) : RecyclerView.Adapter<OfferProductAdapter.ViewHolder>() {
        fun addProduct(products: List<ResponseList>) {
            data.clear()
            data.addAll(products)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.item_productlist))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: ResponseList) = with(itemView) {
                Glide.with(ctx)
                    .load(offers.image)
                    .placeholder(R.drawable.placeholder)
                    .into(offerImage)
                name.text = offers.productName
                storage.gone()
                stock.gone()
                rating.gone()
                // Html.fromHtml renders any markup in outPrice after the rupee sign.
                price.text = Html.fromHtml("\u20B9" + offers.outPrice)
                ll_brand.setOnClickListener {
                    ctx.startActivity<ProductDetailsActivity>(
                        "productId" to offers.productId.toString(),
                        "productcode" to offers.productMetaCode.toString(),
                        "productMetaId" to offers.productMetaId.toString()
                    )
                }
            }
        }
    }
}
