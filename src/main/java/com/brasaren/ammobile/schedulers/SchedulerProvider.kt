package com.brasaren.ammobile.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of the [BaseSchedulerProvider] backed by the standard RxJava and Android main-thread schedulers.
 */
class SchedulerProvider : BaseSchedulerProvider {

    /**
     * Each call returns the shared RxJava pool; no scheduler is created here.
     */
    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    /**
     * Work observed on this scheduler runs on the Android main thread, where views may be touched.
     */
    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

}
