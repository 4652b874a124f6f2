/*
 * Displays a list of wallet entries passed in through the fragment arguments as a two-column grid
 * of cards. newInstance puts the list into the argument bundle, and onViewCreated reads it back,
 * hides the action bar layout, sets up the grid and hands the whole list to the adapter once.
 * Redeem entries get a fixed label and image, while every other entry shows its source as a type
 * label.
 */
package com.brasaren.ammobile.ui.loyalty

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseFragment
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.loyalty.data.model.transaction.WalletDatum
import kotlinx.android.synthetic.main.fragment_notification.view.*
import kotlinx.android.synthetic.main.item_loyaltypoints.view.*

class LoyaltyWalletFragment : BaseFragment() {
    override fun getLayout() = R.layout.fragment_notification
    override fun getMenu() = 0
    var redeemList: ArrayList<WalletDatum> = arrayListOf()
    private fun getAdapter(): NotificationAdapter {
        // requireView() throws if the fragment has no view, so this only works from onViewCreated
        // onward.
        return requireView().rv_notification.adapter as NotificationAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be present, so the fragment has to be created through newInstance;
        // otherwise the !! assertion throws.
        redeemList = arguments?.getParcelableArrayList(BUNDLE_KEY_INTRO)!!
        requireView().action_barlayout.gone()
        requireView().rv_notification.setHasFixedSize(true)
        // A GridLayoutManager with span count 2 places the cards two per row.
        requireView().rv_notification.layoutManager = GridLayoutManager(activity,2)
        // Items are display-only; clicks do nothing
        requireView().rv_notification.adapter = NotificationAdapter(itemClick = { })
        // The list is loaded once here and is never refreshed afterwards.
        getAdapter().addNotification(redeemList)

    }

    companion object {
        private const val BUNDLE_KEY_POSITION = "bundle_key_position"
        private const val BUNDLE_KEY_IMAGES = "bundle_key_images"
        private const val BUNDLE_KEY_INTRO = "bundle_key_intro"
        /**
         * The list is stored under BUNDLE_KEY_INTRO, the key that onViewCreated reads back, so the
         * list survives recreation of the fragment.
         */
        fun newInstance(introScreen: ArrayList<WalletDatum>) = LoyaltyWalletFragment().apply {
            arguments = bundleOf(
                BUNDLE_KEY_INTRO to introScreen
            )
        }
    }

    private class NotificationAdapter(
        private val data: ArrayList<WalletDatum> = ArrayList(),
        private val itemClick: (WalletDatum) -> Unit,
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        fun addNotification(offerData: List<WalletDatum>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_loyaltypoints), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (WalletDatum) -> Unit) :
            RecyclerView.ViewHolder(v) {
            @SuppressLint("SetTextI18n", "CheckResult")
            fun bindHistory(offers: WalletDatum) {
                // The value goes through toInt() before display, unlike the activity's list, which
                // prints the value's own toString().
                itemView.amout.text = offers.transactionValue.toInt().toString()

                // As in the activity, only the exact string "redeem" counts as a redemption;
                // everything else is shown as earned.
                if (offers.transactionSource=="redeem"){
                    itemView.name.text = "Redeemed"
                    Glide.with(itemView.getCtx()).load(R.drawable.happy).into(itemView.producticons)
                    // Views are recycled, so a cell hidden here can be reused for a credit row;
                    // that branch sets the label, clears the icon and shows the type again.
                    itemView.type.gone()
                }else{
                    itemView.name.text = "Earned"
                    // Clearing the Glide request removes any "happy" image left over from a
                    // recycled redeem cell.
                    Glide.with(itemView.getCtx()).clear(itemView.producticons)
                    itemView.type.show()
                    itemView.type.text = offers.transactionSource

                }
            }
        }
    }
}
