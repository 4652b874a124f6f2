/*
 * Runs the first page of a device exchange: it fetches the condition questions, shows them as
 * Yes/No rows and sends the chosen answers to the server. bindViews clears the answer keys in the
 * "preference::profile" preferences and registers three observers on ExchangeViewModel. It then
 * requests the questions, passing the intent's "ExchangeId", or 0 when there is none. Each row
 * writes the chosen answer id into preferences and enables Continue once Q1–Q4 are all nonzero.
 * Continue reads those values back through ProfileManager and either creates a new exchange or
 * updates the one given by "ExchangeId"; both response observers open ExchangePage2Activity.
 */
package com.brasaren.ammobile.ui.exchange

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.exchange.data.ExchangeViewModel
import com.brasaren.ammobile.ui.exchange.data.model.CustomerExchangeDeviceAns
import com.brasaren.ammobile.ui.exchange.data.model.UpdatecustomerExchangeDeviceAnsRequest
import com.brasaren.ammobile.ui.exchange.data.model.exchange.GetExchangeDeviceQuestion
import com.brasaren.ammobile.ui.exchange.data.model.exchange.Response
import com.brasaren.ammobile.ui.exchange.data.model.savedata.CustomerExchangeDeviceAnsResponse
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.brasaren.ammobile.utils.ProfileManager
import kotlinx.android.synthetic.main.fragment_exchange.*
import kotlinx.android.synthetic.main.item_exchangequery.view.*
import okhttp3.ResponseBody
import org.jetbrains.anko.startActivity

/**
 * An intent with an "ExchangeId" extra edits an existing exchange; an intent without one starts a
 * new exchange.
 */
class ExchangePage1Activity : BaseViewModelActivity<ExchangeViewModel>() {
    /**
     * These four values are handed to NotificationAdapter when it is built; the real answers are
     * stored in preferences and read through ProfileManager.
     */
    var question1:Int=0
    var question2:Int=0
    var question3:Int=0
    var question4:Int=0

    /**
     * Buffer for the new-exchange request; it is cleared on every Continue tap so repeated taps
     * never pile up ids.
     */
    var answerlist: ArrayList<Int> = ArrayList<Int>()
    /**
     * 0 means no device choice yet, 1 means "this phone" (getDeviceName) and 2 means the model
     * shown in txtDevice; Continue accepts only 1, or 2 with non-empty txtDevice text.
     */
    var isDevicemodel:Int=0
    /**
     * Assigned only when a question response succeeds, just before the dialog is shown.
     */
    private lateinit var mAddressDialog: InstructionDialogFragment

    /**
     * Handles the create call: on status "success" it opens page 2 with the exchangeId returned by
     * the server, passed as a string extra.
     */
    private val mcustomerExchangeDeviceAnsObserver =
        Observer<CustomerExchangeDeviceAnsResponse> { mMessageResponse ->

            if (mMessageResponse?.attributes?.status == "success") {
   startActivity<ExchangePage2Activity>("ExchangeId" to  mMessageResponse?.responseList?.exchangeId.toString())
            }

        }

    /**
     * Handles the update call: it ignores the body and opens page 2 with the same "ExchangeId"
     * this activity was started with.
     */
    private val mupdateExchangebserver =
        Observer<ResponseBody> { mMessageResponse ->
            startActivity<ExchangePage2Activity>("ExchangeId" to  intent.getStringExtra("ExchangeId"))
        }

    /**
     * Fills the page once questions arrive; nothing is shown or enabled unless status is
     * "success".
     */
    private val mExchangePage1Observer =
        Observer<GetExchangeDeviceQuestion> { mMessageResponse ->

            if (mMessageResponse?.attributes?.status == "success") {
                // A new instruction dialog is created and shown on each successful question
                // response.
                mAddressDialog = InstructionDialogFragment.newInstance()
                showDialog(mAddressDialog,this)
                bt_continue.show()
                ll_exchangeview.show()
                // The heading text is chosen by isHindi; the button label gets the same switch in
                // bindViews.
                if(isHindi()){
                    txtName.text="अपने डिवाइस के बारे में कुछ बातें बताएं!"
                    txtDesc.text="आपके डिवाइस की वर्तमान स्थिति क्या है"
                }else{
                    txtName.text="Tell us a few things about your device!"
                    txtDesc.text="What is the current condition of your device"
                }
                // When editing, the device choice is preset by comparing this phone's name with
                // the model of the first returned question. For example, "Samsung SM-G960F" on
                // both sides selects Yes; any other server model selects No and shows that model
                // in txtDevice.
                if(intent.getStringExtra("ExchangeId")!=null) {
                    if (getDeviceName() == mMessageResponse!!.responseList[0].device_model) {
                        txtDevice.gone()
                        isDevicemodel = 1
                        txtDevicemodel.show()
                        txtDeviceName.show()
                        txtYes.setBackgroundResource(R.color.darkgreen)
                        txtYes.setTextColor(Color.parseColor("#ffffff"))
                        txtYes.setBackgroundResource(R.drawable.background_rounded_cornergreen)
                        txtNo.setBackgroundResource(R.color.white)

                        txtNo.setTextColor(Color.parseColor("#000000"))
                        txtNo.setBackgroundResource(R.drawable.background_rounded_corner)
                    } else {
                        isDevicemodel = 2
                        txtYes.setBackgroundResource(R.color.white)
                        txtYes.setTextColor(Color.parseColor("#000000"))

                        txtYes.setBackgroundResource(R.drawable.background_rounded_corner)
                        txtNo.setBackgroundResource(R.color.darkgreen)

                        txtNo.setTextColor(Color.parseColor("#ffffff"))
                        txtNo.setBackgroundResource(R.drawable.background_rounded_cornergreen)
                        txtDevice.show()
                        // Scrolls down so the now visible txtDevice comes into view.
                        scrollView.fullScroll(View.FOCUS_DOWN)
                        txtDevice.setText(mMessageResponse!!.responseList[0].device_model)
                    }
                }
                // Replaces all rows; binding these rows is what writes preselected answers into
                // preferences.
                getAdapter().addNotification(mMessageResponse!!.responseList)
            }
        }


    /**
     * The order matters: answer keys are reset before observers are registered and questions
     * requested, so row binding only ever sees fresh values.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
setTimer(this)
        if(isHindi()){
            bt_continue.setText(R.string.continue_hi)
        }
        // An empty device model and zeroed q1–q5 keys mean "not answered"; the Continue checks
        // depend on 0 meaning unanswered.
        putPrefs("preference::profile","prefKeyDeviceModel","")
        // Stored answers from a previous exchange are cleared too, so only this visit's choices count.
        putPrefs("preference::profile","prefKeyq1",0)
        putPrefs("preference::profile","prefKeyq2",0)
        putPrefs("preference::profile","prefKeyq3",0)
        putPrefs("preference::profile","prefKeyq4",0)
        putPrefs("preference::profile","prefKeyq5",0)




        // Removing each observer before observing keeps it registered once, even if bindViews runs
        // again on a retained ViewModel.
        mViewModel = ViewModelProviders.of(this).get(ExchangeViewModel::class.java).apply {
            myExchangeDeviceResponse.removeObserver(mExchangePage1Observer)
            myExchangeDeviceResponse.observe(this@ExchangePage1Activity, mExchangePage1Observer)

            customerExchangeDeviceAnsResponse.removeObserver(mcustomerExchangeDeviceAnsObserver)
            customerExchangeDeviceAnsResponse.observe(this@ExchangePage1Activity, mcustomerExchangeDeviceAnsObserver)

            updatecustomerExchangeDeviceAnsResponse.removeObserver(mupdateExchangebserver)
            updatecustomerExchangeDeviceAnsResponse.observe(this@ExchangePage1Activity, mupdateExchangebserver)

        }


        // Continue starts dimmed and disabled; only row binding or row taps enable it.
        bt_continue.alpha = 0.5f
        bt_continue.isEnabled = false

        enquery.setOnClickListener {
        }
        // An ExchangeId of 0 asks for a blank question set; a present extra is parsed with toInt.
        if (hasConnection()) {
if(intent.getStringExtra("ExchangeId")!=null){

    mViewModel.getExchangeDeviceQuestion(ProfileManager.getUserId(this),intent.getStringExtra("ExchangeId")!!.toInt(),"1")
}else {
    mViewModel.getExchangeDeviceQuestion(ProfileManager.getUserId(this),0,"1")
}
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }

        // txtDevicemodel always shows the locally built name, which is also the value stored when
        // Yes is chosen.
        txtDevicemodel.text=getDeviceName()

        back.setOnClickListener {

            onBackPressed()
        }
        // The empty branches are the valid cases that fall through; every other state shows a
        // toast and stops the tap.
        bt_continue.setOnClickListener {
            if(isDevicemodel==1 ){

            }else if(isDevicemodel==2 &&  txtDevice.text.isNotEmpty()){

            }else{
                Toast.makeText(this, "Please choose your device model", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The model is written to preferences first, because both requests below read it back
            // with ProfileManager.getDeviceModel.
            if(isDevicemodel==1){
                putPrefs("preference::profile","prefKeyDeviceModel",getDeviceName())
            }else{
                putPrefs("preference::profile","prefKeyDeviceModel",txtDevice.text.toString())
            }
          answerlist.clear()
            // No "ExchangeId" means a new exchange is created; otherwise the existing one is
            // updated.
            if(intent.getStringExtra("ExchangeId")==null) {
                val request =   CustomerExchangeDeviceAns()

                request.customerId=ProfileManager.getUserId(this)
                request.organisation_id=ORGANIZATION_ID
                request.device_model=ProfileManager.getDeviceModel(this)
                request.back_image=""
                request.front_image=""
                // Answer ids are added in question order Q1 to Q4, and Continue is only enabled
                // when all four are nonzero.
                answerlist.add(ProfileManager.getQ1(this))
                        answerlist.add(ProfileManager.getQ2(this))
                        answerlist.add(ProfileManager.getQ3(this))
                answerlist.add(ProfileManager.getQ4(this))
                request.question_type=1

                // The fifth answer (stored from questionId 13) is optional and is sent only when
                // it is nonzero.
                if(ProfileManager.getQ5(this)!=0){
                    answerlist.add(ProfileManager.getQ5(this))
                }

                request.questionAnsId=answerlist
                if (hasConnection()) {
                    mViewModel?.customerExchangeDeviceAns(request)
                } else {

                    Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
                }
            }else{

                // Any exception thrown while building or sending the update, such as a non-numeric
                // ExchangeId in toInt, is caught and the tap ends with no message.
                try {
                    var list = ArrayList<Int>()
                    list.add(ProfileManager.getQ1(this))
                    list.add(ProfileManager.getQ2(this))
                    list.add(ProfileManager.getQ3(this))
                    list.add(ProfileManager.getQ4(this))
                    if(ProfileManager.getQ5(this)!=0) {
                        list.add(ProfileManager.getQ5(this))
                    }
                    var request = UpdatecustomerExchangeDeviceAnsRequest()
                    request.questionAnsId.addAll(list)
                    request.question_type=1
                    request.device_model=ProfileManager.getDeviceModel(this)
                    if (hasConnection()) {
                        // The update carries the user id and the numeric exchange id as separate
                        // arguments, and the answer ids and model in the request body.
                        mViewModel?.UpdatecustomerExchangeDeviceAns(
                            ProfileManager.getUserId(this),
                            intent.getStringExtra("ExchangeId")!!.toInt(),
                            request
                        )
                    } else {

                        Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Yes picks this phone: txtDevice is hidden and the generated name is shown, so Continue
        // needs no typed text.
        txtYes.setOnClickListener {
            txtDevice.gone()
            isDevicemodel=1
            txtDevicemodel.show()
            txtDeviceName.show()
            txtYes.setBackgroundResource(R.color.darkgreen)
            txtYes.setTextColor(Color.parseColor("#ffffff"))
            txtYes.setBackgroundResource(R.drawable.background_rounded_cornergreen)
            txtNo.setBackgroundResource(R.color.white)

            txtNo.setTextColor(Color.parseColor("#000000"))
            txtNo.setBackgroundResource(R.drawable.background_rounded_corner)
        }
        // No shows txtDevice without clearing it, so a model preset by the question response stays
        // and passes the non-empty check.
        txtNo.setOnClickListener {
            isDevicemodel=2
            txtYes.setBackgroundResource(R.color.white)
            txtYes.setTextColor(Color.parseColor("#000000"))

            txtYes.setBackgroundResource(R.drawable.background_rounded_corner)
            txtNo.setBackgroundResource(R.color.darkgreen)

            txtNo.setTextColor(Color.parseColor("#ffffff"))
            txtNo.setBackgroundResource(R.drawable.background_rounded_cornergreen)
            txtDevice.show()
        }
        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = LinearLayoutManager(this)


        // The adapter has to be set here before any question response is delivered, because
        // getAdapter casts it without a null check.
        rv_notification.adapter = NotificationAdapter(bt_continue,question1,question2,question3,question4) { offer ->
        }


    }
    /**
     * The tag defaults to the fragment's class simple name, so each dialog type gets one fixed
     * tag.
     */
    public fun showDialog(fragment: DialogFragment, ctx: FragmentActivity, tag: String = fragment.javaClass.simpleName) {
        fragment.show(ctx.supportFragmentManager, tag)
    }
    /**
     * Builds a readable name from the Build fields and avoids repeating the maker. For example,
     * "samsung" with "SM-G960F" gives "Samsung SM-G960F"; "motorola" with "motorola one" gives
     * "Motorola one", because the model already starts with the maker when case is ignored.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
       return if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model

        }
   }
    /**
     * Null or empty input gives ""; otherwise only the first character is uppercased, so "pixel"
     * becomes "Pixel" and "Pixel" comes back unchanged.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }
    /**
     * Shows the questions as rows. The Continue button is passed in so that each row can enable or
     * disable it after a choice.
     */
    private class NotificationAdapter(
        private var bt_continue: Button,
        var q1:Int,
        var q2:Int,
        var q3:Int,
        var q4:Int,
        private val data: ArrayList<Response> = ArrayList(),
        private val itemClick: (Response) -> Unit) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Replaces the whole list and redraws every row, since no item-level change is tracked.
         */
        fun addNotification(offerData: List<Response>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):        ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_exchangequery), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            holder.bindHistory(data[position], bt_continue, q1,q2,q3,q4)
        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (Response) -> Unit) :
            RecyclerView.ViewHolder(v) {


            /**
             * The txtYes and txtNo here belong to the row layout item_exchangequery, not the
             * activity's device-choice views of the same name.
             */
            fun bindHistory(offers: Response, bt_continue: Button,  q1: Int,  q2: Int,  q3: Int,  q4: Int) {
                with(itemView) {



                    question.text=offers.question
                    questiondes.text=offers.questionDesc
                    // Each question needs at least two answers: index 0 fills Yes and index 1
                    // fills No.
                    txtYes.text=offers.ans[0].ans
                    txtNo.text=offers.ans[1].ans


                    // A server-marked attempted answer is highlighted and also stored, so edited
                    // exchanges can enable Continue without new taps. This happens only when the
                    // row is bound.
                    if (offers.ans[0].isAttemted == 1)
                    {
                        txtYes.setBackgroundResource(R.color.darkgreen)
                        txtYes.setTextColor(Color.parseColor("#ffffff"))

                        txtYes.setBackgroundResource(R.drawable.background_rounded_cornergreen)
                        txtNo.setBackgroundResource(R.color.white)

                        txtNo.setTextColor(Color.parseColor("#000000"))
                        txtNo.setBackgroundResource(R.drawable.background_rounded_corner)

                        // The question id picks the preference key; 1–4 map to q1–q4 and 13 maps
                        // to q5. Other ids are shown but never stored.
                        when(offers!!.questionId){
                             1->ctx.putPrefs("preference::profile","prefKeyq1",offers.ans[0].questionAnsId)
                            2->ctx.putPrefs("preference::profile","prefKeyq2",offers.ans[0].questionAnsId)
                            3->ctx.putPrefs("preference::profile","prefKeyq3",offers.ans[0].questionAnsId)
                            4->ctx.putPrefs("preference::profile","prefKeyq4",offers.ans[0].questionAnsId)
                            13->ctx.putPrefs("preference::profile","prefKeyq5",offers.ans[0].questionAnsId)
                        }

                        // Continue depends only on Q1–Q4 being nonzero, so question 13 never
                        // blocks it.
                        if(ProfileManager.getQ1(ctx)!=0 && ProfileManager.getQ2(ctx)!=0 && ProfileManager.getQ3(ctx)!=0 && ProfileManager.getQ4(ctx)!=0){
                            bt_continue.isEnabled=true

                            bt_continue.alpha = 1f
                        }
                        else{
                            bt_continue.isEnabled=false
                            bt_continue.alpha = 0.5f
                        }


                    }
                    else if (offers.ans[1].isAttemted == 1)
                    {
                        txtYes.setBackgroundResource(R.color.white)
                        txtYes.setTextColor(Color.parseColor("#000000"))

                        txtYes.setBackgroundResource(R.drawable.background_rounded_corner)
                        txtNo.setBackgroundResource(R.color.darkgreen)

                        txtNo.setTextColor(Color.parseColor("#ffffff"))
                        txtNo.setBackgroundResource(R.drawable.background_rounded_cornergreen)
                        when(offers!!.questionId){
                            1->ctx.putPrefs("preference::profile","prefKeyq1",offers.ans[1].questionAnsId)
                            2->ctx.putPrefs("preference::profile","prefKeyq2",offers.ans[1].questionAnsId)
                            3->ctx.putPrefs("preference::profile","prefKeyq3",offers.ans[1].questionAnsId)
                            4->ctx.putPrefs("preference::profile","prefKeyq4",offers.ans[1].questionAnsId)
                            13->ctx.putPrefs("preference::profile","prefKeyq5",offers.ans[1].questionAnsId)
                        }

                        if(ProfileManager.getQ1(ctx)!=0 && ProfileManager.getQ2(ctx)!=0 && ProfileManager.getQ3(ctx)!=0 && ProfileManager.getQ4(ctx)!=0){
                            bt_continue.isEnabled=true

                            bt_continue.alpha = 1f
                        }
                        else{
                            bt_continue.isEnabled=false
                            bt_continue.alpha = 0.5f
                        }

                    }else{
                        // With neither answer attempted, both buttons are drawn unselected and the
                        // Continue state is left unchanged.
                        txtYes.setBackgroundResource(R.color.white)
                        txtYes.setTextColor(Color.parseColor("#000000"))

                        txtYes.setBackgroundResource(R.drawable.background_rounded_corner)
                        txtNo.setBackgroundResource(R.color.white)

                        txtNo.setTextColor(Color.parseColor("#000000"))
                        txtNo.setBackgroundResource(R.drawable.background_rounded_corner)

                    }

                    // A tap stores the first answer's id under the question's key and then checks
                    // all four required keys again, so the last required answer enables Continue.
                    txtYes.setOnClickListener {
                        txtYes.setBackgroundResource(R.color.darkgreen)
                        txtYes.setTextColor(Color.parseColor("#ffffff"))

                        txtYes.setBackgroundResource(R.drawable.background_rounded_cornergreen)
                        txtNo.setBackgroundResource(R.color.white)

                        txtNo.setTextColor(Color.parseColor("#000000"))
                        txtNo.setBackgroundResource(R.drawable.background_rounded_corner)
                        when(offers!!.questionId){
                            1->ctx.putPrefs("preference::profile","prefKeyq1",offers.ans[0].questionAnsId)
                            2->ctx.putPrefs("preference::profile","prefKeyq2",offers.ans[0].questionAnsId)
                            3->ctx.putPrefs("preference::profile","prefKeyq3",offers.ans[0].questionAnsId)
                            4->ctx.putPrefs("preference::profile","prefKeyq4",offers.ans[0].questionAnsId)
                            13->ctx.putPrefs("preference::profile","prefKeyq5",offers.ans[0].questionAnsId)
                        }


                        if(ProfileManager.getQ1(ctx)!=0 && ProfileManager.getQ2(ctx)!=0 && ProfileManager.getQ3(ctx)!=0 && ProfileManager.getQ4(ctx)!=0){
                            bt_continue.isEnabled=true

                            bt_continue.alpha = 1f
                        }
                        else{
                            bt_continue.isEnabled=false
                            bt_continue.alpha = 0.5f
                        }
                    }
                    // This mirrors the Yes handler but stores the second answer's id, replacing
                    // any earlier choice for the same question.
                    txtNo.setOnClickListener {
                        txtYes.setBackgroundResource(R.color.white)
                        txtYes.setTextColor(Color.parseColor("#000000"))

                        txtYes.setBackgroundResource(R.drawable.background_rounded_corner)
                        txtNo.setBackgroundResource(R.color.darkgreen)

                        txtNo.setTextColor(Color.parseColor("#ffffff"))
                        txtNo.setBackgroundResource(R.drawable.background_rounded_cornergreen)
                        when(offers!!.questionId){
                            1->ctx.putPrefs("preference::profile","prefKeyq1",offers.ans[1].questionAnsId)
                            2->ctx.putPrefs("preference::profile","prefKeyq2",offers.ans[1].questionAnsId)
                            3->ctx.putPrefs("preference::profile","prefKeyq3",offers.ans[1].questionAnsId)
                            4->ctx.putPrefs("preference::profile","prefKeyq4",offers.ans[1].questionAnsId)
                            13->ctx.putPrefs("preference::profile","prefKeyq5",offers.ans[1].questionAnsId)
                        }


                        if(ProfileManager.getQ1(ctx)!=0 && ProfileManager.getQ2(ctx)!=0 && ProfileManager.getQ3(ctx)!=0 && ProfileManager.getQ4(ctx)!=0){
                            bt_continue.isEnabled=true

                            bt_continue.alpha = 1f
                        }
                        else{
                            bt_continue.isEnabled=false
                            bt_continue.alpha = 0.5f
                        }


                    }

                }
            }
        }
    }

    /**
     * 0 means this screen supplies no menu resource.
     */
    override fun getMenu() = 0

    override fun getLayout() = R.layout.fragment_exchange

    /**
     * Shows or hides the progress view when the base class reports loading.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading)
            progress.show()
        else
            progress.gone()
    }

    override fun showMessage(messageResId: Int) {
            Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()

    }

    /**
     * This throws if called before bindViews sets the adapter, so it must only be used after that
     * point.
     */
    private fun getAdapter() = rv_notification.adapter as NotificationAdapter

}
