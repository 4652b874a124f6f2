/*
 * Builds the home screen from two sources. onStart first shows a cached copy of the home data read
 * from Realm, then asks HomeViewModel for fresh consumer app details. mHomeDtlsObserver shows how
 * a response is handled: it refills the category and section lists and hands the response to
 * saveHomeInDB, which writes what showOverViewFromDB reads on the next start. flag records whether
 * anything has been shown yet, so the progress view appears only when the cache was empty. Nested
 * RecyclerView adapters draw each kind of row and open product, offer, category or price screens
 * on click. A separate flow picks a gallery image or captures a photo and prepares it as a
 * multipart file part.
 */
package com.brasaren.ammobile.ui.home

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelFragment
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.realm.DBAllDatum
import com.brasaren.ammobile.realm.DBCategoryDatum
import com.brasaren.ammobile.realm.DBHomeResponseList
import com.brasaren.ammobile.realm.DBImages
import com.brasaren.ammobile.realm.DBMetKeyValue
import com.brasaren.ammobile.realm.DBProduct
import com.brasaren.ammobile.ui.emi.EMIListActivity
import com.brasaren.ammobile.ui.exchange.ExchangePage1Activity
import com.brasaren.ammobile.ui.home.data.HomeViewModel
import com.brasaren.ammobile.ui.home.data.consumerapp.Category
import com.brasaren.ammobile.ui.home.data.consumerapp.GetConsumerAppDetails
import com.brasaren.ammobile.ui.home.data.consumerapp.Image
import com.brasaren.ammobile.ui.home.data.consumerapp.MetKeyValue
import com.brasaren.ammobile.ui.home.data.consumerapp.Product
import com.brasaren.ammobile.ui.home.data.consumerapp.Response
import com.brasaren.ammobile.ui.home.data.module.BestSelling
import com.brasaren.ammobile.ui.home.data.consumerapp.BudgetDatum
import com.brasaren.ammobile.ui.home.data.module.HomeBrandDatum
import com.brasaren.ammobile.ui.home.data.module.HomeCategoryDatum
import com.brasaren.ammobile.ui.home.data.module.NewArrivale
import com.brasaren.ammobile.ui.home.data.module.OfferDatum
import com.brasaren.ammobile.ui.home.data.module.TopSelling
import com.brasaren.ammobile.ui.home.data.module.newhome.CatalogDatum
import com.brasaren.ammobile.ui.home.data.module.newhome.CatalogProduct
import com.brasaren.ammobile.ui.home.data.module.newhome.OfferProduct
import com.brasaren.ammobile.ui.home.data.module.newhome.SectionDatum
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.product.CategoryListActivity
import com.brasaren.ammobile.ui.product.NewArrivalFragment
import com.brasaren.ammobile.ui.product.OffersActivity
import com.brasaren.ammobile.ui.product.OffersLandScapeActivity
import com.brasaren.ammobile.ui.product.OrderPriceActivity
import com.brasaren.ammobile.ui.product.ProductActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.ui.product.ViewMoreActivity
import com.brasaren.ammobile.ui.product.ViewMoreCategoryActivity
import com.brasaren.ammobile.ui.search.SearchActivity
import com.brasaren.ammobile.utils.ImageManager
import com.brasaren.ammobile.utils.ProfileManager
import com.brasaren.ammobile.utils.compressImageFile
import com.synnapps.carouselview.CarouselView
import com.synnapps.carouselview.ImageListener

import de.hdodenhof.circleimageview.CircleImageView

import io.realm.Realm
import io.realm.RealmList
import io.realm.com_brasaren_ammobile_realm_DBAllDatumRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBCategoryDatumRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBHomeResponseListRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBImagesRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBMetKeyValueRealmProxy
import io.realm.com_brasaren_ammobile_realm_DBProductRealmProxy

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.toast

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class HomeFragment : BaseViewModelFragment<HomeViewModel>() {

    /**
     * When started through the PermissionsDispatcher check, this body runs only after both storage
     * permissions are granted. A direct call skips the check and goes straight to the chooser.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun openGallery() {
        chooseImage()
    }

    /**
     * Request code used by chooseImage. onActivityResult ignores any result that carries a
     * different code.
     */
    private val RES_IMAGE = 100
    /**
     * Path handed to compressImageFile in handleImageRequest. Afterwards imageUri is rebuilt from
     * it, and the upload step runs only when it is non-empty.
     */
    private var queryImageUrl: String = ""

    /**
     * Holds the FileProvider URI of the camera temp file while the chooser is open.
     * handleImageRequest replaces it with the gallery URI and finally with a file URI built from
     * queryImageUrl.
     */
    private var imageUri: Uri? = null

    /**
     * Absolute path of the camera temp file, set by setImageUri. handleImageRequest's exception
     * handler resets it to empty when the coroutine fails.
     */
    private var imgPath: String = ""

    /**
     * Path of the file the multipart part is built from. It starts as the camera temp file and is
     * replaced by the saved gallery copy when the user picks an existing image.
     */
    private var selectedImage: String = ""
    private fun chooseImage() {
        // getPickImageIntent returns null when no installed app can either pick or capture an
        // image.
        startActivityForResult(getPickImageIntent(), RES_IMAGE)
    }

    /**
     * Asks the package manager for every activity that can handle intent and appends one copy of
     * intent per activity, each bound to that activity's package. It appends to the list passed in
     * and returns that same list, so the two calls in getPickImageIntent grow one list.
     */
    private fun addIntentsToList(
        context: Context, list: MutableList<Intent>,
        intent: Intent
    ): MutableList<Intent> {
        // Flags 0 returns all matching activities, not only those marked as default handlers.
        val resInfo =
            context.getPackageManager().queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            // A fresh copy per app, so setting the package on one entry does not change the others
            // or the template intent.
            val targetedIntent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
        }
        return list
    }

    private var mPhotoFile: File? = null
    /**
     * Merges the gallery pick targets and the camera capture targets into one chooser. Example:
     * two gallery apps and one camera app give a list of three. The camera entry, being last,
     * becomes the chooser's main intent, and the two gallery entries go in EXTRA_INITIAL_INTENTS.
     * With an empty list the result is null.
     */
    private fun getPickImageIntent(): Intent? {
        var chooserIntent: Intent? = null

        var intentList: MutableList<Intent> = ArrayList()

        val pickIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // setImageUri runs here, while the chooser is still being built. The temp file therefore
        // already exists, and imgPath and selectedImage point at it, even if the user later picks
        // from the gallery.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri())

        intentList = addIntentsToList(activity!!, intentList, pickIntent)
        intentList = addIntentsToList(activity!!, intentList, takePhotoIntent)

        if (intentList.size > 0) {
            // removeAt takes the last entry out of the list, so it is not shown twice once the
            // rest are added as initial intents.
            chooserIntent = Intent.createChooser(
                intentList.removeAt(intentList.size - 1),
                "Please select or capture image"
            )
            chooserIntent!!.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toTypedArray<Parcelable>()
            )
        }

        return chooserIntent
    }

    /**
     * Prepares an empty Image_Tmp.jpg in the app's external DCIM files folder for the camera to
     * write into. It records the file's path in imgPath and selectedImage and returns a content
     * URI for it. Each call reuses the same file name, so a second capture replaces the first.
     */
    private fun setImageUri(): Uri {
        // Store image in dcim
        val file =
            File(activity?.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString() + "/")
        // mkdirs does nothing when the folder already exists.
        file.mkdirs()

        val photoFile = File(file, "Image_Tmp.jpg")
        // Any earlier capture is deleted and an empty file created in its place, so the result
        // never carries bytes from a previous photo.
        if (photoFile.exists()) photoFile.delete()

        photoFile.createNewFile()

        // Getting uri by FileProvider.
        imageUri = FileProvider.getUriForFile(
            activity!!,
            "com.brasaren.ammobile.fileProvider",
            photoFile
        )
        // FileProvider.getUriForFile succeeds only when the authority string matches a provider
        // declared for the app whose paths cover this folder; otherwise it throws.
        imgPath = photoFile.getAbsolutePath()
        selectedImage = imgPath
        return imageUri!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results with other request codes fall through silently, leaving
        // imgPath and selectedImage at their last values.
        if (requestCode == RES_IMAGE && resultCode == Activity.RESULT_OK) {
            handleImageRequest(data)
        }
    }

    /**
     * Turns the chooser result into a local file path and builds an upload part from it. A result
     * with no data URI is handled as a camera capture into the temp file. A result with a URI is
     * handled as a gallery pick, which is first saved to a file named after the user id.
     */
    private fun handleImageRequest(data: Intent?) {
        // Any exception thrown inside the coroutine, including the `!!` checks below, ends up
        // here; the handler only clears imgPath.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            imgPath = ""
        }
        // Dispatchers.Main keeps every UI call in this block on the main thread. GlobalScope means
        // the work is not cancelled when the fragment goes away.
        GlobalScope.launch(Dispatchers.Main + exceptionHandler) {
            isProcessing(true)
            // Capture intents given EXTRA_OUTPUT usually return no data URI, so a null URI is
            // taken as the camera case.
            if (data?.data == null) {
                queryImageUrl = imgPath
                activity?.let {
                    // The value compressImageFile returns is not assigned here, so queryImageUrl
                    // stays equal to imgPath, the temp file path. The trailing `!!` throws if
                    // activity is null.
                    it.compressImageFile(
                        queryImageUrl, uri = imageUri!!
                    )
                }!!
            } else {
                // Gallery case: the picked content URI replaces the temp file URI.
                imageUri = data?.data
                // ImageManager.saveImageFromGallery returns a path, which becomes selectedImage.
                // The name comes from getImageFilename, so a later pick for the same user reuses
                // that name.
                selectedImage = ImageManager.saveImageFromGallery(
                    activity!!,
                    imageUri!!,
                    getImageFilename()
                )
                // This first value is overwritten on the next line by the path compressImageFile
                // returns for it.
                queryImageUrl = imageUri?.path!!
                queryImageUrl = activity?.let {
                    it.compressImageFile(
                        queryImageUrl, false, imageUri!!
                    )
                }!!
            }

            // From here imageUri is a file URI for queryImageUrl in both cases.
            imageUri = Uri.fromFile(File(queryImageUrl))

            if (queryImageUrl.isNotEmpty()) {
                // selectedImage is a plain path with no scheme. Parsing it therefore gives back
                // the same text as the URI path. Example: "/x/Image_Tmp.jpg" stays
                // "/x/Image_Tmp.jpg".
                val fileUri = Uri.parse(selectedImage)
                val file = File(fileUri.path!!)
                // The part is built from selectedImage rather than queryImageUrl. In the camera
                // case both are the temp file; in the gallery case this is the copy saved under
                // the user id.
                val requestFile = RequestBody.create(MULTIPART_FORM_DATA.toMediaTypeOrNull(), file)
                val imageBody = createFormData(file)
            }

            // isProcessing is a no-op in this class, so these two calls change nothing on screen
            // here.
            isProcessing(false)
        }
    }


    /**
     * Content type given to every request body built from a file in this class.
     */
    private val MULTIPART_FORM_DATA = "multipart/form-data"
    /**
     * Form field name under which createFormData attaches the file.
     */
    private val FORM_FILE_TAG = "file"

    /**
     * Wraps the whole file as a request body typed multipart/form-data. The bytes are read when
     * the request is written, not here.
     */
    private fun createRequestBody(file: File): RequestBody {
        return RequestBody.create(MULTIPART_FORM_DATA.toMediaTypeOrNull(), file)
    }

    /**
     * Builds a form part named FORM_FILE_TAG whose filename is the file's own name. Example: /x/42
     * gives field "file" with filename "42".
     */
    fun createFormData(file: File): MultipartBody.Part {
        val body = createRequestBody(file)
        return MultipartBody.Part.createFormData(FORM_FILE_TAG, file.name, body)
    }

    /**
     * Example: user id 42 gives the file name "42", with no extension.
     */
    private fun getImageFilename() = "${ProfileManager.getUserId(activity!!)}"

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher helper, which calls openGallery when the
        // requested permissions were granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }


    /**
     * Sets up the fixed lists and click handlers each time the view is created. The lists start
     * empty and are filled later by showOverViewFromDB or by a network response.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the exact value "hi" switches the labels. Any other value keeps the texts from the
        // layout.
        if (ProfileManager.getLanguagePref(context!!) == "hi") {
            setHindiMode()
        }
        // category circular list
        rv_categoryHome.setHasFixedSize(true)
        // Starts as a single horizontal row. mHomeDtlsObserver later swaps in a five-row
        // horizontal grid when a response carries categories.
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rv_categoryHome.layoutManager = linearLayoutManager
        // The click lambda is empty because HomeCategoryAdapter.ViewHolder starts its screens
        // itself.
        rv_categoryHome.adapter = HomeCategoryAdapter {
        }


        rv_offers.setHasFixedSize(true)
        rv_offers.layoutManager = LinearLayoutManager(context)
        // rv_offers gets a HomeViewAdapter. showOverViewFromDB and mHomeDtlsObserver cast its
        // adapter to that type when adding data.
        rv_offers.adapter = HomeViewAdapter()
        rv_budget.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rv_budget.adapter = BudgetAdapter {
        }
        viewMoreBestSelling.setOnClickListener {
            // The "0" categoryId extra is passed with the best selling type; this screen passes no
            // category.
            activity?.startActivity<ViewMoreActivity>("type" to "best_selling", "productName" to "BEST SELLING ZONE", "categoryId" to "0")
        }
        enquery.setOnClickListener {
            // A user id of 0 sends the user to LoginActivity instead of starting a chat with the
            // retailer's number.
            if (ProfileManager.getUserId(activity!!) != 0) {
                whatsApp(ProfileManager.getRetailerPhone(activity!!))
            } else {
                activity?.startActivity<LoginActivity>()
            }
        }
        calltoSupport.setOnClickListener {
            if (ProfileManager.getUserId(activity!!) != 0) {
                // ACTION_DIAL only opens the dialer with the number filled in; no call starts
                // until the user confirms.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:${ProfileManager.getRetailerPhone(activity!!)}")

                startActivity(callIntent)
            } else {
                activity?.startActivity<LoginActivity>()
            }
        }
        et_search.setOnClickListener {
            activity?.startActivity<SearchActivity>()

        }
        txtCategoryViewMore.setOnClickListener {
            // Same extras pattern as the other view-more links, with type "home_category" and
            // categoryId "0".
            activity?.startActivity<ViewMoreCategoryActivity>("type" to "home_category", "productName" to "Category", "categoryId" to "0")
        }
        viewMoreTopSelling.setOnClickListener {
            activity?.startActivity<ViewMoreActivity>("type" to "top_selling", "productName" to "TOP SELLING ZONE", "categoryId" to "0")
        }

        // The four counters go back to 0 on every view creation, so a re-created view starts
        // counting afresh.
        topSellingCount = 0
        categoryCount = 0
        bestSellingCount = 0
        brandCount = 0

    }

    /**
     * Per-section counters, reset in onViewCreated.
     */
    var topSellingCount = 0
    var categoryCount = 0
    var bestSellingCount = 0
    var brandCount = 0


    var current_page = 0

    var total_page = 0
    /**
     * Set back to true at the end of mHomeDtlsObserver after each response.
     */
    var loading = true
    /**
     * 0 until data has been shown. showOverViewFromDB and mHomeDtlsObserver set it to 1, and
     * onStart shows the progress view only while it is still 0.
     */
    var flag = 0

    /**
     * Reused for every response: mHomeDtlsObserver clears it and refills it, so it always holds
     * only the latest sections.
     */
    val responseList: ArrayList<Response> = ArrayList()

    /**
     * Replaces the static home labels with their _hi string resources. Nothing here switches them
     * back, so a view created while the preference was "hi" keeps these texts.
     */
    private fun setHindiMode() {
        et_search.setText(R.string.search_products_hi)
        txtSBB.setText(R.string.shop_by_brand_hi)
        viewMoreBrand.setText(R.string.view_more_hi)
        txtTopSelling.setText(R.string.top_selling_hi)
        viewMoreTopSelling.setText(R.string.view_more_hi)
        txtShopByCategory.setText(R.string.shop_by_category_hi)
        txtCategoryViewMore.setText(R.string.view_more_hi)
        txtShopByBudget.setText(R.string.shop_by_budget_hi)
        txtBudgetViewMore.setText(R.string.view_more_hi)
        txtBestSellingZone.setText(R.string.best_selling_zone_hi)
        viewMoreBestSelling.setText(R.string.view_more_hi)
    }


    /**
     * Opens a chat link for number with message appended to the query as given. Example: "98..."
     * and "" give a link ending in "phone=98...&text=".
     */
    fun whatsApp(number: String, message: String = "") {
        // With no app able to view the link, startActivity throws ActivityNotFoundException, which
        // is caught, so the tap does nothing.
        try {
            val uri =
                Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=" + message)
            val i = Intent(Intent.ACTION_VIEW, uri)
            startActivity(i)
        } catch (e: ActivityNotFoundException) {

        }
    }


    /**
     * Shows category circles for the top row. addProduct replaces the whole list. Clicks are
     * handled inside ViewHolder, so itemClick is stored but not invoked.
     */
    internal class HomeCategoryAdapter(
        private val data: ArrayList<Category> = ArrayList(),
        private val itemClick: (Category) -> Unit
    ) : RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder>() {
        /**
         * Clears and refills the backing list, then redraws every row. The same pattern is used by
         * each adapter in this class.
         */
        fun addProduct(offerData: ArrayList<Category>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HomeCategoryAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_homecategory),
            itemClick
        )

        override fun onBindViewHolder(
            holder: HomeCategoryAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (Category) -> Unit) :
            RecyclerView.ViewHolder(v) {
            /**
             * Loads the category image with a placeholder and shows the name upper-cased.
             */
            fun bindHistory(offers: Category) = with(itemView) {
                Glide.with(itemView.ctx)
                    .load(offers.getCategoryImage())
                    .placeholder(R.drawable.placeholder)
                    .into(findViewById<CircleImageView>(R.id.catIMG))

                findViewById<TextView>(R.id.name).text = offers.getCategoryName().toUpperCase()
                setOnClickListener {
                    // Matching uses the raw name, not the upper-cased display text, so only
                    // exactly "EXCHANGE" or "EMI" take the special routes. EXCHANGE needs a
                    // non-zero user id and otherwise opens login. Every other name opens
                    // CategoryListActivity with the id converted by toInt into whole-number text.
                    if (offers.getCategoryName() == "EXCHANGE") {
                        if (ProfileManager.getUserId(itemView.ctx) == 0) {
                            itemView.ctx.startActivity<LoginActivity>()
                        } else itemView.ctx.startActivity<ExchangePage1Activity>()
                    } else if (offers.getCategoryName() == "EMI") {
                        itemView.ctx.startActivity<EMIListActivity>()
                    } else itemView.ctx.startActivity<CategoryListActivity>(
                        "productName" to offers.getCategoryName(),
                        "categoryId" to "${(offers.getCategoryId()).toInt()}"
                    )
                }
            }
        }
    }


    /**
     * Shows category entries with image and meta key value; a click opens OrderPriceActivity for
     * that meta key id.
     */
    private class CategoryAdapter(
        private val data: ArrayList<HomeCategoryDatum> = ArrayList(),
        private val itemClick: (TopSelling) -> Unit
    ) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
        fun addProduct(offerData: List<HomeCategoryDatum>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CategoryAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_category),
            itemClick
        )

        override fun onBindViewHolder(
            holder: CategoryAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (TopSelling) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: HomeCategoryDatum) = with(itemView) {
                Glide.with(itemView.ctx)
                    .load(offers.getImage())
                    .placeholder(R.drawable.placeholder)
                    .into(findViewById<ImageView>(R.id.producticon))
                findViewById<TextView>(R.id.txtProductNames).text = offers.getMetaKeyValue()
                setOnClickListener {
                    // Passes the meta key value both as catId, as text, and as the screen title.
                    itemView.ctx.startActivity<OrderPriceActivity>(
                        "catId" to "${offers.getMetaKeyValueId()}",
                        "productName" to offers.getMetaKeyValue()
                    )

                }
            }
        }
    }

    /**
     * One item_home row per catalog: a titled two-column grid of its products with a See more
     * link.
     */
    internal class CatelogAdapter(
        private val data: ArrayList<CatalogDatum> = ArrayList(),
        private val itemClick: (CatalogDatum) -> Unit
    ) : RecyclerView.Adapter<CatelogAdapter.ViewHolder>() {
        fun addProduct(offerData: List<CatalogDatum>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CatelogAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_home),
            itemClick
        )

        override fun onBindViewHolder(
            holder: CatelogAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position], position)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (CatalogDatum) -> Unit) :
            RecyclerView.ViewHolder(v) {
            /**
             * Each row reuses the item_home layout and switches it into catalog mode. The title
             * and divider are shown and the auto-scroll carousel block is hidden.
             */
            fun bindHistory(offers: CatalogDatum, position: Int) = with(itemView) {
                findViewById<TextView>(R.id.txtSBB).show()
                findViewById<TextView>(R.id.txtSBB).text = offers.getCatalogName()
                findViewById<View>(R.id.view).show()
                findViewById<RelativeLayout>(R.id.autoScroll).gone()
                findViewById<RecyclerView>(R.id.rv_homeoffers).setHasFixedSize(true)
                findViewById<TextView>(R.id.txtseeall).text = "See more"
                findViewById<TextView>(R.id.txtseeall).setOnClickListener {
                    // The catalog id goes through toInt, so the extra is whole-number text.
                    itemView.ctx.startActivity<CatelogSeeMoreActivity>(
                        "catalogName" to offers.getCatalogName(),
                        "catalogId" to "${offers.getCatalogId().toInt()}"
                    )
                }
                findViewById<RecyclerView>(R.id.rv_homeoffers).layoutManager = GridLayoutManager(itemView.ctx, 2)
                // The cast requires getCatalogProduct to be an ArrayList at runtime; any other
                // list type throws ClassCastException here.
                findViewById<RecyclerView>(R.id.rv_homeoffers).adapter =
                    CatalogProductGridAdapter(offers.getCatalogProduct() as ArrayList<CatalogProduct>) {
                    }
            }
        }
    }

    /**
     * One item_home row per offer section. The section's type chooses between a carousel, a
     * two-column grid and a three-column grid.
     */
    internal class HomeAdapters(
        private val data: ArrayList<SectionDatum> = ArrayList(),
        private val itemClick: (SectionDatum) -> Unit
    ) : RecyclerView.Adapter<HomeAdapters.ViewHolder>() {
        fun addProduct(offerData: List<SectionDatum>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HomeAdapters.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_home),
            itemClick
        )

        override fun onBindViewHolder(
            holder: HomeAdapters.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position], position)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (SectionDatum) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: SectionDatum, position: Int) {
                with(itemView) {
                    // The first section is drawn without a title. Every later one shows
                    // getOfferSectionName.
                    if (position == 0) {
                        findViewById<TextView>(R.id.txtSBB).gone()
                    } else {
                        findViewById<TextView>(R.id.txtSBB).show()
                    }
                    findViewById<TextView>(R.id.txtSBB).text = offers.getOfferSectionName()
                    // Type 1 gives the carousel in the else branch. Type 2 gives a two-column
                    // OfferProductGridAdapter grid and type 3 a three-column HomeChildAdapter
                    // grid. Any other type shows the divider and hides the carousel but sets no
                    // layout manager, adapter or see-all handler in this method.
                    if (offers.getOfferSectionType() != 1) {
                        findViewById<View>(R.id.view).show()
                        findViewById<RelativeLayout>(R.id.autoScroll).gone()
                        findViewById<RecyclerView>(R.id.rv_homeoffers).setHasFixedSize(true)
                        if (offers.getOfferSectionType() != 2) {
                            if (offers.getOfferSectionType() == 3) {
                                findViewById<TextView>(R.id.txtseeall).text = "See all offers"
                                findViewById<RecyclerView>(R.id.rv_homeoffers).layoutManager =
                                    GridLayoutManager(itemView.ctx, 3)
                                // The cast requires getOfferProduct to be an ArrayList; otherwise
                                // it throws ClassCastException.
                                findViewById<RecyclerView>(R.id.rv_homeoffers).adapter = HomeChildAdapter(
                                    offers.getOfferSectionName(),
                                    offers.getOfferProduct() as ArrayList<OfferProduct>
                                ) {
                                }
                                findViewById<TextView>(R.id.txtseeall).setOnClickListener {
                                    // Section id and type are sent as whole-number text. Example:
                                    // id 7.0 and type 3 give "7" and "3".
                                    itemView.ctx.startActivity<OfferSeeMoreActivity>(
                                        "SectionId" to "${offers.getSectionId().toInt()}",
                                        "SectionName" to offers.getOfferSectionName().toString(),
                                        "SectionType" to "${offers.getOfferSectionType().toInt()}"
                                    )
                                }
                            }
                        } else {
                            findViewById<TextView>(R.id.txtseeall).text = "See more"
                            findViewById<RecyclerView>(R.id.rv_homeoffers).layoutManager =
                                GridLayoutManager(itemView.ctx, 2)
                            // Same ArrayList cast requirement as the type 3 branch.
                            findViewById<RecyclerView>(R.id.rv_homeoffers).adapter = OfferProductGridAdapter(
                                offers.getOfferSectionName(),
                                offers.getOfferProduct() as ArrayList<OfferProduct>
                            ) {
                            }
                            findViewById<TextView>(R.id.txtseeall).setOnClickListener {
                                itemView.ctx.startActivity<OfferSeeMoreActivity>(
                                    "SectionId" to "${offers.getSectionId().toInt()}",
                                    "SectionName" to offers.getOfferSectionName().toString(),
                                    "SectionType" to "${offers.getOfferSectionType().toInt()}"
                                )
                            }
                        }
                    } else {
                        // Carousel mode: the auto-scroll block is shown and the see-all link and
                        // divider are hidden.
                        findViewById<RelativeLayout>(R.id.autoScroll).show()
                        findViewById<TextView>(R.id.txtseeall).gone()
                        findViewById<View>(R.id.view).gone()
                        // The carousel asks for each page's image by position. The listener reads
                        // getOfferProduct on each call, so it uses whatever list the section holds
                        // at that moment.
                        findViewById<CarouselView>(R.id.carouselView).setImageListener(object : ImageListener {
                            override fun setImageForPosition(position: Int, imageView: ImageView) {
                                Glide.with(itemView.ctx)
                                    .load(offers.getOfferProduct()[position].getOfferImage())
                                    .into(imageView)
                            }
                        })
                        findViewById<CarouselView>(R.id.carouselView).addOnPageChangeListener(object :
                            ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                                // Runs on every scroll step for the page at position. The play
                                // icon is shown unless that product's offer image type is 1.
                                if (offers.getOfferProduct()[position].getOfferImageType() != 1) {
                                    itemView.findViewById<ImageView>(R.id.playbt).show()
                                } else {
                                    itemView.findViewById<ImageView>(R.id.playbt).gone()
                                }
                            }

                            override fun onPageScrollStateChanged(state: Int) {}

                            override fun onPageSelected(position: Int) {}
                        })
                        // The page count is set after both listeners, so the image listener is in
                        // place before the carousel draws its first page.
                        findViewById<CarouselView>(R.id.carouselView).setPageCount(offers.getOfferProduct().size)
                    }
                }
            }
        }
    }

    /**
     * Two-column grid cells for one catalog's products. A click opens ProductDetailsActivity with
     * the product id, meta code and meta id.
     */
    private class CatalogProductGridAdapter(
        private val data: ArrayList<CatalogProduct> = ArrayList(),
        private val itemClick: (CatalogProduct) -> Unit
    ) : RecyclerView.Adapter<CatalogProductGridAdapter.ViewHolder>() {
        fun addProduct(offerData: List<CatalogProduct>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CatalogProductGridAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_home2),
            itemClick
        )

        override fun onBindViewHolder(
            holder: CatalogProductGridAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position], position)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (CatalogProduct) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: CatalogProduct, position: Int) = with(itemView) {
                // Every cell gets the same gradient background.
                findViewById<LinearLayout>(R.id.ll_catelogitem).background =
                    itemView.ctx.resources.getDrawable(R.drawable.gradient)
                // Only the first image is loaded; with no images, no load is started for this
                // cell.
                if (!offers.getImages().isNullOrEmpty()) {
                    Glide.with(itemView.ctx)
                        .load(offers.getImages()[0].getImage())
                        .placeholder(R.drawable.placeholder)
                        .into(findViewById<ImageView>(R.id.producticons))
                }
                findViewById<TextView>(R.id.productname).show()
                findViewById<TextView>(R.id.productname).text = offers.getProductName()
                setOnClickListener {
                    // Ids go through toInt to become whole-number text; the meta code is sent
                    // through toString.
                    itemView.ctx.startActivity<ProductDetailsActivity>(
                        "productId" to "${offers.getProductId().toInt()}",
                        "productcode" to offers.getProductMetaCode().toString(),
                        "productMetaId" to "${offers.getProductMetaId().toInt()}"
                    )
                }
            }
        }
    }

    /**
     * Two-column offer cells showing only the offer image. sectionName is passed to each bind so
     * that landing pages get it as their title.
     */
    private class OfferProductGridAdapter(
        var sectionName: String,
        private val data: ArrayList<OfferProduct> = ArrayList(),
        private val itemClick: (OfferProduct) -> Unit
    ) : RecyclerView.Adapter<OfferProductGridAdapter.ViewHolder>() {
        fun addProduct(offerData: List<OfferProduct>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OfferProductGridAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_home2),
            itemClick
        )

        override fun onBindViewHolder(
            holder: OfferProductGridAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position], position, sectionName)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (OfferProduct) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: OfferProduct, position: Int, sectionName: String) = with(itemView) {
                Glide.with(itemView.ctx)
                    .load(offers.getOfferImage())
                    .into(findViewById<ImageView>(R.id.producticons))
                setOnClickListener {
                    // Landing page 0 with offer type 1 opens product details. Any non-zero landing
                    // page opens OffersLandScapeActivity. Anything else shows "Invalid Offer".
                    // Example: landing 0 with type 2 gives the toast; landing 1 with type 2 opens
                    // the landing screen with offerType "2".
                    if (offers.getIs_landing_page() == 0 && offers.getProduct_offer_type() == 1) {
                        // A missing meta id is sent as "0"; productcode is always "0" from this
                        // path.
                        if (offers.getProduct_meta_id() != null) {
                            itemView.ctx.startActivity<ProductDetailsActivity>(
                                "productId" to "${offers.getProductId().toInt()}",
                                "productcode" to "0",
                                "productMetaId" to "${offers.getProduct_meta_id().toInt()}"
                            )
                        } else {
                            itemView.ctx.startActivity<ProductDetailsActivity>(
                                "productId" to "${offers.getProductId().toInt()}",
                                "productcode" to "0",
                                "productMetaId" to "0"
                            )
                        }
                    } else if (offers.getIs_landing_page() != 0) {
                        itemView.ctx.startActivity<OffersLandScapeActivity>(
                            "offersId" to "${offers.getOfferId().toInt()}",
                            "offerType" to "${offers.getProduct_offer_type().toInt()}",
                            "productName" to sectionName
                        )
                    } else {
                        itemView.ctx.toast("Invalid Offer")
                    }
                }
            }
        }
    }

    /**
     * Same click rules as OfferProductGridAdapter but with the item_home1 cell layout; used for
     * the three-column sections.
     */
    private class HomeChildAdapter(
        var sectionName: String,
        private val data: ArrayList<OfferProduct> = ArrayList(),
        private val itemClick: (OfferProduct) -> Unit
    ) : RecyclerView.Adapter<HomeChildAdapter.ViewHolder>() {
        fun addProduct(offerData: List<OfferProduct>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HomeChildAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_home1),
            itemClick
        )

        override fun onBindViewHolder(
            holder: HomeChildAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position], position, sectionName)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (OfferProduct) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: OfferProduct, position: Int, sectionName: String) = with(itemView) {
                Glide.with(itemView.ctx)
                    .load(offers.getOfferImage())
                    .into(findViewById<ImageView>(R.id.producticons))
                setOnClickListener {
                    // Same decision table as in OfferProductGridAdapter: product details, landing
                    // screen, or the "Invalid Offer" toast.
                    if (offers.getIs_landing_page() == 0 && offers.getProduct_offer_type() == 1) {
                        if (offers.getProduct_meta_id() != null) {
                            itemView.ctx.startActivity<ProductDetailsActivity>(
                                "productId" to "${offers.getProductId().toInt()}",
                                "productcode" to "0",
                                "productMetaId" to "${offers.getProduct_meta_id().toInt()}"
                            )
                        } else {
                            itemView.ctx.startActivity<ProductDetailsActivity>(
                                "productId" to "${offers.getProductId().toInt()}",
                                "productcode" to "0",
                                "productMetaId" to "0"
                            )
                        }
                    } else if (offers.getIs_landing_page() != 0) {
                        itemView.ctx.startActivity<OffersLandScapeActivity>(
                            "offersId" to "${offers.getOfferId().toInt()}",
                            "offerType" to "${offers.getProduct_offer_type().toInt()}",
                            "productName" to sectionName
                        )
                    } else {
                        itemView.ctx.toast("Invalid Offer")
                    }
                }
            }
        }
    }

    /**
     * Looked up on every access. requireView throws when the fragment has no view, and the cast
     * expects the HomeCategoryAdapter set in onViewCreated.
     */
    internal val homeCategoryAdapter: HomeCategoryAdapter
        get() {
            return requireView().findViewById<RecyclerView>(R.id.rv_categoryHome).adapter as HomeCategoryAdapter
        }

    /**
     * Looked up on each access; the cast throws unless rv_catalogs holds a CatelogAdapter.
     */
    private val catelogAdapter: CatelogAdapter
        get() {
            return requireView()
                .findViewById<RecyclerView>(R.id.rv_catalogs)
                .adapter as CatelogAdapter
        }

    /**
     * Looked up on each access; the cast throws unless rv_offers holds a HomeAdapters instance.
     */
    private val homeAdapter: HomeAdapters
        get() {
            return requireView()
                .findViewById<RecyclerView>(R.id.rv_offers)
                .adapter as HomeAdapters
        }

    /**
     * Price range cards. The upper label comes from getLessthanvalue and the lower label from
     * getGreaterthanvalue, each cut to a whole number and shown after a one-character prefix.
     */
    internal class BudgetAdapter(
        private val data: ArrayList<BudgetDatum> = ArrayList(),
        private val itemClick: (BudgetDatum) -> Unit
    ) : RecyclerView.Adapter<BudgetAdapter.ViewHolder>() {
        fun addProduct(offerData: ArrayList<BudgetDatum>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BudgetAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_budget),
            itemClick
        )

        override fun onBindViewHolder(
            holder: BudgetAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (BudgetDatum) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: BudgetDatum) = with(itemView) {
                // toInt drops any fraction, so a value of 999.9 is shown as 999.
                itemView.findViewById<TextView>(R.id.txtUpperPrice).text =
                    "\u20B9" + offers.getLessthanvalue().toInt().toString()
                itemView.findViewById<TextView>(R.id.txtlowerPrice).text =
                    "\u20B9" + offers.getGreaterthanvalue().toInt().toString()
                setOnClickListener {
                    // Example: greater 5000 and less 10000 give fromP "5000" and toP "10000",
                    // because substring(1) strips the one-character prefix. The title is the
                    // prefixed pair joined by "-".
                    val from = "\u20B9" + offers.getGreaterthanvalue().toInt().toString()
                    val to = "\u20B9" + offers.getLessthanvalue().toInt().toString()
                    itemView.ctx.startActivity<OrderPriceActivity>(
                        "categoryId" to "0",
                        "fromP" to from.substring(1),
                        "toP" to to.substring(1),
                        "productName" to from + "-" + to

                    )

                }
            }
        }
    }


    /**
     * Product cards with image, name and item count; rows alternate between two backgrounds.
     */
    private class ProductAdapter(
        private val data: ArrayList<TopSelling> = ArrayList(),
        private val itemClick: (TopSelling) -> Unit
    ) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {
        fun addProduct(offerData: List<TopSelling>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ProductAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_product),
            itemClick
        )

        override fun onBindViewHolder(
            holder: ProductAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (TopSelling) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: TopSelling) = with(itemView) {
                Glide.with(itemView.ctx)
                    .load(offers.getProductImage())
                    .placeholder(R.drawable.placeholder)
                    .into(findViewById<ImageView>(R.id.producticon))
                findViewById<TextView>(R.id.txtProductName).text = offers.getProductName()
                findViewById<TextView>(R.id.totalProducts).text = offers.getTotalproduct().toString() + " items"
                // adapterPosition is 0-based, so the first row (1) gets blockdown and the second
                // (2) gets block. adapterPosition is -1 while a row has no position, giving
                // blockdown as well.
                if (isEven(adapterPosition + 1)) {
                    itemView.findViewById<RelativeLayout>(R.id.rlproduct).setBackgroundResource(R.drawable.block)
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.rlproduct).setBackgroundResource(R.drawable.blockdown)
                }
                setOnClickListener {
                    itemView.ctx.startActivity<ProductActivity>(
                        "productName" to offers.getProductName(),
                        "productId" to offers.getProductId().toString()
                    )

                }
            }

            /**
             * Example: 4 % 2 == 0 gives true and 3 gives false; a negative even number also gives
             * true.
             */
            fun isEven(num: Int): Boolean {
                return num % 2 == 0
            }
        }
    }


    /**
     * Single offer banners; a click opens OffersActivity titled "Offers" with the offer id as
     * text.
     */
    private class OffersAdapter(
        private val data: ArrayList<OfferDatum> = ArrayList(),
        private val itemClick: (OfferDatum) -> Unit
    ) : RecyclerView.Adapter<OffersAdapter.ViewHolder>() {
        fun addHistory(offerData: List<OfferDatum>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OffersAdapter.ViewHolder = ViewHolder(
            parent.inflate(R.layout.item_offer),
            itemClick
        )

        override fun onBindViewHolder(
            holder: OffersAdapter.ViewHolder,
            position: Int
        ) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (OfferDatum) -> Unit) :
            RecyclerView.ViewHolder(v) {
            fun bindHistory(offers: OfferDatum) = with(itemView) {
                Glide.with(itemView.ctx)
                    .load(offers.getOfferImage())
                    .placeholder(R.drawable.placeholder)
                    .into(findViewById<ImageView>(R.id.offerImage))
                setOnClickListener {
                    itemView.ctx?.startActivity<OffersActivity>(
                        "productName" to "Offers",
                        "offersId" to offers.getOfferId().toString()
                    )

                }
            }
        }
    }

    /**
     * Pager with one NewArrivalFragment per item. Each fragment receives its item, the whole list
     * and its position.
     */
    private class IntroAdapter(
        manager: FragmentManager,
        val introScreens: ArrayList<NewArrivale> = ArrayList()
    ) : FragmentPagerAdapter(manager) {


        override fun getItem(position: Int): Fragment = NewArrivalFragment.newInstance(
            introScreens[position],
            introScreens, position
        )

        /**
         * The page count follows the list size, so an empty list gives a pager with no pages.
         */
        override fun getCount(): Int = introScreens.size
    }


    /**
     * Looked up on each access; the cast throws unless rv_product holds a ProductAdapter.
     */
    private val productAdapter: ProductAdapter
        get() {
            return requireView()
                .findViewById<RecyclerView>(R.id.rv_product)
                .adapter as ProductAdapter
        }

    /**
     * Looked up on each access; it matches the BudgetAdapter set on rv_budget in onViewCreated.
     */
    internal val budgetAdapter: BudgetAdapter
        get() {
            return requireView()
                .findViewById<RecyclerView>(R.id.rv_budget)
                .adapter as BudgetAdapter
        }

    /**
     * Looked up on each access; the cast throws unless rv_offer holds an OffersAdapter.
     */
    private val adapter: OffersAdapter
        get() {
            return requireView()
                .findViewById<RecyclerView>(R.id.rv_offer)
                .adapter as OffersAdapter
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same HomeViewModel is returned while the fragment lives,
        // across view re-creation.
        val viewModel = ViewModelProviders.of(this)
            .get(HomeViewModel::class.java)
        // mViewModel must be set here, before onActivityCreated and onStart read it.
        mViewModel = viewModel
    }

    /**
     * Cleared by showOverViewFromDB and read by imageListener by position.
     */
    var catalogData: ArrayList<Response> = ArrayList()
    var OfferProduct: ArrayList<OfferProduct> = ArrayList()

    /**
     * Rebuilds the cached home data from the single stored DBHomeResponseList into plain Category,
     * Response and Product objects, then fills the category row and rv_offers. It throws when
     * nothing is stored, because the null result cannot be cast; onStart catches that, so an empty
     * cache simply shows nothing and leaves flag at 0.
     */
    fun showOverViewFromDB() {
        // The Realm instance belongs to the calling thread, here the main thread through onStart,
        // and is closed after the block.
        var realm = Realm.getDefaultInstance()
        // All reading and the adapter updates below run inside this one transaction block.
        realm.executeTransaction { realm ->
            val catalog = realm.where(DBHomeResponseList::class.java).findFirst()
            val categoryData: ArrayList<Category> = ArrayList()
            categoryData.clear()
            val offerProduct: ArrayList<Product> = ArrayList()
            offerProduct.clear()
            val catalogData: ArrayList<Response> = ArrayList()
            val mKeyValue: ArrayList<MetKeyValue> = ArrayList()
            val imageList: ArrayList<Image> = ArrayList()
            imageList.clear()
            // Fields are read through the Realm proxy accessors. findFirst returns null on an
            // empty table, and this cast then throws.
            val dbOverview = catalog as com_brasaren_ammobile_realm_DBHomeResponseListRealmProxy
            if (!dbOverview.`realmGet$categoryData`().isNullOrEmpty()) {
                for (category in dbOverview.`realmGet$categoryData`()) {
                    // Each stored category is copied into a new Category, so the adapter holds
                    // plain objects rather than live Realm objects.
                    val consumerCategories: Category = Category().also {
                        val dbCategory = category as com_brasaren_ammobile_realm_DBCategoryDatumRealmProxy
                        it.categoryId = dbCategory.`realmGet$categoryId`()
                        it.categoryImage = dbCategory.`realmGet$categoryImage`()
                        it.categoryName = dbCategory.`realmGet$categoryName`()
                        it.status = dbCategory.`realmGet$status`()
                    }

                    categoryData.add(consumerCategories)
                }
            }
            dbOverview.`realmGet$is_referal`()
            Log.e("referal", dbOverview.`realmGet$is_referal`().toString())
            val catalogList = dbOverview.`realmGet$catalogData`()
            if (catalogList != null) {
                for (offersData in catalogList) {
                    val dbCatalog = offersData as com_brasaren_ammobile_realm_DBAllDatumRealmProxy
                    // Some fields are read through proxy accessors and some through the model's
                    // own properties; both read the same stored object.
                    var offersResponses = Response().also {
                        it.catalogId = dbCatalog.`realmGet$catalog_id`()
                        it.catalougeName = dbCatalog.`realmGet$catalougeName`()
                        it.categoryId = dbCatalog.`realmGet$categoryId`()
                        it.configurationType = dbCatalog.`realmGet$configurationType`()
                        it.consumerConfigurationId = dbCatalog.`realmGet$consumerConfigurationId`()
                        it.displayType = dbCatalog.`realmGet$display_type`()
                        it.offerSectionName = offersData.offerSectionName
                        it.organisationId = offersData.organisationId
                        it.retailerStoreStoreId = offersData.retailer_store_store_id
                        it.sectionId = offersData.section_id
                        it.sequence = offersData.sequence
                    }

                    // Products are copied one by one into offerProduct. That list is moved into
                    // the section and cleared after each section.
                    for (products in dbCatalog.`realmGet$offerProduct`()) {
                        val dbProduct = products as com_brasaren_ammobile_realm_DBProductRealmProxy
                        var offerProducts = Product().also {
                            it.productId = dbProduct.`realmGet$productId`()
                            it.metaKeyText = dbProduct.`realmGet$metaKeyText`()
                            it.outPrice = dbProduct.`realmGet$outPrice`()
                            it.inPrice = dbProduct.`realmGet$inPrice`()
                            it.productMetaCode = dbProduct.`realmGet$productMetaCode`()
                            it.productLongDescription = dbProduct.`realmGet$productLongDescription`()
                            it.productShortDescription = dbProduct.`realmGet$productShortDescription`()
                            it.productMetaId = dbProduct.`realmGet$productMetaId`()
                            it.productName = dbProduct.`realmGet$productName`()
                            it.productType = dbProduct.`realmGet$productType`()
                            it.productTypeId = dbProduct.`realmGet$productTypeId`()
                            it.isLandingPage = dbProduct.`realmGet$isLandingPage`()
                            it.appearence = dbProduct.`realmGet$appearence`()
                            it.productOfferType = dbProduct.`realmGet$productOfferType`()
                            it.offerImageType = dbProduct.`realmGet$offerImageType`()
                            it.offerImage = dbProduct.`realmGet$offerImage`()
                            it.offerId = dbProduct.`realmGet$offerId`()
                            it.absolutePrice = dbProduct.`realmGet$absolutePrice`()
                            it.discountPercentage = dbProduct.`realmGet$discountPercentage`()
                            it.discountValue = dbProduct.`realmGet$discountValue`()
                        }
                        val metKeyValues = dbProduct.`realmGet$metKeyValue`()
                        if (metKeyValues != null) {
                            for (product in metKeyValues) {
                                val metKeyValue: MetKeyValue = MetKeyValue().also {
                                    val dbMetKey = product as com_brasaren_ammobile_realm_DBMetKeyValueRealmProxy
                                    it.color = dbMetKey.`realmGet$color`()
                                    it.ram = dbMetKey.`realmGet$ram`()
                                    it.storage = dbMetKey.`realmGet$storage`()
                                }
                                mKeyValue.add(metKeyValue)
                            }
                        }
                        // mKeyValue is shared across products. It is copied into this product and
                        // then cleared, so each product gets only its own metKeyValue entries.
                        offerProducts.metKeyValue = ArrayList(mKeyValue)
                        mKeyValue.clear()
                        val dbImages = dbProduct.`realmGet$image`()
                        if (dbImages != null) {
                            for (img in dbImages) {
                                var image = Image()
                                val dbImage = img as com_brasaren_ammobile_realm_DBImagesRealmProxy
                                // A null or empty stored image becomes "", so every copied Image
                                // has a non-null path.
                                image.image = when {
                                    dbImage.`realmGet$image`().isNullOrEmpty() -> ""
                                    else -> dbImage.`realmGet$image`()
                                }
                                image.imageType = dbImage.`realmGet$imageType`()
                                imageList.add(image)
                            }
                        }
                        // imageList is shared like mKeyValue: copied into this product, then
                        // cleared so the next product starts empty.
                        offerProducts.images.addAll(imageList)
                        imageList.clear()
                        offerProduct.add(offerProducts)
                    }

                    // addAll copies the references before the clear, so the section keeps its
                    // products.
                    offersResponses.products.addAll(offerProduct)
                    offerProduct.clear()
                    catalogData.add(offersResponses)
                }
            }

            // The field is cleared here, while the rebuilt list is held only in the local
            // catalogData declared above.
            this@HomeFragment.catalogData.clear()
            homeCategoryAdapter.addProduct(categoryData)
            // Marks that cached data was shown, so onStart hides the progress view during the
            // network request.
            flag = 1
            if (catalogData.isNotEmpty()) {
                // The cast requires rv_offers to still hold the HomeViewAdapter set in
                // onViewCreated.
                requireView().findViewById<RecyclerView>(R.id.rv_offers).adapter.let {
                    (it as HomeViewAdapter).addData(catalogData)
                }
            }
        }
        // Runs only when the transaction block returns normally; an exception above skips it.
        realm.close()

    }


    /**
     * Replaces the stored home data with response on an IO thread. After the transaction there is
     * exactly one DBHomeResponseList, which is what showOverViewFromDB's findFirst reads.
     * Categories come from categoryList and again from the response attributes. Each section
     * becomes a DBAllDatum holding its DBProduct list, with per-product meta key values and
     * images.
     */
    suspend fun saveHomeInDB(
        responseList: GetConsumerAppDetails,
        categoryList: ArrayList<Category>
    ) {
        // withContext moves the work to the IO pool and resumes the caller afterwards. Callers on
        // the main thread are not blocked.
        withContext(Dispatchers.IO) {
            // The instance belongs to this IO thread and is closed after the transaction on the
            // same thread.
            var realm = Realm.getDefaultInstance()
            realm.executeTransaction { realm ->
                realm.delete(DBHomeResponseList::class.java)

                val catalog: DBHomeResponseList = DBHomeResponseList().also {
                    // Stored categories are wiped and rewritten only when categoryList has
                    // entries; with an empty list the old DBCategoryDatum rows stay.
                    if (categoryList.isNotEmpty()) { // Clear categories
                        realm.delete(DBCategoryDatum::class.java)

                        for (category in categoryList) {
                            if (category != null) {

                                var consumerCategories: DBCategoryDatum = DBCategoryDatum().also {
                                    it.categoryId = category.getCategoryId()
                                    it.categoryImage = category.getCategoryImage()
                                    it.categoryName = category.getCategoryName()
                                    it.status = category.getStatus()
                                }

                                realm.insertOrUpdate(consumerCategories)
                            }

                        }
                    }
                    // The safe call only matters if the new object has no list yet; on a fresh
                    // object this clears nothing.
                    it.categoryData?.clear()
                    if (responseList != null)

                        // The attribute categories are written again and linked to the home
                        // record, so the record's categoryData comes from the response, not from
                        // categoryList.
                        for (categoryData in responseList.getAttributes().getCategory()) {
                            var category: DBCategoryDatum = DBCategoryDatum().also {
                                it.categoryId = categoryData.getCategoryId()
                                it.categoryImage = categoryData.getCategoryImage()
                                it.categoryName = categoryData.getCategoryName()
                                it.status = categoryData.getStatus()

                            }

                            realm.insertOrUpdate(category)
                            it.categoryData?.add(category)
                        }


                    if (responseList != null)
                        Log.e("offer", "Consumer Urls" + responseList.getAttributes().getStatus().toString())
                    if (responseList != null) {

                        // catlogList is created once, before the sections, so after the loop
                        // catalogData holds every section.
                        val catlogList = RealmList<DBAllDatum>()
                        // One DBAllDatum is created per non-null section, after all of that
                        // section's products have been built.
                        for (section in responseList.getResponseList()) {
                            // This list of products shadows the responseList parameter inside the
                            // loop; below, responseList means the current section's products.
                            val responseList = RealmList<DBProduct>()
                            for (product in section.getProducts()) {
                                // metKeyValue and images are created per product, so each product
                                // stores only its own entries.
                                val metKeyValue = RealmList<DBMetKeyValue>()
                                val images = RealmList<DBImages>()
                                // Each stored product copies the response product field by field,
                                // then gets its own meta key values and images.
                                var products: DBProduct = DBProduct().also {

                                    it.productId = product.getProductId()
                                    it.metaKeyText = product.getMetaKeyText()
                                    it.outPrice = product.getOutPrice()
                                    it.inPrice = product.getInPrice()
                                    it.productMetaCode = product.getProductMetaCode()
                                    it.productLongDescription = product.getProductLongDescription()
                                    it.productShortDescription = product.getProductShortDescription()
                                    it.productMetaId = product.getProductMetaId()
                                    it.productName = product.getProductName()
                                    it.productType = product.getProductType()
                                    it.productTypeId = product.getProductTypeId()
                                    it.isLandingPage = product.getIsLandingPage()
                                    it.appearence = product.getAppearence()
                                    it.productOfferType = product.getProductOfferType()
                                    it.offerImageType = product.getOfferImageType()
                                    it.offerImage = product.getOfferImage()
                                    it.offerId = product.getOfferId()
                                    it.absolutePrice = product.getAbsolutePrice()
                                    it.discountPercentage = product.getDiscountPercentage()
                                    it.discountValue = product.getDiscountValue()

                                    for (metaKey in product.getMetKeyValue()) {
                                        val dbMetKey: DBMetKeyValue = DBMetKeyValue().also {

                                            it.color = metaKey.getColor()
                                            it.ram = metaKey.getRam()
                                            it.storage = metaKey.getStorage()
                                        }
                                        // Each meta key value is written on its own and also
                                        // linked to the product.
                                        realm.insertOrUpdate(dbMetKey)

                                        metKeyValue.add(dbMetKey)
                                    }
                                    it.metKeyValue = metKeyValue

                                    for (image in product.getImages()) {
                                        val dbImage: DBImages = DBImages().also {
                                            // Null and empty image paths are both stored as "".
                                            if (image.getImage()
                                                    .isNullOrEmpty() || image.getImage() == ""
                                            ) {
                                                it.image = ""
                                            } else {
                                                it.image = image.getImage()
                                            }
                                            it.imageType = image.getImageType()
                                        }
                                        realm.insertOrUpdate(dbImage)
                                        images.add(dbImage)
                                    }
                                    it.image = images
                                }

                                // The product is added to the section list here, and is stored
                                // when the section object that links to it is inserted.
                                responseList.add(products)
                            }

                            // The section is checked for null only after its products were read,
                            // so a null section would already have failed at getProducts.
                            if (section != null) {
                                val consumerResponse: DBAllDatum = DBAllDatum().also {
                                    it.catalog_id = section.getCatalogId()
                                    it.catalougeName = section.getCatalougeName()
                                    it.categoryId = section.getCategoryId()
                                    it.consumerConfigurationId = section.getConsumerConfigurationId()
                                    it.organisationId = section.getOrganisationId()
                                    it.display_type = section.getDisplayType()
                                    it.configurationType = section.getConfigurationType()
                                    it.retailer_store_store_id = section.getRetailerStoreStoreId()
                                    it.section_id = section.getSectionId()
                                    it.sequence = section.getSequence()
                                    it.offerSectionName = section.getOfferSectionName()
                                    it.offerProduct = responseList

                                    realm.insertOrUpdate(it)
                                    // The section is inserted before being added, so catlogList
                                    // holds objects already written in this transaction.
                                    catlogList.add(it)
                                }
                                // Here it is the DBHomeResponseList. The same catlogList is
                                // assigned after each section, so the record ends up with every
                                // section.
                                it.catalogData = catlogList

                            }


                        }

                    }

                    // Read outside the null checks, so getAttributes must be present.
                    it.is_referal = responseList.getAttributes().getIsReferal()
                }

                // The home record is written last, linking the categories and sections collected
                // above.
                realm.insertOrUpdate(catalog)
            }
            realm.close()
        }
    }


    /**
     * Subscribes to the view model's consumer details stream once the activity exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val consumerAppDetailsResponse: LiveData<GetConsumerAppDetails?> =
            (mViewModel as HomeViewModel).consumerAppDetailsResponse
        // The activity, not the fragment's view, is the lifecycle owner, so the observer stays
        // registered until the activity is destroyed.
        val owner = activity!!
        // Removing first means the same observer instance is never registered twice when this
        // method runs again for a re-created view.
        consumerAppDetailsResponse.removeObserver(homeDtlsObserver)
        consumerAppDetailsResponse.observe(owner, homeDtlsObserver)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        try {
            // The cached copy is drawn first. Any failure while reading it, such as an empty
            // cache, is swallowed, and flag stays 0.
            showOverViewFromDB()
        } catch (e: Exception) {
        }
        // The `!!` throws when the fragment has no activity. Without a connection only a toast is
        // shown and the cached data stays on screen.
        if (activity?.hasConnection()!!) {
            // Progress is shown only when showOverViewFromDB drew nothing. Otherwise the request
            // refreshes quietly behind the cached lists.
            if (flag == 0) {
                progress.show()
            } else {
                progress.gone()
            }
            // The store id and user id come from ProfileManager and are read again on every start.
            mViewModel.getConsumerAppDtls(
                ORGANIZATION_ID,
                ProfileManager.getRetailerStoreId(activity!!),
                0,
                ProfileManager.getUserId(activity!!),
                2,
                1
            )
        } else {
            toast(R.string.err_internet_connection)
        }
    }

    /**
     * Created once per fragment instance, so onActivityCreated can remove and re-add the same
     * object.
     */
    private val homeDtlsObserver = HomeDtlsObserver(this)

    /**
     * Handles one consumer details response: it fills the category row once, replaces the
     * sections, starts saveHomeInDB and marks data as shown.
     */
    private val mHomeDtlsObserver = object : Observer<GetConsumerAppDetails> {
        override fun onChanged(response: GetConsumerAppDetails?) {
            // A null response changes nothing, so flag and the progress view keep their state.
            if (response == null) return
            isProcessing(false)

            if (response.getAttributes().getCategory() != null) {
                rv_categoryHome.setHasFixedSize(true)
                // Five rows scrolling horizontally, replacing the single row set up in
                // onViewCreated.
                val gridLayoutManager = GridLayoutManager(activity, 5, RecyclerView.HORIZONTAL, false)
                rv_categoryHome.layoutManager = gridLayoutManager
                // Categories are taken only while categoryList is empty, so later responses do not
                // refresh the row. The cast throws ClassCastException if the category list is not
                // an ArrayList.
                if (categoryList.isNullOrEmpty()) {
                    categoryList = response.getAttributes().getCategory() as ArrayList<Category>

                    homeCategoryAdapter.addProduct(categoryList)
                }
            }

            // Cleared before the refill, so the list shows only this response's sections.
            responseList.clear()
            responseList.addAll(response.getResponseList())
            if (responseList.isNotEmpty()) {
                rv_offers.setHasFixedSize(true)
                // One column, vertical: a grid laid out like a plain list.
                val gridLayoutManager = GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false)
                rv_offers.layoutManager = gridLayoutManager
                (rv_offers.adapter as HomeViewAdapter).addData(responseList)
            }

            // The save is launched and not awaited. The lines below run before it finishes, and
            // saveHomeInDB itself moves to the IO pool.
            GlobalScope.launch(Dispatchers.Main) {
                saveHomeInDB(response, categoryList)
            }

            // From here on onStart keeps the progress view hidden, since flag is 1.
            progress.gone()
            flag = 1
            loading = true
        }
    }

    /**
     * Lists held for the home sections; in this class only categoryList is read or written.
     */
    var topselling: ArrayList<TopSelling> = ArrayList()
    var categorys: ArrayList<HomeCategoryDatum> = ArrayList()
    var bestSellings: ArrayList<BestSelling> = ArrayList()
    var brandlist: ArrayList<HomeBrandDatum> = ArrayList()

    /**
     * Filled by mHomeDtlsObserver on the first response with categories and passed to
     * saveHomeInDB.
     */
    var categoryList: ArrayList<Category> = ArrayList()
    var newArrivalList: ArrayList<NewArrivale> = ArrayList()

    /**
     * Carousel image source backed by the catalogData field. Only entries whose displayType is 1
     * get an image; for others the view is left as it was.
     */
    var imageListener: ImageListener = object : ImageListener {
        override fun setImageForPosition(position: Int, imageView: ImageView) {
            if (catalogData[position].displayType == 1) {

                // thumbnail(0.01f) first shows a copy at one percent of full size while the banner
                // loads. Both the placeholder and an error show placeholder_out.
                Glide.with(imageView.context)
                    .load(catalogData[position].banner_image)
                    .placeholder(R.drawable.placeholder_out)
                    .thumbnail(0.01f)
                    .error(R.drawable.placeholder_out)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView)
            }
        }
    }

    override fun showMessage(messageResId: Int) {
        // Each message resource is shown as a toast.
        toast(messageResId)
    }

    /**
     * Layout inflated for this fragment; the synthetic view ids used above come from it.
     */
    override fun getLayout(): Int = R.layout.fragment_home

    /**
     * 0 means this fragment supplies no options menu.
     */
    override fun getMenu(): Int = 0

    /**
     * Left empty, so isProcessing calls in this class do not change the screen.
     */
    override fun isProcessing(isLoading: Boolean) {}

    companion object {
        /**
         * Creates a fragment with no arguments; all data is loaded in onStart.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
