// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// primitives.
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class af {

    private af() {
    }

    public static boolean a(Type type) {
        return type instanceof Class && ((Class<?>) type).isPrimitive();
    }
}
