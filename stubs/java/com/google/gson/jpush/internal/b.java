// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// type resolution: a field's type variable becomes the type argument that the context gives it.
package com.google.gson.jpush.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

public final class b {

    private b() {
    }

    public static Type a(Type context, Class<?> contextRaw, Type toResolve) {
        if (toResolve instanceof TypeVariable && context instanceof ParameterizedType
                && ((TypeVariable<?>) toResolve).getGenericDeclaration() == contextRaw) {
            int index = Arrays.asList(contextRaw.getTypeParameters()).indexOf(toResolve);
            return ((ParameterizedType) context).getActualTypeArguments()[index];
        }
        return toResolve;
    }
}
