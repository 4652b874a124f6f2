/*
 * Shows a bottom-sheet dialog that asks for a cash amount and passes it as a Double to the hosting
 * context through Callback, then closes. The host is bound in onAttach and unbound in onDetach, so
 * a submit only reaches it while the fragment is attached. The labels, hint and empty-input toast
 * switch to Hindi strings when the stored language preference is "hi".
 */
package com.brasaren.ammobile.ui.exchange

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.getEntry
import com.brasaren.ammobile.utils.ProfileManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class CashDialogFragment : BottomSheetDialogFragment() {
    interface Callback {
        fun onSubmit(amount: Double)
    }

    private var mListener: Callback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement Callback makes attaching throw, so the activity showing
        // this dialog must implement it.
        if (context is Callback) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement Callback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // With the listener cleared, the safe call in the submit handler does nothing after
        // detach.
        mListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resizing the window for the keyboard keeps the amount field and button reachable while
        // typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return inflater.inflate(R.layout.bottom_dialog_cash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Switch the labels to Hindi when that language is selected
        if (ProfileManager.getLanguagePref(context!!) == "hi") {
            requireView().findViewById<TextView>(R.id.txt_enter_exchange).setText(R.string.enter_exchange_price_hi)
            requireView().findViewById<EditText>(R.id.et_cash).setHint(R.string.enter_amount_hi)
            requireView().findViewById<MaterialButton>(R.id.bt_gotit).setText(R.string.submit_hi)
        }
        requireView().findViewById<MaterialButton>(R.id.bt_gotit).setOnClickListener {
            // An empty entry only shows a toast, and the sheet stays open.
            if (requireView().findViewById<EditText>(R.id.et_cash).getEntry().isEmpty()) {
                if (ProfileManager.getLanguagePref(context!!) == "hi") {
                    Toast.makeText(requireActivity(), R.string.enter_exchange_price_hi, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireActivity(), R.string.enter_exchange_price, Toast.LENGTH_SHORT).show()
                }
            } else {
                mListener?.onSubmit(requireView().findViewById<EditText>(R.id.et_cash).getEntry().toDouble())
                dismiss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomDialogTheme
    }

    companion object {
        /**
         * Takes no arguments, so nothing is stored in the fragment's arguments bundle.
         */
        fun newInstance(): CashDialogFragment {
            return CashDialogFragment()
        }
    }
}
