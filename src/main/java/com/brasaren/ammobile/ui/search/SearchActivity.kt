/*
 * Runs a paged product search. The keyboard's search action stores the text in query and asks for
 * page 1, and the scroll listener asks for the next page once the list can't scroll any further.
 * Requests go through SearchViewModel, and its searchResponse answers reach mSearchObserver, which
 * flattens the grouped results into ProductAdapter rows. search sets loading and pageNo; the
 * observer clears loading and records the page count the server reports.
 */
package com.brasaren.ammobile.ui.search

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.getEntry
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.item_productlist.view.*

import org.jetbrains.anko.startActivity

/**
 * Searches products by the typed text, one page at a time; reaching the end of the list loads the
 * next page, and a row opens the product.
 */
class SearchActivity : BaseViewModelActivity<SearchViewModel>() {

    private var query = ""
    private var pageNo = 1
    private var pageCount = 0
    /**
     * True from a request until its answer arrives, which keeps the scroll listener from asking
     * for the same next page again while the list sits at the bottom.
     */
    private var loading = false

    override fun getLayout(): Int = R.layout.activity_search

    override fun getMenu(): Int = 0

    override fun bindViews(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        mViewModel.searchResponse.removeObserver(mSearchObserver)
        mViewModel.searchResponse.observe(this, mSearchObserver)

        back.setOnClickListener { onBackPressed() }

        rv_searchCategory.layoutManager = LinearLayoutManager(this)
        rv_searchCategory.adapter = ProductAdapter()
        rv_searchCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The last row is in sight and the server has more pages.
                if (!loading && pageNo < pageCount && !recyclerView.canScrollVertically(1)) {
                    // With pageCount 3, reaching the bottom of page 1 asks for page 2, and the
                    // bottom of page 2 asks for page 3. On page 3 the check pageNo < pageCount
                    // fails, so no request is made.
                    search(pageNo + 1)
                }
            }
        })

        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is a path segment of the request, so an empty one is not sent.
                if (et_search.getEntry().isNotEmpty()) {
                    query = et_search.getEntry()
                    search(1)
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun search(page: Int) {
        if (hasConnection(this)) {
            // Set before the call so the observer can tell a first page, which replaces the list,
            // from a later one, which is appended.
            loading = true
            pageNo = page
            mViewModel.search(query, ProfileManager.getUserId(this).toString(), ProfileManager.getLanguagePref(this), page.toString())
        } else {
            // Without a connection nothing changes: loading stays false and pageNo keeps its old
            // page, so a later scroll can ask for the same page again.
            showMessage(R.string.err_internet_connection)
        }
    }

    private val mSearchObserver = Observer<SearchResponse?> { result ->
        loading = false
        val products = arrayListOf<ProductList>()
        // A null answer, or any status other than success, counts as no results. pageCount 0 stops
        // paging, and when pageNo is 1 the list is emptied.
        if (result?.attributes?.status == "success") {
            pageCount = result.attributes.page_count ?: 0
            // A group with a null productList adds nothing, so one empty group doesn't drop the
            // others.
            result.responseList?.forEach { products.addAll(it.productList ?: listOf()) }
        } else {
            pageCount = 0
        }
        // The first page replaces what an earlier query showed; later pages are added below it.
        if (pageNo == 1) adapter.setProducts(products) else adapter.addProducts(products)
        // The message depends on the whole list, so a failed later page keeps the earlier rows and
        // keeps the message hidden.
        if (adapter.itemCount == 0) message.show() else message.gone()
    }

    private val adapter get() = rv_searchCategory.adapter as ProductAdapter

    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) progress.show() else progress.gone()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    private class ProductAdapter(private val data: ArrayList<ProductList> = arrayListOf()) :
        RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

        fun setProducts(products: List<ProductList>) {
            data.clear()
            // Adding after the clear lets one notifyDataSetChanged cover both steps.
            addProducts(products)
        }

        fun addProducts(products: List<ProductList>) {
            data.addAll(products)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent.inflate(R.layout.item_productlist))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindProduct(data[position])
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            fun bindProduct(product: ProductList) {
                Glide.with(itemView.getCtx()).load(product.image).placeholder(R.drawable.placeholder).into(itemView.offerImage)
                itemView.name.text = product.productName
                itemView.storage.text = product.metaKeyText
                // The price gets the rupee sign in front and goes through Html.fromHtml, so any
                // markup in outPrice is rendered rather than shown as text.
                itemView.price.text = Html.fromHtml("₹" + product.outPrice)
                // This list hides the stock and rating views that the row layout contains.
                itemView.stock.gone()
                itemView.rating.gone()
                itemView.setOnClickListener {
                    itemView.getCtx().startActivity<ProductDetailsActivity>(
                        "productId" to product.productId.toString(),
                        "productcode" to product.productMetaCode.toString(),
                        "productMetaId" to product.productMetaId.toString()
                    )
                }
            }
        }
    }
}
