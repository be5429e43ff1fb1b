// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the field naming strategy, which gives the JSON name of a field that has no name annotation.
package com.google.gson.jpush;

import java.lang.reflect.Field;

public interface j {
    String a(Field field);
}
