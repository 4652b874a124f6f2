/*
 * Shows the brands for one EMI bank in a three-column grid and, when a brand is tapped, posts a
 * push request for it. onStart asks EMIViewModel for the brand list, which comes back through
 * financebrandResponse to an observer that either fills the adapter or shows a no-brand message.
 * Each row's click builds a SendPushreq and hands it to the view model, and its sendpushResponse
 * triggers a confirmation toast. Both requests are skipped with a toast when hasConnection reports
 * no network.
 */
package com.brasaren.ammobile.ui.emi

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.emi.data.finance.brand.GetFinanceBrand
import com.brasaren.ammobile.ui.emi.data.finance.brand.Response
import com.brasaren.ammobile.ui.emi.data.finance.brand.SendPushreq
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.android.synthetic.main.item_brand.view.*
import okhttp3.ResponseBody
import org.jetbrains.anko.toast

@Suppress("UNCHECKED_CAST")
class BrandListActivity : BaseViewModelActivity<EMIViewModel>() {

    /**
     * Any response whose attributes status is not "success", including a null response, hides the
     * grid and shows the no-brand message.
     */
    private val mEmiFinancebrandObserver = Observer<GetFinanceBrand> {
        if (it?.attributes?.status == "success" ){
            if (!it.responseList.isEmpty()) {
                message.gone()
                rv_notification.show()

                // Replaces the adapter's items rather than appending to them, so the reload that
                // each onStart triggers does not duplicate brands.
                adapter.addNotification(it.responseList)
            } else {
                rv_notification.gone()
                message.show()
                message.text = "No  Brand found"
            }
        }else{
            rv_notification.gone()
            message.show()
            message.text = "No Brand found"
        }
    }

    /**
     * Any non-null body counts as success, and its content is not read.
     */
    private val msendPushObserver = Observer<ResponseBody> {
        it?.let {
            this.toast("Store will  contact you shortly")
        }
    }

    override fun onStart() {
        super.onStart()
        if (hasConnection(this)) {
            // Runs on every start, so returning to the screen reloads the list. A missing or
            // non-numeric emibankId extra throws here.
            mViewModel.getFinanceBrand(ORGANIZATION_ID,intent.getStringExtra("emibankId")?.toInt()!!)
        } else {
            toast("Please check your internet connection")
        }
    }


    override fun getLayout() = R.layout.fragment_notification
    override fun getMenu() = 0
    override fun bindViews(savedInstanceState: Bundle?) {

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = ""
        tv_title.text = "Choose Brand"

        mViewModel = ViewModelProviders.of(this).get(EMIViewModel::class.java)
        // Removing before observing keeps each observer registered at most once on its LiveData,
        // even if bindViews runs again.
        mViewModel.financebrandResponse.removeObserver(mEmiFinancebrandObserver)
        mViewModel.financebrandResponse.observe(this, mEmiFinancebrandObserver)

        mViewModel.sendpushResponse.removeObserver(msendPushObserver)
        mViewModel.sendpushResponse.observe(this, msendPushObserver)

        back.setOnClickListener {
            onBackPressed()
        }
        rv_notification.setHasFixedSize(true)
        // Three brands per row.
        rv_notification.layoutManager = GridLayoutManager(this, 3) as RecyclerView.LayoutManager?
        rv_notification.adapter =  NotificationAdapter(mViewModel,intent.getStringExtra("emibankId")?.toInt()!!){

        }
    }

    /**
     * Cast on each read, so it is valid only after bindViews has set the adapter.
     */
    private val adapter get() = rv_notification.adapter as NotificationAdapter

    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        toast(messageResId)
    }

    /**
     * The bank id is passed down to every row so that each push request names the bank the list
     * was loaded for.
     */
    private class NotificationAdapter(
            var mViewModel:EMIViewModel,var emibankId: Int, private val data: ArrayList<Response> = arrayListOf(), private val itemClick: (Response) -> Unit) :
            RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
        fun addNotification(offerData: List<Response>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_brand), itemClick,mViewModel)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            holder.bindHistory(data[position],mViewModel,emibankId)
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (Response) -> Unit,mViewModel: EMIViewModel) :
                RecyclerView.ViewHolder(v) {

            /**
             * The listener set here replaces the one from the row's previous binding, so a
             * recycled view always sends the brand it currently shows.
             */
            fun bindHistory(product: Response, mViewModel: EMIViewModel, emibankId: Int) {

                // With no image any earlier load on the view is cleared and the placeholder is
                // shown.
                if (!product.image.isNullOrEmpty()) Glide.with(itemView.ctx).load(product.image)
                        .placeholder(R.drawable.placeholder).into(itemView.producticons)
                else {
                    Glide.with(itemView.ctx).clear(itemView.producticons)
                    itemView.producticons.setImageResource(R.drawable.placeholder)
                }

                with(itemView) {
                    setOnClickListener {
                        if (hasConnection(ctx)) {

                            val sendPush = SendPushreq()

                            // The request carries the brand, the fixed organisation id, the user
                            // id that ProfileManager returns and the bank id the list was loaded
                            // for.
                            sendPush.brandId = product.brandId
                            sendPush.organisationId = ORGANIZATION_ID
                            sendPush.userId = ProfileManager.getUserId(ctx)
                            sendPush.emi_bank_id=emibankId

                            // No result is returned here. It arrives through sendpushResponse,
                            // which the activity observes.
                            mViewModel.sendPushAfterChoosingBrand(sendPush)

                        } else {
                            ctx.toast("Please check your internet connection")
                        }
                    }
                }
            }
        }
    }
}
