// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the excluder: static, transient and synthetic fields and anonymous or local classes are not bound.
package com.google.gson.jpush.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class s {

    public boolean a(Class<?> type, boolean serialize) {
        return type.isAnonymousClass() || type.isLocalClass();
    }

    public boolean a(Field field, boolean serialize) {
        return (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic();
    }
}
