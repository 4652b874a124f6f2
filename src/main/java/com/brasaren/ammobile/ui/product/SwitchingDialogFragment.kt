/*
 * Shows a bottom sheet where the user picks a product variant: a row of style labels (RAM and
 * storage) and a row of colour cards. The arguments supply the current variant's attributes, the
 * available RAM and storage values and the initial colour list. onViewCreated turns the current
 * variant into label text and preselection strings, then builds both adapters. Tapping a style row
 * asks the API for that style's colours and swaps in a new colour adapter. Tapping a colour card
 * opens ProductDetailsActivity for that product and finishes the hosting activity.
 */
package com.brasaren.ammobile.ui.product

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasaren.ammobile.utils.Meta.ORGANIZATION_ID
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.product.data.APIClient
import com.brasaren.ammobile.ui.product.data.colorlist.GetColorList
import com.brasaren.ammobile.ui.product.data.colorlist.ResponseList
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.MetKeyValue
import com.brasaren.ammobile.utils.ProfileManager
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.jetbrains.anko.startActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwitchingDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            name: String,
            storage: List<String>,
            ram: List<String>,
            metKeyValue: List<MetKeyValue>,
            responselist: List<ResponseList>,
            productId: Int
        ): SwitchingDialogFragment = SwitchingDialogFragment().apply {
            // These keys must match the ones read back in onViewCreated, including the capitalised
            // "ResponseList".
            arguments = bundleOf(
                "name" to name,
                "storage" to storage,
                "ram" to ram,
                "metKeyValue" to metKeyValue,
                "ResponseList" to responselist,
                "productId" to productId
            )
        }

    }

    /**
     * Filled from the arguments in onViewCreated; until then they are empty.
     */
    var suggestionlist: ArrayList<MetKeyValue> = ArrayList()
    var ramlist: ArrayList<String> = ArrayList()
    var storagelist: ArrayList<String> = ArrayList()
    var responselist: ArrayList<com.brasaren.ammobile.ui.product.data.colorlist.ResponseList> =
        ArrayList()
    /**
     * Preselection strings taken from the current variant; storage is built in the same format as
     * the style labels so the matching row can be highlighted.
     */
    var ram: String = ""
    var storage: String = ""
    var color: String = ""
    var count: Int = 0
    var stylelist: ArrayList<String> = ArrayList()




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resizes the sheet instead of letting the keyboard cover it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return inflater.inflate(R.layout.bottom_dialog_switching, container, false)
    }

    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every key is force-unwrapped, so the fragment must be created through newInstance or
        // with the same argument keys.
        suggestionlist = arguments!!.getParcelableArrayList("metKeyValue")!!

         ramlist = arguments!!.getStringArrayList("ram")!!

        storagelist = arguments!!.getStringArrayList("storage")!!

       responselist = arguments!!.getParcelableArrayList<com.brasaren.ammobile.ui.product.data.colorlist.ResponseList>("ResponseList")!!

        requireView().findViewById<TextView>(R.id.pattern_name).text =
            "Pattern name: " + arguments?.getString("name")

        // Three attributes are read by position: index 0 holds storage, 1 colour, 2 RAM. With RAM
        // "8" and storage "128", storage becomes "8 RAM 128 Storage", which equals the label the
        // loop below builds for that pair.
        if (suggestionlist.size == 3) {
            ram = suggestionlist[2].ram
            storage = suggestionlist[2].ram + " RAM " + suggestionlist[0].storage + " Storage"
            requireView().findViewById<TextView>(R.id.style_name).text =
                "Style name: " + suggestionlist[2].ram + " RAM" + ", " + suggestionlist[0].storage + " Storage"

        } else if (suggestionlist.size == 2) {
            if (!suggestionlist[0].storage.isNullOrEmpty()) {
                storage = suggestionlist[0].storage + " Storage"
                requireView().findViewById<TextView>(R.id.style_name).text =
                    "Style name: " + suggestionlist[0].storage + " Storage"
            } else requireView().findViewById<TextView>(R.id.style_name).text =
                "Style name: "
        } else {
            requireView().findViewById<TextView>(R.id.style_name).text =
                "Style name: "
        }
        val txtColor: TextView = requireView().findViewById<TextView>(R.id.txtColor)
        // Index 1 is read whatever the list size, so suggestionlist needs at least two entries.
        requireView().findViewById<TextView>(R.id.txtColor).text =
            "Colour: " + suggestionlist[1].color
        color = suggestionlist[1].color

        requireView().findViewById<TextView>(R.id.txtDone).setOnClickListener {

        }


        val rv_style = requireView().findViewById<RecyclerView>(R.id.rv_style)

        rv_style.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        rv_style.layoutManager = layoutManager
        val productId = arguments!!.getInt("productId")

        val rv_color = requireView().findViewById<RecyclerView>(R.id.rv_color)
        val pb: ProgressBar = requireView().findViewById<SpinKitView>(R.id.progress)
        // The style adapter gets the colour list view and the spinner so a tap can reload colours,
        // plus ram, storage and color so it can highlight the current style.
        rv_style.adapter = CategoryAdapter(requireActivity(),productId,rv_color,pb, ram, storage, color  , txtColor) {
        }

        rv_color.setHasFixedSize(true)
        val layoutManagerColor = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rv_color.layoutManager = layoutManagerColor


        // Starts empty; the colour cards from the arguments are loaded just below through
        // addProduct.
        rv_color .adapter = ColorAdapter(
            color,
            requireActivity(),
        ) {
        }


        getAdapter().addProduct(responselist)


        // RAM is the outer loop. RAM ["4","6"] and storage ["64","128"] give "4 RAM 64 Storage",
        // "4 RAM 128 Storage", "6 RAM 64 Storage", "6 RAM 128 Storage". With no RAM values the
        // labels are "64 Storage" and "128 Storage". With no storage values the list is empty.
        var stylelist = ArrayList<String>()

        if (!ramlist.isEmpty()) {
            for (i in ramlist) {
                for (j in storagelist) {
                    stylelist.add("$i RAM $j Storage")
                }
            }
        } else {
            for (j in storagelist) {
                stylelist.add("$j Storage")
            }
        }
        getCategoryAdapter().addProduct(stylelist)


    }

    override fun getTheme(): Int {
        return R.style.BottomDialogTheme
    }

    /**
     * Looks the adapter up on each call, so it returns whatever adapter is currently attached.
     */
    private fun getCategoryAdapter() =
        requireView().findViewById<RecyclerView>(R.id.rv_style).adapter as CategoryAdapter

    /**
     * After a style tap replaces the colour adapter, this returns the new one.
     */
    private fun getAdapter() =
        requireView().findViewById<RecyclerView>(R.id.rv_color).adapter as ColorAdapter

    /**
     * Shows one card per colour variant. The card whose colour equals color gets the hover
     * background.
     */
    class ColorAdapter(
        var color: String,
        var activity: Activity,

        val data: ArrayList<com.brasaren.ammobile.ui.product.data.colorlist.ResponseList> = ArrayList(),
        private val itemClick: (String) -> Unit
    ) :
        RecyclerView.Adapter<ColorAdapter.ViewHolder>() {
        /**
         * Replaces the whole list and redraws every card.
         */
        fun addProduct(offerData: ArrayList<com.brasaren.ammobile.ui.product.data.colorlist.ResponseList>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder((parent.inflate(R.layout.item_colors)), itemClick)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindHistory(data[position], color,activity)

        }

        override fun getItemCount() = data.size

        class ViewHolder(v: View, private val itemClick: (String) -> Unit) : RecyclerView.ViewHolder(v) {
            fun bindHistory(
                offers: com.brasaren.ammobile.ui.product.data.colorlist.ResponseList,
                color: String,
                activity: Activity,
            ) {

               // Loads the image, the colour name (attribute index 1) and the price. A price of
               // 12999 is shown as "₹12999.0" because it passes through Float.toString.
               Glide.with(itemView.ctx)
                    .load(offers.image)
                   .into(itemView.findViewById<View>(R.id.product) as ImageView)
                (itemView.findViewById<View>(R.id.txtcolor) as TextView).text =
                    (offers.metKeyValue[1] as com.brasaren.ammobile.ui.product.data.colorlist.MetKeyValue).color
                (itemView.findViewById<View>(R.id.txtPrice) as TextView).text =
                    "₹" + offers.afterDiscountedPrice.toFloat().toString()

                // A plain string comparison: only an exact match with the passed colour is
                // highlighted.
                if ((offers.metKeyValue[1] as com.brasaren.ammobile.ui.product.data.colorlist.MetKeyValue).color == color) {
                    itemView.background = itemView.ctx.resources.getDrawable(R.drawable.shapehover)
                } else {
                    itemView.background = itemView.ctx.resources.getDrawable(R.drawable.shape)
                }
                itemView.setOnClickListener {

                    // The ids are passed as strings, so the Int conversions remove any fractional
                    // form before formatting.
                    itemView.ctx.startActivity<ProductDetailsActivity>(
                        "productId" to offers.productId.toInt().toString(),
                        "productcode" to offers.productMetaCode.toString(),
                        "productMetaId" to offers.productMetaId.toInt().toString(),

                    )
                    // Finishing the hosting activity leaves only the newly opened details screen
                    // for the chosen variant.
                    activity.finish()
                }


            }

        }


    }

    /**
     * Shows the style labels and, when one is tapped, reloads the colour row for that RAM and
     * storage pair.
     */
    class CategoryAdapter(
        var activity: Activity,
        val productId: Int,

        var recyclerView: RecyclerView,
        var progressBar: ProgressBar,
        var ram: String,
        var storage: String,
        var color: String,
        var colos: TextView,

        val data: ArrayList<String> = ArrayList(),
        private val itemClick: (String) -> Unit
    ) :
        RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
        /**
         * Index of the last tapped row; -1 means none has been tapped yet.
         */
        private var row_index: Int = -1


        fun addProduct(offerData: ArrayList<String>) {
            data.clear()
            data.addAll(offerData)
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder((parent.inflate(R.layout.item_style)), itemClick, activity)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val offers: String = data[position]
            holder.itemView.findViewById<TextView>(R.id.txtStyle).text = offers




            // The listener captures this binding's position and label, and it is set again on
            // every bind.
            holder.itemView.findViewById<LinearLayout>(R.id.ll_style).setOnClickListener {
                row_index = position
                progressBar.show()
                val apiService: ApiInterface? = APIClient.getClient()?.create(ApiInterface::class.java)
                var call: Call<GetColorList>? = null



                var temp_storage: String
                var temp_ram: String

                // Style labels are either "<ram> RAM <storage> Storage" or "<storage> Storage"
                if (offers.contains("RAM")) {
                    // "8 RAM 128 Storage" splits into "8 " and " 128 Storage", giving RAM "8"
                    // after the trim below and storage "128".
                    temp_ram = offers.split("RAM")[0]
                    val storageAndRam = offers.split("RAM")[1]
                    temp_storage = storageAndRam.replace("Storage", "").trim()

                } else {
                    // Labels without RAM send "na" as the RAM value. "64 Storage" gives storage
                    // "64".
                    temp_ram = "na"
                    temp_storage = offers.replace("Storage", "").trim()

                }





                    call = apiService?.getColor(
                        productId.toString(),
                        ProfileManager.getUserId(holder.itemView.ctx).toString(),
                        temp_storage,temp_ram.trim(),ORGANIZATION_ID
                    )


                // The request runs asynchronously. The spinner is hidden on failure and on any
                // response with a body.
                call?.enqueue(object : Callback<GetColorList> {
                    override fun onResponse(
                        call: Call<GetColorList>,
                        response: Response<GetColorList>
                    ) {
                        if (response.body() != null) {
                            Log.e("response", response.body().toString())
                            val list: GetColorList = response.body()!!
                            progressBar.gone()
                            colos.gone()
                            // The response list goes in as the new adapter's data, so no
                            // addProduct call is needed. The colour label is hidden at the same
                            // time.
                            recyclerView.adapter = ColorAdapter(
                                color,
                                activity,
                                list.responseList as java.util.ArrayList<com.brasaren.ammobile.ui.product.data.colorlist.ResponseList>

                            ) {

                            }
                        }
                    }
                    override fun onFailure(call: Call<GetColorList>, t: Throwable) {
                        progressBar.gone()
                        call.cancel()
                    }

                })

                // Runs right after the tap, before the response, so every row rebinds and only the
                // tapped row keeps the hover background.
                notifyDataSetChanged()
            }
            // The preselected style matches only once, because storage is cleared as soon as it is
            // highlighted. From then on only row_index decides. Clearing color also means any
            // colour adapter built after this highlights no card.
            if (offers == storage || row_index == position) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_style).background =
                    holder.itemView.ctx.resources.getDrawable(R.drawable.shapehover)
                storage = ""
                color = ""



            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_style).background =
                    holder.itemView.ctx.resources.getDrawable(R.drawable.shape)
            }


        }

        override fun getItemCount() = data.size

        /**
         * Holds the inflated row only; binding is done in the adapter.
         */
        class ViewHolder(v: View, private val itemClick: (String) -> Unit, activity: Activity) :
            RecyclerView.ViewHolder(v)


    }
}
