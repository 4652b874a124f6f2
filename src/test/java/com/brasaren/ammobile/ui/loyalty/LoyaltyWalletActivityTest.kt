/*
 * Checks the loyalty wallet screen for a customer with points and for one without. Two customers
 * are registered through the test backend, and the first one's referral code links the second.
 * Redeems are posted for the referrer, and then the screen is opened for each customer in turn.
 * Rows are read as text from the laid-out RecyclerView and compared against the day of the run.
 */
package com.brasaren.ammobile.ui.loyalty

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.TestBackend
import org.junit.Assert.assertEquals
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

    /** Each row as "price name date", the date cut to the day. */
    private fun LoyaltyWalletActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_notification)
        // Without a measure and layout pass the RecyclerView creates no child rows, so childCount
        // would stay 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Only rows that fit in the 4000-pixel-tall layout are read.
        return (0 until list.childCount).map { i ->
            listOf(R.id.price, R.id.name, R.id.registrationDate)
                .joinToString(" ") { list.getChildAt(i).findViewById<TextView>(it).text }.substringBefore("T")
        }
    }

    private fun LoyaltyWalletActivity.points() = findViewById<TextView>(R.id.loyaltyPoints).text.toString()

    /**
     * A referrer's wallet shows the balance, the bonus as a credit and the store's redeems as debits,
     * labelled by their remarks or "#Redeem", newest first; the invited customer's wallet is empty.
     */
    @Test
    fun walletOfACustomerWithPointsAndOfOneWithout() {
        val referrer = TestBackend.register("Lata", "lata@loyalty.example")
        val invited = TestBackend.register("Vikram", "vikram@loyalty.example", referrer.get("referral_code").asString)
        val id = referrer.get("user_id").asInt
        TestBackend.server.redeem(id, 10, "Store")
        TestBackend.server.redeem(id, 50, "")

        val wallet = open(id)
        // The balance is the 100 referral credit less the redeems of 10 and 50, so 40.0.
        TestBackend.awaitUntil { wallet.points() == "40.0" }
        val day = java.time.LocalDate.now().toString()
        // The redeem with the empty remark reads "#Redeem" and the one with "Store" reads
        // "#Store"; the credit, the oldest entry, comes last.
        assertEquals(listOf("-50.0 #Redeem Redeem on $day", "-10.0 #Store Redeem on $day", "+100.0 #credit Credit on $day"),
            wallet.rows())

        val empty = open(invited.get("user_id").asInt)
        TestBackend.awaitUntil { empty.points() == "0.0" }
        assertEquals(listOf<String>(), empty.rows())
    }
}
