/*
 * bindViews wires the contact buttons, registers two observers on the ProductViewModel's LiveData
 * and, when online, asks for the category's products and its details, both by "categoryId" and the
 * language preference. The replies arrive separately: the product reply fills the price-band row
 * and the product list, the details reply fills the brand grid. Each of the three private adapters
 * owns its own list, which its add method replaces wholesale before redrawing. The cart badge
 * lives in the menu's action view, kept in layout by onCreateOptionsMenu and refreshed again in
 * onStart.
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
import androidx.recyclerview.widget.GridLayoutManager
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
import com.brasaren.ammobile.ui.home.data.module.newcategory.BrandDatum
import com.brasaren.ammobile.ui.home.data.module.newcategory.GetCategoryDetails
import com.brasaren.ammobile.ui.mywishlist.CommonActivity
import com.brasaren.ammobile.ui.product.data.ProductViewModel
import com.brasaren.ammobile.ui.product.data.product.newAPI.BudgetDatum
import com.brasaren.ammobile.ui.product.data.product.newAPI.GetProductResponse
import com.brasaren.ammobile.ui.product.data.product.newAPI.LatestProduct
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.activity_category.*
import kotlinx.android.synthetic.main.item_brand.view.*
import kotlinx.android.synthetic.main.item_budget.view.*
import kotlinx.android.synthetic.main.item_productlist.view.*
import org.jetbrains.anko.startActivity

/**
 * The products of one home category tile ("categoryId", titled with "productName"), with the
 * category's price bands and brands above them; a band opens OrderPriceActivity for that range,
 * a brand for its products in this category.
 */
class CategoryListActivity : BaseViewModelActivity<ProductViewModel>() {
    /**
     * Null until onCreateOptionsMenu runs, which is why showCartCount reaches into it only with
     * safe calls.
     */
    private var layout: RelativeLayout? = null

    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = ""
        enquery.setOnClickListener {
            // Opens a chat with the retailer's phone number from ProfileManager, with no preset
            // text.
            whatsApp(ProfileManager.getRetailerPhone(this))
        }
        calltoSupport.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
            // permission is involved.
            intent.data = Uri.parse("tel:" + ProfileManager.getRetailerPhone(this))
            startActivity(intent)
        }
        mViewModel = ViewModelProviders.of(this).get(ProductViewModel::class.java)
        // Removing before observing keeps one registration per observer if bindViews runs again on
        // this activity.
        mViewModel.categoryWiseProductResponse.apply {
            removeObserver(mProductObserver)
            observe(this@CategoryListActivity, mProductObserver)
        }
        mViewModel.categoryOfferWiseProductResponse.apply {
            removeObserver(mBrandObserver)
            observe(this@CategoryListActivity, mBrandObserver)
        }
        // Offline, nothing is requested and this screen does not retry, so the sections stay
        // empty.
        if (hasConnection(this)) {
            // The categoryId extra is required: this line and the adapters below read it with !!,
            // which throws when the extra is missing.
            mViewModel.getAllCategoryProduct(intent.getStringExtra("categoryId")!!, ProfileManager.getLanguagePref(this))
            mViewModel.getCategoryDetails(intent.getStringExtra("categoryId")!!, ProfileManager.getLanguagePref(this))
        } else {
            showMessage(R.string.err_internet_connection)
        }
        tv_title.text = intent.getStringExtra("productName")
        back.setOnClickListener { onBackPressed() }
        // Hindi gets the title from a string resource; any other language gets fixed English text.
        txttitle.text = if (isHindi()) getString(R.string.shop_by_budget_hi) else "Shop by Budget"
        // Both view-more links are hidden for every category.
        viewMoreShopByBudget.gone()
        viewMoreTopSelling.gone()
        // Price bands scroll sideways in one row; brands below sit three to a row.
        rv_budget.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_budget.adapter = BudgetAdapter(intent.getStringExtra("categoryId")!!)
        txtBrandTitle.text = if (isHindi()) getString(R.string.shop_by_brand_hi) else "Shop by Brand"
        rv_brand.layoutManager = GridLayoutManager(this, 3)
        rv_brand.adapter = BrandAdapter(intent.getStringExtra("categoryId")!!)
        rv_product.setHasFixedSize(true)
        rv_product.layoutManager = LinearLayoutManager(this)
        rv_product.adapter = ProductAdapter()
    }

    /**
     * Only a "success" reply fills the screen; the budget row shows only when the category has
     * price bands.
     */
    private val mProductObserver = Observer<GetProductResponse> { response ->
        if (response?.attributes?.status == "success") {
            // orEmpty turns a missing responseList or budgetData into an empty list, so the
            // adapter is cleared and the budget row hidden instead of a crash.
            val budgets = response.responseList?.budgetData.orEmpty()
            (rv_budget.adapter as BudgetAdapter).addBudget(budgets)
            if (budgets.isNotEmpty()) budget.show() else budget.gone()
            (rv_product.adapter as ProductAdapter).addProduct(response.responseList?.latestProduct.orEmpty())
        }
    }

    /** The brands show only when the category has any. */
    private val mBrandObserver = Observer<GetCategoryDetails> { response ->
        if (response?.attributes?.status == "success") {
            // Same handling as the budgets: a missing brand list empties the grid and hides the
            // section.
            val brands = response.responseList?.brandData.orEmpty()
            (rv_brand.adapter as BrandAdapter).addBrand(brands)
            if (brands.isNotEmpty()) brand.show() else brand.gone()
        }
    }

    /**
     * Builds a chat link from the number and optional text and opens it with ACTION_VIEW; both are
     * inserted as given, without URL encoding. If no installed app handles the link, the
     * ActivityNotFoundException is swallowed and the tap does nothing.
     */
    fun whatsApp(number: String, message: String = "") {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$number&text=$message")))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(getMenu(), menu)
        // The cast requires commenu's cart-count item to exist with a RelativeLayout action view;
        // a null menu or item throws here.
        layout = menu?.findItem(R.id.action_shoppingcartcount)?.actionView as RelativeLayout
        // Fills the badge as soon as the view exists.
        showCartCount()
        // A tap on the custom view opens the cart with "key" "c", the same as the cart menu item.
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

    /**
     * The count is stored as text; the badge shows only for a positive number, e.g. "3" shows 3
     * while "0" or "" hides it. Text that is not a number makes toInt throw.
     */
    private fun showCartCount() {
        val count = ProfileManager.getCartCount(applicationContext)
        if (count.isNotEmpty() && count.toInt() > 0) {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.text = count
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch returns true, including items handed to super, whose own result is
        // discarded.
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

    override fun getLayout(): Int = R.layout.activity_category
    override fun getMenu(): Int = R.menu.commenu

    /**
     * Shows the category's price bands; the adapter passes its categoryId to every holder so a tap
     * opens that band within this category. addBudget replaces the whole list and redraws all
     * rows.
     */
    private class BudgetAdapter(
        private val categoryId: String,
        private val data: ArrayList<BudgetDatum> = ArrayList()
    ) : RecyclerView.Adapter<BudgetAdapter.ViewHolder>() {
        fun addBudget(budgets: List<BudgetDatum>) {
            data.clear()
            data.addAll(budgets)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.item_budget), categoryId)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val categoryId: String) : RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: BudgetDatum) = with(itemView) {
                // E.g. greaterthanvalue 500 and lessthanvalue 1000 show ₹500 and ₹1000, and a tap
                // opens OrderPriceActivity with fromP "500", toP "1000" and the title ₹500-₹1000.
                txtlowerPrice.text = "\u20B9" + offers.greaterthanvalue
                txtUpperPrice.text = "\u20B9" + offers.lessthanvalue
                setOnClickListener {
                    // The same extras as the home screen's budget tiles, for this category.
                    ctx.startActivity<OrderPriceActivity>(
                        "categoryId" to categoryId,
                        "fromP" to offers.greaterthanvalue.toString(),
                        "toP" to offers.lessthanvalue.toString(),
                        "productName" to "\u20B9${offers.greaterthanvalue}-\u20B9${offers.lessthanvalue}"
                    )
                }
            }
        }
    }

    /**
     * Shows the category's brands as logo tiles with names, with the same replace-and-redraw
     * update as the budget row.
     */
    private class BrandAdapter(
        private val categoryId: String,
        private val data: ArrayList<BrandDatum> = ArrayList()
    ) : RecyclerView.Adapter<BrandAdapter.ViewHolder>() {
        fun addBrand(brands: List<BrandDatum>) {
            data.clear()
            data.addAll(brands)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.item_brand), categoryId)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val categoryId: String) : RecyclerView.ViewHolder(v) {
            fun bindHistory(brand: BrandDatum) = with(itemView) {
                // Glide shows the placeholder until the logo loads and ties the request to the
                // row's context.
                Glide.with(ctx)
                    .load(brand.image)
                    .placeholder(R.drawable.placeholder)
                    .into(producticons)
                txtProductName.text = brand.metaKeyValue
                // The product-count label of the brand tile is not used on this screen.
                totalProducts.gone()
                setOnClickListener {
                    // OrderPriceActivity's brand mode: this brand's products in this category.
                    ctx.startActivity<OrderPriceActivity>(
                        "categoryIds" to categoryId,
                        "brandId" to brand.brandId.toString(),
                        "productName" to brand.metaKeyValue
                    )
                }
            }
        }
    }

    /**
     * Lists the category's latest products with the same replace-and-redraw update as the other
     * adapters.
     */
    private class ProductAdapter(
        private val data: ArrayList<LatestProduct> = ArrayList()
    ) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {
        fun addProduct(products: List<LatestProduct>) {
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
            fun bindHistory(offers: LatestProduct) = with(itemView) {
                Glide.with(ctx)
                    .load(offers.productImage)
                    .placeholder(R.drawable.placeholder)
                    .into(offerImage)
                name.text = offers.productName
                // Html.fromHtml renders any markup in outPrice as styled text after the rupee
                // sign.
                price.text = Html.fromHtml("\u20B9" + offers.outPrice)
                // The shared product row's storage, stock and rating fields are hidden here.
                storage.gone()
                stock.gone()
                rating.gone()
                // Only the ll_brand area reacts to taps, opening product details with productcode
                // fixed at "0" and the product and meta ids as strings.
                ll_brand.setOnClickListener {
                    ctx.startActivity<ProductDetailsActivity>(
                        "productId" to offers.productId.toString(),
                        "productcode" to "0",
                        "productMetaId" to offers.productMetaId.toString()
                    )
                }
            }
        }
    }
}
