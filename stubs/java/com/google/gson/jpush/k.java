// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the library object, which hands out type adapters from its factories: strings, numbers and
// booleans, then the reflective factory (internal.a.q) for every other class.
package com.google.gson.jpush;

import com.google.gson.jpush.b.c;
import com.google.gson.jpush.internal.a.q;
import com.google.gson.jpush.internal.f;
import com.google.gson.jpush.internal.s;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class k {

    /** The scalar types read from a string or literal, each under its boxed type. */
    private static final Map<Class<?>, Class<?>> SCALARS = new HashMap<Class<?>, Class<?>>();

    static {
        SCALARS.put(String.class, String.class);
        SCALARS.put(int.class, Integer.class);
        SCALARS.put(Integer.class, Integer.class);
        SCALARS.put(long.class, Long.class);
        SCALARS.put(Long.class, Long.class);
        SCALARS.put(double.class, Double.class);
        SCALARS.put(Double.class, Double.class);
        SCALARS.put(boolean.class, Boolean.class);
        SCALARS.put(Boolean.class, Boolean.class);
    }

    private final List<am> factories = new ArrayList<am>();

    public k() {
        factories.add(new am() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> al<T> a(k library, com.google.gson.jpush.a.a<T> type) {
                Class<?> boxed = SCALARS.get(type.a());
                return boxed == null ? null : (al<T>) new Scalar(boxed);
            }
        });
        factories.add(new q(new f(), new j() {
            @Override
            public String a(Field field) {
                return field.getName();
            }
        }, new s()));
    }

    /** The adapter of the first factory that knows the type. */
    public <T> al<T> a(com.google.gson.jpush.a.a<T> type) {
        for (am factory : factories) {
            al<T> adapter = factory.a(this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("No adapter for " + type.b());
    }

    private static final class Scalar extends al<Object> {
        private final Class<?> type;

        Scalar(Class<?> type) {
            this.type = type;
        }

        @Override
        public Object a(com.google.gson.jpush.b.a reader) {
            if (reader.f() == c.NULL) {
                reader.nextNull();
                return null;
            }
            if (type == Boolean.class) {
                return reader.nextBoolean();
            }
            String value = reader.nextString();
            if (type == Integer.class) {
                return Integer.valueOf(value);
            }
            if (type == Long.class) {
                return Long.valueOf(value);
            }
            if (type == Double.class) {
                return Double.valueOf(value);
            }
            return value;
        }
    }
}
