/*
 * Extensions for formatting, reading and comparing Calendar values. The add and set functions
 * change the receiver in place and return the same instance so calls can be chained.
 */
package com.mobile.whitelabel.base.extension

import app.datetime.DatePattern
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.format(pattern: DatePattern = DatePattern.FULL_DATE_PATTERN): String {
    // Locale.ENGLISH keeps month and day names in English whatever the device locale.
    val simpleDateFormat = SimpleDateFormat(pattern.pattern, Locale.ENGLISH)
    return simpleDateFormat.format(time)
}

fun Calendar.addYears(value: Int): Calendar {
    add(Calendar.YEAR, value)
    return this
}

/**
 * Calendar.add pins the day to the new month's length, so January 31 plus one month gives the last
 * day of February.
 */
fun Calendar.addMonths(value: Int): Calendar {
    add(Calendar.MONTH, value)
    return this
}

fun Calendar.addDayOfMonth(value: Int): Calendar {
    add(Calendar.DAY_OF_MONTH, value)
    return this
}

fun Calendar.setDay(value: Int): Calendar {
    // The calendar is lenient by default, so setDay(32) in a 31-day month rolls over to the 1st of
    // the next month.
    this[Calendar.DAY_OF_MONTH] = value
    return this
}

fun Calendar.endOfMonth(): Calendar {
    // getActualMaximum gives the real length of the current month, for example 29 for February
    // 2024.
    this[Calendar.DAY_OF_MONTH] = this.getActualMaximum(Calendar.DAY_OF_MONTH)
    return this
}

fun Calendar.getYear(): Int = get(Calendar.YEAR)

fun Calendar.getMonth(): Int = get(Calendar.MONTH)

fun Calendar.getDayOfMonth(): Int = get(Calendar.DAY_OF_MONTH)

/**
 * The result is positive when this calendar is later, and isAfter and isBefore compare full
 * instants including the time of day.
 */
fun Calendar.diffInMillis(other: Calendar): Long = this.timeInMillis - other.timeInMillis

fun Calendar.isAfter(other: Calendar): Boolean = this.diffInMillis(other) > 0

fun Calendar.isBefore(other: Calendar): Boolean = this.diffInMillis(other) < 0

/**
 * Compares day, month and year fields, each in its own calendar's time zone, and ignores the time
 * of day.
 */
fun Calendar.isSameDate(other: Calendar): Boolean = (this.getDayOfMonth() == other.getDayOfMonth()) &&
    (this.getMonth() == other.getMonth()) && (this.getYear() == other.getYear())
