/*
 * Shows the front and back device photos for one exchange request, lets the user take and crop new
 * ones, uploads each cropped file, and submits the returned server paths. bindViews registers
 * three LiveData observers on ExchangeViewModel and fetches the saved answers for the "ExchangeId"
 * extra. Tapping an image sets flag to 1 (front) or 2 (back) before the permission-checked cropper
 * opens. onActivityResult shows the crop in the matching view and uploads it, and the upload
 * observer reads flag again to decide which path it stores. So flag must stay the same from tap to
 * upload response. Continue sends both paths, and the update observer then opens
 * ExchangePreviewActivity.
 */
package com.brasaren.ammobile.ui.exchange

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.uploadfile.ChatImageResponse
import com.brasaren.ammobile.ui.exchange.data.ExchangeViewModel
import com.brasaren.ammobile.ui.exchange.data.model.ExchangeAnswer4Request
import com.brasaren.ammobile.ui.exchange.data.model.exchange4.GetExchangeAnswer4
import com.brasaren.ammobile.utils.ProfileManager
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import kotlinx.android.synthetic.main.fragment_exchangemobile.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.jetbrains.anko.startActivity

class ExchangePage4Activity : BaseViewModelActivity<ExchangeViewModel>() {
    
    private var bitmap: Bitmap? = null
    /**
     * Holds 1 for the front image and 2 for the back image. It is written only by the image click
     * listeners and read both in onActivityResult and in mUploadFileObserver.
     */
    var flag: Int = 0
    private var mPhotoFile: File? = null
    var jsArray = ArrayList<Int>()
    var answerlist = ArrayList<Int>()
     val REQUEST_IMAGE_CAPTURE = 1001
    val REQUEST_IMAGE_PICKER = 2002

    override fun getLayout(): Int { return R.layout.fragment_exchangemobile }

    override fun getMenu() = 0

    /**
     * Starts the cropper with guidelines shown. The cropped result returns to onActivityResult
     * under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. Callers reach it through
     * openCameraWithPermissionCheck, so the camera and storage permissions are already held.
     */
    fun openCamera() {
        CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .start((this@ExchangePage4Activity))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // delegate the permission handling to the dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun createRequestBody(file: File): RequestBody =
        RequestBody.create(MULTIPART_FORM_DATA.toMediaTypeOrNull(), file)

    /**
     * Wraps the file as a form part named "file", using the file's own name as the filename and
     * multipart/form-data as the content type.
     */
    fun createFormData(file: File): MultipartBody.Part {
        val requestFile = createRequestBody(file)
        return MultipartBody.Part.createFormData(FORM_FILE_TAG, file.name, requestFile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only cropper results are handled here, and every other request code falls through
            // untouched.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result.uri
                    // Any flag other than 1, including 2, targets the back image view.
                    if (flag == 1) {
                        img_front.setImageURI(resultUri)
                    } else {
                        imvback.setImageURI(resultUri)
                    }
                    val imgUri = result.getUri()
                    val mediaPath = imgUri.getPath()
                    val mPhotoFile = File(mediaPath)
                    val body = createFormData(mPhotoFile)
                    if (hasConnection()) {
                        // The user id is sent as a String here, while getExchangeDeviceQuestion4
                        // receives it unconverted.
                        mViewModel.uploadPhoto(ProfileManager.getUserId(this).toString(), body)
                    } else {
                        Toast.makeText(
                            this,
                            R.string.err_internet_connection,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error
                }
            }
        }
    }

    override fun bindViews(savedInstanceState: Bundle?) {
        // The ViewModel has to exist before the observer registrations and calls below use
        // mViewModel.
        mViewModel = ViewModelProviders.of(this).get(ExchangeViewModel::class.java)

        // Removing each observer before adding it leaves a single registration, even if bindViews
        // runs more than once.
        mViewModel.myExchangeDevice4Response.removeObserver(mExchangePage1Observer)
        mViewModel.myExchangeDevice4Response.observe(this, mExchangePage1Observer)

        mViewModel.updatecustomerExchangeDeviceAnsResponse.removeObserver(mcustomerExchangeDeviceAnsObserver)
        mViewModel.updatecustomerExchangeDeviceAnsResponse.observe(this, mcustomerExchangeDeviceAnsObserver)

        mViewModel.uploadFileResponse.removeObserver(mUploadFileObserver)
        mViewModel.uploadFileResponse.observe(this, mUploadFileObserver)

        if (hasConnection()) {
            // The "ExchangeId" extra must be present and numeric, because the non-null assertion
            // and toInt throw otherwise.
            mViewModel.getExchangeDeviceQuestion4(
                ProfileManager.getUserId(this),
                intent.getStringExtra("ExchangeId")!!.toInt(),
                "4"
            )
        } else {
            Toast.makeText(
                this,
                R.string.err_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }


        back.setOnClickListener {
            onBackPressed()
        }
        img_front.setOnClickListener {
            flag = 1
            openCameraWithPermissionCheck()
        }
        imvback.setOnClickListener {
            flag = 2
            openCameraWithPermissionCheck()
        }

        bt_continue.setOnClickListener {
            onSubmit()
        }
    }

    /**
     * Driven by the base activity to show the progress view while a request runs and hide it
     * afterwards.
     */
    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) {
            progress.show()
        } else {
            progress.gone()
        }
    }

    /**
     * Sends whatever paths this session's uploads stored. Images shown from saved answers do not
     * fill these fields, so an image not re-uploaded is sent as an empty string.
     */
    fun onSubmit(){
        var loginRequest = ExchangeAnswer4Request()
        loginRequest.setFinalSubmissionStatus(0)
        loginRequest.setBackImage(selectedBackImage)
        loginRequest.setFrontImage(selectedFrontImage)
        if (hasConnection()) {
            mViewModel?.updatecustomerExchangeDeviceAns4(
                intent.getStringExtra("ExchangeId")!!.toInt(),loginRequest
            )
        } else {
            Toast.makeText(
                this,
                R.string.err_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Accepts only a "success" status and takes filePath from the first response entry, so that
     * list must not be empty. For example, after a front upload the back path is still "" and the
     * button state is unchanged. Once the back upload succeeds too, both lengths are above 0 and
     * Continue is enabled.
     */
    private val mUploadFileObserver = Observer<ChatImageResponse> {
        var status  = it?.attributes?.status
        if (status=="success") {
            if (flag==1){
            selectedFrontImage =
                it!!.getResponseList()[0].filePath
            }
            else if (flag==2){
                selectedBackImage = it!!.getResponseList()[0].filePath
            }
            if (selectedFrontImage.length>0&&selectedBackImage.length>0){
                bt_continue.alpha = 1F
                bt_continue.isEnabled = true
            }
        }
    }

    private  var selectedImage: String = ""
    /**
     * Server file paths returned by uploads, starting empty. onSubmit sends these, and both must
     * be non-empty before the upload observer enables Continue.
     */
    private  var selectedFrontImage: String = ""
    private  var selectedBackImage: String = ""

    private  val MULTIPART_FORM_DATA = "multipart/form-data"
    private  val FORM_FILE_TAG = "file"

    /**
     * Loads each saved image URL that is non-null and non-empty into its view with Glide. On
     * success it enables Continue even when neither image exists.
     */
    private val mExchangePage1Observer = Observer<GetExchangeAnswer4> {

        var status  = it?.attributes?.status
        if (status=="success") {
            var frontImage = it?.responseList?.frontImage
            if (!frontImage.isNullOrEmpty()){
                Glide.with(this).load(frontImage).into(img_front)
            }
            var backImage = it?.responseList?.backImage
            if (!backImage.isNullOrEmpty()){
                Glide.with(this).load(backImage).into(imvback)
            }
            bt_continue.alpha = 1F
            bt_continue.isEnabled = true
        }

    }

    /**
     * Every emitted response body, whatever its content, moves on to the preview screen with the
     * same ExchangeId string.
     */
    private val mcustomerExchangeDeviceAnsObserver = Observer<ResponseBody> {

        startActivity<ExchangePreviewActivity>("ExchangeId" to intent.getStringExtra("ExchangeId"))
    }

}
