/*
 * Holds Gson-mapped policy text and wraps it into an HTML page that links a bundled stylesheet.
 */
package com.mobile.whitelabel.models.terms

import com.google.gson.annotations.SerializedName

data class PolicyData(
    @SerializedName("text1")
    val textOne: String? = null
) {

    /**
     * Returns null when textOne is null; otherwise removes every text-align:justify; from the
     * assembled page, body text included.
     */
    fun getTemplate(): String? {
        textOne?.let {
            val head = "<head>${getStyleTag(MAIN_STYLE_PATH)}</head>"
            val body = "<body>$it</body>"
            return "<html>${head}${body}</html>".replace(USELESS_TEXT_ALIGN, "")
        }
        return null
    }

    private fun getStyleTag(path: String): String = "<link rel=\"stylesheet\" type=\"text/css\" href=\"$path\">"

    companion object {
        private const val USELESS_TEXT_ALIGN = "text-align:justify;"
        private const val MAIN_STYLE_PATH = "file:///android_asset/terms.css"
    }
}
