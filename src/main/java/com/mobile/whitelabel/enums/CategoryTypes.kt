/*
 * Holds the string values for income, expense and credit categories.
 */
package com.mobile.whitelabel.enums

enum class CategoryTypes(val value: String) {
		CATEGORY_INCOME("income"),
		CATEGORY_EXPENSE("expense"),
		CATEGORY_CREDITS("credits")
}
