package com.brasaren.ammobile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs the app under Robolectric, its host here, with the stand-in backend up: not a test (the
 * build leaves it out of the test run). Start it with the README's command.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    /**
     * Marked as a test only so that RobolectricTestRunner will host it.
     */
    @Test
    fun launch() {
        val screen = AppHost.launch()
        println("Landed on: ${screen.javaClass.name}")
        AppHost.texts(screen).forEach { println("  $it") }
    }
}
