/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): the Moshi JsonAdapter.Factory for JSON:API.
 * Built with the resource classes the app uses; gives adapters for documents (Document,
 * ObjectDocument, ArrayDocument), resources (a registered class, or Resource for any of them,
 * chosen by "type"; a class registered with type "default" takes unknown types), relationships,
 * resource identifiers and JsonBuffer.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.BufferedSink;
import okio.BufferedSource;

public final class ResourceAdapterFactory implements JsonAdapter.Factory {

    /** The type that takes resources of types no class is registered for. */
    static final String DEFAULT_TYPE = "default";

    private final Map<String, Class<? extends Resource>> typeMap;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> typeMap) {
        this.typeMap = typeMap;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Class<? extends Resource>> typeMap = new LinkedHashMap<>();

        private Builder() {
        }

        @SafeVarargs
        public final Builder add(Class<? extends Resource>... types) {
            for (Class<? extends Resource> type : types) {
                JsonApi api = type.getAnnotation(JsonApi.class);
                if (api == null) {
                    throw new IllegalArgumentException("Class " + type.getName() + " has no @JsonApi annotation");
                }
                Class<? extends Resource> old = typeMap.get(api.type());
                if (old == null || old.getAnnotation(JsonApi.class).priority() > api.priority()) {
                    typeMap.put(api.type(), type);
                }
            }
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(new LinkedHashMap<>(typeMap));
        }
    }

    /** The class registered for [type], the default class when none is, else null. */
    Class<? extends Resource> classOf(String type) {
        Class<? extends Resource> clazz = typeMap.get(type);
        return clazz != null ? clazz : typeMap.get(DEFAULT_TYPE);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> raw = Types.getRawType(type);
        if (raw == JsonBuffer.class) {
            return new JsonBufferAdapter().nullSafe();
        }
        if (raw == ResourceIdentifier.class) {
            return new IdentifierAdapter(moshi).nullSafe();
        }
        if (raw == HasOne.class) {
            return new HasOneAdapter(moshi).nullSafe();
        }
        if (raw == HasMany.class) {
            return new HasManyAdapter(moshi).nullSafe();
        }
        if (Document.class.isAssignableFrom(raw)) {
            return new DocumentAdapter(raw, this, moshi).nullSafe();
        }
        if (raw == Resource.class) {
            return new PolymorphicResourceAdapter(this, moshi, Resource.class).nullSafe();
        }
        if (Resource.class.isAssignableFrom(raw) && raw.isAnnotationPresent(JsonApi.class)) {
            return new ResourceAdapter(raw, moshi).nullSafe();
        }
        return null;
    }

    // ---- helpers shared by the adapters ----

    static JsonBuffer<Object> readBuffer(JsonReader reader) throws IOException {
        try (BufferedSource source = reader.nextSource()) {
            return new JsonBuffer<>(source.readUtf8());
        }
    }

    static void writeBuffer(JsonWriter writer, JsonBuffer<?> buffer) throws IOException {
        try (BufferedSink sink = writer.valueSink()) {
            sink.writeUtf8(buffer.toJson());
        }
    }

    /** Reads a string member that may also come as a number (ids). */
    static String readString(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        return reader.nextString();
    }

    static ResourceIdentifier readIdentifier(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return null;
        }
        ResourceIdentifier identifier = new ResourceIdentifier();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "type":
                    identifier.setType(readString(reader));
                    break;
                case "id":
                    identifier.setId(readString(reader));
                    break;
                case "meta":
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue();
                    } else {
                        identifier.setMeta(readBuffer(reader));
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return identifier;
    }

    static void writeIdentifier(JsonWriter writer, ResourceIdentifier identifier) throws IOException {
        if (identifier == null) {
            boolean serializeNulls = writer.getSerializeNulls();
            writer.setSerializeNulls(true);
            writer.nullValue();
            writer.setSerializeNulls(serializeNulls);
            return;
        }
        writer.beginObject();
        writer.name("type").value(identifier.getType());
        writer.name("id").value(identifier.getId());
        if (identifier.getMeta() != null) {
            writer.name("meta");
            writeBuffer(writer, identifier.getMeta());
        }
        writer.endObject();
    }

    /** Reads a relationship object's "data" into a HasOne (object or null) or HasMany (array). */
    static Object readRelationship(JsonReader reader, boolean many) throws IOException {
        HasOne<Resource> one = many ? null : new HasOne<Resource>();
        HasMany<Resource> hasMany = many ? new HasMany<Resource>() : null;
        reader.beginObject();
        while (reader.hasNext()) {
            if (!"data".equals(reader.nextName())) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    ResourceIdentifier identifier = readIdentifier(reader);
                    if (identifier == null) {
                        continue;
                    }
                    if (many) {
                        hasMany.add(identifier);
                    } else if (one.getLinkage() == null) {
                        one.set(identifier);
                    }
                }
                reader.endArray();
            } else {
                ResourceIdentifier identifier = readIdentifier(reader);
                if (identifier != null) {
                    if (many) {
                        hasMany.add(identifier);
                    } else {
                        one.set(identifier);
                    }
                }
            }
        }
        reader.endObject();
        return many ? hasMany : one;
    }

    static void writeRelationship(JsonWriter writer, Object relationship) throws IOException {
        writer.beginObject();
        writer.name("data");
        if (relationship instanceof HasMany) {
            writer.beginArray();
            for (ResourceIdentifier identifier : (HasMany<?>) relationship) {
                writeIdentifier(writer, identifier);
            }
            writer.endArray();
        } else {
            writeIdentifier(writer, ((HasOne<?>) relationship).getLinkage());
        }
        writer.endObject();
    }

    // ---- adapters ----

    static final class JsonBufferAdapter extends JsonAdapter<JsonBuffer<?>> {
        @Override
        public JsonBuffer<?> fromJson(JsonReader reader) throws IOException {
            return readBuffer(reader);
        }

        @Override
        public void toJson(JsonWriter writer, JsonBuffer<?> value) throws IOException {
            writeBuffer(writer, value);
        }
    }

    static final class IdentifierAdapter extends JsonAdapter<ResourceIdentifier> {
        IdentifierAdapter(Moshi moshi) {
        }

        @Override
        public ResourceIdentifier fromJson(JsonReader reader) throws IOException {
            return readIdentifier(reader);
        }

        @Override
        public void toJson(JsonWriter writer, ResourceIdentifier value) throws IOException {
            writeIdentifier(writer, value);
        }
    }

    static final class HasOneAdapter extends JsonAdapter<HasOne<?>> {
        HasOneAdapter(Moshi moshi) {
        }

        @Override
        public HasOne<?> fromJson(JsonReader reader) throws IOException {
            return (HasOne<?>) readRelationship(reader, false);
        }

        @Override
        public void toJson(JsonWriter writer, HasOne<?> value) throws IOException {
            writeRelationship(writer, value);
        }
    }

    static final class HasManyAdapter extends JsonAdapter<HasMany<?>> {
        HasManyAdapter(Moshi moshi) {
        }

        @Override
        public HasMany<?> fromJson(JsonReader reader) throws IOException {
            return (HasMany<?>) readRelationship(reader, true);
        }

        @Override
        public void toJson(JsonWriter writer, HasMany<?> value) throws IOException {
            writeRelationship(writer, value);
        }
    }

    /** Reads a resource object as the class its "type" names; writes any resource by its class. */
    static final class PolymorphicResourceAdapter extends JsonAdapter<Resource> {
        private final ResourceAdapterFactory factory;
        private final Moshi moshi;
        private final Class<? extends Resource> expected;
        private final Map<Class<?>, ResourceAdapter<?>> adapters = new java.util.concurrent.ConcurrentHashMap<>();

        PolymorphicResourceAdapter(ResourceAdapterFactory factory, Moshi moshi, Class<? extends Resource> expected) {
            this.factory = factory;
            this.moshi = moshi;
            this.expected = expected;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private ResourceAdapter<Resource> adapterFor(Class<?> clazz) {
            ResourceAdapter<?> adapter = adapters.get(clazz);
            if (adapter == null) {
                adapter = new ResourceAdapter(clazz, moshi);
                adapters.put(clazz, adapter);
            }
            return (ResourceAdapter<Resource>) adapter;
        }

        @Override
        public Resource fromJson(JsonReader reader) throws IOException {
            String type = null;
            JsonReader peek = reader.peekJson();
            peek.beginObject();
            while (peek.hasNext()) {
                if ("type".equals(peek.nextName())) {
                    type = readString(peek);
                    break;
                }
                peek.skipValue();
            }
            peek.close();
            Class<? extends Resource> clazz = factory.typeMap.get(type);
            if (clazz == null || !expected.isAssignableFrom(clazz)) {
                if (expected != Resource.class && !java.lang.reflect.Modifier.isAbstract(expected.getModifiers())) {
                    clazz = expected;
                } else {
                    clazz = factory.classOf(type);
                }
            }
            if (clazz == null) {
                throw new JsonDataException("No resource class registered for type '" + type + "' at " + reader.getPath());
            }
            return adapterFor(clazz).fromJson(reader);
        }

        @Override
        public void toJson(JsonWriter writer, Resource value) throws IOException {
            adapterFor(value.getClass()).toJson(writer, value);
        }
    }

    /** Reads and writes a top-level document; its primary data is read as [dataClass]. */
    static final class DocumentAdapter extends JsonAdapter<Document> {
        private final Class<?> documentClass;
        private final PolymorphicResourceAdapter resources;
        private final PolymorphicResourceAdapter dataAdapter;

        DocumentAdapter(Class<?> documentClass, ResourceAdapterFactory factory, Moshi moshi) {
            this(documentClass, factory, moshi, Resource.class);
        }

        DocumentAdapter(Class<?> documentClass, ResourceAdapterFactory factory, Moshi moshi,
                        Class<? extends Resource> dataClass) {
            this.documentClass = documentClass;
            this.resources = new PolymorphicResourceAdapter(factory, moshi, Resource.class);
            this.dataAdapter = new PolymorphicResourceAdapter(factory, moshi, dataClass);
        }

        @Override
        public Document fromJson(JsonReader reader) throws IOException {
            List<Resource> data = new ArrayList<>();
            boolean array = false;
            boolean hasData = false;
            List<Resource> included = new ArrayList<>();
            ObjectDocument<Resource> top = new ObjectDocument<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull();
                    if ("data".equals(name)) {
                        hasData = true;
                    }
                    continue;
                }
                switch (name) {
                    case "data":
                        hasData = true;
                        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                            array = true;
                            reader.beginArray();
                            while (reader.hasNext()) {
                                data.add(dataAdapter.fromJson(reader));
                            }
                            reader.endArray();
                        } else {
                            data.add(dataAdapter.fromJson(reader));
                        }
                        break;
                    case "included":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            included.add(resources.fromJson(reader));
                        }
                        reader.endArray();
                        break;
                    case "meta":
                        top.setMeta(readBuffer(reader));
                        break;
                    case "links":
                        top.setLinks(readBuffer(reader));
                        break;
                    case "jsonapi":
                        top.setJsonApi(readBuffer(reader));
                        break;
                    case "errors":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            top.getErrors().add(readBuffer(reader));
                        }
                        reader.endArray();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            for (Resource r : included) {
                top.addInclude(r);
            }
            boolean wantArray = ArrayDocument.class.isAssignableFrom(documentClass)
                    || (documentClass == Document.class && array);
            Document document;
            if (wantArray) {
                ArrayDocument<Resource> arrayDocument = new ArrayDocument<>();
                arrayDocument.addAll(data);
                document = arrayDocument;
            } else {
                ObjectDocument<Resource> objectDocument = new ObjectDocument<>();
                if (hasData) {
                    objectDocument.set(data.isEmpty() ? null : data.get(0));
                }
                document = objectDocument;
            }
            document.copyTopLevel(top);
            return document;
        }

        @Override
        public void toJson(JsonWriter writer, Document value) throws IOException {
            writer.beginObject();
            writer.name("data");
            if (value instanceof ArrayDocument) {
                writer.beginArray();
                for (Object r : (ArrayDocument<?>) value) {
                    writeData(writer, r);
                }
                writer.endArray();
            } else {
                Object r = ((ObjectDocument<?>) value).get();
                if (r == null) {
                    boolean serializeNulls = writer.getSerializeNulls();
                    writer.setSerializeNulls(true);
                    writer.nullValue();
                    writer.setSerializeNulls(serializeNulls);
                } else {
                    writeData(writer, r);
                }
            }
            if (!value.getIncluded().isEmpty()) {
                writer.name("included").beginArray();
                for (Resource r : value.getIncluded()) {
                    resources.toJson(writer, r);
                }
                writer.endArray();
            }
            if (value.getMeta() != null) {
                writer.name("meta");
                writeBuffer(writer, value.getMeta());
            }
            if (value.getLinks() != null) {
                writer.name("links");
                writeBuffer(writer, value.getLinks());
            }
            writer.endObject();
        }

        private void writeData(JsonWriter writer, Object r) throws IOException {
            if (r instanceof Resource) {
                resources.toJson(writer, (Resource) r);
            } else {
                writeIdentifier(writer, (ResourceIdentifier) r);
            }
        }
    }
}
