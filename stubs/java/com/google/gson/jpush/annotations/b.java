// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the adapter annotation: the field is read by this adapter (al) or this factory's adapter (am).
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
    Class<?> a();
}
