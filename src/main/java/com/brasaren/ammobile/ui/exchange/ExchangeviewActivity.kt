/*
 * Shows a read-only summary of one device exchange and lets the user submit it. bindViews
 * registers LiveData observers on ExchangeViewModel, attaches two list adapters and, when online,
 * requests the preview and the communication thread for the "ExchangeId" intent extra. The preview
 * observer fills in the device model and the front and back images, and hands the question list to
 * NotificationAdapter. The communication observer hands the comments to CommentsAdapter. The
 * continue button sends the stored image URLs back with a final-submission flag, and the
 * update-response observers then navigate away.
 */
package com.brasaren.ammobile.ui.exchange

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.exchange.data.ExchangeViewModel
import com.brasaren.ammobile.ui.exchange.data.model.ExchangeAnswer4Request
import com.brasaren.ammobile.ui.exchange.data.model.communication.ExchangeCommunication
import com.brasaren.ammobile.ui.exchange.data.model.communication.Response
import com.brasaren.ammobile.ui.exchange.data.model.preview.GetPreviewExchange
import com.brasaren.ammobile.ui.exchange.data.model.preview.Question
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.notification.data.model.ResponseList
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.fragment_exchangeview.*
import kotlinx.android.synthetic.main.item_exchangepreview.view.question
import kotlinx.android.synthetic.main.item_exchangepreview.view.questiondes
import kotlinx.android.synthetic.main.item_exchangeview.view.commentss
import kotlinx.android.synthetic.main.item_exchangeview.view.image

import okhttp3.ResponseBody

import org.jetbrains.anko.startActivity

class ExchangeviewActivity : BaseViewModelActivity<ExchangeViewModel>() {
    var jsArray = java.util.ArrayList<Int>()
    var answerlist= java.util.ArrayList<Int>()
    private var mAddressDialog: CashDialogFragment? = null
    var selectedBackImage: String = ""
    var selectedFrontImage: String = ""
    /**
     * Extension that shows any DialogFragment through the given activity's supportFragmentManager,
     * tagged with the fragment's simple class name unless a tag is passed.
     */
    fun DialogFragment.showDialog(ctx: FragmentActivity, tag: String = javaClass.simpleName) = show(ctx.supportFragmentManager, tag)
    override fun getLayout() = R.layout.fragment_exchangeview
    override fun isProcessing(isLoading: Boolean) {
        if(isLoading) progress.show() else progress.gone()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun getMenu(): Int {
        return 0
    }

    /**
     * Holds the text of the last type 2 or 3 question seen by the preview observer. Because it is
     * a field, it keeps its value across preview emissions.
     */
    var question1 :String = ""


    /**
     * Each observer is removed before it is observed, so calling bindViews again does not register
     * the same observer twice. The intent must carry "ExchangeId" as a numeric string, or
     * !!.toInt() throws.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        val ctx = this
        setTimer(ctx)

        mViewModel = ViewModelProviders.of(this).get(ExchangeViewModel::class.java)
        mViewModel.previewExchangeResponse.removeObserver(mExchangePage1Observer)
        mViewModel.previewExchangeResponse.observe(ctx, mExchangePage1Observer)

        mViewModel.updatecustomerExchangeDeviceAnsResponse.removeObserver(mupdateExchangebserver)
        mViewModel.updatecustomerExchangeDeviceAnsResponse.observe(ctx, mupdateExchangebserver)

        // A second observer on the same LiveData, so both mupdateExchangebserver and this one
        // receive every update response.
        mViewModel.updatecustomerExchangeDeviceAnsResponse.removeObserver(mcustomerExchangeDeviceAnsObserver)
        mViewModel.updatecustomerExchangeDeviceAnsResponse.observe(ctx, mcustomerExchangeDeviceAnsObserver)

        mViewModel.exchangeCommunicationByExchangeResponse.removeObserver(mexchangeCommunicationObserver)
        mViewModel.exchangeCommunicationByExchangeResponse.observe(ctx, mexchangeCommunicationObserver)

        // The continue button starts hidden.
        bt_continue.gone()
        if (ctx.hasConnection()) {
            mViewModel.getPreview(ProfileManager.getUserId(ctx),intent.getStringExtra("ExchangeId")!!.toInt())
            mViewModel.getExchangeCommunicationByExchangeId(intent.getStringExtra("ExchangeId")!!.toInt())
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()

        }
        back.setOnClickListener {
            onBackPressed()
        }
        // The images sent back are the URLs the preview observer stored, or the initial field
        // values if no successful preview has arrived yet.
        bt_continue.setOnClickListener {
            var exchangeReq = ExchangeAnswer4Request()
            exchangeReq.finalSubmissionStatus= 1

            exchangeReq.backImage= selectedBackImage
            exchangeReq.frontImage= selectedFrontImage
            if (ctx.hasConnection()) {
                mViewModel.updatecustomerExchangeDeviceAns4(intent.getStringExtra("ExchangeId")!!.toInt(),exchangeReq)
            } else {
                Toast.makeText(this@ExchangeviewActivity, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()

            }
        }


        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(ctx)
        // The adapters are created here, and the adapter and commentsAdapter getters cast them
        // back. Observer callbacks that use those getters therefore depend on this assignment
        // having happened.
        rv_notification.adapter =
            NotificationAdapter(jsArray,intent.getStringExtra("ExchangeId")!!) {
            }

        rv_comments.setHasFixedSize(true)
        rv_comments.layoutManager = LinearLayoutManager(ctx)
        rv_comments.adapter =
            CommentsAdapter() {
            }


    }


    /**
     * Opens ExchangePage4Activity for the same exchange whenever an update response arrives,
     * whatever its body holds.
     */
    private val mupdateExchangebserver: Observer<ResponseBody> = object : Observer<ResponseBody> {
        override fun onChanged(it: ResponseBody?) {
            startActivity<ExchangePage4Activity>("ExchangeId" to intent.getStringExtra("ExchangeId"))
        }
    }

    /**
     * Reacts to the same update response by opening HomeActivity and finishing every activity in
     * this task.
     */
    private val mcustomerExchangeDeviceAnsObserver: Observer<ResponseBody> = object : Observer<ResponseBody> {
        override fun onChanged(it: ResponseBody?) {
            startActivity<HomeActivity>()
            finishAffinity()
        }
    }

    /**
     * Does nothing unless attributes.status equals "success". The !! on the image URLs and the
     * questions list throws if the response lacks them.
     */
    private val mExchangePage1Observer: Observer<GetPreviewExchange> = object : Observer<GetPreviewExchange> {
        override fun onChanged(it: GetPreviewExchange?) {
            if (it?.attributes?.status == "success") {
                txtName.text= "Device model: " + it?.responseList?.deviceModel
                selectedBackImage = it?.responseList?.backImage!!
                selectedFrontImage = it?.responseList?.frontImage!!
                Glide.with(this@ExchangeviewActivity)
                    .load(selectedFrontImage)
                    .placeholder( R.drawable.placeholder)
                    .into(findViewById<ImageView>(R.id.frontimage))


                Glide.with(this@ExchangeviewActivity)
                    .load(selectedBackImage)
                    .placeholder( R.drawable.placeholder)
                    .into(findViewById<ImageView>(R.id.backimage))


                // Only consecutive type 2/3 questions with equal text are collapsed, and type 1
                // entries in between do not break a run. The blanked text is then stored in
                // question1, so for texts "A","A","A" the result is "A","","A". The Question
                // objects are changed in place before they reach the adapter.
                for (abc in it?.responseList?.questions!!)
                {
                    if(abc.question_type==2 || abc.question_type==3) {
                        // Blank out a question repeated from the previous type 2/3 entry
                        if(abc.question== question1)
                        {
                            abc.question = ""
                        }
                        question1= abc.question!!
                    }
                }
                adapter.addNotification(it?.responseList?.questions!!)
            }
        }

    }
    private val mexchangeCommunicationObserver: Observer<ExchangeCommunication> = object : Observer<ExchangeCommunication> {
        override fun onChanged(it: ExchangeCommunication?) {
            // The comments label is shown only on success, and a null responseList then throws.
            if (it?.attributes?.status == "success") {
                findViewById<TextView>(R.id.txtComments).show()
                commentsAdapter.addNotification(it?.responseList!!)
            }
        }

    }

    /**
     * Casts the RecyclerView's current adapter, so it is valid only after bindViews has set it.
     */
    private val adapter: NotificationAdapter
        get() {
            return rv_notification.adapter as NotificationAdapter
        }

    private val commentsAdapter: CommentsAdapter
        get() {
            return rv_comments.adapter as CommentsAdapter
        }

    /**
     * Renders the preview questions. data is replaced as a whole on each update.
     */
    private class NotificationAdapter(
        var jsArray: java.util.ArrayList<Int>,
        var excangeId: String,
        private val data: java.util.ArrayList<Question> = ArrayList(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Replaces all rows and redraws the whole list, so repeated emissions do not pile up
         * duplicates.
         */
        fun addNotification(offerData: List<Question>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.item_exchangepreview), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindHistory(data[position],jsArray,excangeId)

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) : RecyclerView.ViewHolder(v) {

            fun bindHistory(offers: Question, jsArray: java.util.ArrayList<Int>, excangeId: String) {


                // A question blanked by the preview observer hides both the heading and its
                // description. The answer then shows as a continuation of the row above it.
                if(offers.question.length != 0) {

                    itemView.question.show()
                    itemView.questiondes.show()

                }
                else
                {
                    itemView.question.gone()
                    itemView.questiondes.gone()
                }
                itemView.question.text= offers.question
                itemView.questiondes.text= offers.questionDesc
                // Clears all four compound drawables each time a row is bound, so a recycled view
                // shows none.
                itemView.question.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                // Any type other than 1 shows the answer text and an image. Type 1 shows a Yes/No
                // pair instead.
                if(offers.question_type!=1)
                {
                    Glide.with(itemView.ctx!!).load(offers.ansImage).placeholder( R.drawable.placeholder).into(itemView.findViewById<ImageView>(R.id.producticons))
                    itemView.findViewById<TextView>(R.id.name).text= offers.ans
                    itemView.findViewById<LinearLayout>(R.id.type1).gone()
                    itemView.findViewById<LinearLayout>(R.id.type2).show()
                }
                else
                {
                    itemView.findViewById<LinearLayout>(R.id.type1).show()
                    itemView.findViewById<LinearLayout>(R.id.type2).gone()
                    // The match is case-insensitive, so "yes" or "YES" highlights Yes. Any other
                    // answer, including null-free values like "No" or "Maybe", highlights No. Both
                    // views are restyled in each branch because a recycled row may still carry the
                    // opposite highlight.
                    if(offers.ans.equals("Yes",true)) {
                        itemView.findViewById<TextView>(R.id.txtYes).setBackgroundResource(R.color.darkgreen)
                        itemView.findViewById<TextView>(R.id.txtYes).setTextColor(Color.parseColor("#ffffff"))
                        // This drawable replaces the color background set two lines earlier.
                        itemView.findViewById<TextView>(R.id.txtYes).setBackgroundResource(R.drawable.background_rounded_cornergreen)
                        itemView.findViewById<TextView>(R.id.txtNo).setBackgroundResource(R.color.white)
                        itemView.findViewById<TextView>(R.id.txtNo).setTextColor(Color.parseColor("#000000"))
                        itemView.findViewById<TextView>(R.id.txtNo).setBackgroundResource(R.drawable.background_rounded_corner)
                    }
                    else
                    {
                        itemView.findViewById<TextView>(R.id.txtYes).setBackgroundResource(R.color.white)
                        itemView.findViewById<TextView>(R.id.txtYes).setTextColor(Color.parseColor("#000000"))
                        itemView.findViewById<TextView>(R.id.txtYes).setBackgroundResource(R.drawable.background_rounded_corner)
                        itemView.findViewById<TextView>(R.id.txtNo).setBackgroundResource(R.color.darkgreen)
                        itemView.findViewById<TextView>(R.id.txtNo).setTextColor(Color.parseColor("#ffffff"))
                        itemView.findViewById<TextView>(R.id.txtNo).setBackgroundResource(R.drawable.background_rounded_cornergreen)

                    }
                }

            }

        }

    }

    /**
     * Renders the exchange communication entries as text, with an optional image.
     */
    private class CommentsAdapter(
        private val data: java.util.ArrayList<Response> = ArrayList(),
        private val itemClick: (Response) -> Unit
    ) : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {

        /**
         * Replaces the list contents and refreshes every row.
         */
        fun addNotification(offerData: List<Response>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.item_exchangeview), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindHistory(data[position])

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (Response) -> Unit) : RecyclerView.ViewHolder(v) {

            fun bindHistory(offers: Response) {
                itemView.commentss.text= offers.text
                // A null or empty image URL hides the image. Otherwise it is shown again, because
                // the view may have been hidden when this recycled row last displayed another
                // entry.
                if(offers.image.isNullOrEmpty())
                {
                    itemView.image.gone()
                }
                else
                {
                    itemView.image.show()
                    Glide.with(itemView.ctx).load(offers.image).into(itemView.findViewById<ImageView>(R.id.image))
                }
            }

        }
    }
}
