/*
 * Shows one page of a device exchange questionnaire: it requests the question set for the exchange
 * id from the launching intent, shows the first returned question with its answers in a two-column
 * grid, and lets the user toggle answers. Selected answer ids live in jsArray, a list that the
 * activity and the adapter share by reference. The adapter pre-selects attempted answers and adds
 * or removes ids on each tap. Continue sends that list with question_type 2, and the update
 * response opens page three with the exchange id and the same list.
 */
package com.brasaren.ammobile.ui.exchange

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.observe
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.exchange.data.ExchangeViewModel
import com.brasaren.ammobile.ui.exchange.data.model.UpdatecustomerExchangeDeviceAnsRequest
import com.brasaren.ammobile.ui.exchange.data.model.exchange.An
import com.brasaren.ammobile.ui.exchange.data.model.exchange.GetExchangeDeviceQuestion
import com.brasaren.ammobile.ui.notification.data.model.ResponseList
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.fragment_exchange.*
import kotlinx.android.synthetic.main.item_exchangefunctionality.view.*
import okhttp3.ResponseBody
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ExchangePage2Activity : BaseViewModelActivity<ExchangeViewModel>() {
    private var mAddressDialog: InstructionDialogFragment? = null
    /**
     * Runs on every emitted update response, null included, and opens page three with this
     * intent's exchange id and the current jsArray as "Answer".
     */
    private val mupdateExchangebserver = object : Observer<ResponseBody?> {
        override fun onChanged(it: ResponseBody?) {
            startActivity<ExchangePage3Activity>("ExchangeId" to intent.getStringExtra("ExchangeId"), "Answer" to jsArray)
        }
    }

    @SuppressLint("WrongConstant")
    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        mViewModel = ViewModelProviders.of(this).get(ExchangeViewModel::class.java)
        // Both observers are registered before any request in this method is issued.
        observe(mViewModel?.myExchangeDeviceResponse, mExchangePage1Observer)
        observe(mViewModel?.updatecustomerExchangeDeviceAnsResponse, mupdateExchangebserver)
        enquery.setOnClickListener {
        }

        if (hasConnection()) {
            // The ExchangeId extra must be present and numeric: the !! throws when it is missing,
            // and toInt throws on non-numeric text. The literal "2" is passed along with the user
            // id.
            mViewModel?.getExchangeDeviceQuestion(ProfileManager.getUserId(this),
                    this.intent.getStringExtra("ExchangeId")!!.toInt(),"2")
        } else {
            toast(R.string.err_internet_connection)
        }

        back.setOnClickListener {
            onBackPressed()
        }
        if (isHindi()) {
            bt_continue.setText(R.string.continue_hi)
        }
        bt_continue.setOnClickListener {
            // The request holds the live jsArray, so it carries whatever is selected at the moment
            // of the tap.
            val apiAlertRequest = UpdatecustomerExchangeDeviceAnsRequest()
            apiAlertRequest.questionAnsId=jsArray
            apiAlertRequest.question_type=2
            if (hasConnection()) {

                mViewModel?.UpdatecustomerExchangeDeviceAns(
                    ProfileManager.getUserId(
                        this
                    ),this.intent.getStringExtra("ExchangeId")!!.toInt(), apiAlertRequest
                )
            } else {
                toast(R.string.err_internet_connection)
            }

        }

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = GridLayoutManager(this, 2)
        // The adapter gets the same ArrayList instance as the activity, so every toggle in a row
        // changes the list that Continue sends.
        rv_notification.adapter = NotificationAdapter( jsArray,itemClick = {})
    }

    // Ids of the currently selected answers
    var jsArray=ArrayList<Int>()

    private val mExchangePage1Observer = object : Observer<GetExchangeDeviceQuestion> {
        override fun onChanged(it: GetExchangeDeviceQuestion?) {
            // Only a "success" status changes the screen. responseList[0] throws if the list is
            // empty, and answers for any later questions are not shown.
            if (it?.attributes?.status == "success") {
                bt_continue.show()
                txtName.text = it.responseList[0].question
                txtDesc.text = it.responseList[0].questionDesc
                getAdapter().addNotification(it.responseList[0].ans)
            }

        }

    }

    /**
     * Shows the dialog through the activity's support fragment manager, tagged by default with the
     * dialog's class simple name.
     */
    fun DialogFragment.showDialog(ctx: FragmentActivity, tag: String = javaClass.simpleName) {
        show(ctx.supportFragmentManager, tag)
    }

    /**
     * The cast relies on the NotificationAdapter set in bindViews still being attached.
     */
    private fun getAdapter() = rv_notification.adapter as NotificationAdapter
    override fun isProcessing(isLoading: Boolean) {
        // Shows the progress view while loading and removes it with gone() once loading ends.
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        // Shows the message for the given string resource as a toast.
        toast(messageResId)
    }

    private class NotificationAdapter(
        var jsArray: ArrayList<Int>,
        private val data: ArrayList<An> = arrayListOf(),
        private val itemClick: (ResponseList) -> Unit
    ) :
        RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * For example, answers with ids 5 (isAttemted 1) and 7 (isAttemted 0) and an empty jsArray
         * give rows 5 highlighted, 7 plain, and jsArray [5]. Loading the same data again does not
         * add 5 a second time.
         */
        fun addNotification(offerData: List<An>) {
            data.clear()
            // Answers already attempted start selected and have their id added to the shared list
            // once, so they are sent unless the user deselects them.
            offerData.forEach {
                it.selectable = it.isAttemted == 1
                if (it.selectable && !jsArray.contains(it.questionAnsId)) jsArray.add(it.questionAnsId)
            }
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_exchangefunctionality),
            itemClick
        )

        /**
         * Each row gets the shared list so that its click handler can edit it in place.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.bindHistory(data[position],   jsArray)

        override fun getItemCount() = data.size


        class ViewHolder(
            v: View, private val itemClick: (ResponseList) -> Unit
        ) : RecyclerView.ViewHolder(v) {

            fun bindHistory(

                offers: An,jsArray: ArrayList<Int>
            ) {


                // The placeholder drawable shows until the answer image loads.
                Glide.with(itemView.getCtx()).load(offers.ansImage)
                    .placeholder(R.drawable.placeholder)
                    .into(itemView.producticons)
                itemView.name.text = offers.ans

                // The highlight follows the answer's current selection state.
                if (offers.selectable) {
                    itemView.ll_functinalitem.setBackgroundResource(R.drawable.highlight)



                } else {
                    itemView.ll_functinalitem.setBackgroundResource(R.drawable.background_rounded_corner)
                }
                // Toggles the selection of this answer
                itemView.setOnClickListener {

                    // The flag is kept on the An object, so a recycled view that is rebound shows
                    // the same state. For example, tapping a highlighted row with id 5 removes 5
                    // from jsArray, and a second tap adds it back.
                    if(offers.selectable)
                    {
                        jsArray.remove(offers.questionAnsId)
                        itemView.ll_functinalitem.setBackgroundResource(R.drawable.background_rounded_corner)
                        offers.selectable =false
                    }
                    else
                    {
                        jsArray.add(offers.questionAnsId)
                        itemView.ll_functinalitem.setBackgroundResource(R.drawable.highlight)
                        offers.selectable =true
                    }





                }
            }
        }
    }

    override fun getMenu(): Int {
        // Returns Menu.NONE, which is 0, instead of a menu resource id.
        return Menu.NONE
    }

    override fun getLayout(): Int {
        // The synthetic view imports used throughout come from this same fragment_exchange layout.
        return R.layout.fragment_exchange
    }
}
