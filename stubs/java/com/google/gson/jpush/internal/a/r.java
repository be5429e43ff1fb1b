// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the bound field that the reflective factory (q) makes; it takes its field's adapter from q when it first reads.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.k;

import java.lang.reflect.Field;

final class r extends t {
    private final q factory;
    private final k library;
    private final Field field;
    private final com.google.gson.jpush.a.a<?> fieldType;
    private final boolean primitive;
    private al<?> adapter;

    r(q factory, String name, boolean serialize, boolean deserialize, k library, Field field,
            com.google.gson.jpush.a.a<?> fieldType, boolean primitive) {
        super(name, deserialize); // serialize: nothing here writes JSON
        this.factory = factory;
        this.library = library;
        this.field = field;
        this.fieldType = fieldType;
        this.primitive = primitive;
    }

    @Override
    void read(com.google.gson.jpush.b.a reader, Object target) throws IllegalAccessException {
        if (adapter == null) {
            adapter = q.access$5200(factory, library, field, fieldType);
        }
        Object value = adapter.a(reader);
        if (value != null || !primitive) {
            field.set(target, value);
        }
    }
}
