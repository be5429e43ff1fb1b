// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the reader's internal access; the reader class (b.a) puts its one instance (b.b) in INSTANCE.
package com.google.gson.jpush.internal;

public abstract class u {
    public static u INSTANCE;

    /** Lets the name that the reader is at be read as a string value. */
    public abstract void a(com.google.gson.jpush.b.a reader);
}
