package util

/** The phone number as the server takes it: its digits only (the mask's spaces, dashes and brackets removed). */
fun String.removePhone(): String = filter { it.isDigit() }

/** The phone number in the form the account's server holds it: its digits, after the "+" of an international number. */
fun String.fixPhone(): String = filter { it.isDigit() || it == '+' }
