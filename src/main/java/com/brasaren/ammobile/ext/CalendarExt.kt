/*
 * Small helpers over Calendar and Date for formatting to a pattern, reading single fields and
 * making a changed copy.
 */
package com.brasaren.ammobile.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds a new formatter on each call, and Locale.US keeps digits and names in English whatever
 * the device locale is.
 */
fun Date.toPattern(pattern: String, locale: Locale = Locale.US) = SimpleDateFormat(pattern, locale).format(this)

fun Calendar.toPattern(pattern: String, locale: Locale = Locale.US) = SimpleDateFormat(pattern, locale).format(this.time)

val Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)

/**
 * Zero-based, as Calendar.MONTH is: January is 0.
 */
val Calendar.month: Int
    get() = get(Calendar.MONTH)

val Calendar.year: Int
    get() = get(Calendar.YEAR)

val Calendar.dayOfYear: Int
    get() = get(Calendar.DAY_OF_YEAR)

val Calendar.hourOfDay: Int
    get() = get(Calendar.HOUR_OF_DAY)

val Calendar.minute: Int
    get() = get(Calendar.MINUTE)

val Calendar.dayOfWeek: Int
    get() = get(Calendar.DAY_OF_WEEK)


fun today() = Calendar.getInstance()

/**
 * Works on a clone and keeps the time of day, so the receiver is left unchanged.
 */
fun Calendar.of(year: Int, month: Int, dayOfMonth: Int): Calendar{
    val becha = this.clone() as Calendar

    becha.set(year, month, dayOfMonth)

    return becha
}
