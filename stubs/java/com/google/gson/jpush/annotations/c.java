// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the name annotation: the field's JSON name (a) and the other names it is also read from (b).
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c {
    String a();

    String[] b() default {};
}
