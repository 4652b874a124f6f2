/*
 * Connects a view model's loading and message LiveData to the screen. Both are observed with this
 * activity as owner, so isProcessing and showMessage run only while the activity is started.
 */
package com.brasaren.ammobile.base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.brasaren.ammobile.base.vm.BaseViewModel

abstract class BaseViewModelActivity<V : BaseViewModel> : BaseActivity() {

    lateinit var mViewModel: V
        protected set

    abstract fun isProcessing(isLoading: Boolean)

    abstract fun showMessage(@StringRes messageResId: Int)

    private val mLoadingObserver = object : Observer<Boolean> {
        override fun onChanged(onLoading: Boolean?) {
            // Values must be non-null, because a null makes the !! throw.
            isProcessing(onLoading!!)
        }
    }

    private val mMessageObserver = object : Observer<Int> {
        override fun onChanged(@StringRes messageResId: Int?) {
            showMessage(messageResId!!)
        }
    }

    /**
     * mViewModel must already be assigned here, for example in bindViews, which super.onCreate
     * calls; otherwise reading it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel.dataMessage.observe(this, mMessageObserver)
        mViewModel.dataLoading.observe(this, mLoadingObserver)
    }
}
