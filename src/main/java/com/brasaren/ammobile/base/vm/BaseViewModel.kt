package com.brasaren.ammobile.base.vm

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds UI state shared by activities and fragments. Subclasses set dataLoading and dataMessage
 * through isProcessing and setMessage, and keep Rx subscriptions in one CompositeDisposable that
 * is cleared along with the model.
 */
open class BaseViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val dataLoading = MutableLiveData<Boolean>()
    val dataMessage = MutableLiveData<Int>()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }


    /**
     * The JvmName keeps this getter from clashing on the JVM with getCompositeDisposal below.
     */
    @get:JvmName("compositeDisposal")
    protected val compositeDisposal: CompositeDisposable
        get() = compositeDisposable

    protected fun getCompositeDisposal() = compositeDisposal

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    protected fun isProcessing(isLoading: Boolean) {
        dataLoading.value = isLoading
    }

    protected fun setMessage(@StringRes messageResId: Int) {
        dataMessage.value = messageResId
    }

}
