/*
 * Shows the signed-in user's loyalty wallet balance and transaction history. Binding attaches an
 * observer to the view model's transaction LiveData and, when a connection is available, requests
 * transactions for the stored user id. When a response with status "success" arrives, the observer
 * writes the wallet balance into the header and replaces every row in the list with the response's
 * wallet data. Each row shows "redeem" entries as debits and entries from any other source as
 * credits.
 */
package com.brasaren.ammobile.ui.loyalty

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.loyalty.data.LoyaltyViewModel
import com.brasaren.ammobile.ui.loyalty.data.model.transaction.GetLoyaltyTransaction
import com.brasaren.ammobile.ui.loyalty.data.model.transaction.WalletDatum
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.activity_loyaltywallet.*
import kotlinx.android.synthetic.main.item_transaction.view.*

class LoyaltyWalletActivity : BaseViewModelActivity<LoyaltyViewModel>() {
    override fun getLayout() = R.layout.activity_loyaltywallet
    // Used by the base class to report errors by resource id; each one appears as a short toast.
    override fun showMessage(@StringRes messageResId: Int) =
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()

    override fun getMenu() = 0

    var redeemList: ArrayList<WalletDatum> = arrayListOf()
    var creditlist: ArrayList<WalletDatum> = arrayListOf()

    // The cast only holds after bindViews has installed the NotificationAdapter, which happens
    // before any response can reach the observer.
    private fun getAdapter(): NotificationAdapter {
        return rv_notification.adapter as NotificationAdapter
    }

    // Shows the progress view while a request is running and hides it again once it ends.
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) progress.show() else progress.gone()
    }

    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)

        // Only the Hindi case swaps the label; otherwise the layout's own text is kept.
        if (isHindi()) {
            txtLoyaltyPoints.setText(R.string.loyalty_points_hi)
        }
        mViewModel = ViewModelProviders.of(this).get(LoyaltyViewModel::class.java)

        with(mViewModel.loyalityTransactionresponse) {
            // Removing before observing leaves exactly one registration of this observer, owned by
            // this activity.
            removeObserver(mLoyaltyObserver)
            observe(this@LoyaltyWalletActivity, mLoyaltyObserver)

        }
        // Offline, no request is made, so the balance and list keep their layout defaults and only
        // the toast explains why.
        if (hasConnection(this)) {
            mViewModel.loyalityTransaction(ProfileManager.getUserId(this))
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }

        back.setOnClickListener { onBackPressed() }

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        // Items are display-only; clicks do nothing
        rv_notification.adapter = NotificationAdapter(itemClick = { })
    }

    // Any status other than "success", including a null response, leaves the screen unchanged. A
    // success response must carry walletData, because the !! assertion throws otherwise.
    private val mLoyaltyObserver = object : Observer<GetLoyaltyTransaction> {
        override fun onChanged(transaction: GetLoyaltyTransaction?) {
            if (transaction?.attributes?.status == "success") {
                loyaltyPoints.text=transaction?.attributes?.wallet.toString()
                getAdapter().addNotification(transaction?.responseList?.walletData!!)
            }

        }
    }

    private class NotificationAdapter(
        private val data: ArrayList<WalletDatum> = ArrayList(),
        private val itemClick: (WalletDatum) -> Unit,
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        fun addNotification(offerData: List<WalletDatum>) {
            // This replaces the rows rather than appending, so three entries followed by a
            // response of two leaves two rows.
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_transaction), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (WalletDatum) -> Unit) :
            RecyclerView.ViewHolder(v) {
            @SuppressLint("SetTextI18n")
            fun bindHistory(offers: WalletDatum) {

                // The exact string "redeem" selects the debit layout; any other source, including
                // null, falls through to the credit branch.
                if (offers.transactionSource=="redeem"){
                    // The value's own toString() is shown with a minus in front, so a value
                    // printed as 50 appears as "-50".
                    itemView.price.text = "-"+offers.transactionValue.toString()
                    itemView.registrationDate.text = "Redeem on "+ offers.lastUpdateTs
                    // Remarks that are null or empty fall back to the fixed tag "#Redeem", and
                    // non-empty remarks become the tag.
                    if (offers.remarks.isNullOrEmpty()){
                        itemView.name.text = "#Redeem"

                    }else{
                        itemView.name.text = "#"+offers.remarks.toString()

                    }

                }else{
                    // Credits use the source itself as the tag, so a source of "bonus" would read
                    // "#bonus" with a "+" before the value.
                    itemView.price.text = "+"+offers.transactionValue.toString()
                    itemView.name.text = "#"+offers.transactionSource.toString()
                    itemView.registrationDate.text = "Credit on "+ offers.lastUpdateTs

                }

            }
        }
    }
}
