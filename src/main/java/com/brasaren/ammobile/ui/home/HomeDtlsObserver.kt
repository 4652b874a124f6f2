/*
 * Applies each consumer-app details reply to the home fragment's lists, adapters and saved
 * preferences. The offer list is cleared and the progress view hidden before the status is
 * checked, so any reply that is not a success leaves an empty offer list and no spinner. On
 * success, the referral flag, cart count and serial settings go into the "preference::profile"
 * preferences, and categoryList is rebuilt with two fixed entries added to it. The categories and
 * the reply are then written to Realm, and the adapters are fed.
 */
package com.brasaren.ammobile.ui.home

import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.ext.putPrefs
import com.brasaren.ammobile.ui.home.data.consumerapp.Category
import com.brasaren.ammobile.ui.home.data.consumerapp.GetConsumerAppDetails
import kotlinx.coroutines.launch

class HomeDtlsObserver internal constructor(private val homeFragment: HomeFragment) : Observer<GetConsumerAppDetails?> {
    override fun onChanged(details: GetConsumerAppDetails?) {


        // This runs on every reply, including a null one or a failed one.
        homeFragment.OfferProduct.clear()
        val layoutProgress = homeFragment.requireView().findViewById<LinearLayout>(R.id.progress)

        ViewUtils.gone(layoutProgress)

        when {
            // A null details object or a null status gives null, and null.equals("success") is
            // false, so nothing below runs.
            details?.attributes?.status.equals("success") -> {

                homeFragment.activity?.let {
                    putPrefs(
                        it, "preference::profile",
                        "prefKeyisreferal",
                        details?.attributes?.isReferal
                    )
                }

                homeFragment.activity?.let {
                    // If cartCount is null, toString() stores the text "null".
                    putPrefs(it, "preference::profile",
                        "prefKeyCartCount",
                        details?.attributes?.cartCount.toString()
                    )
                }

                homeFragment.categoryList.clear()
                // A reply with no category list adds nothing. The fragment's list has already been
                // cleared at this point.
                homeFragment.categoryList.addAll(details?.attributes?.category.orEmpty())

                //Adding Exchange in Category List
                val categoryExchange = Category()
                // EXCHANGE is added after the server categories and EMI comes after it. For two
                // server categories the list reads cat1, cat2, EXCHANGE, EMI.
                categoryExchange.categoryName = "EXCHANGE"
                categoryExchange.categoryId = 0
                categoryExchange.categoryImage = "https://images.example/11234/exchange.png"
                homeFragment.categoryList.add(categoryExchange)

                val value = details?.attributes?.serial_no_settings_value

                if (value != null){

                    homeFragment.activity?.let {
                        putPrefs(it, "preference::profile",
                            "prefserial_no_settings_value",
                            value
                        )
                    }
                    val intent = Intent("custom-name")
                    intent.putExtra("value",value.toString())
                    // The broadcast uses the action "custom-name" and carries the value as a
                    // string under "value". It is sent only when the value is non-null. If the
                    // fragment has no activity, the !! throws.
                    LocalBroadcastManager.getInstance(homeFragment.activity!!).sendBroadcast(intent)
                }

                val serial_no = details?.attributes?.serial_no
                if (serial_no != null){

                    homeFragment.activity?.let {
                        putPrefs(it, "preference::profile",
                            "prefserial_no",
                            details?.attributes?.serial_no!!.toString()
                        )
                    }
                }

                //Adding EMI in Category List
                val categoryEMI = Category()
                categoryEMI.categoryName = "EMI"
                categoryEMI.categoryId = 0
                categoryEMI.categoryImage = "https://images.example/11235/emi.png"
                homeFragment.categoryList.add(categoryEMI)

                // The same categoryList object goes to the Realm save and to the category adapter,
                // so both contain the EXCHANGE and EMI entries. The launched job is cancelled with
                // the fragment's lifecycle.
                homeFragment.lifecycleScope.launch {
                    saveHomeInDB(homeFragment, homeFragment.categoryList, details)
                }

                homeFragment.homeCategoryAdapter.addProduct(homeFragment.categoryList)
                // The budget data is copied into a new ArrayList, and a null list becomes an empty
                // one.
                homeFragment.budgetAdapter.addProduct(ArrayList(details?.attributes?.budgetData.orEmpty()))
                homeFragment.responseList.clear()
                // A null responseList adds nothing.
                homeFragment.responseList.addAll(details?.responseList.orEmpty())

                val list: RecyclerView =
                    homeFragment.requireView().findViewById(R.id.rv_offers)
                // The cast throws if rv_offers has no adapter or has one of another type.
                val adapter = list.adapter as HomeViewAdapter
                adapter.addData(homeFragment.responseList)

            }


        }

    }

}
