// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the reflective adapter: reads a JSON object into a new instance, field by field, skipping unknown names.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.b.c;
import com.google.gson.jpush.internal.ae;

import java.util.Map;

final class s<T> extends al<T> {
    private final ae<T> constructor;
    private final Map<String, t> fields;

    /** The byte only marks the constructor that q calls. */
    s(ae<T> constructor, Map<String, t> fields, byte unused) {
        this.constructor = constructor;
        this.fields = fields;
    }

    @Override
    public T a(com.google.gson.jpush.b.a reader) {
        if (reader.f() == c.NULL) {
            reader.nextNull();
            return null;
        }
        T instance = constructor.a();
        reader.beginObject();
        while (reader.hasNext()) {
            t field = fields.get(reader.nextName());
            if (field == null || !field.deserialized) {
                reader.skipValue();
            } else {
                try {
                    field.read(reader, instance);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        reader.endObject();
        return instance;
    }
}
