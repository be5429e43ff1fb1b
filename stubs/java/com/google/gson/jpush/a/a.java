// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the type token, a type together with its raw class.
package com.google.gson.jpush.a;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class a<T> {
    private final Type type;
    private final Class<? super T> raw;

    @SuppressWarnings("unchecked")
    private a(Type type) {
        this.type = type;
        if (type instanceof Class) {
            raw = (Class<? super T>) type;
        } else if (type instanceof ParameterizedType) {
            raw = (Class<? super T>) ((ParameterizedType) type).getRawType();
        } else {
            raw = (Class<? super T>) Object.class;
        }
    }

    public static a<?> a(Type type) {
        return new a<Object>(type);
    }

    /** The raw class. */
    public Class<? super T> a() {
        return raw;
    }

    /** The full type. */
    public Type b() {
        return type;
    }
}
