/*
 * Groups a list of answer requests under a single id.
 */
package com.mobile.whitelabel.models.application.answer

data class ApplicationAnswersRequest(val id: String, val answers: List<AnswerRequest>) {
}
