/*
 * Walks the EMI screens under Robolectric against TestBackend: the bank list, a bank's brands, a
 * brand's callback request, and a bank's plans with their products. Each screen is built by
 * AppHost.start from the intent the previous screen asked for. Lists are laid out by hand so their
 * rows exist as child views. setUp registers a new customer for each test and signs it in, so the
 * server's records can be matched to that user id.
 */
package com.brasaren.ammobile.ui.emi

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.AppHost
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmiJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var userId = 0

    @Before
    fun setUp() {
        // nanoTime makes the address new on every run, so each test gets its own customer.
        userId = TestBackend.register("Ravi", "ravi${System.nanoTime()}@emi.example").get("user_id").asInt
        TestBackend.signIn(app, userId)
    }

    /**
     * Robolectric doesn't lay views out by itself, so measuring and laying out is what makes the
     * RecyclerView create rows. The 4000-pixel height leaves room for every row the tests count.
     * The default id is the list on the brand, plan and product screens.
     */
    private fun Activity.list(id: Int = R.id.rv_notification): RecyclerView = findViewById<RecyclerView>(id).apply {
        measure(0, 0); layout(0, 0, 1000, 4000)
    }

    /**
     * Rows are read by child index, which matches the adapter position only while all rows fit in
     * the laid-out height.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    /** Taps a row and starts the screen it asks for. */
    private fun Activity.open(rows: RecyclerView, row: Int): Activity {
        rows.getChildAt(row).performClick()
        return AppHost.start(shadowOf(this).nextStartedActivity)
    }

    private fun banks(): Pair<Activity, RecyclerView> {
        val screen = AppHost.start(Intent(app, EMIListActivity::class.java))
        val banks = screen.list(R.id.rv_product)
        // The list is laid out again on each check, because rows only appear once the backend
        // answers and a layout pass runs.
        TestBackend.awaitUntil { screen.list(R.id.rv_product).childCount == 4 }
        return screen to banks
    }

    /** Home's EMI tile lists the banks; a bank's brands; choosing one asks the store to call back. */
    @Test
    fun emiBankBrandAsksTheStoreToCall() {
        putPrefs(app, "preference::version", "prefKeyVersion", "4.4")
        putPrefs(app, "preference::profile", "prefKeyRetailerStoreStoreId", 1)
        val home = AppHost.launch()
        val tiles = home.findViewById<RecyclerView>(R.id.rv_categoryHome)
        TestBackend.awaitUntil { tiles.adapter!!.itemCount > 0 }
        // Laid out large so that the tile named EMI is among the child views being searched.
        tiles.measure(0, 0); tiles.layout(0, 0, 4000, 1000)
        (0 until tiles.childCount).map { tiles.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "EMI" }.performClick()
        val emi = AppHost.follow(home)
        val banks = emi.list(R.id.rv_product)
        TestBackend.awaitUntil { emi.list(R.id.rv_product).childCount == 4 }
        assertEquals(listOf("Metro Bank", "Crest Finance", "Unity Credit", "Apex Bank"),
            (0 until 4).map { banks.text(it, R.id.txtProductName) })

        val brands = emi.open(banks, 2)
        assertEquals(BrandListActivity::class.java, brands.javaClass)
        TestBackend.awaitUntil { brands.list().childCount == 1 }
        brands.list().getChildAt(0).performClick()
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Store will  contact you shortly", ShadowToast.getTextOfLatestToast())
        val request = TestBackend.server.emiRequests().last()
        // Row 2's bank goes up as emi_bank_id 3 and its only brand as brand_id 33, together with
        // the signed-in user id.
        assertEquals(listOf(33, 3, userId), listOf("brand_id", "emi_bank_id", "user_id").map { request[it] })

        val none = emi.open(banks, 3)
        val message = none.findViewById<TextView>(R.id.message)
        TestBackend.awaitUntil { message.visibility == View.VISIBLE }
        // The expected text keeps the double space the app shows.
        assertEquals("No  Brand found", message.text.toString())
        assertEquals(View.GONE, none.findViewById<View>(R.id.rv_notification).visibility)
    }

    /** A bank with EMI plans opens its plans; a plan lists its products, each opening its details. */
    @Test
    fun emiBankPlansAndTheirProducts() {
        val (emi, banks) = banks()
        val plans = emi.open(banks, 0)
        assertEquals(EMIPlantListActivity::class.java, plans.javaClass)
        TestBackend.awaitUntil { plans.list().childCount == 1 }
        assertEquals("#Plan 1", plans.list().text(0, R.id.planno))
        assertEquals("Validity Period: 01-Jan-2024 to 31-Dec-2030", plans.list().text(0, R.id.plan))

        val products = plans.open(plans.list(), 0)
        assertEquals(ProductPlanActivity::class.java, products.javaClass)
        // Counted without waiting, so the five products must be there as soon as the screen is set
        // up.
        assertEquals(5, products.list().childCount)
        val name = products.list().text(0, R.id.productname)
        products.list().getChildAt(0).performClick()
        val details = shadowOf(products).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, details.component!!.className)
        // Reads the same plan listing straight from the backend and takes the first product of the
        // first plan, which must match row 0.
        val variant = TestBackend.call("GET", "ecommerce_emi/EcommerceEmi/planListByEmiBankSpecificWithOutRetailerStore/1/93")
            .getAsJsonArray("responseList")[0].asJsonObject.getAsJsonArray("products")[0].asJsonObject
        assertEquals(variant.get("product_name").asString, name)
        assertEquals(variant.get("product_meta_id").asString, details.getStringExtra("productMetaId"))
        assertEquals(variant.get("product_id").asString, details.getStringExtra("productId"))
    }
}
