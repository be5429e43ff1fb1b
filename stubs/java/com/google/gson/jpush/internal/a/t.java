// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// a bound field: one JSON name of a class's field, and whether it is read.
package com.google.gson.jpush.internal.a;

abstract class t {
    final String g;
    final boolean deserialized;

    t(String name, boolean deserialized) {
        this.g = name;
        this.deserialized = deserialized;
    }

    /** Reads the value at the reader into this field of the target. */
    abstract void read(com.google.gson.jpush.b.a reader, Object target) throws IllegalAccessException;
}
