/*
 * Shows a two-column grid of the products passed in the launching intent under "Products", and
 * opens the product details screen when a card is tapped. bindViews hides the enquiry and support
 * views, sets the heading, installs the adapter and then fills it, in that order. The adapter
 * keeps its own list, and each fill replaces that list in full. Each card is built from the
 * item_home2 layout, with the image loaded by Glide.
 */
package com.brasaren.ammobile.ui.emi

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.emi.data.emibank.Product
import com.brasaren.ammobile.ui.product.ProductDetailsActivity

import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_home2.view.*

import org.jetbrains.anko.startActivity

class ProductPlanActivity : BaseActivity() {
    override fun bindViews(savedInstanceState: Bundle?) {

        setTimer(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = ""
        enquery.gone()
        calltoSupport.gone()
        tv_title.text = "Choose Product"
        back.setOnClickListener { onBackPressed() }


        // This is null when the intent has no "Products" extra, and the !! below then throws.
        val products=intent.getParcelableArrayListExtra<Product>("Products")

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = GridLayoutManager(this, 2)
        // The click callback given here is empty, and taps are handled by the listener set in
        // bindHistory instead.
        rv_notification.adapter = NotificationAdapter(itemClick = {
        })
        // The getter casts whatever adapter the list holds, so this must run after the assignment
        // above or the cast fails.
        val notificationAdapter = adapter
        notificationAdapter.addNotification(products!!)

    }

    private val adapter
        get() = rv_notification.adapter as NotificationAdapter

    private class NotificationAdapter(
        private val data: ArrayList<Product> = arrayListOf(),
        private val itemClick: (Product) -> Unit
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * This clears the list before adding, so calling it twice shows only the second list
         * rather than both.
         */
        fun addNotification(offerData: ArrayList<Product>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_home2),
                itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val post = data[position]

            holder.bindHistory(post)
        }

        override fun getItemCount(): Int = data.size

        internal class ViewHolder(v: View, private val itemClick: (Product) -> Unit) : RecyclerView.ViewHolder(v) {

            fun bindHistory(offers: Product) {
                // The background is set again on every bind because recycled views arrive holding
                // their previous state.
                itemView.ll_catelogitem.background =itemView.ctx.resources.getDrawable(R.drawable.gradient)

                // With an empty image string no load is started, and the icon keeps whatever it
                // last showed.
                if(offers.image.isNotEmpty()){
                    Glide.with(itemView.ctx)
                        .load(offers.image)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.producticons)
                }
                itemView.productname.show()
                itemView.productname.text = offers.productName

                itemView.setOnClickListener {
                    // Both ids go through toInt() before toString(), so the extras carry
                    // whole-number text while the meta code is passed as it is.
                    itemView.ctx.startActivity<ProductDetailsActivity>("productId" to offers.product_id.toInt().toString(),"productcode" to offers.product_meta_code.toString(),"productMetaId" to offers.product_meta_id.toInt().toString())
                }
            }

        }

    }

    override fun getLayout(): Int {
        return R.layout.fragment_notification
    }

    override fun getMenu(): Int {
        return 0
    }
}
