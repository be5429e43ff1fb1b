// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the constructor maker: new instances come from the class's no-argument constructor.
package com.google.gson.jpush.internal;

import java.lang.reflect.Constructor;

public final class f {

    public <T> ae<T> a(com.google.gson.jpush.a.a<T> type) {
        final Class<? super T> raw = type.a();
        return new ae<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T a() {
                try {
                    Constructor<? super T> constructor = raw.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create " + raw, e);
                }
            }
        };
    }
}
