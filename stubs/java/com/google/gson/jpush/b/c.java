// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the kinds of token that the reader can be at.
package com.google.gson.jpush.b;

public enum c {
    BEGIN_OBJECT, END_OBJECT, BEGIN_ARRAY, END_ARRAY, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
