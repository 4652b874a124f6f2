/*
 * Shows exchange question type 3 as a two-column grid of answer tiles and sends the chosen answer
 * ids. bindViews registers the view-model observers, requests the question for the "ExchangeId"
 * extra and gives the grid adapter the same jsArray list, so tile binds and taps edit the list the
 * activity later sends. A successful question load opens CashDialogFragment. bt_continue sends
 * jsArray as a type-3 update, and that update's response opens ExchangePage4Activity. The dialog's
 * onSubmit callback combines stored answers, the "Answer" extra and jsArray into one
 * CustomerExchangeDeviceAns.
 */
package com.brasaren.ammobile.ui.exchange

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import com.brasaren.ammobile.ui.exchange.data.ExchangeViewModel
import com.brasaren.ammobile.ui.exchange.data.model.CustomerExchangeDeviceAns
import com.brasaren.ammobile.ui.exchange.data.model.UpdatecustomerExchangeDeviceAnsRequest
import com.brasaren.ammobile.ui.exchange.data.model.exchange.An
import com.brasaren.ammobile.ui.exchange.data.model.exchange.GetExchangeDeviceQuestion
import com.brasaren.ammobile.ui.notification.data.model.ResponseList
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.fragment_exchange.*
import kotlinx.android.synthetic.main.item_exchangefunctionality.view.*

import okhttp3.ResponseBody

import org.jetbrains.anko.startActivity

class ExchangePage3Activity:BaseViewModelActivity<ExchangeViewModel>(), CashDialogFragment.Callback{
    /**
     * Selected answer ids. The adapter and its holders share this list instance, so their
     * additions and removals are what bt_continue and onSubmit read.
     */
    var jsArray = ArrayList<Int>()
    /**
     * Rebuilt from scratch on every onSubmit.
     */
    var answerlist = ArrayList<Int>()
    private var mAddressDialog: CashDialogFragment? = null

    override fun getLayout() = R.layout.fragment_exchange
    override fun getMenu() = 0
    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)

        mViewModel = ViewModelProviders.of(this).get(ExchangeViewModel::class.java)

        // Removing before observing leaves exactly one registration of this observer on the
        // LiveData.
        mViewModel.myExchangeDeviceResponse.removeObserver(mExchangePage1Observer).let {
            mViewModel.myExchangeDeviceResponse.observe(this, mExchangePage1Observer)
        }

        mViewModel.updatecustomerExchangeDeviceAnsResponse.removeObserver(mupdateExchangebserver).let {
            mViewModel.updatecustomerExchangeDeviceAnsResponse.observe(this, mupdateExchangebserver)
        }

        enquery.setOnClickListener {
        }

        if (hasConnection(this)){

            // The "ExchangeId" extra must be present and numeric, or the !! or toInt() throws. "3"
            // asks for the same question type that bt_continue later sends as question_type 3.
            mViewModel.getExchangeDeviceQuestion(ProfileManager.getUserId(this),intent.getStringExtra("ExchangeId")!!.toInt(),"3")
        }
        else{
            val intent = Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT)
            intent.show()
        }

        back.setOnClickListener {
            onBackPressed()
        }

        bt_continue.setOnClickListener {

            val updatecustomerExchangeDeviceAnsRequest=UpdatecustomerExchangeDeviceAnsRequest()
            // This assigns the jsArray reference, so the request holds the live selection list at
            // the time of the call.
            updatecustomerExchangeDeviceAnsRequest.questionAnsId=jsArray
            updatecustomerExchangeDeviceAnsRequest.question_type=3

            if (hasConnection(this)){

                mViewModel?.UpdatecustomerExchangeDeviceAns(ProfileManager.getUserId(this),intent.getStringExtra("ExchangeId")!!.toInt(),updatecustomerExchangeDeviceAnsRequest)
            }
            else{
                val intent = Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT)
                intent.show()
            }
        }

        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = GridLayoutManager(this, 2)

        // Passing jsArray lets each ViewHolder write selections straight into the activity's list.
        rv_notification.adapter = NotificationAdapter(jsArray)
        { projectsData -> }



    }

    /**
     * Shows any dialog with the given activity's support fragment manager. The tag defaults to the
     * dialog's simple class name.
     */
    fun DialogFragment.showDialog(ctx: FragmentActivity, tag: String = javaClass.simpleName) = show(ctx.supportFragmentManager, tag)

    /**
     * The cast holds only after bindViews has installed NotificationAdapter. A call made earlier
     * fails.
     */
    private fun getAdapter(): NotificationAdapter = rv_notification.adapter as NotificationAdapter

    /**
     * Acts only on status "success". It reads entry 0 of responseList, so an empty list throws.
     * Each successful emission opens a new CashDialogFragment.
     */
    private val mExchangePage1Observer = Observer<GetExchangeDeviceQuestion> { it ->
        if (it?.attributes?.status == "success") {
            mAddressDialog = CashDialogFragment.newInstance()
            mAddressDialog?.showDialog(this)
            bt_continue.show()

            val response = it.responseList[0]

            txtName.text=response.question
            txtDesc.text=response.questionDesc
            val NotificationList = getAdapter()
            // Replaces the grid's items with this question's answers.
            NotificationList.addNotification(response.ans)

        }


    }
    /**
     * Ignores the body. Any emission moves to page 4 and passes the same ExchangeId string
     * through.
     */
    private val mupdateExchangebserver = Observer<ResponseBody> { it ->
        startActivity<ExchangePage4Activity>("ExchangeId" to intent.getStringExtra("ExchangeId"))
    }
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) progress.show() else progress.gone()
    }
    private class NotificationAdapter(
            var jsArray :ArrayList<Int>,private val data: ArrayList<An> = arrayListOf(),
            private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Clears before adding, so the grid holds exactly offerData, then redraws every row.
         */
        fun addNotification(offerData: List<An>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
                parent.inflate(R.layout.item_exchangefunctionality),
                itemClick
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            holder.bindHistory(data[position], jsArray)
        }

        override fun getItemCount() = data.size

        class ViewHolder(
                v: View, private val itemClick: (ResponseList) -> Unit
        ) : RecyclerView.ViewHolder(v) {

            /**
             * Each bind resets selectable from isAttemted. For example, an answer with isAttemted
             * 1 and id 7 is highlighted, and 7 is added to jsArray only if it is absent, so
             * binding it twice still leaves one 7.
             */
            fun bindHistory(offers: An, jsArray: ArrayList<Int>) {
                Glide.with(itemView.ctx)
                        .load(offers.ansImage)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.producticons)

                with(itemView) { name.text = offers.ans }
                if (offers.isAttemted==1) {
                    itemView.ll_functinalitem.setBackgroundResource(R.drawable.highlight)
                    offers.selectable = true
                    if (!jsArray.contains(offers.questionAnsId)) jsArray.add(offers.questionAnsId)

                }
                else {
                    itemView.ll_functinalitem.setBackgroundResource(R.drawable.background_rounded_corner)
                    offers.selectable = false
                }
                // A tap toggles the tile. A selected tile's id is removed and the tile
                // unhighlighted; an unselected tile's id is added and the tile highlighted. The
                // add is not checked for duplicates, but it runs only when selectable is false.
                itemView.setOnClickListener {

                    if (offers.selectable) {
                        // On an ArrayList<Int>, Kotlin's remove takes the element, so this removes
                        // the first entry equal to the id, not the entry at that index.
                        jsArray.remove(offers.questionAnsId)
                        itemView.ll_functinalitem.setBackgroundResource(R.drawable.background_rounded_corner)
                        offers.selectable = false
                    } else {
                        jsArray.add(offers.questionAnsId)
                        itemView.ll_functinalitem.setBackgroundResource(R.drawable.highlight)
                        offers.selectable = true

                    }

                }
            }



        }
    }

    /**
     * Called by CashDialogFragment. The amount is truncated, not rounded: 149.99 becomes 149. Ids
     * are ordered Q1 to Q4 from ProfileManager, then the "Answer" extra, then this page's jsArray.
     */
    override fun onSubmit(amount: Double) {

        val CustomerExchangeDeviceAns=CustomerExchangeDeviceAns()
        CustomerExchangeDeviceAns.amount =amount.toInt()
        CustomerExchangeDeviceAns.customerId =ProfileManager.getUserId(this)

        answerlist.clear()
        answerlist.add(ProfileManager.getQ1(this))
        answerlist.add(ProfileManager.getQ2(this))
        answerlist.add(ProfileManager.getQ3(this))
        answerlist.add(ProfileManager.getQ4(this))

        // The "Answer" extra must be present, or the non-null assertion throws. answerlist is
        // cleared first, so a second submit starts again from an empty list.
        answerlist.addAll(intent.getIntegerArrayListExtra("Answer")!!)

        answerlist.addAll(jsArray)


        // The request references answerlist itself, so a later onSubmit clears and refills the
        // same list object.
        CustomerExchangeDeviceAns.questionAnsId =answerlist
        CustomerExchangeDeviceAns.organisation_id = ORGANIZATION_ID


        if (hasConnection(this)){

            mViewModel?.customerExchangeDeviceAns(CustomerExchangeDeviceAns)?:Unit
        }
        else{
            val intent = Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT)
            intent.show()
        }

    }

    /**
     * Shows the given string resource as a short toast.
     */
    override fun showMessage(messageResId: Int) {
        val intent = Toast.makeText(this, messageResId, Toast.LENGTH_SHORT)
        intent.show()
    }

}
