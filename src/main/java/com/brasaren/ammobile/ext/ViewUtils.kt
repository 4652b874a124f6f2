/*
 * Exposes the view, Rx and preference extension functions as plain calls that take the receiver as
 * the first argument. They exist twice, as members of the ViewUtils object and as top-level
 * functions. Each one forwards straight to its extension, so behaviour stays defined in one place,
 * and only isEmpty adds a step of its own.
 */
package com.brasaren.ammobile.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brasaren.ammobile.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The extension helpers in the call form that takes the receiver as the first argument.
 */
object ViewUtils {

    fun gone(view: View) = view.gone()

    fun show(view: View) = view.show()

    fun getEntry(editText: EditText): String = editText.getEntry()

    fun getCtx(view: View): Context = view.context

    /**
     * Relies on the extension's default attachToRoot of false, so the returned view is not added
     * to the parent, which only supplies layout params.
     */
    fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View = parent.inflate(layoutRes)

    /**
     * Checks the trimmed entry, so a field holding only spaces, such as "   ", counts as empty.
     */
    fun isEmpty(editText: EditText): Boolean = editText.getEntry().isEmpty()
}

fun gone(view: View) = view.gone()

fun show(view: View) = view.show()

fun getEntry(editText: EditText): String = editText.getEntry()

fun getCtx(view: View): Context = view.context

fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View = parent.inflate(layoutRes)

fun hasConnection(context: Context): Boolean = context.hasConnection()

fun addFragment(activity: FragmentActivity, @IdRes idRes: Int, fragment: Fragment) = activity.addFragment(idRes, fragment)

fun <T> putPrefs(context: Context, name: String, key: String, value: T) = context.putPrefs(name, key, value)

/**
 * Returns the same disposable that was added, so the call can be used inside an expression.
 */
fun addTo(disposable: Disposable, compositeDisposable: CompositeDisposable) = disposable.addTo(compositeDisposable)

fun <T> performOnBackOutOnMain(observable: Observable<T>, scheduler: BaseSchedulerProvider): Observable<T> =
    observable.performOnBackOutOnMain(scheduler)
