/*
 * Shows a paged list of products for the productId passed in the intent, asking the view model for
 * page 1 when views are bound and for later pages as the list is scrolled to its end. bindViews
 * wires the toolbar, the WhatsApp and dial buttons and the list, and registers mProductObserver on
 * productResponse. Each successful reply updates the paging fields, appends its items to
 * responseList and hands the whole list to the adapter. The scroll listener and the observer share
 * the loading flag: the listener clears it before a request and the observer sets it again on
 * every reply. The toolbar menu shows a cart badge from ProfileManager, which onStart refreshes
 * once the menu exists.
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
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.mywishlist.CommonActivity
import com.brasaren.ammobile.ui.product.data.ProductViewModel
import com.brasaren.ammobile.ui.product.data.model.GetAllProductList
import com.brasaren.ammobile.ui.product.data.model.ResponseList
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_productlist.view.*
import org.jetbrains.anko.startActivity

class ProductActivity : BaseViewModelActivity<ProductViewModel>() {
    /**
     * Action view of the cart menu item; it stays null until onCreateOptionsMenu runs, so
     * onStart's badge refresh does nothing before then.
     */
    private var layout: RelativeLayout? = null
    /**
     * Items from every page received so far, in arrival order; the adapter is handed a copy of the
     * whole list after each reply.
     */
    val responseList = ArrayList<ResponseList>()
    /**
     * True when the scroll listener may request another page.
     */
    var loading = true
    /**
     * Both paging fields come from the last successful reply and start at 0, so before the first
     * reply total_page > current_page is false and scrolling requests nothing.
     */
    var total_page: Int = 0
    var current_page: Int = 0


    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        title = ""

        enquery.setOnClickListener {
            // Opens a WhatsApp chat with the retailer's number and an empty message.
            whatsApp(ProfileManager.getRetailerPhone(this))
        }
        calltoSupport.setOnClickListener {
            // ACTION_DIAL only fills the number into the dialer and places no call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + ProfileManager.getRetailerPhone(this))
            startActivity(intent)
        }

        mViewModel = ViewModelProviders.of(this).get(ProductViewModel::class.java)
        mViewModel.apply {
            // Removing first keeps mProductObserver registered at most once on productResponse.
            productResponse.removeObserver(mProductObserver)
            productResponse.observe(this@ProductActivity, mProductObserver)
        }
        if (hasConnection(this)) {
            // Page numbers are sent as strings; the productId extra must be present or the !!
            // throws.
            mViewModel.getProductList(
                intent.getStringExtra("productId")!!,
                ProfileManager.getUserId(this).toString(),
                ProfileManager.getLanguagePref(this),
                1.toString()
            )
        } else {
            showMessage(R.string.err_internet_connection)
        }
        tv_title.text = intent.getStringExtra("productName")
        back.setOnClickListener {
            onBackPressed()
        }
        rv_notification.apply {
            setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this@ProductActivity)
            this.layoutManager = layoutManager
            // The empty click lambda is never used by the rows, which set their own listener; the
            // adapter must be set here because the adapter property casts whatever the list holds.
            adapter = NotificationAdapter { }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    // While a page request is in flight this stays false; the observer sets it
                    // again when a reply arrives, so paging resumes only after the reply.
                    if (loading) {
                        // True when the last item is on screen, e.g. 5 visible rows starting at
                        // position 15 of 20 gives 20 >= 20.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            loading = false
                            // After a reply for page 1 of 3, current_page 1 < total_page 3, so
                            // page 2 is requested next.
                            if (total_page > current_page) {
                                // Without a connection the flag is set again so a later scroll
                                // retries; once current_page reaches total_page it stays false
                                // and no later scroll loads anything.
                                if (hasConnection(this@ProductActivity)) {
                                    mViewModel.getProductList(
                                        intent.getStringExtra("productId")!!,
                                        ProfileManager.getUserId(this@ProductActivity).toString(),
                                        ProfileManager.getLanguagePref(this@ProductActivity),
                                        (current_page + 1).toString()
                                    )
                                } else {
                                    loading = true
                                }
                            }
                        }
                    }
                }
            })
        }
    }


    /**
     * Every reply sets loading again, even a failed one; since current_page then stays the same,
     * the next scroll to the end asks for the same page again.
     */
    private val mProductObserver = Observer<GetAllProductList> { list ->
        loading = true
        // let (not ?.let) runs even when attributes is null; it?.status then gives null and no
        // branch matches, so nothing changes.
        list?.attributes.let {
            when {
                it?.status == "success" -> {
                    // A success reply must carry current_page and page_count, or the !! throws.
                    current_page = it!!.current_page!!
                    total_page = it.page_count!!
                    responseList.addAll(list!!.responseList)
                    // The full accumulated list is passed because addNotification clears its own
                    // data before copying.
                    adapter.addNotification(responseList)
                }

            }
        }

    }

    /**
     * The link opens in whatever app handles it; if none is installed the
     * ActivityNotFoundException is caught and the tap does nothing.
     */
    fun whatsApp(number: String, message: String = "") {
        try {
            val intent =
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://api.whatsapp.com/send?phone=" +
                                number + "&text=" + message
                    )
                )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open the link; nothing to do.
        }
    }

    /**
     * Read from the list on each use, so it is valid only after bindViews has set a
     * NotificationAdapter.
     */
    private val adapter: NotificationAdapter
        get() = rv_notification.adapter as NotificationAdapter

    /**
     * The menu must contain action_shoppingcartcount with a RelativeLayout action view, or the
     * cast fails.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(
            getMenu(),
            menu
        )
        val item = menu?.findItem(R.id.action_shoppingcartcount)
        layout = item?.actionView as RelativeLayout
        // The badge shows only when the stored count is non-empty and parses above zero: "3" shows
        // it with text 3, while "0" or "" hides it; non-numeric text would make parseInt throw.
        if (ProfileManager.getCartCount(applicationContext).length > 0) {
            if (Integer.parseInt(ProfileManager.getCartCount(applicationContext)) > 0) {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
                layout?.findViewById<TextView>(R.id.cartCount)?.text =
                    ProfileManager.getCartCount(this@ProductActivity)
            } else {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
            }
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
        // Tapping the badge area opens the cart screen, the same as selecting the menu item.
        layout?.findViewById<RelativeLayout>(R.id.rl_action_shoppingcartcount)?.setOnClickListener {
            startActivity<CommonActivity>("key" to "c")
        }
        return true
    }

    /**
     * Repeats the badge logic so the count is current again when the screen returns to the
     * foreground.
     */
    override fun onStart() {
        super.onStart()
        if (ProfileManager.getCartCount(applicationContext).length > 0) {
            if (Integer.parseInt(ProfileManager.getCartCount(applicationContext)) > 0) {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
                layout?.findViewById<TextView>(R.id.cartCount)?.text =
                    ProfileManager.getCartCount(this@ProductActivity)
            } else {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
            }
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
    }

    /**
     * Every item, handled or not, reports true; unhandled ones still pass through super first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_heart -> {
                startActivity<CommonActivity>("key" to "w")
                return true
            }
            item.itemId == R.id.action_shoppingcartcount -> {
                startActivity<CommonActivity>("key" to "c")
                return true
            }
            item.itemId == R.id.action_search -> {
                startActivity<SearchActivity>()
                return true
            }
        }
        super.onOptionsItemSelected(item)
        return true
    }

    /**
     * Shows or hides the progress view as the base class reports request state.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun getLayout(): Int = R.layout.fragment_notification
    override fun getMenu() = R.menu.commenu
    /**
     * Shows the product rows; its data list belongs to the adapter and is refilled only through
     * addNotification.
     */
    private class NotificationAdapter(
        private val data: ArrayList<ResponseList> = ArrayList(),
        private val itemClick: (com.brasaren.ammobile.ui.notification.data.model.ResponseList) -> Unit
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Replaces all rows rather than appending, then redraws the whole list.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = ViewHolder(parent.inflate(R.layout.item_productlist), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size
        class ViewHolder(
            v: View,
            private val itemClick: (com.brasaren.ammobile.ui.notification.data.model.ResponseList) -> Unit
        ) :
            RecyclerView.ViewHolder(v) {
            /**
             * Fills one row; its text depends on how many metKeyValue entries the product has.
             */
            fun bindHistory(offers: ResponseList) {
                Glide.with(itemView.getCtx())
                    .load(offers.image)
                    .placeholder(R.drawable.placeholder)
                    .into(itemView.offerImage)
                // With two entries the color comes from the second and the storage from the first,
                // e.g. "Phone(Black,64GB)"; one entry with storage gives "Phone(64GB)"; any other
                // case shows the bare name.
                if (offers.metKeyValue.size == 2) {
                    itemView.name.text =
                        "${offers.productName}(${offers.metKeyValue[1].color},${offers.metKeyValue[0].storage})"
                } else
                    if (offers.metKeyValue.size == 1 && offers.metKeyValue[0].storage != null) {
                        itemView.name.text =
                            "${offers.productName}(${offers.metKeyValue[0].storage})"
                    } else {
                        itemView.name.text = offers.productName
                    }

                // The RAM line appears only with exactly three entries and reads the third; its
                // label is Hindi when the language preference is "hi".
                if (offers.metKeyValue.size == 3) {
                    itemView.storage.show()
                    if (ProfileManager.getLanguagePref(itemView.getCtx()) == "hi") {
                        itemView.storage.text = "${offers.metKeyValue[2].ram} रैम"
                    } else {
                        itemView.storage.text = "${offers.metKeyValue[2].ram} RAM"
                    }
                } else {
                    itemView.storage.gone()
                }
                // Only the exact value "In Stock" is shown as received; any other value is
                // replaced by the localized out-of-stock text.
                if (offers.stock == "In Stock") {
                    itemView.stock.text = offers.stock
                } else {
                    itemView.stock.text = itemView.getCtx().getString(
                        if (ProfileManager.getLanguagePref(itemView.getCtx()!!) == "hi"
                        ) R.string.out_of_stock_hi else R.string.out_of_stock_en
                    )
                }
                // Converted to Double before display, so a rating of 4 shows as "4.0".
                itemView.rating.text = offers.rating.toDouble().toString()
                // Html.fromHtml renders any entities or tags in outPrice after the rupee sign.
                itemView.price.text = Html.fromHtml("₹" + offers.outPrice)
                itemView.setOnClickListener {
                    // The details screen receives all three values as strings under these keys,
                    // with both ids passed through toInt() first.
                    itemView.getCtx().startActivity<ProductDetailsActivity>(
                        "productId" to offers.productId.toInt().toString(),
                        "productcode" to offers.productMetaCode.toString(),
                        "productMetaId" to offers.productMetaId.toInt().toString()
                    )

                }

            }


        }
    }
}
