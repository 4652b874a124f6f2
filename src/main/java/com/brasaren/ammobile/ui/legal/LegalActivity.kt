/*
 * Hosts LegalTypeFragment in the shared container and acts as its LegalTypeCallback. For the type
 * key it receives, it opens a WebRedirectActivity with a title and policy URL.
 */
package com.brasaren.ammobile.ui.legal

import android.os.Bundle

import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.brasaren.ammobile.ext.addFragment
import com.brasaren.ammobile.utils.WebRedirectActivity

class LegalActivity : BaseActivity(), LegalTypeFragment.LegalTypeCallback {

  override fun getMenu(): Int = 0
  override fun getLayout(): Int = R.layout.common_container_with_app_bar

  override fun bindViews(savedInstanceState: Bundle?) {
    addFragment(this, R.id.common_container, LegalTypeFragment.newInstance())
  }

  /**
   * "tou" and "privacy" map to their own pages. Any other string, including the fragment's
   * "return", falls through to the return-policy page.
   */
  override fun onLegalTypeClick(type: String) {
    when(type){
      "tou"->{
        this.startActivity(WebRedirectActivity.create(this, "Terms Of Use", "https://policies.example/policies"))
      }
      "privacy"->{
        this.startActivity(WebRedirectActivity.create(this, "Privacy Policy","https://policies.example/policies/privacy-policy"))
      }
      else->{
        this.startActivity(WebRedirectActivity.create(this, "Return Policy", "http://store.example/ecommerce-app/return"))
      }
    }
  }
}
