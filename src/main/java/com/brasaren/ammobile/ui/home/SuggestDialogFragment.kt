/*
 * A bottom sheet shows a horizontal list of suggested products and reports the user's choice to
 * the hosting activity. newInstance stores the list in the arguments bundle, and onViewCreated
 * reads it back and fills a CategoryAdapter. It also wires the skip and add-to-cart buttons to
 * Callback.onSubmit, passing the adapter's list. Ticking a checkbox writes isSuggested straight
 * onto the shared ResponseList objects, so that list carries the user's picks. Tapping a card
 * opens product details instead.
 */
package com.brasaren.ammobile.ui.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.ui.product.data.suggest.ResponseList
import com.brasaren.ammobile.utils.ProfileManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.bottom_dialog_suggestion.view.*
import kotlinx.android.synthetic.main.item_suggestion.view.*
import org.jetbrains.anko.startActivity

class SuggestDialogFragment : BottomSheetDialogFragment() {

    private var listener: Callback? = null
    var suggestionlist = arrayListOf<ResponseList>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Callback or attaching throws. Because onDetach clears
        // the listener, button taps after detach do nothing.
        listener = if (context is Callback) {
            context
        } else {
            throw RuntimeException("$context must implement Callback")
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomDialogTheme
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun getCategoryAdapter(): CategoryAdapter {
        return requireView().rv_suggestion.adapter as CategoryAdapter
    }


    /**
     * The dialog window is told to resize for the soft keyboard before the layout is inflated. The
     * dialog may still be null here, hence the safe calls.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = with(dialog) {
        this?.window?.setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        inflater.inflate(R.layout.bottom_dialog_suggestion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the preference value "hi" swaps these three labels to their Hindi strings; any
        // other value keeps the layout's defaults.
        if(ProfileManager.getLanguagePref(requireContext()) == "hi") {

            requireView().inst_desc.setText(R.string.inst_desc_access_hi)
            requireView().skip.setText(R.string.skip_hi)
            requireView().addToCart.setText(R.string.add_to_cart_hi)
        }

        // The !! throws if the fragment was built without the "suggestionList" argument, as
        // happens when newInstance is bypassed.
        suggestionlist = arguments?.getParcelableArrayList("suggestionList")!!

        requireView().rv_suggestion.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().rv_suggestion.layoutManager = layoutManager
        requireView().rv_suggestion.adapter =
            CategoryAdapter(requireActivity()){

            }
        // The adapter copies the item references, not the items, so checkbox changes made through
        // it also show in suggestionlist.
        getCategoryAdapter().addProduct(suggestionlist)



        requireView().skip.setOnClickListener {
            // The first argument tells the host which button was pressed, "skip" here and
            // "addTocart" below. The list carries each item's current isSuggested flag.
            listener?.onSubmit("skip",getCategoryAdapter().data)
        }
        requireView().addToCart.setOnClickListener {
            listener?.onSubmit("addTocart",getCategoryAdapter().data)
        }

    }


    /**
     * Implemented by the activity hosting the sheet, which receives the action string and the
     * product list.
     */
    interface Callback {
        fun onSubmit(amount: String, data: ArrayList<ResponseList>)
    }

    private class CategoryAdapter(
      var activity : Activity,
      val data: ArrayList<ResponseList> = arrayListOf(),
      private val itemClick: (ResponseList) -> Unit
    ) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
        /**
         * Replaces the whole contents and redraws every row; an empty input leaves the list empty.
         */
        fun addProduct(offerData: List<ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
              parent.inflate(R.layout.item_suggestion),
              itemClick,
              activity
            )
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position],activity)
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(v: View, private val itemClick: (ResponseList) -> Unit, activity : Activity) : RecyclerView.ViewHolder(v) {

            fun bindHistory(
              offers: ResponseList, activity: Activity
            ) {

                Glide.with(itemView.ctx)
                  .load(offers.image)
                  .placeholder(R.drawable.placeholder)

                  .into(itemView.producticon)


                itemView.txtProductNames.text = offers.productName

                itemView.totalProducts.text = "\u20b9"+offers.outPrice

                // A recycled holder still has the previous row's listener attached. Setting
                // isChecked first would fire that listener and write this row's state onto the old
                // item.
                itemView.chkbox.setOnCheckedChangeListener(null)
                itemView.chkbox.isChecked = offers.isSuggested
                // The checkbox state becomes the item's isSuggested flag, which onSubmit later
                // hands to the host.
                itemView.chkbox.setOnCheckedChangeListener { buttonView, isChecked ->

                    if (isChecked) {
                        offers.isSuggested = true
                    } else {
                        offers.isSuggested = false
                    }
                }

                itemView.setOnClickListener{
                    // The metKeyValue entries are read by position: index 0 for storage, 1 for
                    // color, 2 for ram; a missing entry gives null.
                    activity.startActivity<ProductDetailsActivity>(
                      "productId" to offers.productId.toString(),
                        "productcode" to offers.productMetaCode.toString(),
                      "color" to offers.metKeyValue.getOrNull(1)?.color,
                      "storage" to offers.metKeyValue.getOrNull(0)?.storage,
                      "ram" to offers.metKeyValue.getOrNull(2)?.ram
                    )
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so going back from details does not return to this sheet.
                    activity.finishAffinity()
                }
            }
        }

    }

    companion object {
        /**
         * The list is stored as a parcelable array list under the key that onViewCreated reads.
         */
        fun newInstance(suggestionlist: ArrayList<ResponseList>) = SuggestDialogFragment().apply {
            arguments = bundleOf("suggestionList" to suggestionlist)
        }
    }

}
