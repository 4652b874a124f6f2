/*
 * Gives every screen the same setup: onCreate inflates the layout from getLayout and then calls
 * bindViews, the options menu comes from getMenu, and the toolbar's home button acts as Back.
 */
package com.brasaren.ammobile.base

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brasaren.ammobile.utils.ProfileManager

/**
 * To provide basic functionality for all the activity
 */
abstract class BaseActivity : AppCompatActivity() {

    protected var toolbar: Toolbar? = null
        private set

    abstract fun getLayout(): Int

    protected fun setTimer(context: Context) {

    }

    abstract fun bindViews(savedInstanceState: Bundle?)

    abstract fun getMenu(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before bindViews so that subclasses can look up its views there.
        setContentView(getLayout())
        bindViews(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return if (hasMenu()) {
            menuInflater.inflate(getMenu(), menu)
            true
        } else
            super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun hasMenu(): Boolean {
        // A menu resource of 0 means the screen has no options menu, so the default handling is
        // used.
        return getMenu() != 0
    }

    protected fun setTitle(title: String) {
        // Does nothing when no support action bar has been set.
        supportActionBar?.run { setTitle(title) }
    }


    fun isHindi(): Boolean {
        return ProfileManager.getLanguagePref(this) == "hi"
    }
}
