/*
 * Tests the customer enquiry screens under Robolectric against TestBackend. Before each test a new
 * user is registered and signed in. Tests create enquiries through the backend's HTTP API, build
 * the list, type or chat activity, and wait with awaitUntil for asynchronous loads to fill the
 * RecyclerView. They then check row text, the intents the screens start (which Shadows record
 * instead of launching) and what the backend stored, read back through the same API paths the app
 * uses. Robolectric gives views no size, so list() measures and lays out the RecyclerView afresh
 * before every read.
 */
package com.brasaren.ammobile.ui.enquirymanagement

import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EnquiryActivitiesTest {

    /**
     * Set in setUp before each test. newEnquiry and messages put it into their JSON and paths, so
     * they only work after setUp.
     */
    private var userId = 0

    @Before
    fun setUp() {
        // nanoTime makes the email different on every registration, so repeated runs against one
        // backend never reuse an address.
        userId = TestBackend.register("Kiran", "kiran${System.nanoTime()}@enquiry.example").get("user_id").asInt
        // Signs the user in on the application before any activity is built, so every screen
        // started later acts as this user.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), userId)
    }

    /**
     * Creates an enquiry of the given type for the current user and returns enquiry_id as a
     * string, the same form the screens pass in the "EnquiryId" extra.
     */
    private fun newEnquiry(type: Int) = TestBackend.call("POST", "ecommerce_customer_new/EcommerceCustomerNew/createEnquiry",
        """{"enquiry_type_id":$type,"user_id":$userId,"organisation_id":93}""")
        .getAsJsonObject("responseList").get("enquiry_id").asString

    /**
     * measure(0, 0) is unspecified in both directions, and the layout gives a 1000x4000 box, so
     * the RecyclerView binds and attaches its rows. Without this, childCount stays 0.
     */
    private fun Activity.list(): RecyclerView = findViewById<RecyclerView>(R.id.rv_notification).apply {
        measure(0, 0); layout(0, 0, 1000, 4000)
    }

    /**
     * The row is the index of an attached child view, so it matches the adapter position only
     * while every row fits in the laid-out box.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    /**
     * The controller is returned, not the activity, so the photo test can recreate it. Status "0"
     * is what the list passes for an open enquiry; the closed test shows "1" for a closed one.
     */
    private fun chatScreen(enquiryId: String) = Robolectric.buildActivity(EnquiryChatListActivity::class.java,
        Intent().putExtra("EnquiryId", enquiryId).putExtra("Status", "0")).setup()

    private fun chat(enquiryId: String) = chatScreen(enquiryId).get()

    /**
     * Reads the messages the backend holds for the enquiry, whatever the screen shows. The tests
     * use it to count how many messages were actually sent.
     */
    private fun messages(enquiryId: String) =
        TestBackend.call("GET", "ecommerce_customer_new/EcommerceCustomerNew/getCommunicationList/93/$userId/$enquiryId").getAsJsonArray("responseList")

    /** The customer's enquiries, newest first, each opening its chat. */
    @Test
    fun myEnquiriesOpenTheirChats() {
        // Two enquiries: type 1 shows as "Enquiry with Order" and type 2 as "Enquiry with
        // Payment". The list is newest first, so the second one is row 0.
        newEnquiry(1)
        val id = newEnquiry(2)
        val activity = Robolectric.buildActivity(EnquiryListActivity::class.java).setup().get()
        // Loading is asynchronous, so the test polls until both rows are attached before reading
        // them.
        TestBackend.awaitUntil { activity.list().childCount == 2 }
        assertEquals("Enquiry with Payment", activity.list().text(0, R.id.title))
        assertEquals("• Open", activity.list().text(0, R.id.status))
        assertEquals("Enquiry with Order", activity.list().text(1, R.id.title))

        // The click starts no activity in Robolectric. nextStartedActivity pops the intent the row
        // asked for, and the test checks that intent's target and extras.
        activity.list().getChildAt(0).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(EnquiryChatListActivity::class.java.name, chat.component!!.className)
        assertEquals(id, chat.getStringExtra("EnquiryId"))
        assertEquals("0", chat.getStringExtra("Status"))
    }

    /** "Create new enquiry" lists the types; tapping one creates the enquiry and opens its chat. */
    @Test
    fun createAnEnquiryOfAType() {
        val enquiries = Robolectric.buildActivity(EnquiryListActivity::class.java).setup().get()
        val create = enquiries.findViewById<TextView>(R.id.createEnquiry)
        // The create button becomes visible only after the screen has loaded, so the test waits
        // for that before tapping it.
        TestBackend.awaitUntil { create.visibility == View.VISIBLE }
        create.performClick()
        // The type screen is built from the exact intent the list screen started, so it gets the
        // extras the app sent.
        val types = Robolectric.buildActivity(EnquiryTypeListActivity::class.java, shadowOf(enquiries).nextStartedActivity).setup().get()
        TestBackend.awaitUntil { types.list().childCount == 4 }
        assertEquals("Order Related Queries", types.list().text(0, R.id.assistantMessage))

        // Row 2 of the four types is stored by the backend as enquiry_type "Product". After
        // creating the enquiry, the type screen finishes and starts the chat.
        types.list().getChildAt(2).performClick()
        TestBackend.awaitUntil { types.isFinishing }
        val chat = shadowOf(types).nextStartedActivity
        // The user is new, so the first entry of their enquiry list is the one just created.
        val created = TestBackend.call("GET", "ecommerce_customer_new/EcommerceCustomerNew/getEnquiryList/93/$userId")
            .getAsJsonArray("responseList")[0].asJsonObject
        assertEquals("Product", created.get("enquiry_type").asString)
        assertEquals(created.get("enquiry_id").asString, chat.getStringExtra("EnquiryId"))
    }

    /** A sent message shows in the user's bubble once the chat reloads, and the input is cleared. */
    @Test
    fun sentMessageAppearsAfterTheRefresh() {
        // A new type 1 enquiry already holds one store greeting, shown in the left bubble's
        // audio_player view.
        val activity = chat(newEnquiry(1))
        TestBackend.awaitUntil { activity.list().childCount == 1 }
        assertEquals("Hello Kiran, please tell us about your order query.", activity.list().text(0, R.id.audio_player))

        val input = activity.findViewById<EditText>(R.id.chat_text)
        input.setText("Where is my order?")
        activity.findViewById<View>(R.id.btn_send).performClick()
        // The sent message appears only after the chat list reloads, giving a second row.
        TestBackend.awaitUntil { activity.list().childCount == 2 }
        val mine = activity.list().getChildAt(1)
        // The user's own message uses the right-hand layout and hides the left one.
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.ll_right).visibility)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.ll_left).visibility)
        assertEquals("Where is my order?", activity.list().text(1, R.id.audio_playerright))
        assertEquals("", input.text.toString())
    }

    /** The camera icon's gallery choice uploads the picked photo and sends it as an image message. */
    @Test
    fun photoFromTheGalleryIsSent() {
        val enquiryId = newEnquiry(3)
        // The controller is kept so the same chat can be recreated later in the test.
        val screen = chatScreen(enquiryId)
        val activity = screen.get()
        // Storage permissions are granted before the tap, so the gallery choice goes straight to
        // the picker instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Option 0 is the gallery here. In the Hindi test, option 0 is the camera.
        chooseInPhotoDialog(activity, 0)

        // receiveResult must be given this same intent, because the shadow matches the result to
        // the request code it was started with.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
        val photo = File(activity.cacheDir, "picked.jpg")
        // Writes a real 8x8 JPEG, so the chosen file holds image bytes for the upload.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        TestBackend.awaitUntil { activity.list().childCount == 2 }
        assertEquals(View.VISIBLE, activity.list().getChildAt(1).findViewById<View>(R.id.ll_userImage).visibility)
        // Message 1 is the photo, following the greeting at index 0. It carries no text, and its
        // image URL points under the test server's "files/" path.
        val sent = messages(enquiryId)[1].asJsonObject
        assertEquals("", sent.get("text").asString)
        assertTrue(sent.get("image").asString, sent.get("image").asString.startsWith(TestBackend.server.baseUrl() + "files/"))

        // turning the phone shows the chat again without sending the photo a second time
        val turned = screen.recreate().get()
        TestBackend.awaitUntil { turned.list().childCount == 2 }
        // Runs the main looper ten times with 50 ms pauses, so any repeated upload would have time
        // to reach the backend before the count is checked.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(2, messages(enquiryId).size())
    }

    /**
     * Opens the photo dialog from the camera icon. The dialog's list is laid out by hand because
     * Robolectric gives it no size, then option index is tapped.
     */
    private fun chooseInPhotoDialog(activity: Activity, index: Int) {
        activity.findViewById<View>(R.id.cameraImage).performClick()
        val options = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        options.measure(0, 0); options.layout(0, 0, 1000, 1000)
        options.getChildAt(index).performClick()
    }

    /** In Hindi the first photo choice is the camera: its picture, written where the app asked, is uploaded and sent. */
    @Test
    fun hindiCameraChoiceSendsTheCapturedPhoto() {
        val app = RuntimeEnvironment.getApplication()
        // Written before the chat is built, so the screen starts in Hindi.
        putPrefs(app, "preference::language", "prefKeyUserLanguage", "hi")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers a handler for ACTION_IMAGE_CAPTURE; Robolectric's package manager otherwise
        // resolves nothing for that intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
        val activity = chat(newEnquiry(4))
        TestBackend.awaitUntil { activity.list().childCount == 1 }
        chooseInPhotoDialog(activity, 0)

        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // EXTRA_OUTPUT is the content URI the app gave the camera to write to.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera writes the picture to the file behind the app's content URI (external_files = the app's external files).
        File(app.getExternalFilesDir(null), output.path!!.removePrefix("/external_files/")).outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result carries no data intent, so the app has to read the picture from the output
        // file written just above.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        TestBackend.awaitUntil { activity.list().childCount == 2 }
        assertEquals(View.VISIBLE, activity.list().getChildAt(1).findViewById<View>(R.id.ll_userImage).visibility)
    }

    /** An enquiry the store has closed reads "Date of Closure", and its chat opens without the input row. */
    @Test
    fun closedEnquiryOpensReadOnly() {
        // closeEnquiry takes the id as an Int, while newEnquiry returns a string.
        TestBackend.server.closeEnquiry(newEnquiry(4).toInt())
        val activity = Robolectric.buildActivity(EnquiryListActivity::class.java).setup().get()
        TestBackend.awaitUntil { activity.list().childCount == 1 }
        // A closed enquiry shows its closing date, which starts with the "20" of the year, in
        // place of "• Open".
        assertTrue(activity.list().text(0, R.id.status).startsWith("Date of Closure 20"))
        activity.list().getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // A closed enquiry is opened with Status "1", which hides the input row.
        assertEquals("1", opened.getStringExtra("Status"))
        val chat = Robolectric.buildActivity(EnquiryChatListActivity::class.java, opened).setup().get()
        assertEquals(View.GONE, chat.findViewById<View>(R.id.llwriteChat).visibility)
    }

    /** An empty message is refused by the store: nothing is added and the screen stays as it was. */
    @Test
    fun emptyMessageIsRefused() {
        val activity = chat(newEnquiry(1))
        TestBackend.awaitUntil { activity.list().childCount == 1 }
        // Tapped with the input still empty.
        activity.findViewById<View>(R.id.btn_send).performClick()
        // No row changes on a refusal, so the test waits on the view model's createChatResponse
        // value instead.
        TestBackend.awaitUntil { activity.mViewModel.createChatResponse.value != null }
        assertEquals("failure", activity.mViewModel.createChatResponse.value!!.attributes.status)
        assertEquals(1, activity.list().childCount)
    }
}
