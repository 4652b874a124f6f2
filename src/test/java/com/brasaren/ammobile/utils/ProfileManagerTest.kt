/*
 * Checks that ProfileManager.getAppVersion returns "0" when nothing is stored, and otherwise
 * returns the value written under the version file and key.
 */
package com.brasaren.ammobile.utils

import android.content.Context
import com.brasaren.ammobile.ext.putPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun appVersionIsReadWhereTheSplashWritesIt() {
        assertEquals("0", ProfileManager.getAppVersion(context))
        // The splash screen stores the installed version under this file and key.
        putPrefs(context, "preference::version", "prefKeyVersion", "4.4")
        assertEquals("4.4", ProfileManager.getAppVersion(context))
    }
}
