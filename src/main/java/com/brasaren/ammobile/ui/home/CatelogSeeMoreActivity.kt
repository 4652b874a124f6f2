/*
 * Shows the products of one catalog as a two-column grid. The catalog id and name come from the
 * launching intent. bindViews creates the HomeViewModel and subscribes to its see-more response.
 * onStart then asks the view model for that catalog, and it does so on every start while a
 * connection exists. Each successful response installs a fresh CatelogSeeMoreAdapter, which
 * handles row taps itself.
 */
package com.brasaren.ammobile.ui.home

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseViewModelActivity
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.hasConnection
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.home.data.HomeViewModel
import com.brasaren.ammobile.ui.product.data.seemore.GetCatalogSeeMore
import com.brasaren.ammobile.ui.product.data.seemore.ResponseList
import kotlinx.android.synthetic.main.fragment_notification.*
import org.jetbrains.anko.toast

class CatelogSeeMoreActivity : BaseViewModelActivity<HomeViewModel>() {

    override fun getLayout() = R.layout.fragment_notification

    override fun getMenu(): Int = 0

    override fun onStart() {
        super.onStart()
        // The "catalogId" extra must be present and hold a numeric string. Otherwise the non-null
        // assertion or toInt throws. Because this runs in onStart, coming back to the screen
        // fetches the list again.
        if (hasConnection(this))  mViewModel.getCatagorySeeMore(intent.getStringExtra("catalogId")!!.toInt())
        else toast(R.string.err_internet_connection)

    }

    override fun bindViews(savedInstanceState: Bundle?) {
        // mViewModel is read in onStart, so it has to be assigned here before that call.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        mViewModel.categorySeemoreResponse.observe(this, mnotificationObserver)
        tv_title.text=intent.getStringExtra("catalogName")
        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = GridLayoutManager(this, 2)
        back.setOnClickListener{ onBackPressed() }
    }

    override fun isProcessing(isLoading: Boolean) {
        if (isLoading) progress.show() else progress.gone()
    }

    override fun showMessage(messageResId: Int) {
        toast(messageResId)
    }

    /**
     * Only a "success" status changes the screen. A null response or any other status leaves the
     * current list as it is.
     */
    private val mnotificationObserver = Observer<GetCatalogSeeMore?> {
        when (it?.attributes?.status) {
            "success" -> {
                // The lambda passed here is empty. Taps are handled inside the adapter's holder,
                // which opens the product page directly.
                rv_notification.adapter = CatelogSeeMoreAdapter(it?.responseList as ArrayList<ResponseList>) {
                }
            }
        }
    }
}
