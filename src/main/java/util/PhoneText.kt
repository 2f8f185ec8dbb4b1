package util

/** The phone number as the server takes it: its digits only (the mask's spaces, dashes and brackets removed). */
fun String.removePhone(): String = filter { it.isDigit() }
