package com.brasaren.ammobile.ui.loyalty

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import com.brasaren.ammobile.ui.loyalty.data.model.transaction.GetLoyaltyTransaction
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoyaltyWalletActivityTest {

    private fun open(userId: Int): LoyaltyWalletActivity {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), userId)
        return Robolectric.buildActivity(LoyaltyWalletActivity::class.java).setup().get()
    }

    private fun LoyaltyWalletActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_notification)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { i ->
            listOf(R.id.price, R.id.name, R.id.registrationDate)
                .joinToString(" ") { list.getChildAt(i).findViewById<TextView>(it).text }
        }
    }

    private fun LoyaltyWalletActivity.points() = findViewById<TextView>(R.id.loyaltyPoints).text.toString()

    /** Y1: a referrer's wallet shows the bonus as balance and a credit row; the new customer's is empty. */
    @Test
    fun walletOfACustomerWithPointsAndOfOneWithout() {
        val referrer = TestBackend.register("Lata", "lata@loyalty.example")
        val invited = TestBackend.register("Vikram", "vikram@loyalty.example", referrer.get("referral_code").asString)

        val wallet = open(referrer.get("user_id").asInt)
        TestBackend.awaitUntil { wallet.points() == "100.0" }
        val rows = wallet.rows()
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].matches(Regex("\\+100.0 #credit Credit on \\d{4}-\\d\\d-\\d\\dT.*")))

        val empty = open(invited.get("user_id").asInt)
        TestBackend.awaitUntil { empty.points() == "0.0" }
        assertEquals(listOf<String>(), empty.rows())
    }

    /** Redeems show as debits, labelled by their remarks or "#Redeem"; a failed answer keeps what is shown. */
    @Test
    fun redeemRowsAndAFailedAnswer() {
        val wallet = open(0)
        TestBackend.awaitUntil { !wallet.mViewModel.dataLoading.value!! }
        wallet.mViewModel.loyalityTransactionresponse.value = Gson().fromJson("""{"attributes":{"status":"success","wallet":40},
            "responseList":{"wallet_data":[{"transaction_value":50,"transaction_source":"redeem","remarks":"","last_update_ts":"d2"},
            {"transaction_value":10,"transaction_source":"redeem","remarks":"Store","last_update_ts":"d1"},
            {"transaction_value":100,"transaction_source":"Order #7","last_update_ts":"d0"}]}}""", GetLoyaltyTransaction::class.java)
        val shown = listOf("-50.0 #Redeem Redeem on d2", "-10.0 #Store Redeem on d1", "+100.0 #Order #7 Credit on d0")
        assertEquals("40.0", wallet.points())
        assertEquals(shown, wallet.rows())

        wallet.mViewModel.loyalityTransactionresponse.value =
            Gson().fromJson("""{"attributes":{"status":"failure","wallet":0}}""", GetLoyaltyTransaction::class.java)
        assertEquals("40.0", wallet.points())
        assertEquals(shown, wallet.rows())
    }
}
