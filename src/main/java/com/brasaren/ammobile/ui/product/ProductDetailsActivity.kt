/*
 * Shows one product's details. On each start it first draws cached Realm data through
 * showOverViewFromDB, and when online it asks ProductViewModel for fresh details and accessory
 * suggestions. Results come back through LiveData observers registered in bindViews; these update
 * the cart badge, open the suggestion or variant dialogs, or move to another screen. Buying goes
 * through Razorpay Checkout, whose success and error callbacks both post a BuyWithQty request;
 * that response sends the user to HomeActivity and clears the task. Plain fields such as status,
 * amount, productMetaId, couponcode and delivery carry state from the observers and dialogs into
 * those payment callbacks.
 */
package com.brasaren.ammobile.ui.product

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.getCtx
import com.brasaren.ammobile.ext.getEntry
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.home.SuggestDialogFragment
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.mywishlist.AddressBottomEditDialogFragment
import com.brasaren.ammobile.ui.mywishlist.AddressManageDialogFragment
import com.brasaren.ammobile.ui.mywishlist.CommonActivity
import com.brasaren.ammobile.ui.mywishlist.addtocart.GetAddtoCartResponse
import com.brasaren.ammobile.ui.mywishlist.saveOrder.SaveOrderResponse
import com.brasaren.ammobile.ui.product.data.BuyWithQty
import com.brasaren.ammobile.ui.product.data.ProductViewModel
import com.brasaren.ammobile.ui.product.data.model.AddFavouriteRequest
import com.brasaren.ammobile.ui.product.data.colorlist.GetColorList
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.Address
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.CompareProduct
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.Image
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.MetKeyValue
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OfferDatum
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.ProductDetails
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.ResponseList
import com.brasaren.ammobile.ui.product.data.suggest.GetSuggestiveProduct
import com.brasaren.ammobile.ui.product.data.suggest.ResponseList as SuggestProductResponseList
import com.brasaren.ammobile.ui.profile.data.UpdateAddressRequest
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.synnapps.carouselview.ImageListener

import io.realm.Realm

import java.text.ParseException
import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_productdetails.*
import kotlinx.android.synthetic.main.item_gallery.view.*
import kotlinx.android.synthetic.main.item_offers.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.jetbrains.anko.startActivity
import org.json.JSONObject

/**
 * PaymentResultListener makes Checkout report back here; the three dialog Callbacks let the
 * address, edit-address and suggestion dialogs call onVerifyAddress, onDeliver, onEdit and
 * onSubmit on this activity.
 */
class ProductDetailsActivity : BaseViewModelActivity<ProductViewModel>(), PaymentResultListener, AddressManageDialogFragment.Callbacks, AddressBottomEditDialogFragment.Callback, SuggestDialogFragment.Callback {

    lateinit var mAddressDialogs: AddressManageDialogFragment
    /**
     * Each lateinit dialog is assigned just before it is shown; onSubmit relies on mSuggestDialog
     * having been created by mAddCartObserver.
     */
    private lateinit var mAddressEditDialog: AddressBottomEditDialogFragment
    private lateinit var mAddressDialog: SwitchingDialogFragment
    private lateinit var mSuggestDialog: SuggestDialogFragment
    /**
     * Action view of the cart menu item, set in onCreateOptionsMenu. It is null until the menu is
     * built, so the badge updates in onStart and mAddCartObserver do nothing before then.
     */
    private var layout: RelativeLayout? = null
    var count: Int = 0
    var amount: Double = 0.0
    var pincode: Long = 0
    var productDetails: ProductDetails? = null
    var productId: Int = 0
    var offerprice: Double = 0.0
    var productamount: Double = 0.0
    var booknow: Int = 0
    /**
     * Set to 1 only after the cached-data transaction in showOverViewFromDB completes; onStart
     * then hides the spinner during the network fetch instead of showing it.
     */
    var flag: Int = 0
    var productMetaId: Int = 0
    /**
     * Filled by mSuggestiveObserver, copied into the suggestion dialog after an add-to-cart, and
     * cleared in onSubmit, so one fetched list opens the dialog at most once.
     */
    var suggestionlist = ArrayList<SuggestProductResponseList>()
    var productName = ""
    /**
     * These three lists, with productName and productId, are handed to SwitchingDialogFragment
     * when a successful color list arrives.
     */
    var metaKeyList: ArrayList<MetKeyValue> = arrayListOf()
    var ramlist: ArrayList<String> = arrayListOf()
    var storagelist: ArrayList<String> = arrayListOf()

    /**
     * Only valid after bindViews has installed the adapter; the getter casts whatever rv_offers
     * holds.
     */
    val brandAdapter: BrandAdapter
        get() = rv_offers.adapter as BrandAdapter

    val galleryAdapter: GallerAdapter
        get() = rv_images.adapter as GallerAdapter

    override fun isProcessing(isLoading: Boolean) {
    }

    override fun getLayout(): Int {
        return R.layout.activity_productdetails
    }

    override fun getMenu(): Int {
        return R.menu.commenu
    }

    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        title = ""
        // When isHindi() is true, Hindi string resources replace the layout's default labels.
        if (isHindi()) {
            txtHighlights.setText(R.string.highlights_hi)
            txtAllDtls.setText(R.string.all_details_hi)
            txtBuyNow.setText(R.string.buy_now_hi)
            suggestiontext.setText(R.string.suggestion_hi)
        }
        // The keyboard's search action opens QuestionSearchActivity with the typed text under
        // "search". Returning true consumes that action; any other action returns false and keeps
        // its default handling.
        et_search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.startActivity<QuestionSearchActivity>("search" to et_search.getEntry())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        enquery.setOnClickListener {
            // Opens a WhatsApp chat with the retailer phone stored in ProfileManager, with an
            // empty message.
            val phone = ProfileManager.getRetailerPhone(this)
            whatsApp(phone)
        }
        calltoSupport.setOnClickListener {
            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is involved.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + ProfileManager.getRetailerPhone(this))
            startActivity(intent)
        }
        // Offers scroll horizontally and gallery images stack vertically. Both adapters start
        // empty with no-op click lambdas and are refilled later through addProduct.
        rv_offers.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_offers.layoutManager = layoutManager
        rv_offers.adapter = BrandAdapter(itemClick = {})
        rv_images.setHasFixedSize(true)
        rv_images.layoutManager = LinearLayoutManager(getCtx())
        rv_images.adapter = GallerAdapter(itemClick = {})
        // ViewModelProviders.of(this) returns the same ProductViewModel for this activity across
        // configuration changes, so pending responses still reach the observers.
        mViewModel = ViewModelProviders.of(this).get(ProductViewModel::class.java)
        // Each LiveData removes the observer before observing again, so every observer stays
        // registered at most once even if bindViews runs again.
        mViewModel.productDetailsResponse.apply {
            removeObserver(mProductObserver)
            observe(this@ProductDetailsActivity, mProductObserver)
        }
        mViewModel.addFavouriteResponse.apply {
            removeObserver(mAddFavouriteObserver)
            observe(this@ProductDetailsActivity, mAddFavouriteObserver)
        }
        mViewModel.addToCartResponse.apply {
            removeObserver(mAddCartObserver)
            observe(this@ProductDetailsActivity, mAddCartObserver)
        }
        mViewModel.saveOrderResponse.apply {
            removeObserver(mSaveOrderObserver)
            observe(this@ProductDetailsActivity, mSaveOrderObserver)
        }
        mViewModel.suggestiveProductResponse.apply {
            removeObserver(mSuggestiveObserver)
            observe(this@ProductDetailsActivity, mSuggestiveObserver)
        }
        mViewModel.colorResponse.apply {
            removeObserver(mColorObserver)
            observe(this@ProductDetailsActivity, mColorObserver)
        }

        mViewModel.buyWithqtyResponse.apply {
            removeObserver(mBuyWithQtyObserver)
            observe(this@ProductDetailsActivity, mBuyWithQtyObserver)
        }
        mViewModel.updateAddressResponse.apply {
            removeObserver(mUpdateAaddressObserver)
            observe(this@ProductDetailsActivity, mUpdateAaddressObserver)
        }
        back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Pages one ProductDtlsFragment per image, giving each the whole list and its position.
     * FragmentPagerAdapter keeps created pages in the FragmentManager, and getAdapter() reads this
     * adapter back from pager.
     */
    class IntroAdapter(
        fm: FragmentManager,
        val introScreens: ArrayList<Image> = arrayListOf()
    ) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return ProductDtlsFragment.newInstance(introScreens[position], introScreens, position)
        }

        override fun getCount(): Int {
            return introScreens.size
        }
    }

    /**
     * Lists OfferDatum rows. A row tap is handled by a HistoryDialogListener built from the holder
     * and that row's offer.
     */
    class BrandAdapter(
        private val data: ArrayList<OfferDatum> = arrayListOf(),
        private val itemClick: (OfferDatum) -> Unit
    ) : RecyclerView.Adapter<BrandAdapter.ViewHolder>() {

        /**
         * Replaces the whole content and redraws every row; an empty list clears the strip.
         */
        fun addProduct(offerData: List<OfferDatum>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_offers), itemClick)
        }

        class ViewHolder(
            v: View,
            private val itemClick: (OfferDatum) -> Unit
        ) : RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: OfferDatum) = with(itemView) {
                txttitle.text = offers.emi_bank_name
                txtDescription.text = offers.plan_short_description
                // The label is fixed text; only the title and description come from the offer.
                txtoffer.text = " offers >"
                setOnClickListener(HistoryDialogListener(this@ViewHolder, offers))
            }

            // Converts a yyyy-MM-dd date to dd-MMM-yyyy; null when it can't be parsed.
            fun parseDateToddMMyyyy(time: String?): String? {
                // Both formats use the device's default locale and time zone, so MMM prints the
                // month abbreviation in that locale's language.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                val outputFormat = SimpleDateFormat("dd-MMM-yyyy")
                var str: String? = null
                try {
                    str = outputFormat.format(inputFormat.parse(time))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return str
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * Shows one image URL per row with Glide, drawing the placeholder drawable while the image
     * loads.
     */
    class GallerAdapter(
        private val data: ArrayList<String> = arrayListOf(),
        private val itemClick: (String) -> Unit
    ) : RecyclerView.Adapter<GallerAdapter.ViewHolder>() {

        /**
         * Same wholesale replace-and-redraw as BrandAdapter.addProduct.
         */
        fun addProduct(offerData: List<String>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_gallery), itemClick)
        }

        class ViewHolder(
            v: View,
            private val itemClick: (String) -> Unit
        ) : RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: String): Unit = with(itemView) {
                Glide.with(itemView.getCtx()).load(offers)
                    .placeholder(R.drawable.placeholder)
                    .into(galleryImage)
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * Builds the link by plain concatenation, so number and message are added to the URL as given,
     * without encoding. ACTION_VIEW lets whichever installed app claims the link open it.
     */
    fun whatsApp(number: String, message: String = "") {
        try {
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=" + message)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No app can open the link.
        }
    }

    /**
     * Keeps the cart item's custom action view in layout so later responses can update its badge.
     * The badge shows only when the stored count is non-empty and above zero: "3" shows 3, while
     * "0" or "" hides it. The isNotEmpty check comes first, so toInt is never called on an empty
     * string.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.commenu, menu)
        val menuItem = menu?.findItem(R.id.action_shoppingcartcount)
        val iconIew = menuItem?.actionView as RelativeLayout
        layout = iconIew

        if (ProfileManager.getCartCount(applicationContext).isNotEmpty() && ProfileManager.getCartCount(applicationContext).toInt() > 0) {
            iconIew?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            iconIew?.findViewById<TextView>(R.id.cartCount)?.setText(ProfileManager.getCartCount(this))
        } else {
            iconIew?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
        // A custom action view does not trigger onOptionsItemSelected, so its tap needs its own
        // listener. It opens the same CommonActivity with key "c" as the plain cart item.
        iconIew?.findViewById<RelativeLayout>(R.id.rl_action_shoppingcartcount)?.setOnClickListener {
            val pairs = arrayOf("key" to "c")
            startActivity<CommonActivity>(*pairs)
        }
        return true
    }

    /**
     * Runs on the IO dispatcher with a Realm instance opened on that thread, since Realm instances
     * belong to the thread that opened them. The old cache is deleted in one transaction before
     * the new response is saved in a second one, and the instance is closed afterwards.
     */
    suspend fun saveProductDetailsInDB(responseList: ResponseList) {
        withContext(Dispatchers.IO) {
            val realm = Realm.getDefaultInstance()
            realm.executeTransaction(DeleteProductDetailsTransaction(this@ProductDetailsActivity, responseList))
            realm.executeTransaction(SaveProductDetailsTransaction(this@ProductDetailsActivity, responseList))
            realm.close()
        }
    }

    /**
     * Both extensions show the dialog on the activity's support FragmentManager, tagged by default
     * with the dialog's class simple name.
     */
    fun DialogFragment.showDialog(
        ctx: FragmentActivity,
        tag: String = javaClass.simpleName
    ) {
        show(ctx.supportFragmentManager, tag)
    }

    fun DialogFragment.showDialogs(
        ctx: FragmentActivity,
        tag: String = javaClass.simpleName
    ) {
        show(ctx.supportFragmentManager, tag)
    }

    /**
     * Heart and cart both open CommonActivity and differ only in the "key" extra, "w" or "c".
     * Search opens SearchActivity with no extras. Any other item still reaches super but is
     * reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_heart) {
            val pairs = arrayOf("key" to "w")
            startActivity<CommonActivity>(*pairs)
            return true
        }
        if (item.itemId == R.id.action_shoppingcart) {
            val pairs = arrayOf("key" to "c")
            startActivity<CommonActivity>(*pairs)
            return true
        }
        if (item.itemId == R.id.action_search) {
            val pairs = arrayOf<Pair<String, Any>>()
            startActivity<SearchActivity>(*pairs)
            return true
        }
        super.onOptionsItemSelected(item)
        return true
    }

    /**
     * Created during construction, so it already exists when bindViews registers it.
     */
    private val mProductObserver: Observer<GetProductDetails> = ProductObserver(this)

    /**
     * imageList is read by imageListener by position; status is set by the payment callbacks and
     * read by mBuyWithQtyObserver.
     */
    var imageList = arrayListOf<String>()
    var status = ""
    var compareProduct = arrayListOf<CompareProduct>()
    var offerDatum = arrayListOf<OfferDatum>()

    /**
     * Packs the dialog's fields into an UpdateAddressRequest, putting entry into county. pincode
     * must be a non-null digit string; "110001" becomes 110001. Online, the update is sent for the
     * current user id, and mUpdateAaddressObserver handles the reply.
     */
    override fun onVerifyAddress(
        txtDetailsAddress: String?,
        address: String?,
        city: String?,
        state: String?,
        pincode: String?,
        entry: String?
    ) {
        val addrs = UpdateAddressRequest()
        addrs.addressLine1 = txtDetailsAddress
        addrs.addressLine2 = address
        addrs.city=  city
        addrs.county = entry
        addrs.pincode = pincode!!.toInt()
        addrs.state = state

        if (hasConnection()) {
            mViewModel.updateAddress(ProfileManager.getUserId(applicationContext).toString(), addrs)
        } else {
            showMessage(R.string.err_internet_connection)
        }

    }

    /**
     * A user id of 0 is treated as not logged in and leads to LoginActivity. Logged-in users get
     * the payment options from R.array.choose_payment. With waitForPositiveButton false, a tap
     * goes straight to DeliveryOptionsDialogHandler without a confirm button.
     */
    override fun onDeliver() {
        if (ProfileManager.getUserId(applicationContext)!=0) {
            MaterialDialog(this).title(text = "Select Payment Options")
                .listItems(res = R.array.choose_payment, waitForPositiveButton = false,
                selection = DeliveryOptionsDialogHandler(this))
                .negativeButton(R.string.Cancel).show()
        }
        else{
            this.startActivity<LoginActivity>()
        }
    }

    var address1 = ""
    var address2 = ""
    var city = ""
    var state = ""
    var country = ""

    /**
     * newInstance takes city before state, the reverse of this callback's parameter order, and the
     * arguments are passed in newInstance's order.
     */
    override fun onEdit(
        address1: String,
        address2: String,
        state: String,
        city: String,
        pincode: String,
        country: String
    ) {
        mAddressEditDialog =
            AddressBottomEditDialogFragment.newInstance(address1, address2, city, state, pincode, country)
        mAddressEditDialog.showDialogs(this)
    }

    // Opens the Razorpay checkout with the product and the user's contact details.
    internal fun startPayment(amount: String) {
        // The amount string is sent exactly as given. The prefill email and contact come from
        // ProfileManager. Any exception while building the options or opening checkout becomes a
        // long toast with its message; otherwise the outcome arrives in onPaymentSuccess or
        // onPaymentError.
        val activity: Activity = this
        val co = Checkout()

        try {
            val options = JSONObject()
            options.put("id","")
            options.put("name", "Demo Store")
            options.put("description", productName)
            options.put("image", "https://cdn.example/1111/ic_launcher.png")
            options.put("currency", "INR")
            options.put("amount", amount)


            val prefill = JSONObject()
            prefill.put("email", ProfileManager.getEmail(this))
            prefill.put("contact", ProfileManager.getMobileNumber(this))
            options.put("prefill", prefill)
            co.open(activity, options)
        } catch (e: Exception) {
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * The code Checkout passes in becomes paymentId. Setting status to "complete" before the
     * request makes mBuyWithQtyObserver show the thank-you toast. amount.toInt() drops the
     * fraction, so 499.99 is sent as 499.
     */
    override fun onPaymentSuccess(code: String?) {

        if (hasConnection()) {
            status = "complete"
            val buyWithQty = BuyWithQty()
            buyWithQty.amount = amount.toInt()
            buyWithQty.couponCode = couponcode
            buyWithQty.organisationId = ORGANIZATION_ID
            buyWithQty.paymentId = code.toString()
            buyWithQty.productMetaId = productMetaId
            buyWithQty.purpose = "Buy"
            val editText: TextView = findViewById(R.id.qty)
            var str = editText.text
            // The qty view's text must contain a colon followed by an integer: "Qty : 3" splits
            // into "Qty " and " 3", and the second part trims to 3.
            var qty = str.split(":")[1].trim().toString().toInt()
            buyWithQty.qty = qty
            buyWithQty.updateStatus = "complete"
            buyWithQty.userId = ProfileManager.getUserId(this)
            buyWithQty.order_payment_status=2
            buyWithQty.delivery_option=delivery
            mViewModel.buyWithQty(buyWithQty)
        } else {
            showMessage(R.string.err_internet_connection)
        }
    }

    /**
     * Builds the same request as onPaymentSuccess, but paymentId carries the numeric error code as
     * text and both status fields are "pending". The observer then skips the thank-you toast but
     * still goes home.
     */
    override fun onPaymentError(p0: Int, response: String?) {
        if (hasConnection()) {
            status = "pending"
            val buyWithQty = BuyWithQty()
            buyWithQty.amount = amount.toInt()
            buyWithQty.couponCode = couponcode
            buyWithQty.organisationId = ORGANIZATION_ID
            buyWithQty.paymentId = p0.toString()
            buyWithQty.productMetaId = productMetaId
            buyWithQty.purpose = "Buy"
            val editText: TextView = findViewById(R.id.qty)
            var str = editText.text
            var qty = str.split(":")[1].trim().toString().toInt()
            buyWithQty.qty = qty
            buyWithQty.updateStatus = "pending"
            buyWithQty.order_payment_status=2
            buyWithQty.delivery_option=delivery
            buyWithQty.userId = ProfileManager.getUserId(this)

            mViewModel.buyWithQty(buyWithQty)
        } else {
            showMessage(R.string.err_internet_connection)
        }
    }

    /**
     * The list is replaced only when the status is "success"; any other response keeps the
     * previous suggestions. The cast expects responseList to be a collection of suggestion rows.
     */
    private val mSuggestiveObserver = Observer<GetSuggestiveProduct> { suggestionresponse ->
        val status = suggestionresponse?.attributes?.status

        if (status == "success") {
            suggestionlist.clear()
            suggestionlist.addAll(suggestionresponse?.responseList as Collection<SuggestProductResponseList>)
        }
    }

    private val mAddCartObserver: Observer<GetAddtoCartResponse> = Observer {
        // Stores the server's cartCount; when the response or its count is null, the currently
        // stored value is written back unchanged.
        putPrefs(
            "preference::profile",
            "prefKeyCartCount",
            it?.responseList?.cartCount?.toString() ?: ProfileManager.getCartCount(applicationContext)
        )
        // Both branches show the same toast and differ only in whether the badge is shown with the
        // count or hidden.
        if (ProfileManager.getCartCount(applicationContext).isNotEmpty() && ProfileManager.getCartCount(
                applicationContext
            ).toInt() > 0
        ) {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.setText(
                ProfileManager.getCartCount(
                    this
                )
            )
            Toast.makeText(this, "Item added to cart", Toast.LENGTH_SHORT).show()
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
            Toast.makeText(this, "Item added to cart", Toast.LENGTH_SHORT).show()
        }
        // The accessories suggested for this product are offered once, after it went to the cart.
        if (suggestionlist.isNotEmpty()) {
            // A copy is passed because onSubmit clears suggestionlist while the dialog may still
            // hold its data.
            mSuggestDialog = SuggestDialogFragment.newInstance(ArrayList(suggestionlist))
            mSuggestDialog.showDialog(this)
        }
    }

    // Skip closes the suggestions; add to cart adds the ticked ones, one of each.
    override fun onSubmit(amount: String, data: ArrayList<SuggestProductResponseList>) {
        // Clearing before the add-to-cart calls matters: each of those responses re-enters
        // mAddCartObserver, which would otherwise open this dialog again.
        suggestionlist.clear()
        mSuggestDialog.dismiss()
        if (amount == "addTocart") {
            // Sends one request per ticked item, each with qty 1. Three ticked items mean three
            // addToCart calls and three runs of mAddCartObserver.
            for (suggested in data.filter { it.isSuggested }) {
                val request = AddFavouriteRequest()
                request.customerId = ProfileManager.getUserId(this)
                request.productMetaId = suggested.productMetaId
                request.organisation_id = ORGANIZATION_ID
                request.qty = 1
                mViewModel.addToCart(request)
            }
        }
    }

    /**
     * The add-favourite response is received but not used.
     */
    private val mAddFavouriteObserver = Observer<ResponseBody> { }

    // Opens the link returned for a successfully saved order.
    private val mSaveOrderObserver: Observer<SaveOrderResponse> = Observer {
        val status = it?.attributes?.status

        if (status == "success") {
            // The !! holds because a non-null status means the response itself was non-null.
            val url: Uri = Uri.parse(it!!.responseList.longurl)
            val pairs = Intent(Intent.ACTION_VIEW, url)
            startActivity(pairs)
        }
    }
    /**
     * Sent as delivery_option with every BuyWithQty request; it starts at 2.
     */
    var delivery:Int=2

    /**
     * Runs for both payment outcomes. The toast appears only when status is non-empty and not
     * "pending", which in this activity means "complete". It then always opens HomeActivity, and
     * finishAffinity closes this activity and the ones below it in the task.
     */
    private val mBuyWithQtyObserver: Observer<ResponseBody> = Observer {
        progress.gone()
        booknow=0
        if (status != "pending") {
            if (status.isNotEmpty()) {
                Toast.makeText(
                    this,
                    "Thank you" + "\n" + "Your order has been proceed",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        startActivity<HomeActivity>()
        finishAffinity()
    }

    private val mUpdateAaddressObserver: Observer<ResponseBody> = Observer {
        if (isHindi()) {
            // Which toast text is shown depends on isHindi().
            Toast.makeText(this, "\u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u091c\u094b\u095c\u093e \u0917\u092f\u093e", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Successfully Updated", Toast.LENGTH_SHORT).show()
        }
        // After an address change, the product details are fetched again with the same intent
        // extras; "productId" and "productcode" must be present.
        progress.show()
        mViewModel.getProductDetails(
            intent.getStringExtra("productId")!!,
            intent.getStringExtra("productcode")!!,
            ProfileManager.getUserId(this).toString(),
            ProfileManager.getLanguagePref(this))
    }

    val addr = Address()

    /**
     * Gives the carousel the Glide-loaded image for each position; the carousel's positions must
     * stay within imageList.
     */
    var imageListener: ImageListener = object : ImageListener {
        override fun setImageForPosition(position: Int, imageView: ImageView) {
            Glide.with(this@ProductDetailsActivity)
                .load(imageList[position])
                .placeholder(R.drawable.placeholder)
                .into(imageView)
        }
    }
    /**
     * Valid only once an IntroAdapter has been set on pager.
     */
    private fun getAdapter(): IntroAdapter {
        return pager.adapter as IntroAdapter
    }

    /**
     * Only a "success" color list opens SwitchingDialogFragment, together with the variant lists
     * and productId; other statuses are ignored.
     */
    private val mColorObserver: Observer<GetColorList> = Observer {
        when {
            it?.attributes?.status == "success" -> {
                mAddressDialog = SwitchingDialogFragment.newInstance(
                    productName,
                    storagelist,
                    ramlist,
                    metaKeyList, it!!.responseList,productId
                )

                mAddressDialog.showDialog(this)
            }
        }
    }

    /**
     * Sent as couponCode in both payment callbacks; it stays empty unless assigned elsewhere.
     */
    var couponcode = ""
    // The compare product chosen on the cached details (ShowOverViewFromDbTask)
    var txtColor = ""
    var txtStorage = ""
    var txtRam = ""
    var txtPrice = ""
    var txtOffer = ""
    var offer = ""
    var Link = ""
    var LinkSlugs = ""

    /**
     * Reads the cache in a transaction on the calling thread, which is the main thread when called
     * from onStart, and closes the instance right away. flag is set only if the transaction did
     * not throw. The UI update and spinner hide go through runOnUiThread, which runs them at once
     * on the main thread and posts them from any other thread.
     */
    fun showOverViewFromDB() {
        val defaultInstance = Realm.getDefaultInstance()
        defaultInstance.executeTransaction(ShowOverViewTransaction(this))
        defaultInstance.close()
        flag = 1
        runOnUiThread(OverViewUpdater(OverViewFromDbCallback(this)))

        runOnUiThread { progress.gone() }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs each time the activity becomes visible, so coming back from the cart refreshes the
     * badge, redraws the cache and fetches again.
     */
    override fun onStart() {
        super.onStart()

        if(ProfileManager.getCartCount(applicationContext).isNotEmpty() &&ProfileManager.getCartCount(applicationContext).toInt()>0) {

            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.setText(ProfileManager.getCartCount(applicationContext))
        }
        else{
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }

        // A failure while reading the cache is only logged; flag then stays 0, so the spinner is
        // shown during the fetch.
        try {
            showOverViewFromDB()
        }
        catch(e: Exception){
            e.printStackTrace()
        }

        // Both requests are keyed by the "productId" extra. When offline, only the cached view and
        // an error toast are shown.
        if (hasConnection()) {
            if(flag==0) {
                progress.show()
            }
            else{
                progress.gone()
            }
            mViewModel.getProductDetails(
                intent.getStringExtra("productId")!!,
                intent.getStringExtra("productcode")!!,
                ProfileManager.getUserId(this).toString(),
                ProfileManager.getLanguagePref(this)
            )
            mViewModel.getSuggestiveProductForAccessories(
                intent.getStringExtra("productId")!!,
                ORGANIZATION_ID,
                ProfileManager.getUserId(this).toString(),
                ProfileManager.getLanguagePref(this)
            )

        } else {
            showMessage(R.string.err_internet_connection)
        }
    }

}
