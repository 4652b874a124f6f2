/*
 * A bottom sheet that shows one saved delivery address and lets the context it is attached to
 * either pick that address for delivery or ask to edit it. newInstance stores six address strings
 * in the fragment arguments, and onViewCreated reads them back to choose which controls are
 * visible and to build the address label. The attached context must implement Callbacks, which
 * onAttach checks. Each click reports through that listener and then dismisses the sheet, and the
 * listener is cleared again in onDetach and onDestroy.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.utils.ProfileManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class AddressManageDialogFragment : BottomSheetDialogFragment() {

    /**
     * onEdit receives the stored values in the order address1, address2, state, city, pincode,
     * country, which differs from the city-before-state order of newInstance, so keep the
     * positions straight when changing either side.
     */
    interface Callbacks {

        fun onEdit(address1: String, address2: String, state: String, city: String, pincode: String, country: String)
        fun onDeliver()
    }

    /**
     * Set only between onAttach and onDetach, which is why every click uses a safe call.
     */
    private var mListener: Callbacks? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_dialog_addressmanage, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any context that does not implement Callbacks throws at once, so the host
        // must implement the interface before showing the sheet.
        if (context is Callbacks) {
            mListener = context
        } else throw RuntimeException("$context must implement AddressBottomDialogFragment.Callback")
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The empty layout is chosen only when both address lines are null or empty; for example,
        // address1 "" with address2 "Block B" still takes the else branch. Null arguments, as for
        // a fragment not built by newInstance, also land here.
        if (arguments?.getString("address1").isNullOrEmpty() &&
            arguments?.getString("address2").isNullOrEmpty()
        ) {
            // In this branch only the addAddress text stays visible, so of the listeners set below
            // only the addAddress one can be tapped.
            requireView().findViewById<RadioButton>(R.id.address).gone()
            requireView().findViewById<MaterialButton>(R.id.btnDeliver).gone()
            requireView().findViewById<TextView>(R.id.addAddress).show()
            requireView().findViewById<MaterialButton>(R.id.btnEdit).gone()


            requireView().findViewById<MaterialButton>(R.id.btnDeliver).setOnClickListener {
                mListener?.onDeliver()
                dismiss()
            }
            requireView().findViewById<MaterialButton>(R.id.btnEdit).setOnClickListener {
                mListener?.onEdit(
                    arguments?.getString(
                        KEY_ADDRESS1,
                    )!!, arguments?.getString(
                        KEY_ADDRESS2,
                    )!!, arguments?.getString(
                        KEY_STATE,
                    )!!, arguments?.getString(
                        KEY_CITY,
                    )!!, arguments?.getString(
                        KEY_PINCODE,
                    )!!, arguments?.getString(
                        KEY_COUNTRY
                    )!!
                )
                dismiss()
            }
            // Each !! throws a NullPointerException if arguments is null or a key is absent;
            // newInstance always stores all six keys with non-null strings.
            requireView().findViewById<TextView>(R.id.addAddress).setOnClickListener {
                mListener?.onEdit(
                    arguments?.getString(
                        KEY_ADDRESS1,
                    )!!, arguments?.getString(
                        KEY_ADDRESS2,
                    )!!, arguments?.getString(
                        KEY_STATE,
                    )!!, arguments?.getString(
                        KEY_CITY,
                    )!!, arguments?.getString(
                        KEY_PINCODE,
                    )!!, arguments?.getString(
                        KEY_COUNTRY
                    )!!
                )
                dismiss()
            }
        } else {

            requireView().findViewById<RadioButton>(R.id.address).show()
            requireView().findViewById<MaterialButton>(R.id.btnDeliver).show()
            requireView().findViewById<TextView>(R.id.addAddress).gone()
            requireView().findViewById<MaterialButton>(R.id.btnEdit).show()

            // For example, address1 "12 Main St", address2 "Flat 4", state "S", city "C" and
            // pincode "560001" give "12 Main St,Flat 4\nS, C-560001". Country is not shown, and a
            // missing key would append "null".
            requireView().findViewById<RadioButton>(R.id.address).text = StringBuilder()
                .append(arguments?.getString(KEY_ADDRESS1,))
                .append(",")
                .append(arguments?.getString(KEY_ADDRESS2,))
                .append("\n")
                .append(arguments?.getString(KEY_STATE,))
                .append(", ")
                .append(arguments?.getString(KEY_CITY,))
                .append("-")
                .append(arguments?.getString(KEY_PINCODE,))
                .toString()

            // Deliver sends no address data, so the host must already know which address this
            // sheet shows.
            requireView().findViewById<MaterialButton>(R.id.btnDeliver).setOnClickListener {
                mListener?.onDeliver()
                dismiss()
            }
            requireView().findViewById<MaterialButton>(R.id.btnEdit).setOnClickListener {
                mListener?.onEdit(
                    arguments?.getString(
                        KEY_ADDRESS1,
                    )!!, arguments?.getString(
                        KEY_ADDRESS2,
                    )!!, arguments?.getString(
                        KEY_STATE,
                    )!!, arguments?.getString(
                        KEY_CITY,
                    )!!, arguments?.getString(
                        KEY_PINCODE,
                    )!!, arguments?.getString(
                        KEY_COUNTRY
                    )!!
                )
                dismiss()
            }
            requireView().findViewById<TextView>(R.id.addAddress).setOnClickListener {
                mListener?.onEdit(
                    arguments?.getString(
                        KEY_ADDRESS1,
                    )!!, arguments?.getString(
                        KEY_ADDRESS2,
                    )!!, arguments?.getString(
                        KEY_STATE,
                    )!!, arguments?.getString(
                        KEY_CITY,
                    )!!, arguments?.getString(
                        KEY_PINCODE,
                    )!!, arguments?.getString(
                        KEY_COUNTRY
                    )!!
                )
                dismiss()
            }
        }
    }

    /**
     * The listener was already cleared in onDetach; this clears it a second time.
     */
    override fun onDestroy() {
        super.onDestroy()
        mListener = null
    }

    /**
     * True only when the stored language preference equals "hi"; it throws a NullPointerException
     * when the fragment has no context.
     */
    private fun isHindi(): Boolean {
        return ProfileManager.getLanguagePref(context ?: throw NullPointerException()) == "hi"
    }

    /**
     * newInstance writes these keys and onViewCreated reads them, so renaming one on only one side
     * breaks the lookup.
     */
    companion object {
        private const val KEY_ADDRESS1 = "address1"
        private const val KEY_ADDRESS2 = "address2"
        private const val KEY_CITY = "city"
        private const val KEY_STATE = "state"
        private const val KEY_PINCODE = "pincode"
        private const val KEY_COUNTRY = "country"

        /**
         * The values go into the arguments bundle, which the fragment framework keeps when it
         * recreates the fragment, so the address survives recreation.
         */
        fun newInstance(
            address1: String,
            address2: String,
            city: String,
            state: String,
            pincode: String,
            country: String
        ): AddressManageDialogFragment {

            return AddressManageDialogFragment().apply {
                arguments = bundleOf(
                    KEY_ADDRESS1 to address1,
                    KEY_ADDRESS2 to address2,
                    KEY_CITY to city,
                    KEY_STATE to state,
                    KEY_PINCODE to pincode,
                    KEY_COUNTRY to country,
                )
            }
        }
    }

    /**
     * Applies BottomDialogTheme to the bottom sheet dialog.
     */
    override fun getTheme(): Int =
        R.style.BottomDialogTheme
}
