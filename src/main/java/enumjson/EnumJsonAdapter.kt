/*
 * Converts between JSON values and constants of enumClass. Reading a null value returns null.
 * Otherwise the name is looked up in nameToConstant, with defaultValue as the fallback. Writing
 * emits the constant's annotated name, or else its plain name.
 */
package enumjson

import androidx.fragment.app.i0_2
import app.services.startup.StringFormatter
import com.squareup.moshi.JsonAdapter
import ma0.a0_2
import ma0.o_2
import ma0.t_2
import ma0.u_2

internal class EnumJsonAdapter<T : Enum<T>>(
    val nameToConstant: LinkedHashMap<String, T>,
    val defaultValue: T?,
    val enumClass: Class<T>,
) : JsonAdapter<T>() {

    override fun fromJson(reader: u_2): T? {
        if (reader.Q() == t_2.NULL) {
            reader.H()
            return null
        }

        val name = reader.L()
        // The lookup order decides the outcome. With defaultValue null, an unmapped name such as
        // "X" throws with that name in the message. With a default set, the same name returns that
        // default.
        return nameToConstant[name] ?: defaultValue ?: (throw i0_2(
            StringFormatter.format("Unknown enum value '", name, "' at path ", reader.s())
        ))
    }

    override fun toJson(writer: a0_2, value: T?) {
        if (value == null) {
            writer.B()
        } else {
            // The serialized name comes from the constant's annotation, falling back to the constant's own name.
            val annotation = enumClass.getField(value.name).getAnnotation(o_2::class.java)
            writer.V(annotation?.name ?: value.name)
        }
    }
}
