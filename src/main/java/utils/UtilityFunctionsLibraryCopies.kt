// UtilityFunctions' helpers that no app code calls (a parser's character read, a Compose
// record bundle, special-name builders, bit and marker checks: library code merged into this
// file); kept here, outside the build, unchanged.
package utils

import android.net.Uri
import bits.Bits
import injection.InjectionScope
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import markers.Markers
import names.SpecialName
import parameters.InjectionParameters
import parsing.CharSource
import parsing.ParserState
import records.RecordBundle
import app.snapshot.Composer2
import validation.FieldValidator
import validation.NotEmptyRule

fun readChar(state: ParserState?, stateName: String, source: CharSource?, sourceName: String): Char {
    // Each check throws with the given name when its argument is null.
    Intrinsics.checkNotNullParameter(state, stateName)
    Intrinsics.checkNotNullParameter(source, sourceName)
    return source!!.nextChar()
}

fun Composer2.buildBundle(): RecordBundle {
    val bundle = RecordBundle()
    this.applyTo(bundle)
    return bundle
}

// Every name is constructed, but only the last one is returned.
fun SpecialNames(first: String, textAlign: String): SpecialName {
    SpecialName(first, true)
    return SpecialName(textAlign, true)
}

// Every name is constructed, but only the last one is returned.
fun SpecialNames(id: String, count: String, declaredCount: String): SpecialName {
    SpecialName(id, true)
    SpecialName(count, true)
    return SpecialName(declaredCount, true)
}

fun checkAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    Bits.existence(first)
    Bits.existence(second)
    Bits.existence(third)
    Bits.existence(fourth)
    Bits.existence(fifth)
}

fun inspect(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    Markers.maybeDown(first)
    Markers.maybeDown(second)
    Markers.maybeDown(third)
    Markers.maybeDown(fourth)
    Markers.maybeDown(fifth)
}

