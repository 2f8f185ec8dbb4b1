/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): a document whose primary data is one
 * resource (or null).
 */
package moe.banana.jsonapi2;

import java.util.Collections;
import java.util.List;

public class ObjectDocument<T extends ResourceIdentifier> extends Document {

    private T data;
    private boolean hasData;

    public ObjectDocument() {
    }

    public T get() {
        return data;
    }

    /** Makes [data] the primary data; a Resource is attached to this document. */
    public void set(T data) {
        this.data = data;
        this.hasData = true;
        if (data instanceof Resource) {
            ((Resource) data).setDocument(this);
        }
    }

    public boolean hasData() {
        return hasData;
    }

    /** True when the "data" member is present and null. */
    public boolean isNull() {
        return hasData && data == null;
    }

    @Override
    List<? extends ResourceIdentifier> dataItems() {
        return data == null ? Collections.<ResourceIdentifier>emptyList() : Collections.singletonList(data);
    }
}
