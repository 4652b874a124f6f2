/*
 * Shows a three-column grid of categories that ProductViewModel loads for the "type" and
 * "categoryId" extras of the launching intent, plus a toolbar cart badge and shortcuts to contact
 * the retailer. bindViews sets up the click listeners, subscribes mProductObserver to
 * viewproductCategoryResponse, and requests data only when hasConnection() is true. The observer
 * hands a successful response's list to the adapter, which replaces its rows. The cart badge is
 * drawn in onCreateOptionsMenu and redrawn in onStart from the cart count held by ProfileManager.
 * Tapping a category opens OrderPriceActivity with that category's id and name.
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
import com.brasaren.ammobile.ui.product.data.category.GetCategoryResponse
import com.brasaren.ammobile.ui.product.data.category.ResponseList
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_category.view.*

import org.jetbrains.anko.startActivity

class ViewMoreCategoryActivity : BaseViewModelActivity<ProductViewModel>() {
    override fun getLayout(): Int= R.layout.fragment_notification
    override fun bindViews(savedInstanceState: Bundle?) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title= ""
        // Opens a WhatsApp chat with the retailer's stored phone number; the message defaults to
        // empty.
        enquery.setOnClickListener{
            whatsApp(ProfileManager.getRetailerPhone(this))
        }
        calltoSupport.setOnClickListener {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:"+ProfileManager.getRetailerPhone(this))
            startActivity(callIntent)
        }
        mViewModel = ViewModelProviders.of(this).get(ProductViewModel::class.java)
        // Removing the observer before observing keeps the single mProductObserver instance from
        // being registered twice if bindViews runs again.
        with(mViewModel.viewproductCategoryResponse) {
            removeObserver(mProductObserver)
            observe(this@ViewMoreCategoryActivity,
                mProductObserver)
        }
        // When online, a missing "type" or "categoryId" extra makes the !! throw a
        // NullPointerException.
        if(hasConnection())
            mViewModel.getCategory(intent.getStringExtra("type")!!,intent.getStringExtra("categoryId")!!,ProfileManager.getLanguagePref(this))
        else
            showMessage(R.string.err_internet_connection)
        val title = intent.getStringExtra("productName")

        // Only the exact title "Category" can be swapped for a fixed localized literal, and only
        // when isHindi() is true; any other productName is shown unchanged.
        if(title == "Category")
            tv_title.text = if(isHindi())"\u0915\u0948\u091f\u0947\u0917\u0930\u0940" else title
        else
            tv_title.text = intent.getStringExtra("productName")

        back.setOnClickListener {
            onBackPressed()
        }
        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = GridLayoutManager(this, 3)
        // The adapter starts with an empty list, and mProductObserver fills it once the response
        // arrives.
        rv_notification.adapter =
            NotificationAdapter {
            }
    }
    fun whatsApp(number: String, message: String = "") {
        // If no installed app can open the link, the ActivityNotFoundException is swallowed and
        // the tap has no effect.
        try {
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=$number&text=$message")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
        }

    }
    /**
     * Stays null until onCreateOptionsMenu runs, so the badge refresh in onStart does nothing
     * before the menu exists.
     */
    private var layout: RelativeLayout? = null
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.commenu, menu)
        layout = menu?.findItem(R.id.action_shoppingcartcount)?.actionView as RelativeLayout
        // The count is stored as a string: "3" shows the badge with 3, while "" or "0" hides it. A
        // non-numeric value would make toInt() throw.
        if (ProfileManager.getCartCount(applicationContext).isNotEmpty() && ProfileManager.getCartCount(
                applicationContext
            ).toInt() > 0) {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.text =
                ProfileManager.getCartCount(this)
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
        // A custom action view does not pass clicks to onOptionsItemSelected, so the cart view
        // gets its own listener, which matches the shopping-cart menu item.
        layout?.findViewById<RelativeLayout>(R.id.rl_action_shoppingcartcount)?.setOnClickListener {
            this@ViewMoreCategoryActivity.startActivity<CommonActivity>("key" to "c")
        }
        return true
    }

    /**
     * Redraws the badge each time the screen becomes visible, so a count changed on another screen
     * shows up here.
     */
    override fun onStart() {
        super.onStart()
        if (ProfileManager.getCartCount(applicationContext).isNotEmpty() && ProfileManager.getCartCount(
                applicationContext
            ).toInt() > 0) {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.text =
                ProfileManager.getCartCount(this)
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_heart ->{
                this.startActivity<CommonActivity>("key" to "w")
                return true
            }
            item.itemId == R.id.action_shoppingcart -> {
                this.startActivity<CommonActivity>("key" to "c")
                return true
            }
            item.itemId == R.id.action_search -> {
                this.startActivity<SearchActivity>()
                return true
            }
        }
        // Any item not matched above still goes to super, but the method reports it as handled
        // anyway.
        super.onOptionsItemSelected(item)
        return true
    }
    private val mProductObserver = object : Observer<GetCategoryResponse> {
        override fun onChanged(t: GetCategoryResponse?) {
            // A null response, or any status other than "success", leaves the current grid as it
            // is. A success with a null responseList makes the !! throw.
            val status = t?.attributes?.status
            if (status == "success") {
                adapter.addNotification(t?.responseList!!)
            }
        }
    }

    /**
     * Reads the adapter from the RecyclerView on each access, so the cast only works after
     * bindViews has set it.
     */
    private val adapter: NotificationAdapter get() = rv_notification.adapter as NotificationAdapter
    override fun isProcessing(isLoading: Boolean) {
        if(isLoading)
            progress.show()
        else
            progress.gone()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this,messageResId,Toast.LENGTH_SHORT).show()
    }
    override fun getMenu(): Int {
        return R.menu.commenu
    }
    private class NotificationAdapter(
        private val data: ArrayList<ResponseList> = ArrayList(),
        private val itemClick: (ResponseList) -> Unit
    ) :
        RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
        /**
         * Replaces all rows instead of appending, so each successful response shows only its own
         * list.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_category), itemClick)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {
            /**
             * Loads the image with a placeholder while it downloads and labels the cell with
             * metaKeyValue. A tap opens OrderPriceActivity with metaKeyValueId as a string under
             * "catId" and the name under "productName".
             */
            fun bindHistory(offers: ResponseList) = with(itemView) {

                Glide.with(itemView.ctx).load(offers.image)
                    .placeholder(R.drawable.placeholder)
                    .into(producticon)
                txtProductNames.text= offers.metaKeyValue
                this@with.setOnClickListener {
                  itemView.ctx.startActivity<OrderPriceActivity>("catId" to offers.metaKeyValueId.toString(),"productName" to offers.metaKeyValue)
                }
            }
        }
    }
}
