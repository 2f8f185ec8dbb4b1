/*
 * Lists the availability time windows, each with a key and two display forms.
 */
package com.mobile.whitelabel.enums

/**
 * time holds the start and end hour on a 24-hour clock, so "12_20" means noon to 8pm.
 */
enum class AvailableOnTypes(val time: String, val value: String, val valueView: String) {
    AVAILABLE_8_16("8_16", "8am - 4pm", "8AM-4PM"),
    AVAILABLE_8_20("8_20", "8am - 8pm", "8AM-8PM"),
    AVAILABLE_12_20("12_20", "12pm - 8pm", "12PM-8PM"),
    AVAILABLE_8_12("8_12", "8am - 12pm", "8AM-12PM"),
    AVAILABLE_12_16("12_16", "12pm - 4pm", "12PM-4PM"),
    AVAILABLE_16_20("16_20", "4pm - 8pm", "4PM-8PM"),
}
