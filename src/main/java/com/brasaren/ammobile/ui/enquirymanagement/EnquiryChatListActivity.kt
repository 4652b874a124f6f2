/*
 * Shows the message thread for one enquiry and lets the user send either text or a photo into it.
 * bindViews registers three observers on an activity-scoped EnquiryViewModel and loads the thread.
 * A text send goes through sendChat. A photo goes from the picker dialog to onActivityResult, then
 * to a multipart uploadPhoto call. The upload observer then sends a chat message carrying the
 * returned file path. Every successful send triggers a silent reload, which replaces the whole
 * adapter list. The launching intent must carry "EnquiryId" as a numeric string, and a "Status" of
 * "1" makes the thread read-only.
 */
package com.brasaren.ammobile.ui.enquirymanagement

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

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
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.getEntry
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.enquirymanagement.data.EnquiryViewModel
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.SendChatRequest
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.SendChatResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.chat.uploadfile.ChatImageResponse
import com.brasaren.ammobile.ui.enquirymanagement.data.communication.GetCommunicationList
import com.brasaren.ammobile.ui.enquirymanagement.data.communication.ResponseList
import com.brasaren.ammobile.utils.FileManager
import com.brasaren.ammobile.utils.ImageManager
import com.brasaren.ammobile.utils.ProfileManager

import id.zelory.compressor.Compressor

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.android.synthetic.main.activity_supportchat.*
import kotlinx.android.synthetic.main.item_user_chat.view.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EnquiryChatListActivity : BaseViewModelActivity<EnquiryViewModel>() {

    // -----------------------------------------
    // VIEW PROPERTIES
    // -----------------------------------------
    override fun getLayout() = R.layout.activity_supportchat

    override fun getMenu() = 0

    /**
     * Built lazily, on the first tap of cameraImage. In the Hindi branch, index 0 opens the camera
     * and any other index opens the gallery. In the other branch, every item opens the gallery,
     * whichever row is tapped.
     */
    private val mTakePhotoOptionDialog: MaterialDialog by lazy {
        if (isHindi()) {
            MaterialDialog(this).title(R.string.dialog_title_select_photo_hi)
                    .listItems(R.array.choose_photo_options_hi, waitForPositiveButton = false) { dialog, index, _ ->
                        if (index != 0) {
                            openGalleryWithPermissionCheck()
                        } else {
                            openCameraWithPermissionCheck()
                        }
                        dialog.dismiss()
                    }
                    .negativeButton(R.string.Cancel_hi)
        } else {
            MaterialDialog(this).title(R.string.dialog_title_select_photo)
                    .listItems(R.array.choose_photo_options, waitForPositiveButton = false) { dialog, _, _ ->
                        openGalleryWithPermissionCheck()
                        dialog.dismiss()
                    }
                    .negativeButton(R.string.Cancel)
        }
    }
    private var mRunnable: Runnable? = null
    val mHandler = Handler()
    val delay = 10000

    // -----------------------------------------
    // LIFECYCLE
    // -----------------------------------------

    override fun bindViews(savedInstanceState: Bundle?) {

        if (isHindi())
            setHindiMode()

        // ViewModelProviders keys the ViewModel to this activity, so the same instance and its
        // LiveData values outlive rotation. Each observer is removed before it is observed again,
        // so a repeated bindViews on the same instance cannot register it twice.
        mViewModel = ViewModelProviders.of(this).get(EnquiryViewModel::class.java)
        mViewModel.enquiryCommunicationListResponse
            .removeObserver(menquiryChatObserver)
        mViewModel.enquiryCommunicationListResponse
            .observe(this, menquiryChatObserver)

        mViewModel.createChatResponse
            .removeObserver(mCreateChatObserver)
        mViewModel.createChatResponse
            .observe(this, mCreateChatObserver)

        // A value already held by the retained ViewModel was handled before recreation.
        mHandledUpload = mViewModel.uploadFileResponse.value
        // LiveData replays its current value to a newly added observer. Without the snapshot
        // above, a recreated screen would turn the previous upload into a second image message.
        mViewModel.uploadFileResponse
            .removeObserver(mUploadFileObserver)
        mViewModel.uploadFileResponse
            .observe(this, mUploadFileObserver)

        if (hasConnection(this)) {
            // Throws if the "EnquiryId" extra is absent. When offline, only a toast is shown and
            // the list stays empty until a later send succeeds.
            mViewModel.getCommunicationList(
                "1",
                ProfileManager.getUserId(this).toString(),
                intent.getStringExtra("EnquiryId")!!
            )
        } else {
            Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
        }

        // Only the exact string "1" hides the input row. Any other value, or a missing extra,
        // leaves it visible.
        if (intent.getStringExtra("Status") == "1") {
            llwriteChat.gone()
        } else {
            llwriteChat.show()
        }

        // This null check guards against a layout without rv_notification. getAdapter and the list
        // observer have no such guard.
        if (rv_notification != null) {
            rv_notification.setHasFixedSize(true)
            rv_notification.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                rv_notification.ctx,
                R.anim.anim_layout_fade_in
            )
            rv_notification.layoutManager = LinearLayoutManager(rv_notification.ctx)
            val llm = rv_notification.layoutManager as LinearLayoutManager
            // stackFromEnd fills the list from the bottom, so a short thread sits next to the
            // input row, as in a chat.
            llm.stackFromEnd = true
            rv_notification.adapter = NotificationAdapter { "" }
        }

        cameraImage.setOnClickListener {
            mTakePhotoOptionDialog.show()
        }
        back.setOnClickListener {
            onBackPressed()
        }
        // Parses "EnquiryId" as an Int, so a non-numeric value throws NumberFormatException here.
        // The request sends an empty image together with whatever text is in chat_text, and
        // nothing stops an empty text from being sent. The input is cleared only later, when
        // mCreateChatObserver sees success.
        btn_send.setOnClickListener {
            if (hasConnection(this)) {
                val sendEnquiry = SendChatRequest()
                sendEnquiry.setEnquiryId(
                    Integer.parseInt(
                        intent.getStringExtra("EnquiryId") as String
                    )
                )
                sendEnquiry.setText(chat_text.getEntry())
                sendEnquiry.setImage("")
                sendEnquiry.setUserId(
                    ProfileManager.getUserId(this)
                )
                sendEnquiry.setOrganisation_id(ORGANIZATION_ID) //CommunicationStatic Organization ID

                mViewModel?.sendChat(sendEnquiry)
            } else {
                showMessage(R.string.err_internet_connection)
            }

        }
    }


    @SuppressLint("CheckResult")
    private val mCreateChatObserver = Observer<SendChatResponse?> { result ->
        val attribute = result?.attributes
        val isSuccess: String? =
            if (result != null && attribute != null) attribute.status else null
        if (isSuccess == "success") {

            chat_text.setText("")
            if (hasConnection(this)) {
                // Uses the variant without a progress indicator, so the thread refreshes after
                // each message without a loading overlay.
                mViewModel.getCommunicationListWithoutProgress(
                    "1",
                    ProfileManager.getUserId(this).toString(),
                    intent.getStringExtra("EnquiryId")!!
                )
            } else {
                Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private var mHandledUpload: ChatImageResponse? = null

    @SuppressLint("CheckResult")
    private val mUploadFileObserver = Observer<ChatImageResponse?> { result ->
        if (result != null && result === mHandledUpload) return@Observer
        val attribute = result?.attributes
        val isSuccess: String? =
            if (result != null && attribute != null) attribute.status else null
        if (isSuccess == "success") {

            if (hasConnection(this)) {
                val sendEnquiry = SendChatRequest()
                sendEnquiry.setEnquiryId(
                    Integer.parseInt(
                        intent.getStringExtra("EnquiryId") as String
                    )
                )
                sendEnquiry.setText("")
                // Only the first returned file is used. A "success" response with an empty
                // responseList would throw IndexOutOfBoundsException here.
                val image = result!!.responseList[0]
                sendEnquiry.setImage(image.filePath)
                sendEnquiry.setUserId(
                    ProfileManager.getUserId(this)
                )
                sendEnquiry.setOrganisation_id(ORGANIZATION_ID) //CommunicationStatic Organization ID

                mViewModel?.sendChat(sendEnquiry)
            } else {
                Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On success, the list observer replaces the whole adapter list and scrolls to the last row. A
     * null responseList on a success status throws at the !! below.
     */
    private val menquiryChatObserver = Observer<GetCommunicationList?> { result ->
        val attribute = result?.attributes
        val isSuccess: String? =
            if (result != null && attribute != null) attribute.status else null
        if (isSuccess == "success") {

            getAdapter().addNotification(result?.responseList!!) //update recycler view
            rv_notification.scrollToPosition(getAdapter().data.size - 1);

        }
    }

    private fun setHindiMode() {

        tv_title.setText(R.string.support_hi)
        help.setText(R.string.help_with_recent_order_hi)
        createEnquiry.setText(R.string.create_new_enquiry_hi)
    }

    // -----------------------------------------
    // MENU ACTIONS AND ACTIVITY OVERRIDE
    // -----------------------------------------

    val REQUEST_IMAGE_CAPTURE = 1001 // take photo
    val REQUEST_IMAGE_PICKER = 2002  // pick photo
    private var mPhotoFile: File? = null
    /**
     * The file name is the current time in milliseconds, and mPhotoFile keeps that file for
     * onActivityResult. EXTRA_OUTPUT hands the camera a Uri from FileManager.getUri, so the
     * full-size image is written into that file rather than returned in the result intent.
     */
    fun openCamera() {

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE. In that
        // case only a localized toast is shown.
        if (cameraIntent.resolveActivity(packageManager) != null) {
            mPhotoFile = ImageManager.createImageFile(this, System.currentTimeMillis().toString())

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileManager.getUri(this, mPhotoFile!!))
            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE)
        } else {
            if (isHindi())
                Toast.makeText(this, R.string.err_no_camera_hi, Toast.LENGTH_SHORT).show()
            else
                Toast.makeText(this, R.string.err_no_camera, Toast.LENGTH_SHORT).show()
        }
    }

    private var bitmap: Bitmap? = null
    private var selectedImage = ""
    /**
     * Only RESULT_OK results for the two request codes are acted on, so a cancelled camera or
     * picker does nothing. Both branches upload the file found at the path of the Uri string held
     * in selectedImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {

            // Relies on mPhotoFile set by openCamera in this same activity instance. The string
            // returned here is parsed as a Uri below to find the file to upload.
            selectedImage = ImageManager.saveImageFromCamera(mPhotoFile!!)

            bitmap = Compressor(this).compressToBitmap(mPhotoFile)

            val stream: ByteArrayOutputStream = ByteArrayOutputStream()

            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byte_arr = stream.toByteArray()
            val uri = Uri.parse(selectedImage);
            val path = uri.path

            val thumbnail_jpg = createFormData(File(path))


            if (hasConnection(this)) {
                mViewModel.uploadPhoto(
                        ProfileManager.getUserId(this).toString(),
                        thumbnail_jpg

                    )
            } else {
                Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
            }

        } else if (requestCode == REQUEST_IMAGE_PICKER && resultCode == Activity.RESULT_OK) {
            if(data?.getData() != null){

            }
            // When the picker returns no data or no Uri, selectedImage keeps whatever value it
            // held before, and that is what gets uploaded.
            if (data != null) {
                data.getData()?.let {
                    selectedImage = ImageManager.saveImageFromGallery(
                        this,
                        it,
                        System.currentTimeMillis().toString()
                    )
                }
            }
            bitmap = null

            val stream = ByteArrayOutputStream()

            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byte_arr = stream.toByteArray()
            val uri = Uri.parse(selectedImage);
            val path = uri.path
            val thumbnail_jpg = createFormData(File(path))

            if (hasConnection(this)) {
                mViewModel.uploadPhoto(ProfileManager.getUserId(this).toString(), thumbnail_jpg)
            } else {
                Toast.makeText(this, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }
    }


    private val MULTIPART_FORM_DATA = "multipart/form-data"
    private val FORM_FILE_TAG = "file"
    /**
     * The whole file becomes the part body, with content type "multipart/form-data".
     */
    private fun createRequestBody(file: File): RequestBody {
        return RequestBody.create(
            MULTIPART_FORM_DATA.toMediaTypeOrNull(),
            file
        )
    }

    /**
     * Wraps the body in a part whose form field is "file" and whose filename is the file's own
     * name. For example, File("/x/12345.jpg") becomes field "file" with filename "12345.jpg".
     */
    fun createFormData(file: File): MultipartBody.Part {
        //create multipartbody of request body i.e. File
        val requestBody = createRequestBody(file)
        //create multipartbody of context which you input like file i.e. File
        return MultipartBody.Part.createFormData(
            FORM_FILE_TAG,
            file.name,
            requestBody
        )
    }

    /**
     * ACTION_PICK on the external images collection lets the user choose one image. Any exception
     * from starting it is caught and ignored, so the tap then does nothing visible.
     */
    fun openGallery() {
        try {
            val openGalleryIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(
                openGalleryIntent,
                REQUEST_IMAGE_PICKER
            ) //Open Gallery with provided intent
        } catch (e: Exception) {
        }
    }

    private fun getImageFilename(): String? {
        return ProfileManager.getUserId(this).toString()
    }

    // -----------------------------------------
    // PERMISSION CALLBACKS
    // -----------------------------------------
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    // -----------------------------------------
    // ISLOADING CALLBACK FEATURES
    // -----------------------------------------
    override fun isProcessing(isLoading: Boolean) {
        // true shows the progress view, and any other value hides it.
        when (isLoading) {
            true -> progress.show()
            else -> progress.gone()
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * The cast assumes bindViews installed a NotificationAdapter. The list observer is the only
     * caller, so the adapter is in place before any response arrives.
     */
    private fun getAdapter() = rv_notification.adapter as NotificationAdapter

    /**
     * RV ADAPTER
     */
    private class NotificationAdapter(
            val data: ArrayList<ResponseList> = arrayListOf(),
        private val itemClick: (com.brasaren.ammobile.ui.notification.data.model.ResponseList) -> Unit

        ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        /**
         * Despite the name, this replaces the contents rather than appending to them. The caller
         * always passes the full thread. notifyDataSetChanged rebinds every visible row.
         */
        fun addNotification(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                parent.inflate(R.layout.item_user_chat),
                itemClick
            )

        class ViewHolder(
            v: View,
            private val itemClick: (com.brasaren.ammobile.ui.notification.data.model.ResponseList) -> Unit
        ) :
            RecyclerView.ViewHolder(v) {
            // Role 2 uses the right-hand layout, with the profile photo from ProfileManager as its
            // avatar. Every other role uses the left-hand layout with the app logo. Rows are
            // recycled, so each branch explicitly shows one side and hides the other.
            fun bindHistory(offers: ResponseList) {
                if (offers.getRole() != 2) {
                    itemView.ll_right.gone()
                    itemView.ll_left.show()
                    // A non-empty image string shows the image block and hides the text bubble. An
                    // empty string does the reverse. The text is set in both cases.
                    if (offers.getImage().length > 0) {
                        itemView.ll_adminImage.show()
                        itemView.audio_player.gone()
                        itemView.rl_audio_player.gone()
                        Glide.with(itemView.ctx)
                            .load(offers.getImage())
                            .placeholder(R.drawable.placeholder)
                            .into(itemView.adminImage)
                    } else {
                        itemView.ll_adminImage.gone()
                        itemView.audio_player.show()
                        itemView.rl_audio_player.show()
                    }

                    Glide.with(itemView.ctx)
                        .load(R.drawable.logo)
                        .into(itemView.userAvatarright)

                    itemView.audio_player.text = offers.getText()
                } else {
                    itemView.ll_right.show()
                    itemView.ll_left.gone()

                    // The avatar is loaded only when a profile photo string is stored. With an
                    // empty one, this row loads nothing into the avatar.
                    if (ProfileManager.getProfilePhoto(itemView.ctx).length > 0) {
                        Glide.with(itemView.ctx)
                            .load(ProfileManager.getProfilePhoto(itemView.ctx))
                            .into(itemView.userAvatarright)
                    }
                    // Same rule as on the left side. A non-empty image shows the user image block,
                    // and an empty one shows the text bubble instead.
                    if (offers.getImage().length > 0) {
                        itemView.ll_userImage.show()
                        itemView.audio_playerright.gone()
                        itemView.rl_audio_playerright.gone()
                        Glide.with(itemView.ctx)
                            .load(offers.getImage())
                            .placeholder(R.drawable.placeholder)
                            .into(itemView.userImage)
                    } else {
                        itemView.ll_userImage.gone()
                        itemView.audio_playerright.show()
                        itemView.rl_audio_playerright.show()
                    }

                    itemView.audio_playerright.text = offers.getText()
                }
            }
        }

        override fun getItemCount() = data.size

    }
}
