/*
 * Stateless helpers: token-code checks and names, string assembly with templates and
 * StringBuilders, a not-empty field rule and a class lookup for Koin definitions.
 */
package utils

import android.net.Uri
import org.koin.core.scope.Scope as InjectionScope
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import validation.FieldValidator
import validation.NotEmptyRule

/**
 * Codes 1 to 3 give false and 4 and 5 give true; any other code, such as 0 or 6, throws
 * NullPointerException.
 */
fun isAcceptedType(type: Int): Boolean {
    when (type) {
        1 -> return false
        2 -> return false
        3 -> return false
        4 -> return true
        5 -> return true
    }
    throw NullPointerException()
}

/**
 * With prefix "Page ", count 2, separator "/" and total 5 this gives "Page 2/5"; a null separator
 * prints as null.
 */
fun stringCombine(count: Int, total: Int, prefix: String, separator: String?): String {
    return "$prefix$count$separator$total"
}

fun stringCombineSingle(uri: Uri?, prefix: String): String {
    return "$prefix$uri"
}

fun stringCombineQuad(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String {
    return first + second + third + fourth + fifth
}

/**
 * Returns the builder's full content, including anything already in it, followed by the list's
 * text and the separator; a null list adds the text null.
 */
fun stringMulti(builder: StringBuilder, values: List<*>?, separator: Char): String {
    builder.append(values)
    builder.append(separator)
    return builder.toString()
}

// The DI modules call it as UtilityFunctions.getKotlinClass.
object UtilityFunctions {
@JvmStatic
fun getKotlinClass(
    scope: InjectionScope?,
    scopeName: String,
    parameters: InjectionParameters?,
    parametersName: String,
    type: Class<*>
): KClass<*> {
    // A null scope or null parameters fails here with the given name, before the class is looked
    // up.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(parameters, parametersName)
    return Reflection.getOrCreateKotlinClass(type)
}
}

/**
 * The number follows the label: "(", "Item ", 3 and ")" build "(Item 3)".
 */
fun appendNumbered(number: Int?, prefix: String?, label: String?, suffix: String?, builder: StringBuilder) {
    builder.append(prefix)
    builder.append(label)
    builder.append(number)
    builder.append(suffix)
}

fun addFieldRule(message: String, validator: FieldValidator) {
    validator.addRule(NotEmptyRule(message, 0))
}

fun StringBuilder.appendMulti(first: Boolean, separator: String?, second: Boolean, suffix: String?) {
    append(first)
    append(separator)
    append(second)
    append(suffix)
}

fun toText(type: Int): String {
    return when (type) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}
