package com.brasaren.ammobile.ext

import com.brasaren.ammobile.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The subscription is disposed with the container, when the view model is cleared.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    // Returns the receiver, so addTo can end a subscribe chain and still give back the Disposable.
    return this
}

/**
 * The call runs on the io scheduler and its result comes back on the ui scheduler.
 */
fun <T> Observable<T>.performOnBackOutOnMain(scheduler: BaseSchedulerProvider): Observable<T> =
    subscribeOn(scheduler.io()).observeOn(scheduler.ui())
