// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// a type adapter, which reads one value of its type from the reader.
package com.google.gson.jpush;

public abstract class al<T> {
    public abstract T a(com.google.gson.jpush.b.a reader);
}
