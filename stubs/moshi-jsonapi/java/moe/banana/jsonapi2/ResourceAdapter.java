/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): reads and writes one resource object of a
 * given class. Every instance field declared below Resource is an attribute (named by @Json's name,
 * else the field name) read through Moshi, except HasOne/HasMany fields, which are relationships.
 * Static, transient and synthetic fields are left out; null values are neither read nor written.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ResourceAdapter<T extends Resource> extends JsonAdapter<T> {

    private final Class<T> clazz;
    private final Moshi moshi;
    private final Map<String, Field> attributeFields = new LinkedHashMap<>();
    private final Map<String, JsonAdapter<Object>> attributeAdapters = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Field> relationshipFields = new LinkedHashMap<>();

    ResourceAdapter(Class<T> clazz, Moshi moshi) {
        this.clazz = clazz;
        this.moshi = moshi;
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Resource.class && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(c);
        }
        Collections.reverse(hierarchy);
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getName().contains("$")) {
                    continue;
                }
                Json json = field.getAnnotation(Json.class);
                if (json != null && json.ignore()) {
                    continue;
                }
                String name = json != null && !"\u0000".equals(json.name()) ? json.name() : field.getName();
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == HasOne.class || type == HasMany.class) {
                    relationshipFields.put(name, field);
                } else {
                    attributeFields.put(name, field);
                }
            }
        }
    }

    private JsonAdapter<Object> attributeAdapter(String name) {
        JsonAdapter<Object> adapter = attributeAdapters.get(name);
        if (adapter == null) {
            Field field = attributeFields.get(name);
            Set<Annotation> qualifiers = new LinkedHashSet<>();
            for (Annotation a : field.getAnnotations()) {
                if (a.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                    qualifiers.add(a);
                }
            }
            adapter = moshi.adapter(field.getGenericType(), qualifiers);
            attributeAdapters.put(name, adapter);
        }
        return adapter;
    }

    private T newInstance() {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field f = unsafeClass.getDeclaredField("theUnsafe");
                f.setAccessible(true);
                Object unsafe = f.get(null);
                T instance = clazz.cast(unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, clazz));
                JsonApi api = clazz.getAnnotation(JsonApi.class);
                if (api != null) {
                    instance.setType(api.type());
                }
                return instance;
            } catch (Exception e2) {
                throw new IllegalArgumentException("Cannot create " + clazz.getName(), e2);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        T resource = newInstance();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                continue;
            }
            switch (name) {
                case "type":
                    resource.setType(ResourceAdapterFactory.readString(reader));
                    break;
                case "id":
                    resource.setId(ResourceAdapterFactory.readString(reader));
                    break;
                case "meta":
                    resource.setMeta(ResourceAdapterFactory.readBuffer(reader));
                    break;
                case "links":
                    resource.setLinks(ResourceAdapterFactory.readBuffer(reader));
                    break;
                case "attributes":
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        Field field = attributeFields.get(key);
                        if (field == null || reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        set(field, resource, attributeAdapter(key).fromJson(reader));
                    }
                    reader.endObject();
                    break;
                case "relationships":
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        Field field = relationshipFields.get(key);
                        if (field == null || reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        set(field, resource, ResourceAdapterFactory.readRelationship(reader, field.getType() == HasMany.class));
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return resource;
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        writer.beginObject();
        writer.name("type").value(value.getType());
        if (value.getId() != null) {
            writer.name("id").value(value.getId());
        }
        boolean open = false;
        for (Map.Entry<String, Field> entry : attributeFields.entrySet()) {
            Object v = get(entry.getValue(), value);
            if (v == null) {
                continue;
            }
            if (!open) {
                writer.name("attributes").beginObject();
                open = true;
            }
            writer.name(entry.getKey());
            attributeAdapter(entry.getKey()).toJson(writer, v);
        }
        if (open) {
            writer.endObject();
        }
        open = false;
        for (Map.Entry<String, Field> entry : relationshipFields.entrySet()) {
            Object v = get(entry.getValue(), value);
            if (v == null) {
                continue;
            }
            if (!open) {
                writer.name("relationships").beginObject();
                open = true;
            }
            writer.name(entry.getKey());
            ResourceAdapterFactory.writeRelationship(writer, v);
        }
        if (open) {
            writer.endObject();
        }
        if (value.getMeta() != null) {
            writer.name("meta");
            ResourceAdapterFactory.writeBuffer(writer, value.getMeta());
        }
        writer.endObject();
    }
}
