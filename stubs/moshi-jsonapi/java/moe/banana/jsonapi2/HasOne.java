/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): a to-one relationship. Holds the linkage
 * (type and id, or none) and resolves it against a document.
 */
package moe.banana.jsonapi2;

import java.io.Serializable;

public class HasOne<T extends Resource> implements Serializable {

    private ResourceIdentifier linkage;

    public HasOne() {
    }

    public HasOne(String type, String id) {
        this.linkage = new ResourceIdentifier(type, id);
    }

    /** Links to [identifier]; null makes an empty (null) linkage. */
    public HasOne(ResourceIdentifier identifier) {
        this.linkage = identifier == null ? null : new ResourceIdentifier(identifier);
    }

    public ResourceIdentifier getLinkage() {
        return linkage;
    }

    public void set(ResourceIdentifier identifier) {
        this.linkage = identifier == null ? null : new ResourceIdentifier(identifier);
    }

    /** The linked resource found in [document], or null when unlinked or not in the document. */
    @SuppressWarnings("unchecked")
    public T get(Document document) {
        if (linkage == null || document == null) {
            return null;
        }
        return (T) document.find(linkage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HasOne)) return false;
        return ResourceIdentifier.eq(linkage, ((HasOne<?>) o).linkage);
    }

    @Override
    public int hashCode() {
        return linkage == null ? 0 : linkage.hashCode();
    }

    @Override
    public String toString() {
        return "HasOne{linkage=" + linkage + '}';
    }
}
