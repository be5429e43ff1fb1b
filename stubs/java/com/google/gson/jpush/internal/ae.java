// Stand-in for the JSON library inside the push SDK (own code, written from its two given files):
// an object constructor, which makes a new empty instance.
package com.google.gson.jpush.internal;

public interface ae<T> {
    T a();
}
