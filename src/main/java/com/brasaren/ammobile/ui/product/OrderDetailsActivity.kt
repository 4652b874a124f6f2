/*
 * Shows one order's products and price summary. bindViews registers the order-details observer on
 * the view model, titles the screen with the transactionId extra, hides the enquiry and call
 * icons, attaches an empty OrderProductAdapter and, only when a connection exists, asks the view
 * model for that transaction's details for the current user. The observer then either fills the
 * adapter and the three amount rows or shows the empty view with an order-not-found message.
 * isProcessing and showMessage are base-class overrides that toggle the progress layout and show
 * toasts.
 */
package com.brasaren.ammobile.ui.product

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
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
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.mywishlist.data.CommonListViewModel
import com.brasaren.ammobile.ui.product.data.model.order.CustomerProduct
import com.brasaren.ammobile.ui.product.data.orderdetails.GetOrderDetails
import com.brasaren.ammobile.utils.ProfileManager.Companion.getUserId
import org.jetbrains.anko.startActivity

/**
 * One order of "My Order" (started with its "transactionId"): its products and totals.
 */
class OrderDetailsActivity : BaseViewModelActivity<CommonListViewModel>() {

    /**
     * Counts the order as found only when the status is "success" and responseList is non-null; a
     * null response, any other status or a missing body all lead to the empty view. Example: with
     * subTotal 1200 and grandTotal 1000, total is 1000.0 and the discount row reads -₹200.0; with
     * no grandTotal the total falls back to totalAmount.
     */
    private val mOrderDtlsObserver: Observer<GetOrderDetails> = Observer { response: GetOrderDetails? ->
        val order = response?.responseList
        if (response?.attributes?.status == "success" && order != null) {
            // A null product list is passed on as an empty one, so any rows already shown are
            // cleared.
            orderAdapter.addValue(order.customerProduct.orEmpty())
            val total = order.grandTotal?.toDouble() ?: order.totalAmount
            findViewById<TextView>(R.id.subTotal).text = "₹" + order.subTotal
            findViewById<TextView>(R.id.coupondiscount).text = "-₹" + (order.subTotal - total)
            findViewById<TextView>(R.id.txtTotalpay).text = "₹$total"
            findViewById<LinearLayout>(R.id.ll_amount).show()
        } else {
            findViewById<LinearLayout>(R.id.emptyCart).show()
            findViewById<TextView>(R.id.txtheader).text = "Order not found"
            findViewById<TextView>(R.id.txtheaderdesc).text = "Continue shopping with Brightway Store"
        }
    }

    override fun getLayout(): Int = R.layout.activity_commonlist

    override fun getMenu(): Int = 0

    override fun bindViews(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(CommonListViewModel::class.java)
        mViewModel.orderDtlsResponse.removeObserver(mOrderDtlsObserver)
        mViewModel.orderDtlsResponse.observe(this, mOrderDtlsObserver)

        // A missing extra becomes an empty id, which is still shown in the title and sent with the
        // request.
        val transactionId = intent.getStringExtra("transactionId").orEmpty()
        findViewById<TextView>(R.id.tv_title).text =
            (if (isHindi()) "ऑर्डर #" else "Order #") + transactionId
        findViewById<ImageView>(R.id.enquery).gone()
        findViewById<ImageView>(R.id.calltoSupport).gone()
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        // finishAffinity after starting HomeActivity closes this activity and the ones below it in
        // the task, so back does not return to the order.
        findViewById<Button>(R.id.bt_shop).setOnClickListener {
            startActivity<HomeActivity>()
            finishAffinity()
        }

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = OrderProductAdapter()

        // Offline, only a toast appears: no request runs, so neither the amount panel nor the
        // empty view is shown.
        if (hasConnection(this)) {
            mViewModel.getOrderDtls(getUserId(this).toString(), transactionId)
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looked up and cast on every use; it relies on bindViews having set an OrderProductAdapter
     * before the observer first runs.
     */
    private val orderAdapter: OrderProductAdapter
        get() = findViewById<RecyclerView>(R.id.rv_list).adapter as OrderProductAdapter

    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            findViewById<LinearLayout>(R.id.progress).show()
        } else {
            findViewById<LinearLayout>(R.id.progress).gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    private class OrderProductAdapter(
        private val data: ArrayList<CustomerProduct> = arrayListOf()
    ) : RecyclerView.Adapter<OrderProductAdapter.ViewHolder>() {
        /**
         * Replaces the whole list rather than appending, then redraws every row.
         */
        fun addValue(products: List<CustomerProduct>) {
            data.clear()
            data.addAll(products)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_myorder))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindProduct(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            fun bindProduct(product: CustomerProduct) {
                // The placeholder drawable is shown until the image has loaded.
                Glide.with(itemView.getCtx())
                    .load(product.productImage)
                    .placeholder(R.drawable.placeholder)
                    .into(itemView.findViewById<ImageView>(R.id.productImage))
                // The meta key text is added in brackets when present, e.g. name "Phone" with meta
                // "Blue" gives "Phone (Blue)"; otherwise the bare name is shown.
                itemView.findViewById<TextView>(R.id.title).text =
                    if (product.metaKeyText.isNullOrEmpty()) product.productName
                    else product.productName + " (" + product.metaKeyText + ")"
                // Shows the discounted price when present, else outPrice.
                itemView.findViewById<TextView>(R.id.status).text =
                    "Qty: " + product.qty + "   ₹" + (product.afterDiscountedPrice ?: product.outPrice)
            }
        }
    }
}
