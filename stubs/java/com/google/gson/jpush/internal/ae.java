// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// an object constructor, which makes a new empty instance.
package com.google.gson.jpush.internal;

public interface ae<T> {
    T a();
}
