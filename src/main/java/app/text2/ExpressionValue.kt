/*
 * Subclasses the bindgen Value and also keeps the raw Kotlin object in contents, so
 * ExpressionBuilder can inspect it later. Lists are converted element by element with
 * PropertyValueConverter.toValue. A builder becomes [operator, arguments...].
 */
package app.text2

import com.mapbox.bindgen.Value
import rm.PropertyValueConverter

class ExpressionValue : Value {

    @JvmField
    var contents: Any? = null

    constructor(arg: String) : super(arg) {
        this.contents = arg
    }

    constructor(arg: Long) : super(arg) {
        this.contents = arg
    }

    constructor(arg: Double) : super(arg) {
        this.contents = arg
    }

    /**
     * contents stays null for booleans.
     */
    constructor(arg: Boolean) : super(arg)

    constructor(value: List<*>) : super(arrayListOf<Value>().apply {
        value.forEach { rawElement ->
            val converted = PropertyValueConverter.toValue(rawElement)
            add(converted)
        }
    }) {
        contents = value
    }

    constructor(value: ExpressionBuilder) : super(arrayListOf<Value>().apply {
        add(Value(value.operator))
        addAll(value.arguments)
    }) {
        // Only a "literal" builder sets contents, to the contents of its last argument. Other
        // builders leave contents null.
        if ("literal" == value.operator) {
            contents = value.arguments.last().contents
        }
    }

    constructor(value: HashMap<String, Value>) : super(value) {
        this.contents = value
    }
}
