/*
 * Fragment counterpart of the activity base: once the host activity exists, the view model's
 * message and loading LiveData are forwarded to showMessage and isProcessing.
 */
package com.brasaren.ammobile.base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.brasaren.ammobile.base.vm.BaseViewModel

abstract class BaseViewModelFragment<V : BaseViewModel> : BaseFragment() {

    protected lateinit var mViewModel: V

    abstract fun isProcessing(isLoading: Boolean)

    abstract fun showMessage(@StringRes messageResId: Int)

    private val mLoadingObserver = object : Observer<Boolean> {
        override fun onChanged(onLoading: Boolean?) {
            isProcessing(onLoading!!)
        }
    }

    private val mMessageObserver = object : Observer<Int> {
        override fun onChanged(@StringRes messageResId: Int?) {
            showMessage(messageResId!!)
        }
    }

    /**
     * The subclass must set mViewModel before this callback runs. Each observer is removed first,
     * so it stays registered only once if this callback runs again for the same fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.dataMessage.apply{
            removeObserver(mMessageObserver)
            observe(this@BaseViewModelFragment, mMessageObserver)
        }

        mViewModel.dataLoading.apply {
            removeObserver(mLoadingObserver)
            observe(this@BaseViewModelFragment, mLoadingObserver)
        }
    }
}
