// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// a factory that makes a type adapter for the types it knows, or answers null.
package com.google.gson.jpush;

public interface am {
    <T> al<T> a(k library, com.google.gson.jpush.a.a<T> type);
}
