/*
 * Pairs a style property name with its value and converts that value once, at construction, into a
 * native Value.
 */
package style

import com.mapbox.bindgen.Value
import rm.PropertyValueConverter

/**
 * Value class used to represent a style property.
 */
class PropertyValue(
  val propertyName: String,
  val value: Any?
) {
  
  val nativeValue: Value
  
  init {
    nativeValue = try {
      PropertyValueConverter.convert(value as Any)
    } catch (e: IllegalArgumentException) {
      // Rethrows with the property name prepended to the message.
      throw IllegalArgumentException("Incorrect property value for $propertyName: ${e.message}", e.cause)
    }
  }
  
  override fun toString(): String {
    return String.format("%s: %s", propertyName, value)
  }
}
