/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): a resource identifier object
 * ({"type": ..., "id": ...}), the linkage that relationships hold.
 */
package moe.banana.jsonapi2;

import java.io.Serializable;

public class ResourceIdentifier implements Serializable {

    private String type;
    private String id;
    private JsonBuffer<Object> meta;

    public ResourceIdentifier() {
    }

    public ResourceIdentifier(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public ResourceIdentifier(ResourceIdentifier identifier) {
        this(identifier.getType(), identifier.getId());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JsonBuffer<Object> getMeta() {
        return meta;
    }

    public void setMeta(JsonBuffer<Object> meta) {
        this.meta = meta;
    }

    /** True when [other] names the same type and id. */
    boolean identifies(ResourceIdentifier other) {
        return other != null && eq(type, other.getType()) && eq(id, other.getId());
    }

    static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return identifies((ResourceIdentifier) o);
    }

    @Override
    public int hashCode() {
        return 31 * (type == null ? 0 : type.hashCode()) + (id == null ? 0 : id.hashCode());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type='" + type + "', id='" + id + "'}";
    }
}
