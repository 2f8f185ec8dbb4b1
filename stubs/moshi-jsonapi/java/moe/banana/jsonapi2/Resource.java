/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): base class of resource objects. A subclass
 * names its type with @JsonApi; its fields are the attributes, and its HasOne/HasMany fields the
 * relationships. A resource belongs to a document, through which its relationships resolve; a
 * resource made in code gets a document of its own (with itself as the data) on first use.
 */
package moe.banana.jsonapi2;

public abstract class Resource extends ResourceIdentifier {

    private Document document;
    private JsonBuffer<Object> links;

    public Resource() {
        JsonApi api = getClass().getAnnotation(JsonApi.class);
        if (api != null) {
            setType(api.type());
        }
    }

    public Document getDocument() {
        if (document == null) {
            ObjectDocument<Resource> own = new ObjectDocument<>();
            own.set(this);
        }
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    /** The document this resource was read into or added to, without making one. */
    Document attachedDocument() {
        return document;
    }

    public JsonBuffer<Object> getLinks() {
        return links;
    }

    public void setLinks(JsonBuffer<Object> links) {
        this.links = links;
    }
}
