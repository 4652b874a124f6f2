/*
 * Shows four policy links and opens each one with an ACTION_VIEW intent in whatever app handles
 * the URL. For three of the links, if no app is found, a type key goes to the host activity
 * through LegalTypeCallback, and the host opens the page itself. The listener is taken in onAttach
 * and cleared in onDetach, so fallbacks only reach an attached host.
 */
package com.brasaren.ammobile.ui.legal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_legal_type.view.*

class LegalTypeFragment : BaseFragment() {

  override fun getMenu(): Int = 0
  override fun getLayout(): Int = R.layout.fragment_legal_type

  companion object {
    fun newInstance() = LegalTypeFragment()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view returned from onCreateView is available here, so the non-null assertion holds while
    // the listeners are being wired.
    this.view!!.tou.setOnClickListener {
      // startActivity throws ActivityNotFoundException if no app on the device can handle this
      // link; the policy then opens in the app's own web page.
      try {
      startActivity(Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://policies.example/policies")
      })
      } catch (e: ActivityNotFoundException) { mListener?.onLegalTypeClick("tou") }
    }
    this.view!!.privacyPolicy.setOnClickListener {
      try {
      startActivity(Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://policies.example/policies/privacy-policy")
      })
      } catch (e: ActivityNotFoundException) { mListener?.onLegalTypeClick("privacy") }
    }
    this.view!!.returnPolicy.setOnClickListener {
      try {
      startActivity(Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("http://store.example/ecommerce-app/return")
      })
      } catch (e: ActivityNotFoundException) { mListener?.onLegalTypeClick("return") }
    }
    // Unlike the other three links, this call is not wrapped in a try for
    // ActivityNotFoundException.
    this.view!!.grievancePolicy.setOnClickListener {
      startActivity(Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://policies.example/policies/grievance-officer")
      })
    }
  }

  // Nullable because onDetach clears it. The ?. calls above then skip the fallback instead of
  // crashing.
  private var mListener: LegalTypeCallback? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Attaching to a host that does not implement the interface throws at once, so any activity
    // hosting this fragment must implement LegalTypeCallback.
    if (context is LegalTypeCallback) {
      mListener = context
    } else {
      throw RuntimeException("$context must have to implement LegalTypeCallback")
    }
  }

  override fun onDetach() {
    super.onDetach()
    mListener = null
  }

  // The keys sent are "tou", "privacy" and "return", and they must match the branches in the
  // host's handler.
  interface LegalTypeCallback {
    fun onLegalTypeClick(type: String)
  }

}
