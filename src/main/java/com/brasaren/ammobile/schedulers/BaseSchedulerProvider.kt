/*
 * Supplies computation, I/O and UI schedulers through one swappable interface.
 */
package com.brasaren.ammobile.schedulers

import io.reactivex.Scheduler

interface BaseSchedulerProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
}
