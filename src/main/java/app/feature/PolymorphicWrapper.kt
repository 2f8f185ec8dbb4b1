package app.feature

/**
 * Holds one value whose type depends on the mode; MapFragment passes itself with mode 11 and the
 * listing adapter reads it back from value.
 */
class PolymorphicWrapper {

    var value: Any? = null
    var mode = 0

    constructor(value: Any?, mode: Int) : super() {
        this.value = value
        this.mode = mode
    }

    // The library members merged into this class (kinds no app code builds) are kept in
    // PolymorphicWrapperLibraryCopies, outside the build.
}
