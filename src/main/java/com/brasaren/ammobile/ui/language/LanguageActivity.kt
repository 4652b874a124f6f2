/*
 * Lets the user choose between the language codes "en" and "hi" with a radio group, then passes
 * the choice to ProfileManager.setLanguagePref and opens HomeActivity. bindViews first preselects
 * a button from isHindi() and sets the heading and button text to match. The radio listener keeps
 * selectedLanguage and both texts in step with each later change. The Continue click reads
 * selectedLanguage and closes this screen.
 */
package com.brasaren.ammobile.ui.language

import android.os.Bundle

import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.brasaren.ammobile.ui.home.HomeActivity
import com.brasaren.ammobile.utils.ProfileManager

import kotlinx.android.synthetic.main.activity_language.*

import org.jetbrains.anko.startActivity

class LanguageActivity : BaseActivity() {

  override fun getMenu(): Int = 0
  override fun getLayout(): Int = R.layout.activity_language

  /**
   * Starts empty, but bindViews sets it to "en" or "hi" before it registers the Continue listener,
   * so the empty value is never sent.
   */
  private var selectedLanguage = ""

  override fun bindViews(savedInstanceState: Bundle?) {
    if (isHindi()) {
      selectedLanguage = "hi"
      langHi.isChecked = true
      btnContinue.text = getString(R.string.continue_in_hi)
      txtPrefLanguage.text = getString(R.string.pref_lang_hi)
    } else {
      selectedLanguage = "en"
      langEn.isChecked = true
      btnContinue.text = getString(R.string.continue_in_en)
      txtPrefLanguage.text = getString(R.string.pref_lang_en)
    }
    // Registered after the initial isChecked call, so that preselection does not run it. Any
    // checked id other than langEn is treated as Hindi.
    langGroup.setOnCheckedChangeListener { group, checkedId ->
      if (checkedId == R.id.langEn) {
        txtPrefLanguage.text = getString(R.string.pref_lang_en)
        selectedLanguage = "en"
        btnContinue.text = getString(R.string.continue_in_en)
      } else {
        txtPrefLanguage.text = getString(R.string.pref_lang_hi)
        btnContinue.text = getString(R.string.continue_in_hi)
        selectedLanguage = "hi"
      }

    }
    btnContinue.setOnClickListener {
      ProfileManager.setLanguagePref(this@LanguageActivity, selectedLanguage)
      startActivity<HomeActivity>()
      // Removes this screen from the back stack, so Back from HomeActivity does not return to the
      // picker.
      finish()
    }
  }

}
