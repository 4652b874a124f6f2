// Stand-in for Anko's support-v4 toasts (org.jetbrains.anko:anko-support-v4-commons, not served by
// the registry), here on the AndroidX Fragment.
package org.jetbrains.anko.support.v4

import android.widget.Toast
import androidx.fragment.app.Fragment
import org.jetbrains.anko.toast

fun Fragment.toast(message: Int): Toast = requireActivity().toast(message)
