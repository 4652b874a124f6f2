/*
 * Drives one screen that shows a shopping cart, a paged order history or a paged wishlist grid,
 * picked by the Intent's "key" extra: "c" for the cart, "o" for orders, and any other value for
 * the wishlist. bindViews registers observers on the CommonListViewModel's LiveData, sets up the
 * chosen RecyclerView and adapter, and requests page "1". Each observer then writes the result
 * into the activity's lists and pushes them to the adapter. The activity fields current_page,
 * total_page and loading are shared between the observers and the scroll listeners, and they
 * control when the next page is requested. Cart totals live as "₹"-prefixed text in TextViews,
 * which the coupon observer, the cart row buttons and both payment callbacks parse back into
 * numbers, so they all depend on that format.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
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
import com.brasaren.ammobile.ui.mywishlist.data.CommonListViewModel
import com.brasaren.ammobile.ui.mywishlist.data.GetCommonList
import com.brasaren.ammobile.ui.mywishlist.data.ResponseList
import com.brasaren.ammobile.ui.mywishlist.data.SaveOrderRequest
import com.brasaren.ammobile.ui.mywishlist.data.UpdateCartQty
import com.brasaren.ammobile.ui.mywishlist.data.coupon.CouponReqest
import com.brasaren.ammobile.ui.mywishlist.data.coupon.CouponResponse
import com.brasaren.ammobile.ui.mywishlist.orderhistory.GetOrderHistoryResponse
import com.brasaren.ammobile.ui.mywishlist.orderhistory.ResponseList as OrderResponseList
import com.brasaren.ammobile.ui.mywishlist.saveOrder.SaveOrderResponse
import com.brasaren.ammobile.ui.product.OrderDetailsActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.OfferDatum
import com.brasaren.ammobile.ui.profile.data.UpdateAddressRequest
import com.brasaren.ammobile.utils.ProfileManager.Companion.getCartCount
import com.brasaren.ammobile.utils.ProfileManager.Companion.getCouponCode
import com.brasaren.ammobile.utils.ProfileManager.Companion.getRetailerPhone
import com.brasaren.ammobile.utils.ProfileManager.Companion.getUserId
import com.razorpay.PaymentResultListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.ResponseBody
import org.jetbrains.anko.startActivity

/**
 * Also acts as the payment result listener and as the callback target for both address dialogs, so
 * one activity handles checkout, address edits and order saving.
 */
class CommonActivity : BaseViewModelActivity<CommonListViewModel>(), PaymentResultListener,
    AddressBottomEditDialogFragment.Callback, AddressManageDialogFragment.Callbacks {
    /**
     * Declared but only assigned outside this class, if at all. It is lateinit, so reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mAddressDialog: AddressManageDialogFragment
    private lateinit var mAddressEditDialog: AddressBottomEditDialogFragment
    /**
     * Sent as delivery_option in every SaveOrderRequest. It starts at 2, onDeliver sets 2 or 1,
     * and it keeps its last value if the picked text matches neither option.
     */
    var delivery: Int = 2
    /**
     * Accumulates order history pages. mOrderHistoryObserver only appends to it, so page 2 follows
     * page 1 in the same list.
     */
    val responseList = arrayListOf<OrderResponseList>()
    var count: Int = 0
    /**
     * Sent with the order only when it is non-empty. It is set from stored preferences in
     * bindViews or by a successful coupon response, and it is cleared in onDestroy.
     */
    var coupon_code: String = ""
    /**
     * total_page and current_page come from the server's page attributes. A scroll listener
     * requests current_page + 1 only while total_page is greater than current_page; with page 3 of
     * 3 loaded, no further request is made.
     */
    var total_page = 0
    var current_page = 0
    var subTotals: Double = 0.0
    /**
     * responselists holds wishlist items across pages, and cartProductList holds the single cart
     * page that is reloaded in full.
     */
    var responselists = arrayListOf<ResponseList>()
    var cartProductList = arrayListOf<ResponseList>()
    /**
     * Acts as a one-request-at-a-time guard. A scroll listener sets it to false before asking for
     * the next page, and the observers set it back to true when a response arrives, so fast
     * scrolling doesn't issue the same page request twice.
     */
    var loading: Boolean = true
    var itemList: Items? = null
    val mProfileViewModel: CommonListViewModel
        get() = mViewModel
    /**
     * Re-fetched on every access. It opens the same "preference::profile" file that putPrefs
     * writes the cart count into.
     */
    val sharedPreference: SharedPreferences
        get() = getSharedPreferences("preference::profile", MODE_PRIVATE)

    /**
     * Lists the entries of R.array.choose_payment with no positive button, so tapping an entry
     * selects it at once. "Home Delivery" maps to 2 and "Store Pick Up" maps to 1, and the dialog,
     * index and text are then passed on to DeliveryOptionsCallback.
     */
    override fun onDeliver() {
        MaterialDialog(this)
            .title(text = "Select Payment Options")
            .listItems(
                R.array.choose_payment, waitForPositiveButton = false
            ) { dialog, index, text ->
                if (text == "Home Delivery") {
                    delivery = 2
                } else if (text == "Store Pick Up") {
                    delivery = 1
                }
                // Runs after delivery is updated, so anything this callback starts already sees
                // the chosen option.
                DeliveryOptionsCallback(this)(dialog, index, text)
            }.also {
                it.negativeButton(R.string.Cancel)
                it.show()
            }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the coupon so a later instance starts from whatever bindViews restores from
        // preferences, not from this field.
        coupon_code = ""
    }

    // Fills the cart or wishlist from a loaded page of items
    private val mCommonObserver: Observer<GetCommonList> = Observer { response: GetCommonList? ->
        if (response?.attributes?.status == "success") {
            // Pagination state is updated only from a "success" response; on failure the earlier
            // page numbers stay in place.
            response?.attributes?.page?.let { current_page = it }
            response?.attributes?.page_count?.let { total_page = it }
            // Cart mode replaces the whole list on every response, because removals and address
            // updates reload page "1" for the cart.
            if (intent.getStringExtra("key") == "c") {
                cartProductList.clear()
                cartProductList.addAll(response?.responseList.orEmpty())
                subTotals = 0.0
                for (item in cartProductList) {
                    // qty is a String here. With two lines, outPrice 100.0 × qty "2" and outPrice
                    // 50.0 × qty "1", subTotals becomes 250.0 and both labels show "₹250.0". A
                    // non-numeric qty throws NumberFormatException.
                    subTotals += item.outPrice * item.qty.toInt()
                }
                findViewById<TextView>(R.id.subTotal).text = "₹$subTotals"
                findViewById<TextView>(R.id.txtTotalpay).text = "₹$subTotals"
                // Passes the freshly computed subtotal so the adapter and the labels start from
                // the same value.
                getmyCartAdapter().addValue(cartProductList, subTotals)
                if (cartProductList.isEmpty()) {
                    findViewById<LinearLayout>(R.id.emptyCart).show()
                }
            } else {
                // A page of 1 or less starts a new wishlist, so a reload from page "1" doesn't
                // duplicate items. Later pages append to the list before the whole list is handed
                // to the adapter.
                if (current_page <= 1) {
                    responselists.clear()
                }
                responselists.addAll(response?.responseList.orEmpty())
                wishlistAdapter.addProduct(responselists)
                if (responselists.isEmpty()) {
                    findViewById<LinearLayout>(R.id.emptyCart).show()
                }
            }
            // Re-enables the scroll listener's next-page request. It sits inside the success
            // branch, so a failed response leaves loading false.
            loading = true
        }
    }


    /**
     * Opens the public WhatsApp send URL through ACTION_VIEW. The message is appended as given. If
     * no app can handle the URL, ActivityNotFoundException is caught and nothing is shown.
     */
    fun whatsApp(number: String, message: String = "") {
        try {
            val uri =
                "https://api.whatsapp.com/send?phone=$number&text=" + message
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_commonlist
    }

    /**
     * The order matters here: observers are attached before the first request, so the page "1"
     * response has somewhere to go. The adapters are set later in this method but before any
     * response can be delivered on the main thread.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        setTimer(this)
        mViewModel = ViewModelProviders.of(this).get(CommonListViewModel::class.java)
        // Removing before observing keeps each shared observer instance registered once if this
        // method runs again. The common list, however, is observed through a new CommonObserver
        // wrapping this activity.
        mViewModel.commonResponse.removeObserver(mCommonObserver)
        mViewModel.commonResponse.observe(this, CommonObserver(this))

        mViewModel.removeCartItemResponse.removeObserver(mRemoveCartObserver)
        mViewModel.removeCartItemResponse.observe(this, mRemoveCartObserver)

        mViewModel.couponResponse.removeObserver(mApplyCouponObserver)
        mViewModel.couponResponse.observe(this, mApplyCouponObserver)

        mViewModel.updateCartItemResponse.removeObserver(mUpdateCartObserver)
        mViewModel.updateCartItemResponse.observe(this, mUpdateCartObserver)

        mViewModel.saveOrderResponse.removeObserver(mSaveOrderObserver)
        mViewModel.saveOrderResponse.observe(this, mSaveOrderObserver)

        mViewModel.orderHistoryResponse.removeObserver(mOrderHistoryObserver)
        mViewModel.orderHistoryResponse.observe(this, mOrderHistoryObserver)

        mViewModel.buyWithqtyResponse.removeObserver(mBuyWithQtyObserver)
        mViewModel.buyWithqtyResponse.observe(this, mBuyWithQtyObserver)

        mViewModel.updateAddressResponse.removeObserver(mUpdateAaddressObserver)
        mViewModel.updateAddressResponse.observe(this, mUpdateAaddressObserver)

        // Restores a coupon saved in preferences, so a coupon applied in an earlier session still
        // goes into the saved order.
        if (getCouponCode(this).isNotEmpty()) {
            coupon_code = getCouponCode(this)
        }
        if (isHindi()) {
            findViewById<EditText>(R.id.et_coupon).setHint(R.string.enter_promo_code_hi)
            findViewById<TextView>(R.id.txtSubTotal).setText(R.string.sub_total_hi)
            findViewById<TextView>(R.id.txtCouponDiscount).setText(R.string.coupon_discount_hi)
            findViewById<TextView>(R.id.txtDelivery).setText(R.string.delivery_hi)
            findViewById<TextView>(R.id.txtFree).setText(R.string.free_hi)
            findViewById<TextView>(R.id.txtTotalPayable).setText(R.string.total_payable_hi)
            findViewById<TextView>(R.id.txtheader).setText(R.string.your_cart_is_empty_hi)
            findViewById<TextView>(R.id.txtheaderdesc).setText(R.string.add_items_hi)
            findViewById<Button>(R.id.bt_shop).setText(R.string.shop_now_hi)
            findViewById<Button>(R.id.placeOrder).setText(R.string.place_order_hi)
        }

        findViewById<ImageView>(R.id.enquery).setOnClickListener { }
        findViewById<ImageView>(R.id.enquery).setOnClickListener {
            whatsApp(getRetailerPhone(this@CommonActivity))
        }
        findViewById<ImageView>(R.id.calltoSupport).setOnClickListener {
            var sd = Intent(Intent.ACTION_DIAL)
            sd.setData(Uri.parse("tel:" + getRetailerPhone(this)))
            startActivity(sd)
        }
        // Orders are fetched by page through their own endpoint. Every other key goes to getList
        // with the key itself. The `!!` requires the Intent to carry a "key" extra, or a
        // NullPointerException is thrown.
        if (hasConnection(this)) {
            if (intent.getStringExtra("key") == "o") {
                mViewModel.getOrderHistoryPagination(getUserId(this).toString(), "1")
            } else {
                mViewModel.getList(intent.getStringExtra("key")!!, getUserId(this).toString(), "1")
            }
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }

        // Sets the title for each mode. Cart mode also hides the WhatsApp and call buttons, which
        // only make sense for the other lists.
        if (intent.getStringExtra("key") == "w") {
            findViewById<TextView>(R.id.tv_title).setText(if (isHindi()) "मेरी इच्छा सूची" else "My Wishlist")
        } else if (intent.getStringExtra("key") == "o") {
            findViewById<TextView>(R.id.tv_title).setText(if (isHindi()) "मेरा ऑर्डर" else "My Order")
        } else {
            findViewById<ImageView>(R.id.enquery).gone()
            findViewById<ImageView>(R.id.calltoSupport).gone()
            findViewById<TextView>(R.id.tv_title).setText(if (isHindi()) "मेरा कार्ट" else "My Cart")
        }

        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        // finishAffinity closes this activity and the ones below it in the task, so HomeActivity
        // becomes the only screen and Back doesn't return here.
        findViewById<Button>(R.id.bt_shop).setOnClickListener {
            startActivity<HomeActivity>()
            finishAffinity()
        }

        if (isHindi()) {
            findViewById<TextView>(R.id.applyCoupon).setText(R.string.apply_coupon_hi)
        }
        findViewById<TextView>(R.id.applyCoupon).setOnClickListener {
            // An empty code never reaches the network. A non-empty code is sent with
            // ORGANIZATION_ID, and the result arrives in mApplyCouponObserver.
            if (findViewById<EditText>(R.id.et_coupon).getEntry().isNotEmpty()) {
                val reqest = CouponReqest()
                reqest.couponCode = findViewById<EditText>(R.id.et_coupon).getEntry()
                reqest.organisation_id = ORGANIZATION_ID
                if (hasConnection(this@CommonActivity)) {
                    mViewModel?.applyCoupon(reqest)
                } else {
                    Toast.makeText(
                        this@CommonActivity,
                        R.string.err_internet_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                if (isHindi()) {
                    Toast.makeText(
                        this@CommonActivity,
                        "कृपया अपना कूपन कोड दर्ज करें",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this@CommonActivity,
                        "Please enter your coupon code",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
        // Cart mode uses rv_commonlist with a vertical list and hides rv_list. The two other modes
        // share rv_list, so only one adapter type is on each view at a time, and the adapter
        // getters further down rely on that.
        if (intent.getStringExtra("key") == "c") {
            findViewById<RecyclerView>(R.id.rv_list).gone()
            findViewById<RecyclerView>(R.id.rv_commonlist).show()
            findViewById<RecyclerView>(R.id.rv_commonlist).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_commonlist).layoutManager =
                LinearLayoutManager(this)
            // The adapter gets the subtotal, total and discount TextViews directly, because its +
            // and − buttons rewrite those labels in place.
            findViewById<RecyclerView>(R.id.rv_commonlist).adapter =
                myCartAdapter(
                    findViewById<TextView>(R.id.subTotal), mViewModel, 0.0,
                    findViewById<TextView>(R.id.txtTotalpay),
                    findViewById<TextView>(R.id.coupondiscount)
                ) {}
        } else if (intent.getStringExtra("key") == "o") {
            val layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_list).show()
            findViewById<RecyclerView>(R.id.rv_commonlist).gone()
            findViewById<RecyclerView>(R.id.rv_list).setHasFixedSize(true)


            findViewById<RecyclerView>(R.id.rv_list).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.rv_list).adapter = OrderListAdapter() {}

            findViewById<RecyclerView>(R.id.rv_list)?.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Example: with the first visible row at 8 and 3 rows attached, lastItem is
                    // 11. Against 10 items that is at or past the end, so page current_page + 1 is
                    // requested if more pages exist.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val lastItem = firstVisibleItem + layoutManager.childCount
                    if (loading) {
                        if (lastItem >= layoutManager.itemCount) {
                            if (total_page > current_page) {
                                if (hasConnection(this@CommonActivity)) {
                                    // Cleared before the request so later scroll events skip it;
                                    // mOrderHistoryObserver sets it back.
                                    loading = false
                                    mViewModel?.getOrderHistoryPagination(
                                        getUserId(this@CommonActivity).toString(),
                                        (current_page + 1).toString()
                                    )
                                }
                            }
                        }
                    }
                }
            })
        } else {
            findViewById<RecyclerView>(R.id.rv_list).show()
            findViewById<RecyclerView>(R.id.rv_commonlist).gone()
            findViewById<RecyclerView>(R.id.rv_list).setHasFixedSize(true)
            // Two columns. The listener below uses the same end-of-list test as the orders list,
            // comparing the first visible position plus the number of attached children with the
            // item count.
            val layoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.rv_list).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.rv_list).adapter = WishlistGridAdapter() {}
            findViewById<RecyclerView>(R.id.rv_list)?.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    if (loading) {
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            if (total_page > current_page) {
                                if (hasConnection(this@CommonActivity)) {
                                    loading = false
                                    // Passes the same key extra as the first request, so this page
                                    // comes from the same list type.
                                    mViewModel?.getList(
                                        intent.getStringExtra("key")!!,
                                        getUserId(this@CommonActivity).toString(),
                                        (current_page + 1).toString()
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The tag defaults to the dialog fragment's own simple class name, because the extension
     * receiver supplies javaClass here. Showing two dialogs of one class therefore gives them the
     * same tag.
     */
    fun DialogFragment.showDialogs(ctx: FragmentActivity, tag: String = javaClass.simpleName) {
        show(ctx.supportFragmentManager, tag)
    }

    override fun onEdit(
        address1: String,
        address2: String,
        state: String,
        city: String,
        pincode: String,
        country: String
    ) {
        // Creates a new edit dialog on each call, replacing the one held in mAddressEditDialog.
        mAddressEditDialog = AddressBottomEditDialogFragment.newInstance(
            address1,
            address2,
            city,
            state,
            pincode,
            country
        )
        mAddressEditDialog.showDialogs(this)
    }

    /**
     * Builds an UpdateAddressRequest from the dialog fields; the response is handled by
     * mUpdateAaddressObserver.
     */
    override fun onVerifyAddress(
        txtDetailsAddress: String?,
        address: String?,
        city: String?,
        state: String?,
        pincode: String?,
        entry: String?
    ) {
        val request = UpdateAddressRequest()
        request.addressLine1 = txtDetailsAddress
        request.addressLine2 = address
        request.city = city
        request.county = entry
        // The pincode must be non-null and numeric: `!!` throws on null, and toInt throws
        // NumberFormatException on other text.
        request.pincode = pincode!!.toInt()
        request.state = state
        if (hasConnection(this)) {
            mViewModel?.updateAddress(getUserId(applicationContext).toString(), request)
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * These getters cast the current adapter of a RecyclerView, and the cast throws
     * ClassCastException if another adapter type is set. orderAdapter is only valid in "o" mode,
     * wishlistAdapter in wishlist mode, and getmyCartAdapter in "c" mode.
     */
    val brandAdapter: BrandAdapter
        get() = findViewById<RecyclerView>(R.id.rv_offers).adapter as BrandAdapter

    private val orderAdapter: OrderListAdapter
        get() = findViewById<RecyclerView>(R.id.rv_list).adapter as OrderListAdapter

    fun getmyCartAdapter(): myCartAdapter =
        findViewById<RecyclerView>(R.id.rv_commonlist).adapter as myCartAdapter

    val wishlistAdapter: WishlistGridAdapter
        get() = findViewById<RecyclerView>(R.id.rv_list).adapter as WishlistGridAdapter

    private val adapter: CommonListAdapter
        get() = findViewById<RecyclerView>(R.id.rv_list).adapter as CommonListAdapter

    /**
     * Fires on any emitted response body and always shows the success toast. It then reloads page
     * "1" of the current key, so the list and the totals are rebuilt from the server.
     */
    private val mRemoveCartObserver: Observer<ResponseBody> = Observer { t: ResponseBody? ->
        Toast.makeText(this, "Successfully removed", Toast.LENGTH_SHORT).show()
        if (hasConnection(this)) {
            mViewModel.getList(
                intent.getStringExtra("key")!!,
                getUserId(this).toString(), "1"
            )
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles every order history page. Page and page count are copied only when present, so a
     * response without them keeps the previous values.
     */
    private val mOrderHistoryObserver: Observer<GetOrderHistoryResponse> =
        Observer { response: GetOrderHistoryResponse? ->
            if (response?.attributes?.status == "success") {
                if (response?.attributes?.page != null) {
                    current_page = response?.attributes?.page!!
                }
                if (response?.attributes?.page_count != null) {
                    total_page = response?.attributes?.page_count!!
                }
                // The whole accumulated list is handed over, and addValue replaces the adapter
                // data with it, so each page redraws all orders loaded so far.
                responseList.addAll(response?.responseList.orEmpty())
                // The empty-list message is shown when nothing has been loaded yet, or when the
                // response carries no page number, even if earlier orders exist.
                if (responseList.isNotEmpty() && response?.attributes?.page != null) {
                    orderAdapter.addValue(responseList)
                } else {
                    findViewById<LinearLayout>(R.id.emptyCart).show()
                    findViewById<TextView>(R.id.txtheader).text = "Your Orderlist is Empty"
                    findViewById<TextView>(R.id.txtheaderdesc).text =
                        "Continue shopping with Brightway Store"
                }
            }
            // Set on every emission, outside the success check, so a failed page still lets
            // scrolling try again.
            loading = true
        }

    /**
     * On success, the applied code is taken from the input field rather than from the response.
     * The discount label is then written as "-₹" plus couponValue.
     */
    private val mApplyCouponObserver: Observer<CouponResponse> =
        Observer { t: CouponResponse? ->
            if (t?.attributes?.status == "success") {
                if (isHindi()) {
                    Toast.makeText(this, "कूपन लगाया गया", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Coupon Applied", Toast.LENGTH_SHORT).show()
                }
                this@CommonActivity.coupon_code = findViewById<EditText>(R.id.et_coupon).getEntry()
                findViewById<TextView>(R.id.coupondiscount).text =
                    "-₹" + t?.responseList?.couponValue

                // Strips the first character of the subtotal, assumed to be "₹", and subtracts the
                // coupon value. For example "₹250.0" with couponValue 30 gives "₹220.0". A
                // couponValue that is null or non-numeric throws here.
                var totalPays =
                    "₹" + (findViewById<TextView>(R.id.subTotal).text.subSequence(1, findViewById<TextView>(R.id.subTotal).text.length)
                        .toString().toDouble() - t?.responseList?.couponValue!!.toDouble())
                findViewById<TextView>(R.id.txtTotalpay).text = totalPays.toString()
            } else {
                if (isHindi()) {
                    Toast.makeText(this, "अमान्य कूपन", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Invalid Coupon", Toast.LENGTH_SHORT).show()
                }

            }
        }

    /**
     * Cart quantity updates have no follow-up on screen: the row and the totals were already
     * changed locally before the request was sent.
     */
    private val mUpdateCartObserver: Observer<ResponseBody> =
        Observer { t: ResponseBody? -> }

    /**
     * Returning 0 here gives this screen no options menu resource.
     */
    override fun getMenu(): Int {
        return 0
    }

    /**
     * Simple product list whose rows can remove an item through the view model or open the product
     * details.
     */
    class CommonListAdapter(
        val mViewModel: CommonListViewModel,
        private val data: ArrayList<ResponseList> = arrayListOf(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<CommonListAdapter.ViewHolder>() {
        /**
         * Replaces all rows with a copy of the given items and redraws everything.
         */
        fun addValue(offerData: List<ResponseList>) {
            data.clear()

            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_product), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position], data, mViewModel)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {
            @SuppressLint("NewApi")
            fun bindHistory(
                offers: ResponseList,
                data: ArrayList<ResponseList>,
                mViewModel: CommonListViewModel
            ) {

                itemView?.getCtx()?.let {
                    Glide.with(it)
                        .load(offers?.productImage)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<ImageView>(R.id.producticon))
                }
                itemView.findViewById<TextView>(R.id.txtProductName).setText(offers?.productName)
                itemView.findViewById<TextView>(R.id.totalProducts)
                    .setText("₹" + offers.outPrice)
                // Removal goes through the view model by mappingId, and the result arrives in the
                // activity's mRemoveCartObserver.
                itemView.findViewById<ImageView>(R.id.imv_close).setOnClickListener {
                    mViewModel.removeItems(offers?.mappingId.toString())
                }

                // Reads metKeyValue by fixed position: storage at 0, color at 1 and ram at 2. The
                // get calls throw IndexOutOfBoundsException when the list has fewer entries.
                itemView?.setOnClickListener {
                    itemView.getCtx().startActivity<ProductDetailsActivity>(
                        "productId" to offers?.productId.toString(),
                        "productcode" to offers?.productMetaCode.toString(),
                        "color" to offers?.metKeyValue?.get(1)?.color,
                        "storage" to offers?.metKeyValue?.get(0)?.storage,
                        "ram" to offers?.metKeyValue?.get(2)?.ram,
                        "productMetaId" to offers?.productMetaId.toString()
                    )
                }
            }

        }
    }

    /**
     * Two-column wishlist grid, filled by mCommonObserver with the whole list gathered across
     * pages.
     */
    class WishlistGridAdapter(
        private val data: ArrayList<ResponseList> = arrayListOf(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<WishlistGridAdapter.ViewHolder>() {
        /**
         * Copies the items rather than keeping the caller's list, so later changes to
         * responselists show only after the next addProduct.
         */
        fun addProduct(offerData: ArrayList<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_home2), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position], position)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {
            @SuppressLint("NewApi")
            fun bindHistory(offers: ResponseList, position: Int) {
                // Sets the gradient background on every bind, so a recycled row always gets the
                // same look.
                itemView.findViewById<LinearLayout>(R.id.ll_catelogitem).background = itemView.getCtx().resources.getDrawable(R.drawable.gradient)
                // The image is loaded only for a non-empty URL, and Glide is called only when the
                // view has a context.
                if (offers.productImage.isNotEmpty()) {
                    itemView?.getCtx()?.let {
                        Glide.with(it)
                            .load(offers?.productImage)
                            .into(itemView.findViewById<ImageView>(R.id.producticons))
                    }
                }
                itemView.findViewById<TextView>(R.id.productname).show()
                itemView.findViewById<TextView>(R.id.productname).setText(offers.productName)

                // Opens the product details with id, code and meta id, but without variant extras.
                itemView?.setOnClickListener {
                    itemView.getCtx().startActivity<ProductDetailsActivity>(
                        "productId" to offers?.productId.toString(),
                        "productcode" to offers?.productMetaCode.toString(),
                        "productMetaId" to offers?.productMetaId.toString()
                    )
                }
            }

        }

    }

    /**
     * Cart adapter that rewrites the shared subTotal and totalPay labels when quantities change,
     * and sends the new quantity to the server through mViewModel.
     */
    class myCartAdapter(
        private var subTotal: TextView,
        var mViewModel: CommonListViewModel,
        var subtotalss: Double,
        private var totalPay: TextView,
        private var coupondiscount: TextView,
        private val data: ArrayList<ResponseList> = arrayListOf(),
        private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<myCartAdapter.ViewHolder>() {
        /**
         * The subtotal is stored together with the items so that both reflect the same server
         * response.
         */
        fun addValue(offerData: List<ResponseList>, subTotals: Double) {
            subtotalss = subTotals
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_mycart), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(
                data[position],
                data,
                subTotal,
                mViewModel,
                subtotalss,
                totalPay,
                coupondiscount
            )
        }

        override fun getItemCount(): Int = data.size


        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {
            @SuppressLint("NewApi")
            fun bindHistory(
                offers: ResponseList, data: ArrayList<ResponseList>,
                subTotal: TextView, mViewModel: CommonListViewModel, subtotals: Double,
                totalPay: TextView, coupondiscount: TextView
            ) {
                itemView?.getCtx()?.let {
                    Glide.with(it)
                        .load(offers?.productImage)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<ImageView>(R.id.productImages))
                }
                // Builds a variant title from metKeyValue. With 2 entries it shows color from
                // index 1 and storage from index 0, as in "Name(Black,64GB)". With 1 entry it
                // shows storage only, and with any other size just the name.
                if (offers?.metKeyValue?.size == 2) {
                    itemView.findViewById<TextView>(R.id.tvtitle)
                        .setText(offers?.productName + "(" + offers?.metKeyValue?.get(1)?.color + "," + offers?.metKeyValue?.get(0)?.storage + ")")

                } else if (offers?.metKeyValue?.size == 1) {
                    itemView.findViewById<TextView>(R.id.tvtitle)
                        .setText(offers?.productName + "(" + offers?.metKeyValue?.get(0)?.storage + ")")
                } else {
                    itemView.findViewById<TextView>(R.id.tvtitle).setText(offers?.productName)
                }
                itemView.findViewById<TextView>(R.id.price).setText("₹" + offers.outPrice)
                // The second call replaces the plain text just set, so the price label shows the
                // Html.fromHtml output.
                itemView.findViewById<TextView>(R.id.price)
                    .setText(Html.fromHtml("₹" + offers.outPrice))
                // RAM is shown only when there are exactly three variant entries, reading index 2.
                if (offers?.metKeyValue?.size == 3) {
                    itemView.findViewById<TextView>(R.id.txtStorage).show()
                    itemView.findViewById<TextView>(R.id.txtStorage)
                        .setText(offers?.metKeyValue?.get(2)?.ram + " RAM")
                } else {
                    itemView.findViewById<TextView>(R.id.txtStorage).gone()
                }
                itemView.findViewById<TextView>(R.id.qtyno)
                    .setText(offers.qty.toString())

                // The quantity shown on screen is the source for the new value. Incrementing also
                // adds one outPrice to the subtotal label: "₹250.0" + 100.0 gives "₹350.0".
                itemView.findViewById<TextView>(R.id.add).setOnClickListener {
                    itemView.findViewById<TextView>(R.id.qtyno)
                        .setText((itemView.findViewById<TextView>(R.id.qtyno).text.toString().toInt() + 1).toString())
                    subTotal.setText(
                        "₹" + (subTotal.text.subSequence(
                            1,
                            subTotal.text.length
                        ).toString().toDouble() + offers.outPrice).toString()
                    )
                    // The total is the new subtotal minus the number after "₹" in the discount
                    // label. For "₹350.0" and "-₹30" that gives "₹320.0". substringAfter returns
                    // the whole text when there is no "₹", and that text must still parse as a
                    // number.
                    totalPay.setText("₹" + (subTotal.text.subSequence(1, subTotal.text.length).toString().toDouble() - coupondiscount.text.toString().substringAfter("₹").toDouble()).toString())
                    // The stored cart count is changed only when it is a non-empty positive
                    // number; an empty or "0" count is left as it is.
                    if (getCartCount(itemView.getCtx()).length > 0 && getCartCount(itemView.getCtx()).toInt() > 0) {
                        itemView.getCtx()
                            .putPrefs(
                                "preference::profile", "prefKeyCartCount",
                                ((getCartCount(itemView.getCtx()).toInt()) + 1).toString()
                            )
                    }
                    val qty = UpdateCartQty()
                    qty.qty =  itemView.findViewById<TextView>(R.id.qtyno).text.toString().toInt()
                    // Writes the new quantity back into the row's item, so a rebind of this row
                    // shows it instead of the older value.
                    offers.qty = qty.qty.toString()

                    if (hasConnection(itemView.getCtx())) {
                        mViewModel.updateCartItem(offers?.mappingId.toString(), qty)
                    } else {
                        Toast.makeText(
                            itemView.getCtx(),
                            R.string.err_internet_connection,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
                // Removal is handled by RemoveItemClickListener with this holder, the view model
                // and the item.
                itemView.findViewById<TextView>(R.id.removeItem)
                    .setOnClickListener(RemoveItemClickListener(this, mViewModel, offers))
                // Decrementing works only above 1, so the on-screen quantity can't drop below 1.
                // Removing the last unit goes through the remove button instead.
                itemView.findViewById<TextView>(R.id.minus).setOnClickListener {
                    if (itemView.findViewById<TextView>(R.id.qtyno).text.toString().toInt() > 1) {
                        itemView.findViewById<TextView>(R.id.qtyno)
                            .setText((itemView.findViewById<TextView>(R.id.qtyno).text.toString().toInt() - 1).toString())

                        // Subtracts one outPrice from the subtotal label: "₹350.0" − 100.0 gives
                        // "₹250.0". The total is then recomputed against the discount, as in the +
                        // handler.
                        subTotal.setText(
                            "₹" + (subTotal.text.subSequence(
                                1,
                                subTotal.text.length
                            ).toString().toDouble() - offers.outPrice).toString()
                        )
                        totalPay.setText("₹" + (subTotal.text.subSequence(1, subTotal.text.length).toString().toDouble() - coupondiscount.text.toString().substringAfter("₹").toDouble()).toString())

                        // The stored count goes down only while it is positive. At "1" it becomes
                        // "0", and after that no further decrement happens.
                        if (getCartCount(itemView.getCtx()).length > 0 && getCartCount(itemView.getCtx()).toInt() > 0) {
                            itemView.getCtx()
                                .putPrefs(
                                    "preference::profile", "prefKeyCartCount",
                                    ((getCartCount(itemView.getCtx()).toInt()) - 1).toString()
                                )
                        }

                        val qty = UpdateCartQty()
                        qty.qty = itemView.findViewById<TextView>(R.id.qtyno).text.toString().toInt()
                        offers.qty = qty.qty.toString()

                        if (hasConnection(itemView.getCtx())) {
                            mViewModel.updateCartItem(offers?.mappingId.toString(), qty)
                        } else {
                            Toast.makeText(
                                itemView.getCtx(),
                                R.string.err_internet_connection,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                // getOrNull passes null extras for missing variant entries instead of throwing, so
                // this works for items with fewer than three entries.
                itemView.findViewById<ImageView>(R.id.productImages).setOnClickListener {
                    itemView.getCtx().startActivity<ProductDetailsActivity>(
                        "productId" to offers?.productId.toString(),
                        "productcode" to offers?.productMetaCode.toString(),
                        "color" to offers?.metKeyValue?.getOrNull(1)?.color,
                        "storage" to offers?.metKeyValue?.getOrNull(0)?.storage,
                        "ram" to offers?.metKeyValue?.getOrNull(2)?.ram,
                        "productMetaId" to offers?.productMetaId.toString()
                    )
                }

            }

        }
    }

    /**
     * Order history list. Each row shows the first product of the order, and tapping it opens
     * OrderDetailsActivity by transaction id.
     */
    private class OrderListAdapter(
        private val data: ArrayList<OrderResponseList> = arrayListOf(),
        private val itemClick: (OrderResponseList) -> Unit
    ) : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {
        /**
         * The caller passes the whole accumulated order list, and the rows are replaced, not
         * appended.
         */
        fun addValue(offerData: List<OrderResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_myorder), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size


        class ViewHolder(v: View, private val itemClick: (OrderResponseList) -> Unit) :
            RecyclerView.ViewHolder(v) {
            @SuppressLint("NewApi")
            fun bindHistory(offers: OrderResponseList) {
                // An order with no products gets neither image nor title. A recycled row then
                // keeps what it last showed in those views.
                if (offers.customerProduct.isNotEmpty()) {
                    itemView?.getCtx()?.let {
                        Glide.with(it)
                            .load(offers.customerProduct[0].productImage)
                            .placeholder(R.drawable.placeholder)
                            .into(itemView.findViewById<ImageView>(R.id.productImage))
                    }
                    // With 3 variant entries the title shows color from index 1 and storage from
                    // index 0. With 1 entry it shows storage, otherwise the name alone.
                    if (offers.customerProduct[0].metKeyValue?.size == 3) {
                        itemView.findViewById<TextView>(R.id.title)
                            .setText(offers.customerProduct[0].productName + "(" + offers.customerProduct[0].metKeyValue?.get(
                                1
                            )?.color + "," + offers.customerProduct[0].metKeyValue?.get(0)?.storage + ")")
                    } else if (offers.customerProduct[0].metKeyValue?.size == 1) {
                        itemView.findViewById<TextView>(R.id.title)
                            .setText(offers.customerProduct[0].productName + "(" + offers.customerProduct[0].metKeyValue?.get(
                                0
                            )?.storage + ")")
                    } else {
                        itemView.findViewById<TextView>(R.id.title)
                            .setText(offers.customerProduct[0].productName)
                    }
                }

                // Writes the status and last_update_ts as given, on two lines: "Status: <status>"
                // and then "Ordered on <timestamp>".
                itemView.findViewById<TextView>(R.id.status)
                    .setText("Status: " + offers.status + "\nOrdered on " + offers.last_update_ts)
                itemView?.setOnClickListener {
                    itemView.getCtx().startActivity<OrderDetailsActivity>(
                        "transactionId" to offers.transactionId.toString()
                    )
                }
            }

        }
    }

    /**
     * Lists offer entries with bank name and short description. Tapping a row hands the item to
     * the click lambda supplied by the owner.
     */
    class BrandAdapter(
        private val data: ArrayList<OfferDatum> = arrayListOf(),
        private val itemClick: (OfferDatum) -> Unit
    ) : RecyclerView.Adapter<BrandAdapter.ViewHolder>() {
        fun addProduct(offerData: List<OfferDatum>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_offers), itemClick)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size


        /**
         * parseDateToddMMyyyy is not called by bindHistory.
         */
        class ViewHolder(v: View, private val itemClick: (OfferDatum) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: OfferDatum) {
                itemView.findViewById<TextView>(R.id.txttitle).setText(offers.emi_bank_name)
                itemView.findViewById<TextView>(R.id.txtDescription)
                    .setText(offers.plan_short_description)
                itemView.findViewById<TextView>(R.id.txtoffer).setText(" offers >")
                itemView?.setOnClickListener {
                    itemClick(offers)
                }
            }

            /**
             * Converts a "yyyy-MM-dd" text to "dd-MMM-yyyy" using the device's default locale for
             * the month abbreviation.
             */
            fun parseDateToddMMyyyy(time: String?): String? {
                val inputPattern = "yyyy-MM-dd"
                val outputPattern = "dd-MMM-yyyy"
                val inputFormat = SimpleDateFormat(inputPattern)
                val outputFormat = SimpleDateFormat(outputPattern)
                var date: Date? = null
                var str: String? = null
                try {
                    date = inputFormat.parse(time)
                    str = outputFormat.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                return str
            }

        }
    }

    /**
     * Called with true while a request runs and false when it ends; it shows or hides the progress
     * overlay.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            findViewById<LinearLayout>(R.id.progress).show()
        } else {
            findViewById<LinearLayout>(R.id.progress).gone()
        }
    }

    /**
     * Shows any message resource the base class passes in as a short toast.
     */
    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Saves the order as "complete" with the gateway payment id.
     */
    override fun onPaymentSuccess(paymentId: String?) {
        var request = SaveOrderRequest()
        // The amount is parsed from the total label after its first character and truncated toward
        // zero, so "₹220.5" becomes 220. The label must hold the "₹" prefix followed by a number.
        request.amount = (findViewById<TextView>(R.id.txtTotalpay).text.subSequence(
            1,
            findViewById<TextView>(R.id.txtTotalpay).text.length
        ).toString().toDouble()).toInt()
        request.userId = getUserId(this)
        request.purpose = "Product Purchase"
        // `!!` throws if the payment id arrives as null.
        request.payment_id = paymentId!!
        request.update_status = "complete"
        request.order_payment_status = 2
        request.delivery_option = delivery
        // The coupon is attached only when one was applied or restored; otherwise the request
        // keeps its default value.
        if (coupon_code.length > 0) {
            request.coupon_code = coupon_code
        }
        request.organisation_id = ORGANIZATION_ID
        if (hasConnection(this)) {
            mViewModel.saveOrder(request)
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On a failed payment the same request is built with update_status "pending", and the error
     * code is stored as payment_id. mSaveOrderObserver then handles the response as it does for a
     * success.
     */
    override fun onPaymentError(code: Int, message: String?) {
        var request = SaveOrderRequest()
        request.amount = (findViewById<TextView>(R.id.txtTotalpay).text.subSequence(
            1,
            findViewById<TextView>(R.id.txtTotalpay).text.length
        ).toString().toDouble()).toInt()
        request.userId = getUserId(this)
        request.purpose = "Product Purchase"
        request.payment_id = code.toString()
        request.update_status = "pending"
        request.order_payment_status = 2
        request.delivery_option = delivery
        if (coupon_code.length > 0) {
            request.coupon_code = coupon_code
        }
        request.organisation_id = ORGANIZATION_ID
        if (hasConnection(this)) {
            mViewModel.saveOrder(request)
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fires on any emitted response body and shows the update toast. It then reloads page "1" of
     * the current key, without checking the connection first.
     */
    private val mUpdateAaddressObserver: Observer<ResponseBody> = Observer { t: ResponseBody? ->

        if (isHindi()) {
            Toast.makeText(this, "सफलतापूर्वक जो\u095Cा गया", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Successfully Updated", Toast.LENGTH_SHORT).show()
        }
        mViewModel.getList(
            intent.getStringExtra("key")!!,
            getUserId(this).toString(), "1"
        )

    }
    /**
     * Only a "success" status resets the stored cart count to "0" and returns to a fresh
     * HomeActivity task. Any other status leaves the user on this screen with no message.
     */
    private val mSaveOrderObserver: Observer<SaveOrderResponse> =
        Observer { response: SaveOrderResponse? ->
            if (response?.attributes?.status == "success") {
                putPrefs("preference::profile", "prefKeyCartCount", "0")
                startActivity<HomeActivity>()
                finishAffinity()
            }
        }

    /**
     * Treats any emission as a placed order: it resets the stored cart count, shows the thank-you
     * toast and clears the task back to HomeActivity.
     */
    private val mBuyWithQtyObserver: Observer<ResponseBody> = Observer { t: ResponseBody? ->
        putPrefs("preference::profile", "prefKeyCartCount", "0")
        Toast.makeText(this, "Thank you\nYour order has been proceed", Toast.LENGTH_SHORT).show()
        startActivity<HomeActivity>()
        finishAffinity()

    }


}
