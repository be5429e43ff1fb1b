// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the adapter annotation's factory: makes the adapter that a field's annotation (annotations.b) names.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.k;
import com.google.gson.jpush.internal.f;

final class g {

    private g() {
    }

    static al<?> a(f constructors, k library, com.google.gson.jpush.a.a<?> type,
            com.google.gson.jpush.annotations.b annotation) {
        Object adapter = constructors.a(com.google.gson.jpush.a.a.a(annotation.a())).a();
        if (adapter instanceof al) {
            return (al<?>) adapter;
        }
        if (adapter instanceof am) {
            return ((am) adapter).a(library, type);
        }
        throw new IllegalArgumentException(annotation.a() + " is neither an adapter nor an adapter factory");
    }
}
