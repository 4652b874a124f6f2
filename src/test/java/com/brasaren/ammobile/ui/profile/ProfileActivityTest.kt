/*
 * Robolectric tests that drive the profile screen, opened from Home's drawer, against the
 * in-process TestBackend. Each test first registers a fresh customer through the backend's HTTP
 * API, then `home` signs that customer in and builds HomeActivity, and `profile` opens the profile
 * from the drawer and waits for it to load. The assertions check two things: what the screen shows
 * and toasts, and, through `details`, what the server stored. The tests cover the details on
 * display, name and email edits, a photo upload after the permission request, and adding and then
 * changing an address.
 */
package com.brasaren.ammobile.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.getPrefs
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.HomeActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    /**
     * Read from Robolectric on each access rather than kept in a field, because each test runs
     * with its own application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Values are pasted raw into the JSON body, so they must not contain quotes or backslashes.
     * Every customer gets the same password, and the new id comes from responseList.user_id.
     */
    private fun register(first: String, last: String, email: String, phone: String): Int =
        TestBackend.call("POST", "ecommerce_customer_new/EcommerceCustomerNew/AddCustomer",
            """{"first_name":"$first","last_name":"$last","email":"$email","phoneno":"$phone","password":"secret"}""")
            .getAsJsonObject("responseList").get("user_id").asInt

    /**
     * Gives the customer as the server holds it, so a test can check what was really saved and not
     * only what the views show.
     */
    private fun details(userId: Int): JsonObject =
        TestBackend.call("GET", "ecommerce_customer_new/EcommerceCustomerNew/customerDetails/$userId").getAsJsonObject("responseList")

    /** Home for a signed-in customer whose store has no promo banner; the controller lets the test stop it as Android would. */
    private fun home(userId: Int): ActivityController<HomeActivity> {
        TestBackend.start()
        // These prefs and the sign-in are written before the activity is built, so HomeActivity
        // already sees them during setup().
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        TestBackend.signIn(app, userId)
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", 22)
        // setup() takes the activity through create, start, resume and visible. Returning the
        // controller lets a test later pause, stop and restart Home.
        return Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    /** Drawer "My Account", then the profile as it loads. */
    private fun profile(home: HomeActivity): ProfileActivity {
        // Fires the menu item's listener just as a tap on the drawer entry would.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.my_account, 0)
        val profile = AppHost.follow(home) as ProfileActivity
        // The profile fills its views after a backend request, so reading fields before ll_profile
        // is shown would find them empty.
        TestBackend.awaitUntil { profile.findViewById<View>(R.id.ll_profile).isShown }
        return profile
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Gives (width to height) of the bitmap, or null when the view does not hold a BitmapDrawable,
     * so an await on it keeps polling. A 64×40 picture gives (64 to 40).
     */
    private fun size(image: ImageView) = (image.drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height }

    /** My profile shows name, phone, email, and an Add Address entry when there is no address. */
    @Test
    fun myProfileShowsMyDetails() {
        val id = register("Asha", "Sen", "asha.r1@example.com", "9000000101")
        val screen = profile(home(id).get())
        val texts = AppHost.texts(screen)
        // Passing the whole text list as the message shows everything that was on screen when an
        // expected string is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Asha Sen", "9000000101", "asha.r1@example.com", "Add Address")))
        // The customer was registered with no address, so only the Add Address entry may show.
        assertFalse(screen.findViewById<View>(R.id.changeAddress).isShown)
    }

    /** An emptied field is refused with its message; saved values go to the server, the name split into first and last, and show again. */
    @Test
    fun editNameAndEmail() {
        val id = register("Ravi", "Das", "ravi.r2@example.com", "9000000102")
        val screen = profile(home(id).get())
        // Save stays hidden until a field is tapped into edit mode.
        assertFalse(screen.findViewById<View>(R.id.save).isShown)

        screen.tap(R.id.txtName)
        assertTrue(screen.findViewById<View>(R.id.save).isShown)
        screen.text(R.id.txtName).setText("")
        screen.tap(R.id.save)
        // No await here, so the refusal must be toasted during the click itself, before any server
        // round trip.
        assertEquals("Please enter your name", toast())
        screen.text(R.id.txtName).setText("Ravi Kumar")
        screen.tap(R.id.save)
        TestBackend.awaitUntil { toast() == "Successfully Updated" }
        // After a successful save the screen leaves edit mode: Save is hidden and the field is
        // disabled again.
        assertFalse(screen.findViewById<View>(R.id.save).isShown)
        assertFalse(screen.text(R.id.txtName).isEnabled)

        screen.tap(R.id.txtEmail)
        screen.text(R.id.txtEmail).setText("")
        screen.tap(R.id.save)
        assertEquals("Please enter your email", toast())
        screen.text(R.id.txtEmail).setText("ravi.kumar@example.com")
        // The latest toast is still "Successfully Updated" from the name save. Without this reset,
        // the await below would pass at once without waiting for the email save.
        ShadowToast.reset()
        screen.tap(R.id.save)
        TestBackend.awaitUntil { toast() == "Successfully Updated" }

        // The single field "Ravi Kumar" must reach the server split at the space: "Ravi" as
        // first_name and "Kumar" as last_name.
        assertEquals("Ravi", details(id).get("first_name").asString)
        assertEquals("Kumar", details(id).get("last_name").asString)
        assertEquals("ravi.kumar@example.com", details(id).get("email").asString)
        // A new Home and profile load everything from the server again, proving the edits were
        // persisted and not just left in the old views.
        val again = profile(home(id).get())
        // The trim tolerates spaces around the first and last name as the screen joins them.
        assertEquals("Ravi Kumar", again.text(R.id.txtName).text.toString().trim())
        assertEquals("ravi.kumar@example.com", again.text(R.id.txtEmail).text.toString())
    }

    /**
     * The photo tap asks for camera and storage, the picker's image is uploaded, and Home's drawer
     * shows it when the user comes back.
     */
    @Test
    fun changeMyPhoto() {
        val id = register("Meera", "Das", "meera.r3@example.com", "9000000103")
        val homeC = home(id)
        val screen = profile(homeC.get())
        // Stopping Home mirrors Android once the profile covers it, and it is required for the
        // later restart().resume() to be a valid lifecycle step.
        homeC.pause().stop()

        screen.tap(R.id.profile)
        // In Robolectric, a permission request shows up as a started activity with this action,
        // which proves the photo tap asked for permissions.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).nextStartedActivityForResult.intent.action)
        val asked = shadowOf(screen).lastRequestedPermission
        val needed = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Compared as sets, so the order of the requested permissions does not matter.
        assertEquals(needed.toSet(), asked.requestedPermissions.toSet())
        // Robolectric does not deliver the permission result itself. The permissions are granted
        // in the shadow app first so checks made inside the callback see them as granted, and then
        // the callback is called directly.
        shadowOf(app).grantPermissions(*needed)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(needed.size) { PackageManager.PERMISSION_GRANTED })

        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.cacheDir, "me.png")
        // A real 64×40 PNG that can be decoded. Its size differs from the 96×96 view, so a cropped
        // copy can be told apart from the original.
        ImageIO.write(BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", photo)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The image URL pref goes from empty to filled only once the upload has returned, which
        // marks the upload as finished.
        TestBackend.awaitUntil { app.getPrefs("preference::profile", "prefKeyImageURL", "") != "" }
        val url = app.getPrefs("preference::profile", "prefKeyImageURL", "") as String
        assertEquals(url, details(id).get("profile_image").asString)
        // The bytes served at the URL match the file byte for byte, so the upload stored the
        // picture unchanged.
        assertTrue(photo.readBytes().contentEquals(java.net.URL(url).readBytes()))
        // The photo, cropped to the 96 dp view (the placeholder is 24 px).
        TestBackend.awaitUntil { size(screen.findViewById(R.id.profile)) == (96 to 96) }

        screen.finish()
        // Home comes back to the front as it would after Back on the profile, and it must then
        // show the new photo.
        homeC.restart().resume()
        val drawerPhoto = homeC.get().findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<ImageView>(R.id.imv_userPicture)
        // The drawer header holds the photo at its full 64×40 size, unlike the profile view, which
        // crops it to 96×96.
        TestBackend.awaitUntil { size(drawerPhoto) == (64 to 40) }
    }

    /** Add an address through the bottom sheet (empty fields show as hints), then change it. */
    @Test
    fun addAndChangeMyAddress() {
        val id = register("Tara", "Roy", "tara.r4@example.com", "9000000104")
        val screen = profile(home(id).get())
        screen.tap(R.id.addAddress)
        // Runs the pending main-thread work so the bottom sheet's fragment is added before its
        // views are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.last { it.isVisible }.requireView()
        val fields = listOf(R.id.txtDetailsAddress, R.id.txtAddress2, R.id.txtCity, R.id.txtState, R.id.txtPincode, R.id.txtCountry)
            .map { sheet.findViewById<EditText>(it) }
        // All six fields start with empty text. Any guidance shown in them comes from hints, not
        // prefilled values.
        assertEquals(listOf("", "", "", "", "", ""), fields.map { it.text.toString() })

        fields[0].setText("5 Lake Road")
        sheet.findViewById<View>(R.id.btnSave).performClick()
        // With only the first line filled, the sheet refuses at once with the city message. There
        // is no await, so nothing is sent to the server.
        assertEquals("Please enter your current city", toast())
        // zip pairs each value with the field at the same position, in the order of the ids above.
        listOf("5 Lake Road", "Ballygunge", "Kolkata", "West Bengal", "700019", "India").zip(fields).forEach { (v, f) -> f.setText(v) }
        sheet.findViewById<View>(R.id.btnSave).performClick()
        TestBackend.awaitUntil { toast() == "Successfully Added" }
        TestBackend.awaitUntil { screen.findViewById<View>(R.id.changeAddress).isShown }
        assertEquals("5 Lake Road,Ballygunge,Kolkata-700019,West Bengal,India", screen.text(R.id.address).text.toString())
        assertFalse(screen.findViewById<View>(R.id.addAddress).isShown)

        screen.tap(R.id.changeAddress)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val again = screen.supportFragmentManager.fragments.last { it.isVisible }.requireView()
        // Change opens the sheet prefilled with the saved values, as the pincode shows.
        assertEquals("700019", again.findViewById<EditText>(R.id.txtPincode).text.toString())
        again.findViewById<EditText>(R.id.txtDetailsAddress).setText("9 Hill Lane")
        again.findViewById<View>(R.id.btnSave).performClick()
        TestBackend.awaitUntil { screen.text(R.id.address).text.startsWith("9 Hill Lane,") }
        assertEquals("9 Hill Lane", details(id).get("address_line_1").asString)
    }
}
