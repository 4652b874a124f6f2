/*
 * Routes a tap on the exchange control: a signed-in user, meaning a stored user id other than 0,
 * goes to ExchangePage1Activity, and anyone else goes to the login screen, with no extras passed
 * either way.
 */
package com.brasaren.ammobile.ui.product

import android.view.View
import com.brasaren.ammobile.ui.exchange.ExchangePage1Activity
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.utils.ProfileManager
import org.jetbrains.anko.internals.AnkoInternals

internal class ExchangeClickListener(
    private val observer: ProductObserver
) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (ProfileManager.getUserId(observer.activity) != 0) {
            AnkoInternals.internalStartActivity(observer.activity, ExchangePage1Activity::class.java, emptyArray())
        } else {
            AnkoInternals.internalStartActivity(observer.activity, LoginActivity::class.java, emptyArray())
        }
    }

}
