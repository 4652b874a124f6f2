/*
 * Runs the home screen: a drawer, a toolbar cart badge and a notification router around a hosted
 * HomeFragment. bindViews wires the HomeViewModel observers and sends the banner, version and
 * push-token requests. It also shows the one-time lucky-number popup, routes the launch intent's
 * notification extras and sets up the drawer, while onNewIntent repeats the routing for later
 * intents. Badge and header state come from ProfileManager preferences and are refreshed in
 * onStart and by three local broadcast receivers that are registered only between onStart and
 * onStop. Drawer picks open their screen after a 250 ms delay, most of them sending guests to
 * LoginActivity.
 */
package com.brasaren.ammobile.ui.home

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ui.AppBarConfiguration

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.addFragment
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.firebase.TokenJobService
import com.brasaren.ammobile.ui.home.data.HomeViewModel
import com.brasaren.ammobile.ui.home.data.module.SendTokenRequest
import com.brasaren.ammobile.ui.home.data.module.offer.GetOfferPage
import com.brasaren.ammobile.ui.home.data.module.version.GetVersion
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.mywishlist.CommonActivity
import com.brasaren.ammobile.ui.notification.NotificationActivity
import com.brasaren.ammobile.ui.product.OffersLandScapeActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ProfileManager
import com.brasaren.ammobile.ui.enquirymanagement.EnquiryListActivity
import com.brasaren.ammobile.ui.exchange.MyExchangeActivity
import com.brasaren.ammobile.ui.language.LanguageActivity
import com.brasaren.ammobile.ui.legal.LegalActivity
import com.brasaren.ammobile.ui.loyalty.LoyaltyWalletActivity
import com.brasaren.ammobile.ui.profile.ProfileActivity
import com.brasaren.ammobile.ui.refer.ReferActivity
import com.brasaren.ammobile.ui.registration.ChangeCitySelectionActivity
import com.brasaren.ammobile.ui.registration.ChangeCityShowroomActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.grisoftware.updatechecker.GoogleChecker

import okhttp3.ResponseBody

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

import java.util.Timer
import java.util.TimerTask

class HomeActivity : BaseViewModelActivity<HomeViewModel>() {

    private lateinit var appBarConfiguration: AppBarConfiguration

    private var doubleBackToExitPressedOnce: Boolean = false

    /**
     * Action view of the cart menu item, set in onCreateOptionsMenu. Until then it is null, and
     * every badge update made through it is skipped by the safe calls.
     */
    private var layout: RelativeLayout? = null
    /**
     * Handles "custom_cart" broadcasts by re-reading the stored cart count string: "3" shows the
     * hotlist_hot badge with the text 3, while "0" or an empty string hides it. The length check
     * runs first, so an empty string never reaches toInt.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val prefs = applicationContext
            if (ProfileManager.getCartCount(prefs).length > 0) {
                if (ProfileManager.getCartCount(prefs).toInt() > 0) {
                    layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
                    layout?.findViewById<TextView>(R.id.cartCount)?.text = ProfileManager.getCartCount(prefs)
                } else {
                    layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
                }
            } else {
                layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
            }
        }
    }
    /**
     * Handles "custom-event-name" broadcasts by loading the stored profile photo URL into the
     * drawer header image, showing the user drawable while it loads. An empty URL leaves the
     * current image as it is.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val prefs = applicationContext
            if (ProfileManager.getProfilePhoto(prefs).length > 0) {
                val imageView = mNavigationView.getHeaderView(0).findViewById<ImageView>(R.id.imv_userPicture)
                Glide.with(this@HomeActivity.applicationContext)
                    .load(ProfileManager.getProfilePhoto(prefs))
                    .placeholder(R.drawable.user)
                    .into(imageView)
            }
        }
    }
    /**
     * Resolved on first access and shared by the receivers, onUpdateLanguage and bindViews, so it
     * must not be read before the content view holding nav_view is set.
     */
    val mNavigationView: NavigationView by lazy { findViewById<NavigationView>(R.id.nav_view) }
    /**
     * Handles "custom-name" broadcasts. An extra "value" of "1" shows the lucky number read from
     * ProfileManager; any other value, or a missing extra, removes the line with GONE.
     * onUpdateLanguage differs here, using INVISIBLE, which keeps the line's space.
     */
    private val mMessageReceivers = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mNavigationView.getHeaderView(0).run {
                val email = findViewById<TextView>(R.id.emailId)
                val name = findViewById<TextView>(R.id.user_name)
                val serialno = findViewById<TextView>(R.id.serialno)
                if (intent.getStringExtra("value") == "1") {
                    serialno.visibility = View.VISIBLE
                    serialno.text = "My Lucky Number: " + ProfileManager.getSerialno(this@HomeActivity)
                } else {
                    serialno.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The receivers are unregistered in onStop, so cart broadcasts sent while the screen is
     * stopped are missed; the badge is therefore recomputed from preferences on each start.
     */
    override fun onStart() {
        super.onStart()
        // Four profile preferences are reset to 0 every time the screen starts.
        putPrefs(this, "preference::profile", "prefKeyq1", 0)
        putPrefs(this, "preference::profile", "prefKeyq2", 0)
        putPrefs(this, "preference::profile", "prefKeyq3", 0)
        putPrefs(this, "preference::profile", "prefKeyq4", 0)
        val prefs = applicationContext
        // Uses the same rule as mReceiver: a non-empty count above zero shows the badge, and
        // anything else hides it. While the menu has not been created, layout is null and
        // onCreateOptionsMenu applies the rule instead.
        if (ProfileManager.getCartCount(prefs).length > 0 && ProfileManager.getCartCount(prefs).toInt() > 0) {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.text = ProfileManager.getCartCount(prefs)
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }

        // Each receiver registered here is paired with an unregister in onStop, so all three
        // receive only while the screen is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, IntentFilter("custom-event-name"))
        // The photo broadcast comes from ProfileActivity while this screen is stopped: re-read it too.
        mMessageReceiver.onReceive(this, Intent("custom-event-name"))
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, IntentFilter("custom_cart"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceivers, IntentFilter("custom-name"))


    }

    /**
     * Removes the three receivers registered in onStart, which keeps registration and removal
     * balanced over repeated start and stop cycles.
     */
    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceivers)


    }
    /**
     * Receives intents delivered to an instance that already exists and routes them by their
     * notification extras. Unlike bindViews, an intent without "notificationType" opens
     * NotificationActivity.
     */
    override fun onNewIntent(intent: Intent?)
    {
        super.onNewIntent(intent)
        if(intent?.getStringExtra("notificationType")!=null)
        {
            // Type "1" is an offer. An islandingpage of "0" with offerType "1" opens a product;
            // "0" with any other offerType is rejected with a toast; any other islandingpage opens
            // the offer landing screen. Example: islandingpage "0" with offerType "2" shows
            // "Invalid Offer".
            if(intent.getStringExtra("notificationType")=="1")
            {
                if(intent.getStringExtra("islandingpage") == "0" && intent.getStringExtra("offerType") == "1")
                {
                    // A missing productMetaId is sent as the string "0", so ProductDetailsActivity
                    // always receives that extra.
                    if(intent.getStringExtra("productMetaId")!=null) {
                        startActivity<ProductDetailsActivity>(
                            "productId" to intent.getStringExtra("productId"),
                            "productcode" to "0",
                            "productMetaId" to intent.getStringExtra("productMetaId")
                        )
                    }
                    else {
                        startActivity<ProductDetailsActivity>(
                            "productId" to intent.getStringExtra("productId"),
                            "productcode" to "0",
                            "productMetaId" to "0"
                        )
                    }
                }
                else if (intent.getStringExtra("islandingpage") == "0")
                {
                    Toast.makeText(this,"Invalid Offer",Toast.LENGTH_SHORT).show()
                }
                else {
                    // offerType passes through a string template, so a missing extra arrives as
                    // the text "null" rather than as a null value.
                    startActivity<OffersLandScapeActivity>("offersId" to intent.getStringExtra("offerId"),
                        "offerType" to "${intent.getStringExtra("offerType")}",
                        "productName" to intent.getStringExtra("productname"))
                }
            }
            else if(intent.getStringExtra("notificationType")=="2")
            {
                // Type "2" opens a catalog by name and id. Any other non-null type falls through
                // and opens nothing.
                startActivity<CatelogSeeMoreActivity>(
                    "catalogName" to intent.getStringExtra("cataloguename"),
                    "catalogId" to intent.getStringExtra("catalogId")
                )
            }
        }
        else
        {
            // Reached only when the intent has no "notificationType" extra, including when the
            // intent itself is null.
            startActivity<NotificationActivity>()
        }
    }
    /**
     * Inflates the shared menu and keeps the cart item's action view in layout, so the receivers
     * and onStart can update its badge later. The badge starts out under the same count rule as
     * mReceiver.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.commonmenu, menu)
        layout = menu?.findItem(R.id.action_shoppingcartcount)?.actionView as RelativeLayout
        val prefs = applicationContext
        if ((ProfileManager.getCartCount(prefs)).length > 0 && ProfileManager.getCartCount(prefs).toInt() > 0) {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.show()
            layout?.findViewById<TextView>(R.id.cartCount)?.text = ProfileManager.getCartCount(this)
        } else {
            layout?.findViewById<RelativeLayout>(R.id.hotlist_hot)?.gone()
        }
        // Clicks on a custom action view do not reach onOptionsItemSelected, so the cart view gets
        // its own listener, which opens CommonActivity with key "c".
        layout?.findViewById<RelativeLayout>(R.id.rl_action_shoppingcartcount)?.setOnClickListener {
            startActivity<CommonActivity>("key" to "c")
        }

        // Returning true makes the inflated menu visible.
        return true
    }

    /**
     * Sets the drawer item titles from the stored language preference, then fills the drawer
     * header from the stored profile. Only "hi" selects the Hindi string resources; any other
     * value, including an empty one, gets the default set.
     */
    private fun onUpdateLanguage() {
        val context = this@HomeActivity
        val languageType = ProfileManager.getLanguagePref(context)
        val menu = mNavigationView.menu
        if (languageType == "hi") {
            menu.findItem(R.id.my_account).setTitle(R.string.my_account_hi)
            menu.findItem(R.id.my_cart).setTitle(R.string.my_cart_hi)
            menu.findItem(R.id.my_order).setTitle(R.string.my_order_hi)
            menu.findItem(R.id.my_loyalty).setTitle(R.string.my_loyalty_hi)
            menu.findItem(R.id.my_wishlist).setTitle(R.string.my_wishlist_hi)
            menu.findItem(R.id.nav_addenquiry).setTitle(R.string.nav_addenquiry_hi)
            menu.findItem(R.id.nav_addexchange).setTitle(R.string.nav_addexchange_hi)
            menu.findItem(R.id.my_notification).setTitle(R.string.my_notification_hi)
            menu.findItem(R.id.nav_language).setTitle(R.string.nav_language_hi)
            menu.findItem(R.id.nav_shooping).setTitle(R.string.nav_shooping_hi)
            menu.findItem(R.id.nav_giftcard).setTitle(R.string.nav_giftcard_hi)
            menu.findItem(R.id.nav_settings).setTitle(R.string.nav_settings_hi)
            menu.findItem(R.id.nav_visit).setTitle(R.string.nav_visit_hi)
            menu.findItem(R.id.nav_refer).setTitle(R.string.nav_refer_hi)
            menu.findItem(R.id.nav_contactus).setTitle(R.string.nav_contactus_hi)
            menu.findItem(R.id.nav_logout).setTitle(R.string.nav_logout_hi)

        } else {
            menu.findItem(R.id.my_account).setTitle(R.string.my_account)
            menu.findItem(R.id.my_cart).setTitle(R.string.my_cart)
            menu.findItem(R.id.my_order).setTitle(R.string.my_order)
            menu.findItem(R.id.my_loyalty).setTitle(R.string.my_loyalty_wallet)
            menu.findItem(R.id.my_wishlist).setTitle(R.string.my_wishlist)
            menu.findItem(R.id.nav_addenquiry).setTitle(R.string.my_enquiry)
            menu.findItem(R.id.nav_addexchange).setTitle(R.string.my_exchange)
            menu.findItem(R.id.my_notification).setTitle(R.string.my_notification)
            menu.findItem(R.id.nav_language).setTitle(R.string.menu_language)
            menu.findItem(R.id.nav_shooping).setTitle(R.string.shopping_trends)
            menu.findItem(R.id.nav_giftcard).setTitle(R.string.gift_cards)
            menu.findItem(R.id.nav_settings).setTitle(R.string.settings)
            menu.findItem(R.id.nav_visit).setTitle(R.string.visit_my_store)
            menu.findItem(R.id.nav_refer).setTitle(R.string.refer_and_earn)
            menu.findItem(R.id.nav_contactus).setTitle(R.string.our_showrooms)
            menu.findItem(R.id.nav_logout).setTitle(R.string.logout)

        }

        mNavigationView.getHeaderView(0).run {
            val email = findViewById<TextView>(R.id.emailId)
            val name = findViewById<TextView>(R.id.user_name)
            val serialno = findViewById<TextView>(R.id.serialno)
            // A user id of 0 means no one is signed in. That case gets a guest greeting and a
            // sign-in hint instead of profile data, and no photo is loaded.
            if (ProfileManager.getUserId(context) != 0) {
                val isSerialNO = ProfileManager.getSerialnoSettingsValue(context)
                // The lucky number appears only when the settings value is exactly 1 and a serial
                // number is stored. INVISIBLE keeps the line's space in the header.
                if (isSerialNO == 1 && ProfileManager.getSerialno(context) != "") {
                    serialno.visibility = View.VISIBLE
                    serialno.text = "My Lucky Number: ${ProfileManager.getSerialno(context)}"
                } else {
                    serialno.visibility = View.INVISIBLE
                }
                val fname = ProfileManager.getFirstName(context)
                // Falls back to the mobile number when the first name is null or empty.
                if (fname.isNullOrEmpty()) {
                    name.text = ProfileManager.getMobileNumber(context)
                } else {
                    name.text = ProfileManager.getFirstName(context)
                }
                email.text = ProfileManager.getEmail(context)
                val prefs = applicationContext
                if (ProfileManager.getProfilePhoto(prefs).length > 0) {
                    val imageView = mNavigationView.getHeaderView(0).findViewById<ImageView>(R.id.imv_userPicture)
                    Glide.with(this@HomeActivity.applicationContext)
                        .load(ProfileManager.getProfilePhoto(prefs))
                        .placeholder(R.drawable.user)
                        .into(imageView)
                }


            } else {
                name.text = if (languageType == "hi") "हेलो गेस्ट" else "Hello Guest!!"
                email.text = if (languageType == "hi") "कृपया रजिस्टर करें" else "Please Sign In"
            }
        }


    }


    /**
     * The view model and its observers are set up before any request is sent, so the banner,
     * version and token responses reach the observers registered here.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        val context = this
        setTimer(context)

        // The toolbar becomes the action bar, so the options menu and its cart action view appear
        // in it.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)

        // Removing each observer before observing leaves at most one registration of it with this
        // lifecycle owner if bindViews runs again.
        mViewModel?.sendTokenResponse?.removeObserver(mSendTokenObserver)
        mViewModel?.sendTokenResponse?.observe(this, mSendTokenObserver)

        mViewModel?.versionResponse?.removeObserver(mversionResponse)
        mViewModel?.versionResponse?.observe(this, mversionResponse)

        mViewModel?.bannerResponse?.removeObserver(mbannerResponse)
        mViewModel?.bannerResponse?.observe(this, mbannerResponse)
        // The lucky-draw popup is shown only while the popup flag is 0, the serial-number setting
        // is 1 and a serial number is stored.
        if (ProfileManager.getisPopup(context) == 0 && ProfileManager.getSerialnoSettingsValue(context) == 1 && ProfileManager.getSerialno(context) != "") {
            AlertDialog.Builder(context).apply {

                setTitle("SUNRISE MART LUCKY DRAW EVENT")
                setMessage("Dear customer,\nThank you for participating in lucky draw program on SUNRISE MART new Mi store at Lakeview.\nYour lucky number is ${ProfileManager.getSerialno(context)}. Wishing you all the best.Please stay tuned us on our Apps...")


                // OK stores 1 under "prefispopup" before dismissing. Closing the dialog with back
                // or an outside tap skips this step, so the stored flag stays unchanged.
                setPositiveButton("OK") { dialog, which ->
                    putPrefs(this@HomeActivity, "preference::profile", "prefispopup", 1)
                    dialog.dismiss()
                }


                show()
            }
        }
        // A retailer store id of 0 skips the banner request. Otherwise the request needs a
        // connection, and its result arrives in mbannerResponse.
        if (ProfileManager.getRetailerStoreId(context) != 0) {
            if (this.hasConnection()) {
                mViewModel?.getBannerImage(ProfileManager.getRetailerStoreId(context))
            } else {
                showMessage(R.string.err_internet_connection)
            }
        }
        val intent = intent
        // Applies the same routing as onNewIntent to the launch intent, except that an intent
        // without a notification type just stays on the home screen.
        if (intent?.getStringExtra("notificationType") == "1") {
            if (intent.getStringExtra("islandingpage") == "0" && intent.getStringExtra("offerType") == "1") {
                if(intent.getStringExtra("productMetaId")!=null) {
                    startActivity<ProductDetailsActivity>(
                        "productId" to intent.getStringExtra("productId"),
                        "productcode" to "0",
                        "productMetaId" to intent.getStringExtra("productMetaId")
                    )
                }
                else {
                    startActivity<ProductDetailsActivity>(
                        "productId" to intent.getStringExtra("productId"),
                        "productcode" to "0",
                        "productMetaId" to "0"
                    )
                }
            }
            else if (intent.getStringExtra("islandingpage") == "0")
            {
                Toast.makeText(this,"Invalid Offer",Toast.LENGTH_SHORT).show()
            }
            else {
                startActivity<OffersLandScapeActivity>(
                    "offersId" to intent.getStringExtra("offerId"),
                    "offerType" to "${intent.getStringExtra("offerType")}",
                    "productName" to intent.getStringExtra("productname")
                )
            }
        } else if (intent?.getStringExtra("notificationType") == "2") {
            startActivity<CatelogSeeMoreActivity>(
                "catalogName" to intent.getStringExtra("cataloguename"),
                "catalogId" to intent.getStringExtra("catalogId")
            )
        }
        // The update checker is created only when online, with this package name, this activity,
        // true and "en".
        if (this.hasConnection()) {

            GoogleChecker("com.brasaren.ammobile", this, true, "en")
        }
        if (this.hasConnection()) {

            // The version response arrives in mversionResponse.
            mViewModel?.getVersion()
        } else {
            showMessage(R.string.err_internet_connection)
        }
        // Only signed-in users register a push token. The Firebase instance id is fetched
        // asynchronously, and the request is built in the completion listener, which checks the
        // connection again.
        if (ProfileManager.getUserId(context) != 0) {
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
                if (this.hasConnection()) {
                    // A failed fetch still sends the request, with a null token. Only a non-empty
                    // token is passed to TokenJobService.schedule.
                    val token = if (it.isSuccessful) it.result?.token else null
                    val sendtokenrequest = SendTokenRequest()
                    sendtokenrequest.setDeviceToken(token)
                    // Device type 2 and ORGANIZATION_ID are sent together with the stored user id.
                    sendtokenrequest.setDeviceType(2)
                    sendtokenrequest.setUserId(ProfileManager.getUserId(this))
                    sendtokenrequest.setOrganisation_id(ORGANIZATION_ID)

                    mViewModel?.sendToken(sendtokenrequest)
                    if (!token.isNullOrEmpty()) {
                        TokenJobService.schedule(this, token)
                    }
                }
            }
        }
        val nav_Menu = mNavigationView.menu
        val nav_Menus = nav_Menu.findItem(R.id.nav_logout)
        // The logout item is shown only to signed-in users.
        nav_Menus.isVisible = (ProfileManager.getUserId(context) != 0)

        val navMenu = mNavigationView.menu
        val nav_Menu_refer = navMenu.findItem(R.id.nav_refer)
        val isRefer = ProfileManager.getISReferal(context)
        // The refer item is hidden only when the stored referral flag is exactly "0"; any other
        // value, including an empty one, shows it.
        nav_Menu_refer.isVisible = (isRefer != "0")


        // An empty title keeps the activity label out of the toolbar.
        title = ""
        navView.setNavigationItemSelectedListener(mOnNavigationViewItemSelectedListener)

        onUpdateLanguage()

        // The menus icon opens the drawer from the start edge.
        findViewById<ImageView>(R.id.menus).setOnClickListener {
            drawerLayout.openDrawer(Gravity.START)
        }
        try {
            // Shows this app's version name on the version item, with leading spaces padding the
            // title. If the package lookup throws, the trace is printed and the item keeps its
            // original title.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            mNavigationView.menu.findItem(R.id.nav_verssion).title =
                "               V " + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val headerLayout = mNavigationView.getHeaderView(0)
        val textView = headerLayout.findViewById<LinearLayout>(R.id.linearLayout3)
        // Tapping the header opens login only for guests; for signed-in users it does nothing.
        textView.setOnClickListener {
            if (ProfileManager.getUserId(context) == 0) {
                startActivity<LoginActivity>()

            }
        }

        // On recreation the fragment manager restores the previous fragment, so adding only on a
        // fresh start avoids a second HomeFragment in nav_host_fragment.
        if (savedInstanceState == null) {
            addFragment(this, R.id.nav_host_fragment, HomeFragment.newInstance())
        }


    }

    /**
     * Drawer container, resolved on first use. The menus icon opens it and the item listener
     * closes it.
     */
    internal val drawerLayout: DrawerLayout by lazy { findViewById<DrawerLayout>(R.id.drawer_layout) }
    /**
     * Looks up the same nav_view as mNavigationView, through a separate lazy delegate.
     */
    private val navView: NavigationView by lazy { findViewById<NavigationView>(R.id.nav_view) }
    /**
     * Drawer item handler. Language and version are handled at once, while every item is also
     * passed to a TimerTask that runs 250 ms later on the Timer's own thread, not the main thread.
     * Each selection creates a new Timer.
     */
    private val mOnNavigationViewItemSelectedListener =
        NavigationView.OnNavigationItemSelectedListener { menuitem ->
            if (menuitem?.itemId == R.id.nav_language) {
                startActivity<LanguageActivity>()
            }
            // The version item shows a fixed release-note dialog whose single OK button only
            // closes it.
            if (menuitem?.itemId == R.id.nav_verssion) {
                val builder = AlertDialog.Builder(this)
                val s = "Current Release Note"
                val father = ForegroundColorSpan(Color.BLACK)
                val foo = SpannableStringBuilder(s)
                foo.setSpan(father, 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setTitle(s)
                builder.setMessage("## Fixed Bug and Issues.")
                builder.setPositiveButton("OK", null)
                val alert = builder.create()
                alert.show()
            }
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val prefs = applicationContext
                    // Ids without a branch, such as nav_language and nav_verssion, do nothing
                    // here. Account items send guests (user id 0) to LoginActivity instead;
                    // contact us, legal and logout have no sign-in check.
                    when (menuitem?.itemId) {
                        R.id.my_account -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<ProfileActivity>()
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.my_cart -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                // The cart, order and wishlist items all open CommonActivity, with
                                // "key" values "c", "o" and "w".
                                startActivity<CommonActivity>("key" to "c")
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.my_loyalty -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<LoyaltyWalletActivity>()
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.my_notification -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<NotificationActivity>()
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.my_order -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<CommonActivity>("key" to "o")
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.my_wishlist -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<CommonActivity>("key" to "w")
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.nav_addenquiry -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<EnquiryListActivity>()
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.nav_addexchange -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<MyExchangeActivity>()
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.nav_changeStore -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<ChangeCitySelectionActivity>()
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.nav_contactus -> startActivity<ChangeCityShowroomActivity>()
                        R.id.nav_legal -> startActivity<LegalActivity>()
                        // Logout clears the stored profile. CLEAR_TASK together with NEW_TASK then
                        // starts LoginActivity as the only activity of a fresh task, so back
                        // cannot return to this screen.
                        R.id.nav_logout -> {
                            ProfileManager.clear(prefs)
                            val intent = Intent(this@HomeActivity, LoginActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        R.id.nav_refer -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<ReferActivity>()
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                        R.id.nav_visit -> {
                            if (ProfileManager.getUserId(prefs) != 0) {
                                startActivity<RetailerActivity>()
                            } else {
                                startActivity<LoginActivity>()
                            }
                        }
                    }
                }
            }, 250)
            // Closing starts immediately, so the drawer is already closing when the delayed task
            // opens the next screen.
            drawerLayout.closeDrawer(Gravity.START)
            // Returning true marks the tapped item as selected.
            true
        }

    /**
     * Keeps sendTokenResponse observed; the response body is not read.
     */
    private val mSendTokenObserver = Observer<ResponseBody?> { }

    private val mversionResponse = Observer<GetVersion?> { getversion ->
        if (getversion?.attributes?.status == "success") {
        }
    }

    /**
     * When the banner request succeeds with a non-empty bannerImage string, opens
     * WodDialogsActivity built from that string. A null response, any other status, or a null or
     * empty string shows nothing.
     */
    private val mbannerResponse = Observer<GetOfferPage?> { getofferpage ->
        getofferpage?.let { getofferpages ->
            if (getofferpages.attributes?.status == "success") {
                val imgUrls = getofferpages.responseList?.bannerImage
                if (imgUrls != null && imgUrls.length > 0) {
                    val context = this@HomeActivity
                    startActivity(WodDialogsActivity.create(context, imgUrls))
                }
            }
        }
    }


    override fun isProcessing(isLoading: Boolean) {
    }


    override fun showMessage(messageResId: Int) {
        // Shows the message resource as a short toast.
        toast(messageResId)
    }

    override fun getLayout(): Int {
        return R.layout.activity_dashboard
    }

    override fun getMenu(): Int {
        return R.menu.commonmenu
    }

    /**
     * Toolbar actions open notifications, the wishlist (key "w"), the cart (key "c") or search.
     * Every item, matched or not, is reported as handled by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> {
                startActivity<NotificationActivity>()
                return true
            }
            R.id.action_heart -> {
                startActivity<CommonActivity>("key" to "w")
                return true
            }
            R.id.action_shoppingcart -> {
                startActivity<CommonActivity>("key" to "c")
                return true
            }
            R.id.action_search -> {
                startActivity<SearchActivity>()
                return true
            }
        }
        super.onOptionsItemSelected(item)
        return true
    }

    /**
     * Back never finishes this activity directly; it asks for confirmation first.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        val s = "Alert!!!"
        val father = ForegroundColorSpan(Color.BLACK)
        val foo = SpannableStringBuilder(s)
        foo.setSpan(father, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setTitle(s)
        builder.setMessage("Do you want to exit from application?")


        // Yes starts the home screen in a new task, which moves the app to the background while
        // this activity stays alive. No only closes the dialog.
        builder.setPositiveButton("Yes") { _, _ ->
            val mainActivity = Intent("android.intent.action.MAIN")
            mainActivity.addCategory("android.intent.category.HOME")
            mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(mainActivity)
        }


        builder.setNegativeButton("No", null)


        val alert = builder.create()
        alert.show()
    }
}
