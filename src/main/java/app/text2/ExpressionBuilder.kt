/*
 * Collects an operator name and its arguments, then turns them into an ExpressionValue through
 * build. For "match", build copies the arguments and unwraps any label given as ["literal", list]
 * to the bare list. Other operators are wrapped as they are.
 */
package app.text2

import com.mapbox.bindgen.Value

open class ExpressionBuilder(val operator: String) {
    val arguments = mutableListOf<ExpressionValue>()

    fun add(expression: ExpressionValue) {
        arguments.add(expression)
    }

    fun addString(value: String) {
        arguments.add(ExpressionValue(value))
    }

    fun addLong(value: Long) {
        arguments.add(ExpressionValue(value))
    }

    fun build(): ExpressionValue {
        return if (operator == "match") {
            // Match labels wrapped in a "literal" expression are unwrapped to their plain array
            val b = ExpressionBuilder("match")

            // Labels sit at odd indices, and an odd last index is the fallback. With [input,
            // ["literal",[1,2]], out, fallback], index 1 becomes [1,2], while index 3 is the last
            // index and is kept.
            arguments.onEachIndexed { index, arg ->
                if (index % 2 == 1 && index == arguments.size - 1) {
                    // This is the fallback property
                    b.add(arg)
                } else if (index % 2 == 1) {
                    // Checks whether the first element's contents are the string "literal". Only a
                    // list held in the last element is unwrapped. A scalar literal keeps its
                    // wrapper.
                    if ((arg.getContents() is List<*> && ((arg.getContents() as List<Value>).first().contents as? String) == "literal")) {
                        val literal = (arg.getContents() as List<Value>).last().contents
                        if (literal is List<*>) {
                            b.add(ExpressionValue(literal))
                        } else {
                            b.add(arg)
                        }
                    } else {
                        b.add(arg)
                    }
                } else {
                    b.add(arg)
                }
            }

            ExpressionValue(b)
        } else {
            ExpressionValue(this)
        }
    }
}
