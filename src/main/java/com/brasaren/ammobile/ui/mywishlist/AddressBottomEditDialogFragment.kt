/*
 * Shows a bottom sheet for editing a six-field postal address and hands the edited values back to
 * the Context the fragment is attached to. newInstance packs the starting values into the
 * arguments bundle, and onViewCreated reads them back. Each EditText is filled with its value, or,
 * when the value is missing, cleared and given a hint whose language follows the Hindi preference.
 * The save button checks the required fields in a fixed order and shows a toast for the first
 * empty one. When all are filled, it passes all six entries to Callback.onVerifyAddress and
 * dismisses. The listener is taken from the host in onAttach and cleared again in onDetach and
 * onDestroy.
 */
package com.brasaren.ammobile.ui.mywishlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.utils.ProfileManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class AddressBottomEditDialogFragment : BottomSheetDialogFragment() {
    /**
     * Receiver of the saved address; non-null only between onAttach and onDetach/onDestroy.
     */
    private var mListener: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_dialog_address, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host Context must implement Callback; otherwise the safe cast yields null and
        // attaching fails with a RuntimeException, so a sheet can never open without somewhere to
        // deliver its result.
        mListener = context as? Callback ?: throw RuntimeException("$context must implement AddressBottomDialogFragment.Callback")
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isNullOrEmpty treats a missing key and an empty string alike, so both end up as a
        // cleared field showing a hint.
        val address = arguments?.getString(ARG_ADDRESS)

        if (address.isNullOrEmpty()) {
            view.findViewById<EditText>(R.id.txtDetailsAddress).setText("")
            if (isHindi()) {
                view.findViewById<EditText>(R.id.txtDetailsAddress).setHint(R.string.address1_hi)
            } else {
                view.findViewById<EditText>(R.id.txtDetailsAddress).hint = "Address1"
            }
        } else {
            view.findViewById<EditText>(R.id.txtDetailsAddress).setText(arguments?.getString(ARG_ADDRESS))
        }

        val address2 = arguments?.getString(ARG_ADDRESS2)
        if (address2.isNullOrEmpty()) {
            view.findViewById<EditText>(R.id.txtAddress2).setText("")
            if (isHindi()) {
                view.findViewById<EditText>(R.id.txtAddress2).setHint(R.string.address2_hi)
            } else {
                view.findViewById<EditText>(R.id.txtAddress2).hint = "Address2"
            }
        } else {
            view.findViewById<EditText>(R.id.txtAddress2).setText(arguments?.getString(ARG_ADDRESS2))
        }

        val country = arguments?.getString(ARG_COUNTRY)
        if (country.isNullOrEmpty()) {
            view.findViewById<EditText>(R.id.txtCountry).setText("")
            // The hint comes from string resources in either language, unlike the address hints,
            // whose English text is a literal.
            view.findViewById<EditText>(R.id.txtCountry).hint = getString(if(isHindi()) R.string.country_hi else R.string.country_en)
        } else {
            view.findViewById<EditText>(R.id.txtCountry).setText(arguments?.getString(ARG_COUNTRY))
        }

        val city = arguments?.getString(ARG_CITY)
        if (city.isNullOrEmpty()) {
            view.findViewById<EditText>(R.id.txtCity).setText("")
            view.findViewById<EditText>(R.id.txtCity).hint = getString(if(isHindi()) R.string.city_hi else R.string.city_en)
        } else {
            view.findViewById<EditText>(R.id.txtCity).setText(arguments?.getString(ARG_CITY))
        }

        val state = arguments?.getString(ARG_STATE)
        if (state.isNullOrEmpty()) {
            view.findViewById<EditText>(R.id.txtState).setText("")
            // Only the Hindi state hint is a resource; the English hint is a fixed literal.
            view.findViewById<EditText>(R.id.txtState).hint = if(isHindi()) getString(R.string.state_hi) else "State"
        } else {
            view.findViewById<EditText>(R.id.txtState).setText(arguments?.getString(ARG_STATE))
        }

        val pincode = arguments?.getString(ARG_PINCODE)
        if (!pincode.isNullOrEmpty()) {
            // A pincode of exactly "0" is handled like an empty one. For example, newInstance(...,
            // pincode = "0", ...) opens with a blank pin field and the pin-code hint, so the user
            // must type a value before save passes.
            if(pincode == "0"){
                view.findViewById<EditText>(R.id.txtPincode).setText("")
                view.findViewById<EditText>(R.id.txtPincode).hint = if(isHindi()) getString(R.string.pin_code_hi) else getString(R.string.pin_code_en)
            }else{
                view.findViewById<EditText>(R.id.txtPincode).setText(arguments?.getString(ARG_PINCODE))
            }
        } else {
            view.findViewById<EditText>(R.id.txtPincode).setText("")
            view.findViewById<EditText>(R.id.txtPincode).hint = if(isHindi()) getString(R.string.pin_code_hi) else getString(R.string.pin_code_en)
        }

        // Checks address 1, city, state, pincode, then country; only the first empty field
        // produces a toast, and the remaining checks are skipped for that click.
        view.findViewById<MaterialButton>(R.id.btnSave).setOnClickListener { v: View? ->
            if (ViewUtils.getEntry(view.findViewById(R.id.txtDetailsAddress)).isEmpty()) {
                if (isHindi()) {
                    Toast.makeText(requireActivity(), "कृपया अपना गली का पता दर्ज करें", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireActivity(), "Please enter your street address", Toast.LENGTH_SHORT).show()
                }
            } else if (ViewUtils.getEntry(view.findViewById(R.id.txtCity)).isEmpty()) {
                if (isHindi()) {
                    Toast.makeText(requireActivity(), "कृपया अपना वर्तमान शहर दर्ज करें", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireActivity(), "Please enter your current city", Toast.LENGTH_SHORT).show()
                }
            } else if (ViewUtils.getEntry(view.findViewById(R.id.txtState)).isEmpty()) {
                if (isHindi()) {
                    Toast.makeText(requireActivity(), "कृपया अपनी वर्तमान राज्य दर्ज करें", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireActivity(), "Please enter your current state", Toast.LENGTH_SHORT).show()
                }
            } else if (ViewUtils.getEntry(view.findViewById(R.id.txtPincode)).isEmpty()) {
                if (isHindi()) {
                    Toast.makeText(requireActivity(), "कृपया अपना पिन कोड दर्ज करें", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireActivity(), "Please enter your pin code", Toast.LENGTH_SHORT).show()
                }
            } else if (ViewUtils.getEntry(view.findViewById(R.id.txtCountry)).isEmpty()) {
                if (isHindi()) {
                    Toast.makeText(requireActivity(), "कृपया अपने देश का नाम दर्ज करें", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireActivity(), "Please enter your country", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Reached only when the five required fields are non-empty; address 2 may still be
                // empty. The safe call means nothing is delivered if the listener has already been
                // cleared, yet the sheet still dismisses below.
                mListener?.onVerifyAddress(
                    ViewUtils.getEntry(
                        view.findViewById(
                            R.id.txtDetailsAddress
                        )
                    ),
                    ViewUtils.getEntry(view.findViewById(R.id.txtAddress2)),
                    ViewUtils.getEntry(view.findViewById(R.id.txtCity)),
                    ViewUtils.getEntry(view.findViewById(R.id.txtState)),
                    ViewUtils.getEntry(view.findViewById(R.id.txtPincode)),
                    ViewUtils.getEntry(view.findViewById(R.id.txtCountry))
                )
                // Dismisses only after a successful save; a failed check leaves the sheet open
                // with the user's input intact.
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener again here as well as in onDetach.
        mListener = null
    }

    private fun isHindi(): Boolean {
        // Requires the fragment to be attached, because context!! throws NullPointerException
        // otherwise. It is only called from onViewCreated and the save click, while attached. Any
        // preference other than "hi" selects English.
        return ProfileManager.getLanguagePref(context!!) == "hi"
    }

    override fun getTheme(): Int {
        // Applies the dialog style to this bottom sheet instead of the default theme.
        return R.style.BottomDialogTheme
    }

    interface Callback {
        /**
         * Receives the fields in this order: address 1, address 2, city, state, pincode, country.
         * This fragment passes whatever ViewUtils.getEntry returns for each field.
         */
        fun onVerifyAddress(address1: String?, address2: String?, city: String?, state: String?, pincode: String?, country: String?)
    }

    companion object {

        /**
         * Bundle keys shared by newInstance, which writes them, and onViewCreated, which reads
         * them.
         */
        private val ARG_ADDRESS  = "address"
        private val ARG_ADDRESS2 = "address2"
        private val ARG_CITY     = "city"
        private val ARG_STATE    = "state"
        private val ARG_PINCODE  = "pincode"
        private val ARG_COUNTRY  = "country"

        /**
         * Builds the fragment with its starting values stored as arguments rather than fields, so
         * they are available again in onViewCreated when the fragment is recreated.
         */
        fun newInstance(
            address1: String,
            address2: String,
            city: String,
            state: String,
            pincode: String,
            country: String
        ): AddressBottomEditDialogFragment {
            return AddressBottomEditDialogFragment().apply {
                arguments = bundleOf(
                    ARG_ADDRESS   to address1,
                    ARG_ADDRESS2  to address2,
                    ARG_CITY      to city,
                    ARG_STATE     to state,
                    ARG_PINCODE   to pincode,
                    ARG_COUNTRY   to country
                )
            }
        }
    }
}
