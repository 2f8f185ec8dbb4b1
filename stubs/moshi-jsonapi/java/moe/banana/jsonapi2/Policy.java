/* Stand-in for moe.banana:moshi-jsonapi (not served): which directions a resource class is used for. */
package moe.banana.jsonapi2;

public enum Policy {
    SERIALIZATION_AND_DESERIALIZATION,
    SERIALIZATION_ONLY,
    DESERIALIZATION_ONLY
}
