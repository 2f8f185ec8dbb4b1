/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): a JSON:API top-level document. Holds the
 * primary data (see ObjectDocument and ArrayDocument), the included resources, meta and links,
 * and finds a resource by type and id among data and included.
 */
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Document implements Serializable {

    private final List<Resource> included = new ArrayList<>();
    private final List<JsonBuffer<Object>> errors = new ArrayList<>();
    private JsonBuffer<Object> meta;
    private JsonBuffer<Object> links;
    private JsonBuffer<Object> jsonApi;

    /** Primary data resources, in order. */
    abstract List<? extends ResourceIdentifier> dataItems();

    /** Adds [resource] to the included resources (replacing one with the same type and id). */
    public void addInclude(Resource resource) {
        for (int i = 0; i < included.size(); i++) {
            if (included.get(i) == resource) {
                resource.setDocument(this);
                return;
            }
        }
        for (int i = 0; i < included.size(); i++) {
            Resource r = included.get(i);
            if (r.getId() != null && r.identifies(resource)) {
                included.set(i, resource);
                resource.setDocument(this);
                return;
            }
        }
        included.add(resource);
        resource.setDocument(this);
    }

    public boolean removeInclude(Resource resource) {
        return included.remove(resource);
    }

    public List<Resource> getIncluded() {
        return Collections.unmodifiableList(included);
    }

    /** Finds the resource of this type and id in the data or the included resources. */
    public Resource find(String type, String id) {
        for (ResourceIdentifier r : dataItems()) {
            if (r instanceof Resource && ResourceIdentifier.eq(r.getType(), type) && ResourceIdentifier.eq(r.getId(), id)) {
                return (Resource) r;
            }
        }
        for (Resource r : included) {
            if (ResourceIdentifier.eq(r.getType(), type) && ResourceIdentifier.eq(r.getId(), id)) {
                return r;
            }
        }
        return null;
    }

    public Resource find(ResourceIdentifier identifier) {
        return identifier == null ? null : find(identifier.getType(), identifier.getId());
    }

    public JsonBuffer<Object> getMeta() {
        return meta;
    }

    public void setMeta(JsonBuffer<Object> meta) {
        this.meta = meta;
    }

    public JsonBuffer<Object> getLinks() {
        return links;
    }

    public void setLinks(JsonBuffer<Object> links) {
        this.links = links;
    }

    public JsonBuffer<Object> getJsonApi() {
        return jsonApi;
    }

    public void setJsonApi(JsonBuffer<Object> jsonApi) {
        this.jsonApi = jsonApi;
    }

    /** The "errors" member, one buffer per error object. */
    public List<JsonBuffer<Object>> getErrors() {
        return errors;
    }

    public boolean hasError() {
        return !errors.isEmpty();
    }

    /** This document as one with a single resource as data. */
    @SuppressWarnings("unchecked")
    public ObjectDocument<ResourceIdentifier> asObjectDocument() {
        if (this instanceof ObjectDocument) {
            return (ObjectDocument<ResourceIdentifier>) this;
        }
        throw new IllegalStateException("This document holds an array of resources, not one");
    }

    /** This document as one with an array of resources as data. */
    @SuppressWarnings("unchecked")
    public <T extends ResourceIdentifier> ArrayDocument<T> asArrayDocument() {
        if (this instanceof ArrayDocument) {
            return (ArrayDocument<T>) this;
        }
        throw new IllegalStateException("This document holds a single resource, not an array");
    }

    /** Copies meta, links, jsonapi, errors and included resources from [other] into this one. */
    void copyTopLevel(Document other) {
        meta = other.meta;
        links = other.links;
        jsonApi = other.jsonApi;
        errors.addAll(other.errors);
        for (Resource r : other.included) {
            addInclude(r);
        }
    }
}
