/*
 * Opens ExchangePage1Activity when ProfileManager reports a non-zero user id for the callback's
 * activity, and LoginActivity otherwise.
 */
package com.brasaren.ammobile.ui.product

import android.view.View

import com.brasaren.ammobile.ui.exchange.ExchangePage1Activity
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.utils.ProfileManager

import org.jetbrains.anko.startActivity

class LoginOrExchangeClickListener(private val outer: OverViewFromDbCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(outer.activity)
        {
            // A user id of 0 is the only value that routes to LoginActivity.
            if (ProfileManager.getUserId(this) != 0) {
                startActivity<ExchangePage1Activity>()
            } else {
                startActivity<LoginActivity>()

            }

        }
    }

}
