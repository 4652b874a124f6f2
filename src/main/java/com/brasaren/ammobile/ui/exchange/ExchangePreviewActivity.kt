/*
 * Shows a read-only summary of a customer's device-exchange answers and lets the user submit them
 * as final. bindViews registers two observers on the ExchangeViewModel, requests the preview for
 * the ExchangeId extra, and wires the back button, the submit button and the list. When the
 * preview arrives, the preview observer fills the model name and both images, blanks repeated type
 * 2 or 3 question headers, and hands the questions to the adapter. Submitting sends an
 * ExchangeAnswer4Request carrying the image URLs stored from the preview, so submitting before the
 * preview loads sends the fields' initial values. A successful submit opens a dialog whose OK
 * button returns to HomeActivity.
 */
package com.brasaren.ammobile.ui.exchange

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ui.exchange.data.ExchangeViewModel
import com.brasaren.ammobile.ui.exchange.data.model.ExchangeAnswer4Request
import com.brasaren.ammobile.ui.exchange.data.model.preview.GetPreviewExchange
import com.brasaren.ammobile.ui.exchange.data.model.preview.Question
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.notification.data.model.ResponseList
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.fragment_exchangepreview.*
import kotlinx.android.synthetic.main.item_exchangepreview.view.*
import okhttp3.ResponseBody
import org.jetbrains.anko.internals.AnkoInternals

class ExchangePreviewActivity : BaseViewModelActivity<ExchangeViewModel>() {
    private lateinit var mAddressDialog: CashDialogFragment
    /**
     * Shared by reference with the adapter, which forwards it as the "Answer" extra when a type 3
     * question is tapped.
     */
    var jsArray: java.util.ArrayList<Int> = java.util.ArrayList()
    var answerlist: java.util.ArrayList<Int> = java.util.ArrayList()
    /**
     * Both image URLs are copied from the preview response and sent back unchanged in the final
     * submit request.
     */
    var selectedBackImage=""
    var selectedFrontImage=""
    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        mViewModel =
            ViewModelProviders.of(this).get(ExchangeViewModel::class.java)
        // Removing before observing keeps this observer registered only once if bindViews runs
        // again.
        mViewModel?.previewExchangeResponse?.removeObserver(mExchangePage1Observer)
        mViewModel?.previewExchangeResponse?.observe(this, mExchangePage1Observer)

        mViewModel?.updatecustomerExchangeDeviceAnsResponse?.removeObserver(
            mcustomerExchangeDeviceAnsObserver
        )
        mViewModel?.updatecustomerExchangeDeviceAnsResponse?.observe(
            this,
            mcustomerExchangeDeviceAnsObserver
        )
        bt_continue.text="Submit"
        if (hasConnection(this)) {
            // The ExchangeId extra must be present and parse as an Int; otherwise `!!` or toInt()
            // throws and the activity crashes.
            mViewModel?.getPreview(ProfileManager.getUserId(this), intent.getStringExtra("ExchangeId")!!.toInt())
        } else {
            showMessage(R.string.err_internet_connection)
        }
        back.setOnClickListener {
            onBackPressed()
        }
        bt_continue.setOnClickListener {
            val request = ExchangeAnswer4Request()
            // A status of 1 marks the submission as final; the request carries the image URLs kept
            // from the preview.
            request.finalSubmissionStatus=1;
            request.backImage=selectedBackImage
            request.frontImage=selectedFrontImage
            if (hasConnection(this)) {
                mViewModel?.updatecustomerExchangeDeviceAns4(intent.getStringExtra("ExchangeId")!!.toInt(),request)
            } else {
                showMessage(R.string.err_internet_connection)
            }
        }
        // The adapter starts with an empty list and is filled later by the preview observer
        // through getAdapter().
        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)
        rv_notification.adapter=NotificationAdapter(jsArray,intent.getStringExtra("ExchangeId")!!) {
        }
    }

    /**
     * Shows the dialog through the activity's support fragment manager; the tag defaults to the
     * dialog class's simple name.
     */
    fun DialogFragment.showDialog(ctx: FragmentActivity, tag: String = this::class.java.simpleName) {
        show(ctx.supportFragmentManager, tag)
    }

    // Last question text of type 2 or 3; a repeated question is shown only once
    var question1 = ""

    /**
     * Only a "success" status updates the screen; any other status is ignored with no message. The
     * `!!` calls throw if the response list or its images are missing.
     */
    private val mExchangePage1Observer = Observer<GetPreviewExchange> {
        if (it?.attributes?.status == "success") {
            ViewUtils.show(bt_continue)
            txtName.text = "Device model: "+it?.responseList?.deviceModel
            selectedBackImage=it?.responseList?.backImage!!
            selectedFrontImage=it?.responseList?.frontImage!!
            Glide.with(this)
                .load(selectedFrontImage)
                .placeholder(R.drawable.placeholder)
                .into(frontimage)
            Glide.with(this)
                .load(selectedBackImage)
                .placeholder(R.drawable.placeholder)
                .into(backimage)

            // The question1 field keeps its value across deliveries. For example, types and texts
            // [2 "A", 3 "A", 2 "B"] become ["A", "", "B"], so rows that share a header show it
            // once.
            for (i in it?.responseList?.questions!!)
            {
                if((i.question_type==2)||(i.question_type==3)){
                if (i.question == question1) {
                    i.question=""
                }
                    question1=i.question
                }
            }
            // Replaces the adapter's rows with the whole question list, including the blanked
            // entries.
            getAdapter().addNotification(it?.responseList?.questions!!)
        }
    }
    /**
     * On a non-null body, opens ExchangePage4Activity with the same ExchangeId.
     */
    private val mupdateExchangebserver = Observer<ResponseBody> {
        if (it != null) {
            AnkoInternals.internalStartActivity(
                this, ExchangePage4Activity::class.java,
                arrayOf(
                    "ExchangeId" to intent.getStringExtra("ExchangeId")
                )
            )
        }
    }
    /**
     * Runs after the final answers are saved; the dialog cannot be dismissed by tapping outside
     * it, so the user must choose an action.
     */
    private val mcustomerExchangeDeviceAnsObserver = Observer<ResponseBody> {
        if (it != null) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.bottom_dialog_finalexchange)
            dialog.setCanceledOnTouchOutside(false)
            var bt_ok = dialog.findViewById(R.id.bt_ok) as Button
            var Whatsapp = dialog.findViewById(R.id.Whatsapp) as ImageView
            var Call = dialog.findViewById(R.id.Call) as ImageView
            Whatsapp.setOnClickListener {
                whatsApp(ProfileManager.getRetailerPhone(this))
            }
            Call.setOnClickListener {
                val callIntent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the retailer's number filled in; it does
                // not place the call.
                callIntent.data = Uri.parse("tel:" + ProfileManager.getRetailerPhone(this))
                startActivity(callIntent)
            }
            bt_ok.setOnClickListener{
                dialog.dismiss()
                // Starts HomeActivity first, then finishAffinity() closes this activity and the
                // ones below it in the task, so Back does not return to the exchange flow.
                AnkoInternals.internalStartActivity(this, HomeActivity::class.java, emptyArray())
                finishAffinity()
            }
            dialog.show()
        }
    }
    /**
     * Opens a WhatsApp chat for the number with an optional prefilled message. If no app can
     * handle the intent, the exception is caught and nothing happens.
     */
    fun whatsApp(number: String, message: String = "") {
        try {
            val uri =
                Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=" + message)
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(sendIntent)

        } catch (e: ActivityNotFoundException) {
        }
    }
    /**
     * The cast assumes bindViews has already set a NotificationAdapter on the list.
     */
    private fun getAdapter(): NotificationAdapter {
        return rv_notification.adapter as NotificationAdapter

    }

    /**
     * Shows or hides the progress view on loading callbacks from the base class.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils.show(progress)
        } else {
            ViewUtils.gone(progress)
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each row shows one question and its recorded answer. Every row receives the same answer list
     * and exchange id.
     */
    private class NotificationAdapter(var jsArray: java.util.ArrayList<Int>,var excangeId: String,private val data: ArrayList<Question> = ArrayList(),private val itemClick: (ResponseList) -> Unit) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Clearing and then adding replaces the whole list, and notifyDataSetChanged() redraws
         * every row.
         */
        fun addNotification(offerData: List<Question>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ViewUtils.inflate(parent, R.layout.item_exchangepreview), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position],jsArray,excangeId)
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) : RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: Question,jsArray: ArrayList<Int>,excangeId: String) {
                // An empty question text, produced by the observer's de-duplication, hides both
                // header views so the row shows only its answer.
                if (offers.question.length==0) {
                    ViewUtils.gone(itemView.question)
                    ViewUtils.gone(itemView.questiondes)

                }
                else{
                    ViewUtils.show(itemView.question)
                    ViewUtils.show(itemView.questiondes)
                }

                itemView.question.text = offers.question
                itemView.questiondes.text = offers.questionDesc
                // The listener is set on every bind, so a recycled view always acts for its
                // current question. Types 1, 2 and 3 open pages 1, 2 and 3; type 3 also passes the
                // answer list, and any other type does nothing.
                itemView.question.setOnClickListener{
                    if(offers.question_type==1) {
                        AnkoInternals.internalStartActivity(
                            ViewUtils.getCtx(itemView), ExchangePage1Activity::class.java,
                            arrayOf(
                                "ExchangeId" to excangeId
                            )
                        )
                    }
                else if(offers.question_type==2)
                    {
                        AnkoInternals.internalStartActivity(
                            ViewUtils.getCtx(itemView), ExchangePage2Activity::class.java,
                            arrayOf(
                                "ExchangeId" to excangeId
                            )
                        )
                    }
                    else if(offers.question_type==3)
                    {
                        AnkoInternals.internalStartActivity(
                            ViewUtils.getCtx(itemView), ExchangePage3Activity::class.java,
                            arrayOf(
                                "ExchangeId" to excangeId, "Answer" to jsArray
                            )
                        )
                    }
                }
                // Type 1 shows the Yes/No row; every other type shows the image-and-text answer
                // row instead.
                if(offers.question_type==1){
                    ViewUtils.show(itemView.type1)
                    ViewUtils.gone(itemView.type2)
                    // The comparison ignores case, so "yes" also highlights Yes; any other value
                    // highlights No.
                    if(offers.ans.equals("Yes",true)) {
                        // The drawable set two lines later replaces this color background, so the
                        // rounded green drawable is what shows.
                        itemView.txtYes.setBackgroundResource(R.color.darkgreen)
                        itemView.txtYes.setTextColor(Color.parseColor("#ffffff"));
                        itemView.txtYes.setBackgroundResource(R.drawable.background_rounded_cornergreen)

                        itemView.txtNo.setBackgroundResource(R.color.white)
                        itemView.txtNo.setTextColor(Color.parseColor("#000000"));
                        itemView.txtNo.setBackgroundResource(R.drawable.background_rounded_corner)
                    } else {
                        itemView.txtYes.setBackgroundResource(R.color.white)
                        itemView.txtYes.setTextColor(Color.parseColor("#000000"));
                        itemView.txtYes.setBackgroundResource(R.drawable.background_rounded_corner)

                        itemView.txtNo.setBackgroundResource(R.color.darkgreen)
                        itemView.txtNo.setTextColor(Color.parseColor("#ffffff"));
                        itemView.txtNo.setBackgroundResource(R.drawable.background_rounded_cornergreen)
                    }
                }
                else{
                    ViewUtils.gone(itemView.type1)
                    ViewUtils.show(itemView.type2)
                    // Loads the answer image into the row's icon, showing the placeholder until it
                    // arrives.
                    Glide.with(ViewUtils.getCtx(itemView))
                        .load(offers.ansImage)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.producticons)
                    // For non-type-1 questions, the answer text appears beside its image.
                    itemView.name.text = offers.ans
                }

            }
        }
    }
    /**
     * Supplies the layout the base activity inflates; its views are reached through the synthetic
     * imports.
     */
    override fun getLayout(): Int {
    return R.layout.fragment_exchangepreview
}

    /**
     * Returns 0 to the base class's menu hook.
     */
    override fun getMenu(): Int {
    return 0
}


}
