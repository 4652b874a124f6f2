/*
 * Splash screen that stores the installed app version and a default language, then picks the next
 * screen. If a user id is stored, it waits 1370 ms and opens home or city selection depending on
 * the stored retailer store id. Otherwise it asks LoginViewModel, when online, whether sign-up is
 * mandatory, and the observer routes to login or home/city after 870 ms. When the installed
 * version is newer than the stored one, the profile is cleared and login is started first.
 */
package com.brasaren.ammobile.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.ui.login.LoginActivity
import com.brasaren.ammobile.ui.login.data.LoginViewModel
import com.brasaren.ammobile.ui.registration.ChangeCitySelectionActivity
import com.brasaren.ammobile.ui.splash.data.GetSignUpMandatory
import com.brasaren.ammobile.utils.ProfileManager

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class SplashScreenActivity : BaseViewModelActivity<LoginViewModel>() {
    /**
     * Delay in milliseconds used by the sign-up observer before navigating.
     */
    internal  val SPLASH_TIME_OU= 870L
    /**
     * Delay in milliseconds used when a user id is already stored.
     */
    private val SPLASH_TIME_OUT = 1370L
    override fun getLayout(): Int = R.layout.splash
    override fun getMenu(): Int = 0


    override fun showMessage(messageResId: Int) {
        Toast.makeText(this@SplashScreenActivity, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun isProcessing(isLoading: Boolean) {

    }

    override fun bindViews(savedInstanceState: Bundle?) {
        // Dark status-bar icons, meant for the white status bar color set below on API 21 and up.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        mViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // Removing before observing keeps this observer registered only once on the response
        // LiveData.
        mViewModel?.signUpMandatoryResponse?.removeObserver(dosignUpObserver)
        mViewModel?.signUpMandatoryResponse?.observe(this, dosignUpObserver)
        val pInfo = this.packageManager.getPackageInfo(packageName, 0)
        val version = pInfo.versionName

        // Seeds "0" on first run so the version comparison below has a number to compare against.
        if (ProfileManager.getAppVersion(this).isEmpty()) {
            putPrefs(this,"preference::version","prefKeyVersion","0")
        }
        // On first run the stored value is the seeded "0", so any version with a nonzero part,
        // e.g. "1.0", counts as newer and also clears the profile and starts login.
        if (ProfileManager.getAppVersion(this).isNotEmpty()){
            // A newer installed version clears the stored profile and restarts at login
            if (isNewerVersion(version, ProfileManager.getAppVersion(this))){
                ProfileManager.clear(applicationContext)
                val mIntput = intentFor<LoginActivity>()
                mIntput.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                mIntput.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                mIntput.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(mIntput)

            }
        }
        // Written after the comparison so the next launch compares against this version; writing
        // it first would make the versions always equal.
        putPrefs(this,"preference::version","prefKeyVersion",version)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = this.getWindow()
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
        if (ProfileManager.getLanguagePref(this).isEmpty()) {
            putPrefs(this,"preference::language","prefKeyUserLanguage","en")
        }

        if (ProfileManager.getUserId(this@SplashScreenActivity)!=0) {
            Handler().postDelayed({
                // Re-reads the user id after the delay; if it is 0 by then, home is opened.
                if (ProfileManager.getUserId(this@SplashScreenActivity)!=0) {
                    if (ProfileManager.getRetailerStoreId(this@SplashScreenActivity)!=0){
                        startActivity<HomeActivity>()
                    }else{
                        startActivity<ChangeCitySelectionActivity>()
                    }
                } else {
                    startActivity<HomeActivity>()
                }
                // Removes this activity and those below it in the task so Back does not return to
                // the splash.
                finishAffinity()
            }, SPLASH_TIME_OUT)

        }else{
            if (hasConnection(this)) {
                mViewModel?.getSignUpmandatory()
            } else {
                // Offline, no request is made and nothing navigates; the splash stays open.
                Toast.makeText(this@SplashScreenActivity, R.string.err_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Compares dot-separated numeric parts left to right, padding the shorter list with 0. Each
     * part keeps only its leading digits, so "2-beta" reads as 2 and "beta" as 0. Example:
     * "1.10.2" vs "1.9" gives [1,10,2] vs [1,9]; at index 1, 10 > 9 returns true. "2.0" vs "2" is
     * equal and returns false.
     */
    private fun isNewerVersion(installed: String, stored: String): Boolean {
        val a = installed.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val b = stored.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    private val dosignUpObserver = Observer<GetSignUpMandatory> {

        // A null response or any status other than "success" does nothing, leaving the splash
        // open.
        val status = it?.attributes?.status
        if(status== "success"){
            // Any isMandatory value except 1 skips login and goes by the stored retailer store id.
            if (it.responseList.isMandatory!=1) {
                Handler().postDelayed({
                    if (ProfileManager.getRetailerStoreId(this@SplashScreenActivity)!=0) {
                        startActivity<HomeActivity>()
                    }else{
                        startActivity<ChangeCitySelectionActivity>()
                    }
                    finishAffinity()
                }, SPLASH_TIME_OU)

            }else{
                Handler().postDelayed({
                    startActivity<LoginActivity>()
                    finishAffinity()
                }, SPLASH_TIME_OU)

            }
        }

    }

}
