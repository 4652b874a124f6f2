/*
 * Shows a paged product list whose query is chosen from intent extras: a price range within a
 * category, a brand within a category, or a plain category. Requests go through ProductViewModel.
 * mBudgetObserver merges each successful page into responseList and hands the whole list to
 * NotificationAdapter. A scroll listener asks for the next page when the last row is visible and
 * more pages remain. The loading flag lets only one page request run at a time; the listener
 * clears it before a request and the observer sets it again. The toolbar cart badge is refreshed
 * both when the menu is built and in onStart.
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
import com.brasaren.ammobile.ui.emi.EMIListActivity
import com.brasaren.ammobile.ui.mywishlist.CommonActivity
import com.brasaren.ammobile.ui.product.data.ProductViewModel
import com.brasaren.ammobile.ui.product.data.budget.GetBudgetResponse
import com.brasaren.ammobile.ui.product.data.budget.ResponseList
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_productlist.view.*

import org.jetbrains.anko.startActivity

class OrderPriceActivity : BaseViewModelActivity<ProductViewModel>(){

    /**
     * Holds the cart action view. It is null until onCreateOptionsMenu runs, so the null-safe
     * badge updates in onStart do nothing before that.
     */
    private var layout: RelativeLayout? = null;
    /**
     * Copies of page_count and current_page from the last successful response. Both start at 0, so
     * total_page>current_page is false and no further page is requested until a first page
     * arrives.
     */
    var total_page = 0
    var current_page = 0
    /**
     * Pages accumulate in responseList, and the adapter is then handed the whole accumulated list,
     * which replaces its contents. Non-success responses add no rows, but still re-enable loading.
     */
    private val mBudgetObserver = Observer<GetBudgetResponse?> { response ->
        if (response?.attributes?.status.equals("success")){
            // Once status is "success", both fields are asserted non-null, so a response missing
            // either one throws NullPointerException here.
            current_page = response?.attributes?.current_page!!
            total_page = response?.attributes?.page_count!!
            // Page one starts a fresh list.
            if (current_page == 1) responseList.clear()
            // Example: page 1 brings 10 rows and page 2 brings 10 more, so responseList holds 20
            // and the adapter is given all 20.
            responseList.addAll(response.responseList)
            if (responseList.isNotEmpty()) {
                adapter.addNotification(responseList)
            } else {
                // When no rows have accumulated, the message view is shown and the adapter is not
                // updated.
                val textView = findViewById<TextView>(R.id.message)
                textView.show()
            }
        }
        // Re-enables the scroll trigger after any response.
        loading = true

    }
    /**
     * True means a next-page request may be sent; the scroll listener sets it to false just before
     * sending one.
     */
    var loading = true
    /**
     * The activity's running list across pages. The adapter copies its entries into its own list
     * on each update.
     */
    var responseList: ArrayList<ResponseList> = ArrayList()

    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = ""
        // Both contact buttons are hidden, although their click listeners are still attached
        // below.
        enquery.gone()
        calltoSupport.gone()

        enquery.setOnClickListener {
            whatsApp(ProfileManager.getRetailerPhone(this));
        }

        calltoSupport.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the retailer number filled in, without placing the
            // call.
            intent.data = Uri.parse("tel:${ProfileManager.getRetailerPhone(this)}")
            startActivity(intent)
        }

        // ViewModelProviders.of(this) returns the same ProductViewModel for this activity across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this)
                .get(ProductViewModel::class.java)

        mViewModel.budgetPriceResponse.apply {
            // Removing the observer before observing keeps mBudgetObserver registered only once if
            // bindViews runs again.
            removeObserver(mBudgetObserver)
            observe(this@OrderPriceActivity, mBudgetObserver)
        }

        // Extras decide the query. With categoryId, budget prices are requested using fromP and
        // toP. Otherwise, with categoryIds, brand products are requested using brandId. Otherwise,
        // catId is used for category products. The first request always asks for page "1".
        if (hasConnection(this)) {
            if (intent.getStringExtra("categoryId")!=null)
            {
                mViewModel.getBudgetPrice(intent.getStringExtra("categoryId")!!,intent.getStringExtra("fromP")!!,intent.getStringExtra("toP")!!,ProfileManager.getUserId(this).toString(), ProfileManager.getLanguagePref(this),"1")
            }
            else if (intent.getStringExtra("categoryIds")!=null)
            {
                // categoryIds is parsed with toInt, which throws NumberFormatException if the
                // extra is not a whole number.
                mViewModel.getBrandProduct(intent.getStringExtra("brandId")!!,ProfileManager.getUserId(this).toString(), ProfileManager.getLanguagePref(this),"1",
                        intent.getStringExtra("categoryIds")!!.toInt()
                )
            }
            else
            {
                mViewModel.getCategoryProduct(intent.getStringExtra("catId")!!,ProfileManager.getUserId(this).toString(), ProfileManager.getLanguagePref(this),"1")
            }
        } else {
            // Offline, no request is sent, and the list stays empty until the activity is opened
            // again.
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
        tv_title.text = intent.getStringExtra("productName")
        back.setOnClickListener{ onBackPressed() }
        rv_notification.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(this)
        rv_notification.layoutManager = layoutManager

        // The click lambda is empty; taps on a row are handled inside ViewHolder through ll_brand.
        rv_notification.adapter = NotificationAdapter{
        }

        // Loads the next page once the list is scrolled to its end
        rv_notification?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val pastVisibleItems: Int
                val visibleItemCount: Int
                val totalItemCount: Int
                // Example: 5 visible children, first visible position 15 and 20 items gives 5+15
                // >= 20, so the end of the list has been reached.
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount
                pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                if (loading) {
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // Cleared before the request so that further scroll events do not send the
                        // same page again while it is loading.
                        loading = false
                        // Example: current_page 2 of total_page 3 requests page "3"; at 3 of 3
                        // nothing is sent. The same extras checks as in the first request keep the
                        // same query going.
                        if (total_page>current_page)
                        {
                            if (hasConnection(this@OrderPriceActivity)) {
                                if (intent.getStringExtra("categoryId")!=null)
                                {
                                    mViewModel.getBudgetPrice(intent.getStringExtra("categoryId")!!,intent.getStringExtra("fromP")!!,intent.getStringExtra("toP")!!,ProfileManager.getUserId(this@OrderPriceActivity).toString(),
                                            ProfileManager.getLanguagePref(this@OrderPriceActivity),(current_page+1).toString())
                                }
                                else if (intent.getStringExtra("categoryIds")!=null)
                                {
                                    mViewModel.getBrandProduct(intent.getStringExtra("brandId")!!,ProfileManager.getUserId(this@OrderPriceActivity).toString(), ProfileManager.getLanguagePref(this@OrderPriceActivity),(current_page+1).toString(),
                                            intent.getStringExtra("categoryIds")!!.toInt()
                                    )

                                }
                                else
                                {
                                    mViewModel.getCategoryProduct(intent.getStringExtra("catId")!!,ProfileManager.getUserId(this@OrderPriceActivity).toString(),
                                            ProfileManager.getLanguagePref(this@OrderPriceActivity),(current_page+1).toString())
                                }
                            } else {
                                // Without a connection, the flag is restored so that a later
                                // scroll can try again.
                                loading = true
                            }
                        }
                    }
                }
            }
        })
    }
    /**
     * Builds a WhatsApp send link with number and message inserted as they are, without URL
     * encoding. If no app can open it, the ActivityNotFoundException is caught and nothing
     * happens.
     */
    fun whatsApp(number: String,message: String = "")    {
        try
        {
            val intentUri = Uri.parse("https://api.whatsapp.com/send?phone=$number&text=$message")

            // Intent Object
            val intent = Intent(Intent.ACTION_VIEW,intentUri)
            // sending the intent object to activity
            startActivity(intent)
        }
        catch (e: ActivityNotFoundException)
        {

        }
    }
    /**
     * Casts the RecyclerView's current adapter on every access, so it only works after bindViews
     * has assigned a NotificationAdapter.
     */
    private val adapter: NotificationAdapter
        get() = rv_notification.adapter as NotificationAdapter

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.commenu, menu)

        // A non-null cast, so a missing or differently typed action view throws here rather than
        // leaving layout null.
        layout = menu?.findItem(R.id.action_shoppingcartcount)?.actionView as RelativeLayout

        // The badge is shown only when the stored cart count is non-empty and above zero. Example:
        // "3" shows it with text 3, and "0" hides it. A non-numeric value makes toInt throw.
        if(ProfileManager.getCartCount(applicationContext).isNotEmpty()&& ProfileManager.getCartCount(applicationContext).toInt()>0){
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show();
            val tv = layout?.findViewById<TextView>(R.id.cartCount)
            tv?.text = ProfileManager.getCartCount(this)
        }
        else{
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone();
        }
        layout?.findViewById<RelativeLayout>(R.id.rl_action_shoppingcartcount)?.setOnClickListener {
            startActivity<CommonActivity>("key" to "c")
        }
        return true
    }

    /**
     * Repeats the badge logic so that the count is current when the activity becomes visible
     * again, for instance after returning from the cart.
     */
    override fun onStart() {
        super.onStart()
        if(ProfileManager.getCartCount(applicationContext).isNotEmpty()&& ProfileManager.getCartCount(applicationContext).toInt()>0){
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show();
            val tv = layout?.findViewById<TextView>(R.id.cartCount)
            tv?.text = ProfileManager.getCartCount(this)
        }
        else{
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone();
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_heart) {
            startActivity<CommonActivity>("key" to "w")
            return true
        }
        if (item.itemId == R.id.action_shoppingcart) {
            startActivity<CommonActivity>("key" to "c")
            return true
        }
        if (item.itemId == R.id.action_search) {
            startActivity<SearchActivity>()
            return true
        }
        // Returns true whatever the superclass reports, so every item counts as handled.
        super.onOptionsItemSelected(item)
        return true
    }

    /**
     * Shows or hides the progress view according to the loading state passed in.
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

    override fun getLayout() = R.layout.fragment_notification

    override fun getMenu() =  R.menu.commenu

    private class NotificationAdapter(private val data: ArrayList<ResponseList> = ArrayList(), private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Replaces rather than appends. The activity passes the full accumulated list, so earlier
         * pages stay visible.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolder(inflate(parent, R.layout.item_productlist), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
                RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: ResponseList) {
                Glide.with(getCtx(itemView)!!)
                        .load(offers.image)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.offerImage)
                // With two meta entries, the name gets color from index 1 and storage from index
                // 0, for example name(Black,64GB). With one entry, storage is appended only if it
                // is present.
                if (!offers.metKeyValue.isNullOrEmpty() && offers.metKeyValue.size==2)
                {
                    itemView.name.text = offers.productName+"("+offers.metKeyValue[1].color+","+offers.metKeyValue[0].storage+")"

                }
                else if (!offers.metKeyValue.isNullOrEmpty() && offers.metKeyValue.size==1)
                {
                    if (offers.metKeyValue[0].storage != null)
                    {
                        itemView.name.text = offers.productName+"("+offers.metKeyValue[0].storage+")"

                    }
                    else
                    {
                        itemView.name.text = offers.productName

                    }
                }
                else
                {
                    itemView.name.text = offers.productName

                }
                // With exactly three meta entries, RAM from index 2 is shown with a label suffix.
                // The label is switched when the language preference is "hi".
                if (!offers.metKeyValue.isNullOrEmpty() && offers.metKeyValue.size==3)
                {
                    itemView.storage.show()
                    if (ProfileManager.getLanguagePref(getCtx(itemView)!!)== "hi"){
                        itemView.storage.text = offers.metKeyValue[2].ram+" \u0930\u0948\u092e"
                    }
                    else{
                        itemView.storage.text = offers.metKeyValue[2].ram+" RAM"
                    }
                }
                else
                {
                    itemView.storage.gone()
                }
                // outPrice is parsed as an Int. Example: "12000" shows the EMI badge, while
                // "10000" hides it because the check is strictly greater than.
                if (offers.outPrice.toInt()>10000){
                    itemView.emiavailable.show()
                }
                else
                {
                    itemView.emiavailable.gone()
                }
                itemView.emiavailable.setOnClickListener {
                    getCtx(itemView)!!.startActivity<EMIListActivity>()
                }
                itemView.rating.gone()
                // The price is shown with a currency sign prepended, parsed through Html.fromHtml.
                itemView.price.text = Html.fromHtml("\u20B9" + offers.outPrice)
                itemView.ll_brand.setOnClickListener {
                    // Opens product details, passing productId and productMetaId converted through
                    // toInt and back to strings, and productMetaCode as a string.
                    getCtx(itemView)!!.startActivity<ProductDetailsActivity>("productId" to  offers.productId.toInt().toString(), "productcode" to offers.productMetaCode.toString(), "productMetaId" to offers.productMetaId.toInt().toString() )

                }
            }
        }
    }
}
