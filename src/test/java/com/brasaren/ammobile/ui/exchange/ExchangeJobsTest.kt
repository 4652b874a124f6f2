/*
 * Tests the device exchange flow under Robolectric with TestBackend: pages 1 to 4, the preview, My
 * Exchange and the read-only view. Each test registers and signs in a fresh user. Tests seed
 * exchanges through the backend API in the states the pages would leave, start screens through
 * AppHost, and follow each move by popping the intent a screen started with next(). What the app
 * stored is read back with saved(). Every page adds to one question_ans_id list on the exchange:
 * page 1 adds four condition answers, page 2 adds problems and page 3 adds accessories.
 */
package com.brasaren.ammobile.ui.exchange

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.HomeActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.theartofdev.edmodo.cropper.CropImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExchangeJobsTest {

    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private var userId = 0

    @Before
    fun setUp() {
        userId = TestBackend.register("Asha", "asha${System.nanoTime()}@exchange.example").get("user_id").asInt
        TestBackend.signIn(app, userId)
    }

    /**
     * Calls one customer API path with the given method and an optional JSON body, and returns the
     * parsed reply.
     */
    private fun ecn(method: String, path: String, json: String? = null) =
        TestBackend.call(method, "ecommerce_customer_new/EcommerceCustomerNew/$path", json)

    /** An exchange as page 1 leaves it: device model and the four condition answers. */
    private fun newExchange(answers: String = "1,3,5,7"): Int = ecn("POST", "customerExchangeDeviceAns",
        """{"customer_id":$userId,"organisation_id":93,"device_model":"Pixel 4a","question_type":1,"question_ans_id":[$answers]}""")
        .getAsJsonObject("responseList").get("exchange_id").asInt

    /**
     * Replaces the answers of one question_type. Type 1 is what newExchange sends; the tests use
     * type 2 for page 2's problems and type 3 for page 3's accessories.
     */
    private fun answer(id: Int, type: Int, answers: String) =
        ecn("PUT", "UpdatecustomerExchangeDeviceAns/$userId/$id/93", """{"question_type":$type,"question_ans_id":[$answers]}""")

    /**
     * Stores both photo names. submit = 1 marks the exchange as submitted, which My Exchange shows
     * as "Processing" and which shows the clone button.
     */
    private fun photos(id: Int, submit: Int = 0) =
        ecn("PUT", "UpdatecustomerExchange/$id", """{"front_image":"f.png","back_image":"b.png","final_submission_status":$submit}""")

    /**
     * The exchange as the backend holds it, used to check what a screen saved rather than what it
     * shows.
     */
    private fun saved(id: Int): JsonObject = ecn("GET", "getCustomerExchangeAns/93/$userId/$id").getAsJsonObject("responseList")

    private fun JsonObject.answers() = getAsJsonArray("question_ans_id").map { it.asInt }

    /**
     * The first page of the user's exchanges, newest first, as the price check relies on.
     */
    private fun myExchanges() = ecn("GET", "getCustomerExchangeWithPagination/93/$userId/1").getAsJsonArray("responseList")

    /**
     * The id is sent as a string extra, the same way the screens pass it between themselves.
     */
    private fun screen(page: Class<out Activity>, id: Int) = AppHost.start(Intent(app, page).putExtra("ExchangeId", "$id"))

    /**
     * The same layout step as in the enquiry tests, but 6000 tall so My Exchange's eleven rows all
     * attach. The id lets the view test read its comments list.
     */
    private fun Activity.list(id: Int = R.id.rv_notification): RecyclerView = findViewById<RecyclerView>(id).apply {
        measure(0, 0); layout(0, 0, 1000, 6000)
    }

    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    /** The screen the app asked for next, once it has asked. */
    private fun Activity.next(): Intent {
        // Some screens start the next one only after a backend reply. peek leaves the intent in
        // place until one is there, then it is popped.
        TestBackend.awaitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    private fun Intent.screen() = component!!.className

    /**
     * The two preferences are written before launch, so the home screen finds them when it starts.
     */
    private fun home(): Activity {
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", 1)
        return AppHost.launch()
    }

    /**
     * Runs the drawer's My Exchange item, then follows the activity it started.
     */
    private fun Activity.myExchanges(): Activity {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_addexchange, 0)
        return AppHost.follow(this)
    }

    /**
     * Returns null once the sheet is dismissed, or if it was never shown.
     */
    private fun Activity.sheet(tag: String) =
        (this as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The EXCHANGE tile starts an exchange; an incomplete one is resumed from My Exchange. */
    @Test
    fun startAnExchangeFromHomeAndResumeIt() {
        val home = home()
        val tiles = home.findViewById<RecyclerView>(R.id.rv_categoryHome)
        // Tiles load asynchronously. The 4000-wide layout below attaches all of them so the
        // EXCHANGE tile can be found by its name.
        TestBackend.awaitUntil { tiles.adapter!!.itemCount > 0 }
        tiles.measure(0, 0); tiles.layout(0, 0, 4000, 1000)
        (0 until tiles.childCount).map { tiles.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "EXCHANGE" }.performClick()
        val page1 = AppHost.follow(home)
        assertEquals(ExchangePage1Activity::class.java, page1.javaClass)
        TestBackend.awaitUntil { page1.list().childCount == 4 }
        // An instruction sheet covers page 1 when it opens and must be dismissed first.
        page1.sheet("InstructionDialogFragment")!!.requireView().findViewById<View>(R.id.bt_gotit).performClick()
        TestBackend.awaitUntil { page1.sheet("InstructionDialogFragment") == null }
        assertEquals("Does your phone switch on?", page1.list().text(0, R.id.question))

        val proceed = page1.findViewById<View>(R.id.bt_continue)
        // Continue stays disabled until all four questions have an answer.
        for (row in 0..2) {
            page1.list().getChildAt(row).findViewById<View>(R.id.txtYes).performClick()
            assertFalse(proceed.isEnabled)
        }
        page1.list().getChildAt(3).findViewById<View>(R.id.txtNo).performClick()
        assertTrue(proceed.isEnabled)
        proceed.performClick()
        // With every question answered but no device model chosen, Continue only shows this toast.
        assertEquals("Please choose your device model", ShadowToast.getTextOfLatestToast())
        page1.findViewById<View>(R.id.txtNo).performClick()
        page1.findViewById<EditText>(R.id.txtDevice).setText("Pixel 4a")
        proceed.performClick()
        val page2 = page1.next()
        assertEquals(ExchangePage2Activity::class.java.name, page2.screen())
        val id = page2.getStringExtra("ExchangeId")!!.toInt()
        assertEquals("Pixel 4a", saved(id).get("device_model").asString)
        // Each question's Yes and No have consecutive ids, with Yes odd. Yes on rows 0 to 2 gives
        // 1, 3 and 5, and No on row 3 gives 8.
        assertEquals(listOf(1, 3, 5, 8), saved(id).answers())
        // a new exchange, as a product's Exchange button starts it, asks all four questions again
        val fresh = AppHost.start(Intent(app, ExchangePage1Activity::class.java))
        TestBackend.awaitUntil { fresh.list().childCount == 4 }
        fresh.list().getChildAt(0).findViewById<View>(R.id.txtYes).performClick()
        assertFalse(fresh.findViewById<View>(R.id.bt_continue).isEnabled)

        val mine = home.myExchanges()
        TestBackend.awaitUntil { mine.list().childCount == 1 }
        assertEquals("Current Status: Incomplete Exchange Request", mine.list().text(0, R.id.dt))
        mine.list().getChildAt(0).performClick()
        // The My Exchange row's intent reopens page 1 filled with the saved model and answers, so
        // Continue is enabled at once.
        val resumed = AppHost.start(mine.next())
        assertEquals(ExchangePage1Activity::class.java, resumed.javaClass)
        TestBackend.awaitUntil { resumed.list().childCount == 4 }
        assertEquals("Pixel 4a", resumed.findViewById<EditText>(R.id.txtDevice).text.toString())
        assertTrue(resumed.findViewById<View>(R.id.bt_continue).isEnabled)
        // Changing question 1 to No turns its saved answer 1 into 2.
        resumed.list().getChildAt(0).findViewById<View>(R.id.txtNo).performClick()
        resumed.findViewById<View>(R.id.txtYes).performClick()
        resumed.findViewById<View>(R.id.bt_continue).performClick()
        // The resumed exchange keeps its id; no new exchange is created.
        assertEquals("$id", resumed.next().getStringExtra("ExchangeId"))
        assertEquals(listOf(2, 3, 5, 8), saved(id).answers())
        assertEquals((resumed as ExchangePage1Activity).getDeviceName(), saved(id).get("device_model").asString)
    }

    /** Problems (page 2) and accessories (page 3), with the expected price asked on page 3. */
    @Test
    fun problemsAccessoriesAndExpectedPrice() {
        val id = newExchange()
        // Puts the same four answers newExchange stored into the prefKeyq1 to prefKeyq4
        // preferences before page 2 opens.
        listOf(1, 3, 5, 7).forEachIndexed { q, a -> putPrefs(app, "preference::profile", "prefKeyq${q + 1}", a) }
        val page2 = screen(ExchangePage2Activity::class.java, id)
        TestBackend.awaitUntil { page2.list().childCount == 6 }
        assertEquals("Select the problems your phone has", page2.findViewById<TextView>(R.id.txtName).text.toString())
        // Row 0 is tapped twice, which leaves it unselected, so only row 3's id 12 goes on.
        for (row in listOf(0, 3, 0)) page2.list().getChildAt(row).performClick()
        page2.findViewById<View>(R.id.bt_continue).performClick()
        val toPage3 = page2.next()
        assertEquals(ExchangePage3Activity::class.java.name, toPage3.screen())
        assertEquals(listOf(12), toPage3.getIntegerArrayListExtra("Answer"))
        // Page 2's choice is added after page 1's four answers.
        assertEquals(listOf(1, 3, 5, 7, 12), saved(id).answers())

        val page3 = AppHost.start(toPage3)
        TestBackend.awaitUntil { page3.list().childCount == 4 }
        // Page 3 opens with a sheet that asks for the expected price.
        val price = page3.sheet("CashDialogFragment")!!.requireView()
        price.findViewById<View>(R.id.bt_gotit).performClick()
        assertEquals("Please enter your expected exchange price", ShadowToast.getTextOfLatestToast())
        price.findViewById<EditText>(R.id.et_cash).setText("4500")
        price.findViewById<View>(R.id.bt_gotit).performClick()
        // Saving the price adds a second exchange for the user, so the test waits for the list to
        // reach two entries.
        TestBackend.awaitUntil { myExchanges().size() == 2 }
        // Entry 0 is the newest one. exchange_id reads like the "EX-<n>" titles, so the number
        // after "-" is the id.
        val priced = saved(myExchanges()[0].asJsonObject.get("exchange_id").asString.split("-")[1].toInt())
        assertEquals(4500, priced.get("amount").asInt)
        // The priced exchange carries the same answers as the exchange it came from.
        assertEquals(listOf(1, 3, 5, 7, 12), priced.answers())

        page3.list().getChildAt(0).performClick()
        page3.list().getChildAt(1).performClick()
        // Accessories 15 and 16 from rows 0 and 1 are added when Continue is tapped, and page 4
        // gets the same id.
        page3.findViewById<View>(R.id.bt_continue).performClick()
        val toPage4 = page3.next()
        assertEquals(ExchangePage4Activity::class.java.name, toPage4.screen())
        assertEquals("$id", toPage4.getStringExtra("ExchangeId"))
        assertEquals(listOf(1, 3, 5, 7, 12, 15, 16), saved(id).answers())
    }

    /**
     * Returns a photo from the cropper (the system picker here) and waits for its upload. The result is the
     * file's path: the app reads only its path, and the preview then decodes it without ImageDecoder, which
     * Robolectric's legacy graphics lacks for file:// URIs.
     */
    private fun Activity.pickPhoto(name: String, size: Int): ByteArray {
        val picker = shadowOf(this).nextStartedActivityForResult
        // The picker must be the cropper's request, not the earlier permission prompt.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, picker.requestCode)
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Uri.parse of a bare path gives a URI with no scheme, so only its path reaches the app.
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(file.path)))
        // The progress view hides when the upload ends. The bytes are returned so the test can
        // compare them with what the server stored.
        TestBackend.awaitUntil { findViewById<View>(R.id.progress).visibility == View.GONE }
        return file.readBytes()
    }

    /** Front and back photos, after the permissions, are uploaded; Continue needs both. */
    @Test
    fun frontAndBackPhotos() {
        val id = newExchange()
        val page4 = screen(ExchangePage4Activity::class.java, id) as ExchangePage4Activity
        // Waits for page 4's own load to finish before checking the button.
        TestBackend.awaitUntil { page4.findViewById<View>(R.id.progress).visibility == View.GONE }
        val proceed = page4.findViewById<View>(R.id.bt_continue)
        assertFalse(proceed.isEnabled)

        page4.findViewById<View>(R.id.img_front).performClick()
        // Tapping the front image first asks for all three permissions.
        val asked = shadowOf(page4).lastRequestedPermission
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        assertEquals(permissions.toList(), asked.requestedPermissions.toList())
        // The shadow records the permission prompt as a started activity with the same request
        // code. Popping it here lets pickPhoto read the cropper.
        assertEquals(asked.requestCode, shadowOf(page4).nextStartedActivityForResult.requestCode) // the prompt, no cropper yet
        shadowOf(app).grantPermissions(*permissions)
        // IntArray(3) is all zeros, which is PERMISSION_GRANTED for each of the three permissions.
        page4.onRequestPermissionsResult(asked.requestCode, permissions, IntArray(3))
        // The two photos differ in size, 8 and 9 pixels, so the front and back uploads cannot be
        // mixed up.
        val front = page4.pickPhoto("front.png", 8)
        assertFalse(proceed.isEnabled)
        page4.findViewById<View>(R.id.imvback).performClick()
        val back = page4.pickPhoto("back.png", 9)
        assertTrue(proceed.isEnabled)

        // Drains every intent started so far, so next() sees only the one Continue starts.
        while (shadowOf(page4).nextStartedActivity != null) Unit // the prompt and the pickers, already answered
        proceed.performClick()
        assertEquals(ExchangePreviewActivity::class.java.name, page4.next().screen())
        // Downloads the stored image URL and compares it byte for byte with the uploaded file.
        assertTrue(front.contentEquals(java.net.URL(saved(id).get("front_image").asString).readBytes()))
        assertTrue(back.contentEquals(java.net.URL(saved(id).get("back_image").asString).readBytes()))
    }

    /** The review opens each section's page to edit it; Submit sends the request and OK goes Home. */
    @Test
    fun reviewEditAndSubmit() {
        val id = newExchange()
        answer(id, 2, "10")
        answer(id, 3, "15,16")
        photos(id)
        val preview = screen(ExchangePreviewActivity::class.java, id)
        // Seven rows: row 0 opens page 1, row 4 (the problem "Back camera") opens page 2, row 5
        // opens page 3, and row 6 has no question link.
        TestBackend.awaitUntil { preview.list().childCount == 7 }
        assertEquals("Device model: Pixel 4a", preview.findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals("Back camera", preview.list().text(4, R.id.name))
        assertEquals(View.GONE, preview.list().getChildAt(6).findViewById<View>(R.id.question).visibility)
        for ((row, page) in listOf(0 to ExchangePage1Activity::class.java, 4 to ExchangePage2Activity::class.java,
                5 to ExchangePage3Activity::class.java)) {
            preview.list().getChildAt(row).findViewById<View>(R.id.question).performClick()
            val edit = preview.next()
            assertEquals(page.name, edit.screen())
            assertEquals("$id", edit.getStringExtra("ExchangeId"))
        }

        preview.findViewById<View>(R.id.bt_continue).performClick()
        // The dialog shows once the submission reply arrives, at which point the backend already
        // marks the exchange final.
        TestBackend.awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(1, saved(id).get("final_submission_status").asInt)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_ok).performClick()
        assertEquals(HomeActivity::class.java.name, preview.next().screen())
        assertTrue(preview.isFinishing)
    }

    /** My Exchange pages through the requests and shows each one's status; a tap opens it. */
    @Test
    fun myExchangesWithPagingAndStatuses() {
        val home = home()
        val empty = home.myExchanges()
        val message = empty.findViewById<TextView>(R.id.message)
        // With no exchanges, an empty message is shown in place of the list.
        TestBackend.awaitUntil { message.visibility == View.VISIBLE }
        assertEquals("No exchange found", message.text.toString())

        // One exchange is submitted and then closed with a store comment, one is only submitted,
        // and nine stay incomplete: eleven rows in all.
        val closed = newExchange().also { photos(it, 1) }
        TestBackend.server.closeExchange(closed, "Your phone has been collected.")
        newExchange().also { photos(it, 1) }
        repeat(9) { newExchange() }
        val mine = home.myExchanges()
        TestBackend.awaitUntil { mine.list().childCount == 11 }
        // Newest first: the incomplete ones fill rows 0 to 8, the submitted one is row 9 and the
        // closed one, made first, is row 10.
        assertEquals("EX-$closed", mine.list().text(10, R.id.title))
        assertEquals("Current Status: Incomplete Exchange Request", mine.list().text(0, R.id.dt))
        assertEquals("Current Status: Processing", mine.list().text(9, R.id.dt))
        assertTrue(mine.list().text(10, R.id.dt).startsWith("Date of Closure 20"))

        // An incomplete exchange opens page 1, while a closed one opens the read-only view with
        // its id.
        mine.list().getChildAt(0).performClick()
        assertEquals(ExchangePage1Activity::class.java.name, mine.next().screen())
        mine.list().getChildAt(10).performClick()
        val view = mine.next()
        assertEquals(ExchangeviewActivity::class.java.name, view.screen())
        assertEquals("$closed", view.getStringExtra("ExchangeId"))
    }

    /** A submitted exchange shows its answers and the store's comments, and stays open. */
    @Test
    fun submittedExchangeWithTheStoresComments() {
        val id = newExchange()
        answer(id, 2, "9")
        photos(id, 1)
        TestBackend.server.closeExchange(id, "Your phone has been collected.")
        val view = screen(ExchangeviewActivity::class.java, id)
        // Two comments: the backend's receipt message and the store's closing comment.
        TestBackend.awaitUntil { view.list(R.id.rv_comments).childCount == 2 }
        assertEquals("Device model: Pixel 4a", view.findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals(5, view.list().childCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txtComments).visibility)
        assertTrue(view.list(R.id.rv_comments).text(0, R.id.commentss).startsWith("We have received your exchange request EX-$id"))
        assertEquals("Your phone has been collected.", view.list(R.id.rv_comments).text(1, R.id.commentss))
        // A submitted exchange shows no Continue button, starts no screen and stays open.
        assertEquals(View.GONE, view.findViewById<View>(R.id.bt_continue).visibility)
        assertNull(shadowOf(view).nextStartedActivity)
        assertFalse(view.isFinishing)
    }

    /** A submitted request is cloned from My Exchange into a new incomplete one. */
    @Test
    fun cloneAPreviousExchange() {
        val id = newExchange()
        answer(id, 3, "17")
        photos(id, 1)
        val mine = AppHost.start(Intent(app, MyExchangeActivity::class.java))
        TestBackend.awaitUntil { mine.list().childCount == 1 }
        val clone = mine.list().getChildAt(0).findViewById<View>(R.id.clone)
        // The clone button is visible on a submitted request.
        assertEquals(View.VISIBLE, clone.visibility)
        clone.performClick()
        TestBackend.awaitUntil { mine.list().childCount == 2 }
        assertEquals("Current Status: Incomplete Exchange Request", mine.list().text(0, R.id.dt))
        // The clone becomes the newest row. Its title's number after "-" is its id.
        val copy = saved(mine.list().text(0, R.id.title).split("-")[1].toInt())
        assertEquals(listOf("Pixel 4a", 0), listOf(copy.get("device_model").asString, copy.get("final_submission_status").asInt))
        // The copy is incomplete and keeps the model and every answer of the original.
        assertEquals(saved(id).answers(), copy.answers())
    }
}
