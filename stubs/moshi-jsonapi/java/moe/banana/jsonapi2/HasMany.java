/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): a to-many relationship. Holds the linkages
 * in order and resolves them against a document.
 */
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HasMany<T extends Resource> implements Iterable<ResourceIdentifier>, Serializable {

    private final List<ResourceIdentifier> linkages = new ArrayList<>();

    public HasMany() {
    }

    public HasMany(ResourceIdentifier... identifiers) {
        for (ResourceIdentifier identifier : identifiers) {
            add(identifier);
        }
    }

    public boolean add(ResourceIdentifier identifier) {
        return linkages.add(new ResourceIdentifier(identifier));
    }

    public boolean add(String type, String id) {
        return linkages.add(new ResourceIdentifier(type, id));
    }

    public boolean remove(ResourceIdentifier identifier) {
        return remove(identifier.getType(), identifier.getId());
    }

    /** Removes the linkages with this type and id. */
    public boolean remove(String type, String id) {
        boolean removed = false;
        Iterator<ResourceIdentifier> it = linkages.iterator();
        while (it.hasNext()) {
            ResourceIdentifier r = it.next();
            if (ResourceIdentifier.eq(r.getType(), type) && ResourceIdentifier.eq(r.getId(), id)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public ResourceIdentifier get(int position) {
        return linkages.get(position);
    }

    public int size() {
        return linkages.size();
    }

    public boolean isEmpty() {
        return linkages.isEmpty();
    }

    public void clear() {
        linkages.clear();
    }

    /** The linked resources found in [document], in linkage order; missing ones are left out. */
    @SuppressWarnings("unchecked")
    public List<T> get(Document document) {
        List<T> resources = new ArrayList<>();
        if (document == null) {
            return resources;
        }
        for (ResourceIdentifier linkage : linkages) {
            Resource r = document.find(linkage);
            if (r != null) {
                resources.add((T) r);
            }
        }
        return resources;
    }

    @Override
    public Iterator<ResourceIdentifier> iterator() {
        return linkages.iterator();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HasMany)) return false;
        return linkages.equals(((HasMany<?>) o).linkages);
    }

    @Override
    public int hashCode() {
        return linkages.hashCode();
    }

    @Override
    public String toString() {
        return "HasMany{linkages=" + linkages + '}';
    }
}
