/*
 * Turns a list response into screen state for the given activity, in one of two layouts picked by
 * the launching intent: a paged wishlist that grows with each page, or a cart whose totals, badge
 * count and offers are rebuilt from each response. Results are written straight into the owner's
 * fields, views and adapters. In the cart layout it also arms the order button, which lowers offer
 * quantities, sends the items to the view model and opens the address step.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.content.SharedPreferences
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.putPreference
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.mywishlist.data.GetCommonList

/**
 * File-private shorthand that forwards to putPreference, used only for the order button's page
 * marker.
 */
private fun SharedPreferences.save(key: String, value: String) = putPreference(key, value)

internal class CommonObserver(
    private val owner: CommonActivity
) : Observer<GetCommonList> {
    /**
     * Any response lets the next page be asked for. Nothing is drawn unless status is exactly
     * "success", so a null response or failed status leaves the screen unchanged.
     */
    override fun onChanged(t: GetCommonList?) {
        owner.loading = true
        if (t?.attributes?.status == "success") {
            // Page values are copied only when present; a missing one leaves the owner's earlier
            // value in place.
            t?.attributes?.page?.let {
                owner.current_page = t?.attributes?.page!!
            }
            t?.attributes?.page_count?.let {
                owner.total_page = t?.attributes?.page_count!!
            }
            // Only the exact extra "w" picks the wishlist layout; any other value, or no extra at
            // all, gets the cart layout.
            if (owner.intent.getStringExtra("key") == "w") {
                if (t!!.responseList.isEmpty()) {

                    val empty: LinearLayout = owner.findViewById(R.id.emptyCart)
                    empty.show()
                    val list: RecyclerView = owner.findViewById(R.id.rv_list)
                    list.gone()
                    owner.findViewById<TextView>(R.id.txtheader).text = "Your Wishlist is Empty"
                    owner.findViewById<TextView>(R.id.txtheaderdesc).text = "Add your favourite items to it now"
                } else {

                    val empty: LinearLayout = owner.findViewById(R.id.emptyCart)
                    empty.gone()
                    val list: RecyclerView = owner.findViewById(R.id.rv_list)
                    list.show()
                    // Pages accumulate: responselists keeps every earlier page and the adapter is
                    // handed the whole list, so pages of 10 then 5 items give it 15.
                    owner.responselists.addAll(t.responseList)
                    owner.wishlistAdapter.addProduct(owner.responselists)
                }
            } else {

                // Shown up front for the cart; the empty case below hides them again.
                owner.findViewById<RelativeLayout>(R.id.footer).show()
                owner.findViewById<LinearLayout>(R.id.ll_coupon).show()
                owner.findViewById<LinearLayout>(R.id.ll_amount).show()
                val amtbtn = owner.findViewById<Button>(R.id.placeOrder)
                // Local to this response, the flag makes repeated taps on this listener subtract
                // offer quantities only once; a later response installs a new listener with a
                // fresh flag.
                var offerApplied = false
                amtbtn.setOnClickListener {
                    if (hasConnection(amtbtn.context)) {
                        owner.sharedPreference.save("frompage", "man")
                        if (t != null && !offerApplied) {
                            offerApplied = true
                            // Each offerQty is reduced by qty in place, once per bound response.
                            for (item in t.responseList ?: emptyList()) {
                                if (item!!.offerQty!=null){
                                    // For example offerQty 5 and qty 2 leave 3 on the item itself,
                                    // so the list sent below carries the reduced values.
                                    item.offerQty = item.offerQty!!.toInt().minus(item.qty!!.toInt())
                                }
                            }
                        }
                        owner.itemList = Items().apply {
                            addAll(t!!.responseList)
                        }

                        owner.mProfileViewModel.updateQty(owner.itemList ?: Items())
                        // Each tap registers UpdateCartObserver, which does nothing with the
                        // result; the address step then opens at once with this response.
                        owner.mProfileViewModel.updateCart.observe(owner, UpdateCartObserver)
                        AddressDialogClickListener(owner, t).onClick(amtbtn)
                    }
                }
                if (t!!.responseList.isEmpty()) {
                    val empty: LinearLayout = owner.findViewById(R.id.emptyCart)
                    empty.show()
                    val list: RecyclerView = owner.findViewById(R.id.rv_commonlist)
                    list.gone()
                    val pay: LinearLayout = owner.findViewById(R.id.ll_amount)
                    pay.gone()
                    val footer2: RelativeLayout = owner.findViewById(R.id.footer)
                    footer2.gone()
                    owner.findViewById<LinearLayout>(R.id.ll_coupon).gone()
                    owner.putPrefs("preference::profile", "prefKeyCartCount", "0")
                } else {

                    val empty: LinearLayout = owner.findViewById(R.id.emptyCart)
                    empty.gone()
                    val list: RecyclerView = owner.findViewById(R.id.rv_commonlist)
                    list.show()
                    val pay: LinearLayout = owner.findViewById(R.id.ll_amount)
                    pay.show()
                    val footer2: RelativeLayout = owner.findViewById(R.id.footer)
                    footer2.show()
                    owner.findViewById<LinearLayout>(R.id.ll_coupon).show()

                    // Subtotal is the sum of outPrice times qty: 100.0 × 2 plus 50.0 × 1 gives
                    // 250.0, shown as "₹250.0" in both subtotal and total pay.
                    var nooftems2 = 0.0

                    for (i in t.responseList ?: emptyList()) {
                        nooftems2 += i!!.outPrice!! * i.qty!!.toInt()
                    }

                    val subTotal: TextView = owner.findViewById(R.id.subTotal)
                    subTotal.text = "\u20B9" + nooftems2.toString()
                    val totalPay: TextView = owner.findViewById(R.id.txtTotalpay)
                    totalPay.text = "\u20B9" + nooftems2.toString()
                    owner.subTotals = nooftems2

                    // count starts again from this response, so the badge shows the cart's quantities.
                    owner.count = 0
                    // With quantities 2 and 1 the stored count is "3".
                    for (i in t.responseList) {
                        owner.count += i.qty!!.toInt()
                    }
                    owner.putPrefs("preference::profile", "prefKeyCartCount", owner.count.toString())

                    // Unlike the wishlist, the cart list is replaced rather than appended, and the
                    // adapter gets this response along with the new subtotal.
                    owner.cartProductList.clear()
                    owner.cartProductList.addAll(t.responseList)
                    owner.getmyCartAdapter().addValue(t.responseList, owner.subTotals)
                    // The offers row is rebuilt on every cart response as a horizontal list with a
                    // new BrandAdapter whose click handler does nothing.
                    owner.findViewById<RecyclerView>(R.id.rv_offers).setHasFixedSize(true)
                    val mLayoutManager4 =
                        LinearLayoutManager(owner, LinearLayoutManager.HORIZONTAL, false)
                    owner.findViewById<RecyclerView>(R.id.rv_offers).layoutManager = mLayoutManager4
                    owner.findViewById<RecyclerView>(R.id.rv_offers).adapter =
                        CommonActivity.BrandAdapter { }
                    // The offers section is hidden when the response carries no plan data, though
                    // that data is still passed to brandAdapter below.
                    if (t.attributes.plan_data.isEmpty()) {
                        owner.findViewById<LinearLayout>(R.id.ll_offers).gone()
                    } else {
                        owner.findViewById<LinearLayout>(R.id.ll_offers).show()
                    }
                    owner.brandAdapter.addProduct(t?.attributes?.plan_data!!)
                }
            }
        }
    }
}
