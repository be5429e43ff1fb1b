// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the tree reader, as far as b.b needs it: it reads a tree already in memory (maps as objects, their
// keys as names, lists as arrays; strings, numbers, booleans and nulls) as the JSON reader reads text.
package com.google.gson.jpush.internal.reflect;

import com.google.gson.jpush.b.a;
import com.google.gson.jpush.b.c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class h extends a {
    /** The values still to read; an object being read is the iterator over its entries. */
    private final List<Object> stack = new ArrayList<Object>();

    public h(Object tree) {
        super("");
        stack.add(tree);
    }

    @Override
    public c f() {
        if (stack.isEmpty()) {
            return c.END_DOCUMENT;
        }
        Object top = stack.get(stack.size() - 1);
        if (top instanceof Iterator) {
            Iterator<?> entries = (Iterator<?>) top;
            if (!entries.hasNext()) {
                return c.END_OBJECT;
            }
            stack.add(entries.next());
            return c.NAME;
        }
        if (top instanceof Map.Entry) {
            return c.NAME;
        }
        if (top instanceof Map) {
            return c.BEGIN_OBJECT;
        }
        if (top instanceof List) {
            return c.BEGIN_ARRAY;
        }
        if (top instanceof Number) {
            return c.NUMBER;
        }
        if (top instanceof Boolean) {
            return c.BOOLEAN;
        }
        return top == null ? c.NULL : c.STRING;
    }

    private Object take(c expected) {
        c token = f();
        if (token != expected && !(expected == c.STRING && token == c.NUMBER)) {
            throw new IllegalStateException("Expected " + expected + " but was " + token);
        }
        return stack.remove(stack.size() - 1);
    }

    @Override
    public void beginObject() {
        stack.add(((Map<?, ?>) take(c.BEGIN_OBJECT)).entrySet().iterator());
    }

    @Override
    public void endObject() {
        take(c.END_OBJECT);
    }

    @Override
    public boolean hasNext() {
        c token = f();
        return token != c.END_OBJECT && token != c.END_DOCUMENT;
    }

    @Override
    public String nextName() {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) take(c.NAME);
        stack.add(entry.getValue());
        return String.valueOf(entry.getKey());
    }

    /** Name promotion: the name that the reader is at is read next as a string, then its value. */
    public void o() {
        String name = nextName();
        stack.add(name);
    }

    @Override
    public String nextString() {
        return String.valueOf(take(c.STRING));
    }

    @Override
    public boolean nextBoolean() {
        return (Boolean) take(c.BOOLEAN);
    }

    @Override
    public void nextNull() {
        take(c.NULL);
    }

    @Override
    public void skipValue() {
        take(f());
    }
}
