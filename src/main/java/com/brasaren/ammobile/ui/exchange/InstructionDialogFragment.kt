/*
 * Bottom sheet showing instruction text with a button that dismisses it, created without arguments
 * through newInstance. When the saved language preference is "hi", onViewCreated swaps the
 * description and button label for Hindi string resources before wiring the dismiss click.
 */
package com.brasaren.ammobile.ui.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brasaren.ammobile.R
import com.brasaren.ammobile.utils.ProfileManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.bottom_dialog_instruction.*

class InstructionDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance()
                = InstructionDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? = inflater.inflate(R.layout.bottom_dialog_instruction, container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context!! relies on the fragment being attached, which holds in onViewCreated. Any other
        // language keeps the text from the layout.
        if (ProfileManager.getLanguagePref(context!!) == "hi") {
            inst_desc.setText(R.string.inst_desc_device_hi)
            bt_gotit.setText(R.string.got_it_hi)
        }

        bt_gotit.setOnClickListener { dismiss() }
    }
}
