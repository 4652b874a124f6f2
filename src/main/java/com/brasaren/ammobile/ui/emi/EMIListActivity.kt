/*
 * Shows a three-column grid of banks that offer EMI and lets the user contact the retailer or open
 * the cart, wishlist or search. bindViews wires the toolbar and contact buttons and sets up the
 * grids. It registers mProductObserver on the view model's emiResponse, then calls getEMI("1") if
 * a connection exists. The observer fills NotificationAdapter when the response status is
 * "success". Tapping a bank opens EMIPlantListActivity or BrandListActivity, depending on
 * having_plan. The layout field shares the cart action view between onCreateOptionsMenu and
 * onStart, so both can keep the cart badge current.
 */
package com.brasaren.ammobile.ui.emi

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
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
import com.brasaren.ammobile.ui.emi.data.BankList
import com.brasaren.ammobile.ui.emi.data.GetEMIList
import com.brasaren.ammobile.ui.home.data.module.BudgetModel
import com.brasaren.ammobile.ui.mywishlist.CommonActivity
import com.brasaren.ammobile.ui.product.data.product.ResponseList
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager

import org.jetbrains.anko.startActivity

class EMIListActivity : BaseViewModelActivity<EMIViewModel>() {

    var budgetList: ArrayList<BudgetModel> = arrayListOf()
    val arraylist = arrayListOf<ResponseList>()
    /**
     * Holds the cart action view found in onCreateOptionsMenu. It stays null until the menu is
     * created, so the ?. calls in onStart change nothing before that.
     */
    private var layout: RelativeLayout? = null
    var count = 0

    override fun getLayout() = R.layout.activity_category

    override fun getMenu() = R.menu.commenu

    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        title = ""
        findViewById<LinearLayout>(R.id.budget).show()
        findViewById<TextView>(R.id.titile).apply {
            text = ""
        }
        findViewById<ImageView>(R.id.enquery).apply {
            setOnClickListener {
                // Opens a WhatsApp chat with the retailer's stored phone number and no message
                // text.
                whatsApp(ProfileManager.getRetailerPhone(this@EMIListActivity))
            }
        }

        findViewById<ImageView>(R.id.calltoSupport).apply {
            setOnClickListener(View.OnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + ProfileManager.getRetailerPhone(this@EMIListActivity))
                startActivity(intent)
            })
        }
        count=0

        mViewModel = ViewModelProviders.of(this).get(EMIViewModel::class.java)
        // Removing mProductObserver before observing keeps it registered once on emiResponse for
        // this activity, even if bindViews runs again.
        mViewModel.emiResponse.apply {
            removeObserver(mProductObserver)
            observe(this@EMIListActivity, mProductObserver)
        }
        // Without a connection no request is sent, so the bank grid stays empty and only the toast
        // appears.
        if (hasConnection(this@EMIListActivity)) {
            mViewModel.getEMI("1")
        } else {
            Toast.makeText(this@EMIListActivity,
                R.string.err_internet_connection,
                Toast.LENGTH_SHORT).show()
        }

        findViewById<TextView>(R.id.tv_title).apply {
            if (isHindi()) {
                text = "ईएमआई ऑफर"
            } else {
                text = "EMI Offers"
            }
        }


        findViewById<TextView>(R.id.txttitle).text = ""

        findViewById<ImageView>(R.id.back).apply {
            setOnClickListener {
                onBackPressed()
            }
        }

        budgetList.clear()
        findViewById<TextView>(R.id.viewMoreTopSelling).gone()
        findViewById<RecyclerView>(R.id.rv_budget).show()
        findViewById<RecyclerView>(R.id.rv_product).setHasFixedSize(true)
        // Banks show in three columns. Each cell's click is decided in ViewHolder.bindHistory, not
        // in this lambda.
        findViewById<RecyclerView>(R.id.rv_product).layoutManager =
            GridLayoutManager(this, 3)
        // Bank clicks are handled by the view holder itself
        findViewById<RecyclerView>(R.id.rv_product).adapter =
            NotificationAdapter {
                // This lambda runs only for banks whose having_plan is 1. It passes the bank id as
                // a string under the key "emibankId".
                startActivity<EMIPlantListActivity>("emibankId" to it.emiBankId.toString())
            }

        findViewById<RecyclerView>(R.id.rv_budget).setHasFixedSize(true)
        LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        findViewById<RecyclerView>(R.id.rv_budget).layoutManager =
            GridLayoutManager(this, 2)
        // With the language preference "hi", setHindiMode replaces the view-more label with its
        // Hindi text.
        if (ProfileManager.getLanguagePref(this) == "hi") {
            setHindiMode()
        }

    }


    private fun setHindiMode() {

        findViewById<TextView>(R.id.txttitle).text = ""
        findViewById<TextView>(R.id.viewMoreShopByBudget).text = "और देखें"

    }

    /**
     * Casts the adapter that bindViews places on rv_product, so the observer can reach
     * addNotification.
     */
    private fun getAdapter(): NotificationAdapter =
        (findViewById<RecyclerView>(R.id.rv_product).adapter as NotificationAdapter)

    /**
     * On a "success" status, replaces the grid contents with the response's bank list. Any other
     * status, or a null response, leaves the grid as it was.
     */
    private val mProductObserver = object :
        Observer<GetEMIList> {
        override fun onChanged(emiList: GetEMIList?) {

            if (emiList?.attributes?.status == "success") {
                getAdapter().addNotification(emiList?.responseList?.bankList!!)
            }

        }
    }

    /**
     * Keeps its own mutable bank list, which addNotification replaces as a whole, and hands
     * itemClick to every view holder it creates.
     */
    private class NotificationAdapter(
        private val data: ArrayList<BankList> = arrayListOf(),
        private val itemClick: (BankList) -> Unit
    ) :
        RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Clearing before adding makes each response replace the list instead of appending to it.
         * For example, 5 banks followed by a response of 3 leaves 3 cells. notifyDataSetChanged
         * then rebinds every visible cell.
         */
        fun addNotification(offerData: List<BankList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                parent.inflate(R.layout.item_brand),
                itemClick
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }


        class ViewHolder(v: View, private val itemClick: (BankList) -> Unit) :
            RecyclerView.ViewHolder(v) {

            /**
             * Runs on every bind, so a recycled cell gets the current bank's logo, name and click
             * listener. Glide shows the placeholder until the logo loads, and the product-count
             * text is always hidden.
             */
            fun bindHistory(offers: BankList) {
                itemView.apply {
                    Glide.with(this.getCtx()).load(offers.emiBankImage).placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<ImageView>(R.id.producticons))
                    findViewById<TextView>(R.id.txtProductName).text =
                        offers.emiBankName
                    findViewById<TextView>(R.id.totalProducts).gone()
                    setOnClickListener {
                        // A bank with EMI plans opens its plans; the others list their brands.
                        if (offers.having_plan == 1) itemClick(offers) else
                        itemView.getCtx().startActivity<BrandListActivity>(
                            "emibankId" to offers.emiBankId.toInt().toString()
                        )
                    }
                }
            }

        }
    }

    /**
     * Builds a WhatsApp send link with the number and message inserted as given. The message
     * defaults to empty. If no app can handle the link, the ActivityNotFoundException is caught
     * and nothing happens.
     */
    fun whatsApp(number: String, message: String = "") {
        try {
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=$number&text=$message")
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * The badge shows only when the stored cart count is non-empty and parses to more than zero.
     * For example, "3" shows a badge reading 3, while "" or "0" hides it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.commenu, menu)
        layout = menu?.findItem(R.id.action_shoppingcartcount)?.actionView as RelativeLayout
        if (ProfileManager.getCartCount(applicationContext).length > 0 && ProfileManager.getCartCount(
                applicationContext
            ).toInt() > 0
        ) {

            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()

            layout?.findViewById<TextView>(R.id.cartCount)?.text =
                ProfileManager.getCartCount(this)
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
        // Tapping the cart action view opens CommonActivity with key "c", the same as the
        // action_shoppingcart menu item.
        layout?.findViewById<RelativeLayout>(R.id.rl_action_shoppingcartcount)?.setOnClickListener {
            startActivity<CommonActivity>(
                "key" to "c"
            )
        }
        return true
    }


    /**
     * Repeats the badge check from onCreateOptionsMenu, so returning to this screen shows the
     * current cart count once the menu exists.
     */
    override fun onStart() {
        super.onStart()
        if (ProfileManager.getCartCount(applicationContext).length > 0 && ProfileManager.getCartCount(
                applicationContext
            ).toInt() > 0
        ) {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.text = ProfileManager.getCartCount(this)

        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }

    }


    /**
     * Heart opens CommonActivity with "w", cart opens it with "c", and search opens
     * SearchActivity. Each of these returns true immediately.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when {
            item.itemId == R.id.action_heart -> {
                startActivity<CommonActivity>(
                    "key" to "w"
                )
                return true
            }
            item.itemId == R.id.action_shoppingcart -> {
                startActivity<CommonActivity>(
                    "key" to "c"
                )
                return true
            }
            item.itemId == R.id.action_search -> {
                startActivity<SearchActivity>(

                )
                return true
            }

        }
        // The result from super is not used, so every other item is also reported as handled.
        super.onOptionsItemSelected(item)
        return true
    }

    /**
     * Shows the progress layout while isLoading is true and hides it otherwise.
     */
    override fun isProcessing(isLoading: Boolean) {
        findViewById<LinearLayout>(R.id.progress).apply {
            if (isLoading) {
                show()
            } else {
                gone()
            }
        }
    }

    /**
     * Shows the given string resource as a short toast.
     */
    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }
}
