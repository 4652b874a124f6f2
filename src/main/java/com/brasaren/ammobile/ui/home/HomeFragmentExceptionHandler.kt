/*
 * Handles coroutine failures for the home fragment by printing the stack trace and then calling
 * isProcessing(false). The context key comes from the caller.
 */
package com.brasaren.ammobile.ui.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeFragmentExceptionHandler(
        ceh: CoroutineContext.Key<*>,
        private val fragment: HomeFragment,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(ceh) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        fragment.isProcessing(false)
    }
}
