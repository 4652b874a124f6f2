/*
 * Shows and edits the profile of the user whose id ProfileManager returns. bindViews registers
 * four observers on ProfileViewModel live data and then requests the profile, and each observer
 * redraws part of the screen when its response arrives. Tapping the name or email makes that field
 * editable and shows save, which sends an UpdateDetailsRequest. The address dialog calls back into
 * onVerifyAddress, which sends an UpdateAddressRequest, and that response triggers a fresh profile
 * load. Tapping the picture starts a crop flow; onActivityResult uploads the cropped file as a
 * multipart part, and a successful upload stores the returned image URL and sends a local
 * broadcast.
 */
package com.brasaren.ammobile.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.mywishlist.AddressBottomEditDialogFragment as AddressBottomDialogFragment
import com.brasaren.ammobile.ui.profile.data.ProfileViewModel
import com.brasaren.ammobile.ui.profile.data.UpdateAddressRequest
import com.brasaren.ammobile.ui.profile.data.UpdateDetailsRequest
import com.brasaren.ammobile.ui.profile.data.model.GetProfileResponse
import com.brasaren.ammobile.ui.profile.data.model.upload.GetUploadProfileResponse
import com.brasaren.ammobile.ui.resetpassword.ResetPasswordActivity
import com.brasaren.ammobile.utils.ImageManager
import com.brasaren.ammobile.utils.ProfileManager
import com.brasaren.ammobile.utils.compressImageFile
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.android.synthetic.main.activity_profile.*
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.jetbrains.anko.startActivity

class ProfileActivity : BaseViewModelActivity<ProfileViewModel>(), AddressBottomDialogFragment.Callback {
    /**
     * Request code that chooseImage sends with the chooser intent.
     */
    private val RES_IMAGE: Int = 100
    /**
     * Set by setImageUri to the FileProvider URI of the temporary capture file, and replaced in
     * handleImageRequest by a file URI of the image that is shown.
     */
    private var imageUri: Uri? = null
    /**
     * Path of the image that handleImageRequest loads into the profile view.
     */
    private var queryImageUrl = ""
    private val tag = javaClass.simpleName
    /**
     * setImageUri sets both imgPath and selectedImage to the capture file path. handleImageRequest
     * uploads the file named by selectedImage, and a successful upload clears it again.
     */
    private var imgPath = ""
    private var mPhotoFile: File? = null
    private var selectedImage = ""
    private var bitmap: Bitmap? = null
    /**
     * Which field was last opened for editing: 0 for none, 1 for name, 2 for email. The click
     * listeners set it, and save reads it to choose which field must not be empty.
     */
    var flag = 0


    override fun getMenu(): Int {
        return 0
    }
    private val MULTIPART_FORM_DATA = "multipart/form-data"
    private val FORM_FILE_TAG = "file"
    /**
     * A new dialog is made on every add or change address tap, so this holds only the most recent
     * one. Reading it before the first tap throws, because it is lateinit.
     */
    lateinit var mAddressDialog: AddressBottomDialogFragment

    /**
     * Starts the crop screen with guidelines shown; its result comes back through
     * onActivityResult.
     */
    fun openGallery() {
        CropImage.activity()
               .setGuidelines(CropImageView.Guidelines.ON)
                .start(this)


    }

    @Throws(IOException::class)
    private fun chooseImage() {
        startActivityForResult(getPickImageIntent(), RES_IMAGE)
    }

    /**
     * Adds one copy of the intent per matching activity, each pinned to that activity's package,
     * so the chooser lists every app as its own entry. The same list is appended to and returned.
     */
    private fun addIntentsToList(context: Context, list: MutableList<Intent>, intent: Intent): MutableList<Intent> {
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            val targetedIntent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
        }
        return list
    }

    /**
     * setImageUri runs before any app is chosen, so a camera app that gets this intent writes into
     * the fresh temporary file. Returns null when no installed app handles either intent.
     */
    @Throws(IOException::class)
    private fun getPickImageIntent(): Intent? {
        var chooserIntent: Intent? = null
        var intentList: MutableList<Intent> = ArrayList()
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri())
        intentList = addIntentsToList(this, intentList, pickIntent)
        intentList = addIntentsToList(this, intentList, takePhotoIntent)
        if (intentList.size > 0) {
            // The last intent becomes the chooser's main target and the rest go in as initial
            // intents. For example, two gallery apps and one camera give the camera intent as the
            // main target and the two gallery intents as extras.
            chooserIntent = Intent.createChooser(intentList.removeAt(intentList.size - 1), "Please select or capture image")
            chooserIntent!!.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
        }
        return chooserIntent
    }

    /**
     * Deletes and recreates Image_Tmp.jpg in the app's external DCIM folder, so each capture
     * starts from an empty file at the same path. The authority string must match the FileProvider
     * declared for the app, or getUriForFile throws.
     */
    @Throws(IOException::class)
    private fun setImageUri(): Uri {
        val folder = File(getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        folder.mkdirs()
        val file = File(folder, "Image_Tmp.jpg")
        if (file.exists())
            file.delete()
        file.createNewFile()
        imageUri = FileProvider.getUriForFile(
                this@ProfileActivity,
                "com.brasaren.ammobile.fileProvider", file)
        imgPath = file.absolutePath
        selectedImage = file.absolutePath
        return imageUri!!


    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Results with request code 203 are read through CropImage.getActivityResult. On RESULT_OK
        // the cropped file is wrapped as a multipart part and uploaded for the current user id.
        if (requestCode == 203) {
            var result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                var resultUri = result.getUri()
                var left = resultUri.path
                var file = File(left);
                val part = createFormData(file)
                if (hasConnection(this)) {
                    mViewModel.uploadPhoto(ProfileManager.getUserId(this).toString(), part)
                } else
                    showMessage(R.string.err_internet_connection)

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                var error = result.getError();
            }
        }
    }


    /**
     * Runs on the main dispatcher. The handler prints any exception and hides the progress view,
     * so a failure never leaves the spinner showing.
     */
    @SuppressLint("StaticFieldLeak")
    private fun handleImageRequest(data: Intent?) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            isProcessing(false)
        }

        GlobalScope.launch(Dispatchers.Main + handler) {

            isProcessing(true)

            if (data?.data == null) {
                queryImageUrl = imgPath
                // the compressed path is not used here; the captured file path stays in queryImageUrl
                this@ProfileActivity.compressImageFile(queryImageUrl, uri = imageUri!!)
            } else {
                // Picked from a gallery: the image is copied through ImageManager under the
                // user-id file name, and that copy is what gets uploaded. The compressed path is
                // what gets displayed.
                imageUri = data?.data
                selectedImage = ImageManager.saveImageFromGallery(applicationContext, imageUri!!, getImageFilename())
                queryImageUrl = imageUri?.path!!
                queryImageUrl = this@ProfileActivity.compressImageFile(queryImageUrl, false, imageUri!!)

            }

            imageUri = Uri.fromFile(File(queryImageUrl))
            // Nothing is uploaded or shown while the path is empty.
            if (queryImageUrl.isNotEmpty()) {
                val selectedImageUri = Uri.parse(selectedImage)
                val file = File(selectedImageUri.path)
                val imageBody =
                        RequestBody.create(MULTIPART_FORM_DATA.toMediaTypeOrNull(), file)
                val part = createFormData(file)
                if (hasConnection(this@ProfileActivity)) {
                    mViewModel.uploadPhoto(ProfileManager.getUserId(this@ProfileActivity).toString(), part)
                } else
                    showMessage(R.string.err_internet_connection)


                // Memory and disk caching are both off, so a new image written to a path Glide has
                // already loaded is read again from disk and not taken from the cache.
                Glide.with(this@ProfileActivity.applicationContext)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .load(queryImageUrl)
                        .into(profile)


            }
            isProcessing(false)
        }


    }

    /**
     * Acts only when the status is "success". The name is shown as first name, one space, and last
     * name, a format the save handler depends on when it splits the name. The address area
     * switches between add mode and change mode depending on whether any address line is present.
     */
    private val mProfileObserver = object : Observer<GetProfileResponse?> {
        override fun onChanged(response: GetProfileResponse?) {
            val successStatus = response?.attributes?.status

            if (successStatus == "success") {
                ViewUtils.show(ll_profile)
                txtName.setText(response?.responseList?.firstName + " " + response?.responseList?.lastName)
                txtPhone.setText(response?.responseList?.phoneno)
                txtEmail.setText(response?.responseList?.email)
                Glide.with(this@ProfileActivity)
                        .load(response?.responseList?.profileImage)
                        .placeholder(R.drawable.user)
                        .into(profile)
                // Add mode is used only when both address lines are null or empty; a value in
                // either line leads to change mode.
                if(response?.responseList?.addressLine1.isNullOrEmpty() && response?.responseList?.addressLine2.isNullOrEmpty()){
                    ViewUtils.show(addAddress)
                    ViewUtils.gone(address)
                    ViewUtils.gone(changeAddress)
                    addAddress.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // A null field is passed to the dialog as empty text.
                            mAddressDialog = AddressBottomDialogFragment.newInstance(
                                    response?.responseList?.addressLine1?.toString() ?: "",
                                    response?.responseList?.addressLine2?.toString() ?: "",
                                    response?.responseList?.city?.toString() ?: "",
                                    response?.responseList!!.state?.toString() ?: "",
                                    response?.responseList?.pincode?.toString() ?: "",
                                    response?.responseList?.county?.toString() ?: ""

                            )
                            mAddressDialog.showDialogs(this@ProfileActivity)

                        }
                    }
                    )
                }
                else{
                    ViewUtils.gone(addAddress)
                    ViewUtils.show(address)
                    ViewUtils.show(changeAddress)
                    changeAddress.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            mAddressDialog = AddressBottomDialogFragment.newInstance(
                                    response?.responseList?.addressLine1.toString(),
                                    response?.responseList?.addressLine2.toString(),
                                    response?.responseList?.city.toString(),
                                    response?.responseList!!.state.toString(),
                                    response?.responseList?.pincode.toString(),
                                    response?.responseList?.county.toString()

                            )
                            mAddressDialog.showDialogs(this@ProfileActivity)

                        }
                    }
                    )
                    // Shown as line1,line2,city-pincode,state,county. For example, lines "A" and
                    // "B", city "C", pincode 100 and state and county "S" and "K" give
                    // "A,B,C-100,S,K".
                    address.setText(response?.responseList?.addressLine1+","+response?.responseList?.addressLine2+","+response?.responseList?.city+"-"+response?.responseList?.pincode+","+response?.responseList?.state+","+response?.responseList?.county)
                }
            }
        }

    }
    /**
     * Shows a success toast in Hindi or English, then loads the profile again. mProfileObserver
     * then redraws the address and switches the screen to change mode.
     */
    private val mUpdateAaddressObserver = object : Observer<ResponseBody?> {
        override fun onChanged(response: ResponseBody?) {
            if (isHindi()) {
                Toast.makeText(this@ProfileActivity, "\u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u091c\u094b\u095c\u093e \u0917\u092f\u093e", Toast.LENGTH_SHORT).show()
            }
            else {
                Toast.makeText(this@ProfileActivity, "Successfully Added", Toast.LENGTH_SHORT).show()
            }

            if (hasConnection(this@ProfileActivity)) {
                                mViewModel.getProfileDtls(ProfileManager.getUserId(this@ProfileActivity).toString())
            }
            else
            {
                showMessage(R.string.err_internet_connection)
            }

        }
    }
    /**
     * The response body is not read. Any emission counts as success: the toast is shown, both
     * fields are locked again, and save is hidden.
     */
    private val mUpdateProfileObserver = object : Observer<ResponseBody?> {
        override fun onChanged(response: ResponseBody?) {



                Toast.makeText(this@ProfileActivity, "Successfully Updated", Toast.LENGTH_SHORT).show()

            txtName.setFocusable(false)
            txtName.setFocusableInTouchMode(false)
            txtName.setClickable(false)
            txtEmail.setFocusable(false)
            txtEmail.setFocusableInTouchMode(false)
            txtEmail.setClickable(false)
            txtEmail.setEnabled(false)
            txtName.setEnabled(false)
            ViewUtils.gone(save);
        }
    }
    /**
     * On "success", responseList is used as the new image URL. It is loaded into the view, saved
     * in the "preference::profile" store under "prefKeyImageURL", and announced through a local
     * broadcast so that receivers in the same app can refresh.
     */
    private val mUploadProfileObserver = object : Observer<GetUploadProfileResponse?> {
        override fun onChanged(response: GetUploadProfileResponse?) {


            var success_Status = response?.attributes?.status

            if (success_Status == "success") {

                // Clears the pending upload path so the next pick starts with nothing set.
                selectedImage = ""
                Glide.with(this@ProfileActivity)
                        .load(response?.responseList)
                        .into(profile)
                putPrefs(this@ProfileActivity, "preference::profile", "prefKeyImageURL", response?.responseList)

                val intent = Intent("custom-event-name")
                //Adding data to the intent
                intent.putExtra("message", "This is my message!")
                //Sending the broadcast
                LocalBroadcastManager.getInstance(this@ProfileActivity).sendBroadcast(intent)

            }


        }
    }

    override fun getLayout() = R.layout.activity_profile

    /**
     * Sets the Hindi labels when needed, then registers the observers, wires the click listeners,
     * and finally requests the profile. Registering the observers before the request means the
     * response is not missed.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        if (isHindi()) {
            txtAccountInfo.setText(R.string.account_info_hi)
            txtProfileName.setText(R.string.name_hi)
            txtProfilePhone.setText(R.string.phone_hi)
            txtProfileEmail.setText(R.string.email_hi_2)
            txtMyAddress.setText(R.string.my_address_hi)
            addAddress.setText(R.string.add_address_hi)
            changeAddress.setText(R.string.change_address_hi)
            changePassword.setText(R.string.change_password_hi)
        }
        // ViewModelProviders.of(this) gives back the same ViewModel for this activity across
        // configuration changes, so the observers are attached to whatever data it still holds.
        mViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // each observer is removed first so it is never registered twice
        val profileResponse = mViewModel.profileResponse
        profileResponse.removeObserver(mProfileObserver)
        profileResponse.observe(this, mProfileObserver)
        val uploadprofileResponse = mViewModel.uploadprofileResponse
        uploadprofileResponse.removeObserver(mUploadProfileObserver)
        uploadprofileResponse.observe(this, mUploadProfileObserver)
        val updateAddressResponse = mViewModel.updateAddressResponse
        updateAddressResponse.removeObserver(mUpdateAaddressObserver)
        updateAddressResponse.observe(this, mUpdateAaddressObserver)
        val updateProfileResponse = mViewModel.updateProfileResponse
        updateProfileResponse.removeObserver(mUpdateProfileObserver)
        updateProfileResponse.observe(this, mUpdateProfileObserver)
        // Makes the name field editable and shows save, and records flag 1 so that save checks the
        // name.
        txtName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                flag = 1
                txtName.setFocusable(true);
                txtName.setFocusableInTouchMode(true);
                txtName.setEnabled(true)
                txtName.setClickable(true)
                ViewUtils.show(save)
            }


        })

        txtEmail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                flag = 2
                txtEmail.setFocusable(true);
                txtEmail.setFocusableInTouchMode(true);
                txtEmail.setClickable(true);
                txtEmail.setEnabled(true);
                ViewUtils.show(save)
            }


        })
        save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only the field that was last opened is checked for emptiness, but both the email
                // and the split name are sent every time.
                if (flag == 1) {

                    if (ViewUtils.isEmpty(txtName)) {
                        Toast.makeText(this@ProfileActivity, "Please enter your name", Toast.LENGTH_SHORT).show()
                        return
                    }

                }
                if (flag == 2) {
                    if (ViewUtils.isEmpty(txtEmail)) {
                        Toast.makeText(this@ProfileActivity, "Please enter your email", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                val body = UpdateDetailsRequest()
                body.email = txtEmail.text.toString()
                // txtName holds first name, a space and last name, as the profile observer filled
                // it, so it is split back at the first space.
                body.firstName = txtName.text.toString().trim().substringBefore(" ")
                body.lastName = txtName.text.toString().trim().substringAfter(" ", "")
                if (hasConnection(this@ProfileActivity)) {
                    mViewModel.updateProfileDetails(ProfileManager.getUserId(this@ProfileActivity).toString(), body)
                } else
                    showMessage(R.string.err_internet_connection)
            }
        })
        // The first profile load happens here, once the observers are already registered.
        if (hasConnection(this)) {
            mViewModel.getProfileDtls(ProfileManager.getUserId(this).toString())
        } else
            showMessage(R.string.err_internet_connection)

        back.setOnClickListener { _ ->
            onBackPressed()
        }
        // The change password entry is shown only when the registration type string equals "1".
        if(ProfileManager.getRegistrationType(this)=="1") {
            ViewUtils.show(changePassword)
        }
        else
        {
            ViewUtils.gone(changePassword)
        }
        changePassword.setOnClickListener { _ ->

            startActivity<ResetPasswordActivity>()
        }
        // Goes through openGalleryWithPermissionCheck instead of calling openGallery directly.
        profile.setOnClickListener { _ ->


            openGalleryWithPermissionCheck()
        }
    }

    private fun createRequestBody(file: File): RequestBody {
        return RequestBody.create(MULTIPART_FORM_DATA.toMediaTypeOrNull(), file)
    }

    /**
     * Builds a form part named "file" that carries the file's own name, with its body typed
     * multipart/form-data. Both upload paths use it.
     */
    fun createFormData(file: File): MultipartBody.Part {
        val requestBody = createRequestBody(file)
        return MultipartBody.Part.createFormData(FORM_FILE_TAG, file.name, requestBody)
    }

    /**
     * The gallery copy is named after the user id alone, so each new pick replaces the previous
     * copy for that user.
     */
    private fun getImageFilename() = "${ProfileManager.getUserId(this@ProfileActivity).toString()}"


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and results on to the two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }


    /**
     * Returns the URI's own path when the query gives no cursor. Otherwise it reads the DATA
     * column of the first row and closes the cursor.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path!!

        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    private fun updateProfileImage(imagePath: String, bitmap: Bitmap?) {
        profile.setImageBitmap(bitmap)
    }

   

    override fun onStart() {
        super.onStart()

    }

    /**
     * Inside this extension, javaClass refers to the dialog, so the default fragment tag is the
     * dialog's class name.
     */
    fun DialogFragment.showDialogs(ctx: FragmentActivity, tag: String = javaClass.simpleName) {

        show(ctx.supportFragmentManager, tag)
    }


    /**
     * Shows or hides the progress view; handleImageRequest calls it around its work.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils.show(progress)
        } else {
            ViewUtils.gone(progress)
        }
    }

    /**
     * Maps the dialog fields onto the request: the second argument becomes addressLine2 and
     * country becomes county. Pincode must be numeric text; a null value throws
     * NullPointerException and other text throws NumberFormatException before any request is sent.
     */
    override fun onVerifyAddress(txtDetailsAddress: String?, address: String?, city: String?, state: String?, pincode: String?, country: String?) {
        val body = UpdateAddressRequest()
        body.addressLine1 = txtDetailsAddress
        body.addressLine2 = address
        body.city = city
        body.county = country
        body.pincode = pincode!!.toInt()
        body.state = state

        if (hasConnection(this)) {
            mViewModel.updateAddress(ProfileManager.getUserId(applicationContext).toString(), body)
        } else
            showMessage(R.string.err_internet_connection)
    }

    /**
     * Used for every missing-connection message on this screen.
     */
    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }
}
