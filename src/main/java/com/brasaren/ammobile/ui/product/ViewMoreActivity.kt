/*
 * Shows a three-column grid of products for the type and category passed in the launching intent.
 * It fetches page 1 at creation and later pages when the grid is scrolled to its end. Each
 * response observed from ProductViewModel is appended to responseList, and the adapter is then
 * given that whole accumulated list. The menu, the cart badge and the two contact buttons lead to
 * the wishlist, cart, search, WhatsApp or the dialer. The observer is registered before the first
 * getProducts call so that page 1's result is received.
 */
package com.brasaren.ammobile.ui.product

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import androidx.recyclerview.widget.GridLayoutManager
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
import com.brasaren.ammobile.ui.product.data.product.GetProductResponse
import com.brasaren.ammobile.ui.product.data.product.ResponseList
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_product.view.*

import org.jetbrains.anko.internals.AnkoInternals

class ViewMoreActivity() : BaseViewModelActivity<ProductViewModel>() {
    private var layout: RelativeLayout? = null

    /**
     * True when a scroll may request the next page; the observer sets it back to true after every
     * response, including failed ones.
     */
    var loading = true
    /**
     * Both page values start at 0, so until the first successful response no request is made from
     * scrolling, because 0 > 0 is false.
     */
    var total_page: Int = 0
    var current_page: Int = 0
    /**
     * Holds the items of every page loaded so far; the adapter is always handed this full list,
     * never a single page.
     */
    val responseList = arrayListOf<ResponseList>()

    override fun bindViews(savedInstanceState: Bundle?) {

        setTimer(this)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        title = ""

        // Opens WhatsApp for the retailer's stored phone number with an empty message.
        enquery.setOnClickListener { whatsApp(ProfileManager.getRetailerPhone(this@ViewMoreActivity)) }
        calltoSupport.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + ProfileManager.getRetailerPhone(this))
            startActivity(intent)
        }
        mViewModel = ViewModelProviders.of(this).get(ProductViewModel::class.java)

        // Removing before observing keeps mProductObserver registered only once on this LiveData.
        mViewModel.viewproductResponse.removeObserver(mProductObserver)
        mViewModel.viewproductResponse.observe(this, mProductObserver)
        if (hasConnection()) {
            // The "type" and "categoryId" extras are required, and the !! throws if either is
            // missing. Without a connection only a toast is shown and nothing is fetched until a
            // later scroll.
            mViewModel.getProducts(intent.getStringExtra("type")!!, intent.getStringExtra("categoryId")!!, ProfileManager.getLanguagePref(this@ViewMoreActivity), "1")
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
        // In Hindi, the two known zone titles are replaced with localized string resources; any
        // other productName is shown unchanged.
        if (isHindi()) {
            val tdetails: String? = intent.getStringExtra("productName")
            if (tdetails == "BEST SELLING ZONE") {
                tv_title.setText(R.string.best_selling_zone_hi)
            } else if (tdetails == "TOP SELLING ZONE") {
                tv_title.setText(R.string.top_selling_hi)
            } else {
                tv_title.setText(tdetails)
            }
        } else {
            tv_title.text = intent.getStringExtra("productName")
        }
        back.setOnClickListener { onBackPressed() }

        rv_notification.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(this, 3)
        rv_notification.layoutManager = layoutManager
        // The click lambda is empty because each ViewHolder starts ProductActivity itself.
        rv_notification.adapter = NotificationAdapter {
        }

        rv_notification?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // loading gates one request per threshold crossing. It is cleared while a page
                    // request is outstanding and set again when a response arrives; once
                    // current_page reaches total_page no further requests are made from scrolling.
                    if (loading) {
                        // Fires when the last item is on screen. For example, 9 visible children
                        // starting at position 21 with 30 items gives 9 + 21 = 30 >= 30.
                        if (visibleItemCount + (firstVisibleItemPosition) >= totalItemCount) {
                            loading = false
                            if (total_page > current_page) {
                                // If there is no connection, loading ends up true, so the next
                                // scroll tries again. If there is a connection, it stays false
                                // until the observer runs. With current_page 2 and total_page 5,
                                // page "3" is requested.
                                loading = true
                                if (hasConnection()) {
                                    loading = false
                                    mViewModel.getProducts(intent.getStringExtra("type")!!, intent.getStringExtra("categoryId")!!, ProfileManager.getLanguagePref(this@ViewMoreActivity), (current_page + 1).toString())
                                }
                            }
                        }
                    }

                }
            })
        }
    }

    private val mProductObserver = Observer<GetProductResponse> { response ->
        loading = true
        if (response?.attributes?.status == "success") {
            // A successful response must carry page, page_count and responseList; the !! throws if
            // any is null.
            current_page = response?.attributes?.page!!
            total_page = response?.attributes?.page_count!!
            this.responseList.addAll(response?.responseList!!)
            // The adapter copies into its own list, so its clear() does not empty responseList.
            getAdapter().addNotification(this.responseList)
        }
    }

    /**
     * Relies on the adapter set in bindViews; the cast fails if it is ever replaced.
     */
    private fun getAdapter() = rv_notification.adapter as NotificationAdapter

    /**
     * If no app can handle the view intent, the ActivityNotFoundException is swallowed and nothing
     * is shown.
     */
    fun whatsApp(number: String, message: String = "") {
        try {
            val toNumber = number
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=$toNumber&text=$message")
            val uri1 = Intent(Intent.ACTION_VIEW, uri)
            startActivity(uri1)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.commenu, menu)
        val menuItem = menu?.findItem(R.id.action_shoppingcartcount)
        // Kept so that onStart can refresh the badge when the user returns to this screen.
        layout = menuItem?.actionView as RelativeLayout
        // The badge is shown only when the stored cart count is a positive number; an empty string
        // or 0 hides it.
        if (ProfileManager.getCartCount(applicationContext).isNotEmpty()) {
            val toInt = ProfileManager.getCartCount(applicationContext).toInt()
            if (toInt > 0) {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
                layout?.findViewById<TextView>(R.id.cartCount)?.text = ProfileManager.getCartCount(this@ViewMoreActivity)
            } else {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
            }
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
        layout?.findViewById<RelativeLayout>(R.id.rl_action_shoppingcartcount)?.setOnClickListener {
            // "c" opens CommonActivity on the cart, the same as the cart menu item.
            val keys: Array<Pair<String, String>> = arrayOf("key" to "c")
            AnkoInternals.internalStartActivity(this@ViewMoreActivity, CommonActivity::class.java, keys)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // The menu may not be created yet, so the cart badge views can be absent here
        if (ProfileManager.getCartCount(applicationContext).isNotEmpty()) {
            val toInt = ProfileManager.getCartCount(applicationContext).toInt()
            if (toInt > 0) {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
                layout?.findViewById<TextView>(R.id.cartCount)?.text = ProfileManager.getCartCount(this@ViewMoreActivity)
            } else {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
            }
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
    }


    private class NotificationAdapter(
        private val data: ArrayList<ResponseList> = ArrayList(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {


        /**
         * Replaces the whole contents and redraws every tile; it is called once per loaded page
         * with all pages so far.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_product), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: ResponseList) {
                // Shows the placeholder drawable until Glide has loaded the product image.
                Glide.with(itemView.ctx)
                    .load(offers.productImage)
                    .placeholder(R.drawable.placeholder)
                    .into(itemView.producticon)

                itemView.txtProductName.text = offers.productName
                if (offers.totalproduct != null) {
                    // The suffix depends on the stored language preference. "hi" appends a
                    // localized word; otherwise a count of 12 shows as "12 items".
                    itemView.totalProducts.text = "${offers.totalproduct!!.toInt()}" + if (ProfileManager.getLanguagePref(itemView.ctx) == "hi") "\u0906\u0907\u091f\u092e\u094d\u0938" else " items"
                }

                // The productId is converted through Int back to a string; the !! throws at tap
                // time if it is null.
                itemView.setOnClickListener {
                    val keys: Array<Pair<String, String?>> = arrayOf(
                        "productName" to offers.productName,
                        "productId" to offers.productId!!.toInt().toString()
                    )
                    AnkoInternals.internalStartActivity(itemView.ctx, ProductActivity::class.java, keys)
                }

                // Alternate the tile background between neighbouring items
                if (isEven(adapterPosition + 1)) {
                    itemView.rlproduct.setBackgroundResource(R.drawable.block)
                } else {
                    itemView.rlproduct.setBackgroundResource(R.drawable.blockdown)
                }

            }

            /**
             * Position 0 gives 1, which is odd, so the tile gets blockdown; position 1 gives 2, so
             * it gets block.
             */
            fun isEven(num: Int): Boolean = num % 2 == 0

        }

    }

    /**
     * Returns true for every item, including those passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_heart -> AnkoInternals.internalStartActivity(this, CommonActivity::class.java, arrayOf("key" to "w"))
            R.id.action_shoppingcart -> AnkoInternals.internalStartActivity(this, CommonActivity::class.java, arrayOf("key" to "c"))
            R.id.action_search -> AnkoInternals.internalStartActivity(this, SearchActivity::class.java, arrayOf())
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Toggles the progress view that is part of the fragment_notification layout.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(
            this,
            messageResId,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The synthetic view imports (rv_notification, tv_title, back, progress) come from this
     * layout.
     */
    override fun getLayout(): Int = R.layout.fragment_notification
    override fun getMenu(): Int = R.menu.commenu
}
