/*
 * Stand-in for moe.banana:moshi-jsonapi's Retrofit converter (not served): converts response
 * bodies that are JSON:API documents into a Document, a resource (the document's data) or a list
 * or array of resources, and request bodies that are resources, lists of resources or documents
 * into JSON:API documents. Other types are left to the next converter factory.
 */
package moe.banana.jsonapi2.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import moe.banana.jsonapi2.ArrayDocument;
import moe.banana.jsonapi2.Document;
import moe.banana.jsonapi2.ObjectDocument;
import moe.banana.jsonapi2.Resource;
import moe.banana.jsonapi2.ResourceIdentifier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonApiConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/vnd.api+json");

    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    public static JsonApiConverterFactory create() {
        return create(new Moshi.Builder().build());
    }

    /** The resource class of a list, collection or array type, else null. */
    private static Class<?> elementResourceClass(Type type) {
        Class<?> raw = Types.getRawType(type);
        Type element = null;
        if (raw.isArray()) {
            element = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : raw.getComponentType();
        } else if (Collection.class.isAssignableFrom(raw) && type instanceof ParameterizedType) {
            element = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        if (element == null) {
            return null;
        }
        Class<?> elementRaw = Types.getRawType(element);
        return Resource.class.isAssignableFrom(elementRaw) ? elementRaw : null;
    }

    private JsonAdapter<Document> documentAdapter(Class<?> documentClass) {
        @SuppressWarnings("unchecked")
        JsonAdapter<Document> adapter = (JsonAdapter<Document>) (JsonAdapter<?>) moshi.adapter(documentClass);
        return adapter;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> raw = Types.getRawType(type);
        if (Document.class.isAssignableFrom(raw)) {
            final JsonAdapter<Document> adapter = documentAdapter(raw);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try (ResponseBody body = value) {
                        return adapter.fromJson(body.source());
                    }
                }
            };
        }
        if (Resource.class.isAssignableFrom(raw)) {
            final JsonAdapter<Document> adapter = documentAdapter(Document.class);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try (ResponseBody body = value) {
                        Document document = adapter.fromJson(body.source());
                        if (document instanceof ArrayDocument) {
                            ArrayDocument<?> array = (ArrayDocument<?>) document;
                            return array.isEmpty() ? null : raw.cast(array.get(0));
                        }
                        return raw.cast(((ObjectDocument<?>) document).get());
                    }
                }
            };
        }
        final Class<?> element = elementResourceClass(type);
        if (element != null) {
            final JsonAdapter<Document> adapter = documentAdapter(Document.class);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try (ResponseBody body = value) {
                        Document document = adapter.fromJson(body.source());
                        List<Object> list = new ArrayList<>();
                        if (document instanceof ArrayDocument) {
                            list.addAll((ArrayDocument<?>) document);
                        } else if (((ObjectDocument<?>) document).get() != null) {
                            list.add(((ObjectDocument<?>) document).get());
                        }
                        if (raw.isArray()) {
                            Object array = java.lang.reflect.Array.newInstance(element, list.size());
                            for (int i = 0; i < list.size(); i++) {
                                java.lang.reflect.Array.set(array, i, list.get(i));
                            }
                            return array;
                        }
                        return list;
                    }
                }
            };
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final Class<?> raw = Types.getRawType(type);
        final boolean isDocument = Document.class.isAssignableFrom(raw);
        final boolean isResource = Resource.class.isAssignableFrom(raw);
        final boolean isList = !isDocument && elementResourceClass(type) != null;
        if (!isDocument && !isResource && !isList) {
            return null;
        }
        final JsonAdapter<Document> adapter = documentAdapter(Document.class);
        return new Converter<Object, RequestBody>() {
            @Override
            @SuppressWarnings("unchecked")
            public RequestBody convert(Object value) throws IOException {
                Document document;
                if (value instanceof Document) {
                    document = (Document) value;
                } else if (value instanceof Resource) {
                    Resource resource = (Resource) value;
                    Document own = resource.getDocument();
                    if (own instanceof ObjectDocument && ((ObjectDocument<?>) own).get() == resource) {
                        document = own;
                    } else {
                        ObjectDocument<Resource> single = new ObjectDocument<>();
                        single.set(resource);
                        resource.setDocument(own);
                        document = single;
                    }
                } else {
                    ArrayDocument<ResourceIdentifier> array = new ArrayDocument<>();
                    Iterable<?> items = value.getClass().isArray()
                            ? java.util.Arrays.asList((Object[]) value) : (Iterable<?>) value;
                    List<Document> previous = new ArrayList<>();
                    for (Object item : items) {
                        previous.add(item instanceof Resource ? ((Resource) item).getDocument() : null);
                        array.add((ResourceIdentifier) item);
                    }
                    Buffer buffer = new Buffer();
                    adapter.toJson(buffer, array);
                    // Writing must not move the resources out of the documents they belong to.
                    for (int i = 0; i < array.size(); i++) {
                        if (array.get(i) instanceof Resource) {
                            ((Resource) array.get(i)).setDocument(previous.get(i));
                        }
                    }
                    return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
                }
                Buffer buffer = new Buffer();
                adapter.toJson(buffer, document);
                return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
            }
        };
    }
}
