/*
 * Builds a map of bound fields for a requested type by reflection and passes it, with an instance
 * creator taken from a_3, to a new s. The walk starts at the type's class and climbs each
 * superclass up to Object. It keeps every declared field that c does not exclude for at least one
 * direction. Each kept field is made accessible, its generic type is resolved against the subtype,
 * and it is entered under every name it declares. A name entered twice makes the walk throw
 * IllegalArgumentException.
 */
package com.google.gson.jpush.internal.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class q
  implements com.google.gson.jpush.am
{
  private static final String z;
  final com.google.gson.jpush.internal.f a_3;
  private final com.google.gson.jpush.j b_3;
  private final com.google.gson.jpush.internal.s c;

  /**
   * Builds the string z, used in the duplicate-name message, by XOR-ing each char with a key
   * picked by its index mod 5.
   */
  static
  {
    char[] arrayOfChar1 = "".toCharArray();
    int i = arrayOfChar1.length;
    int j = 0;
    if ((i == 1) || (i > j))
    {
      do
      {
        int k = j;
        char[] arrayOfChar2 = arrayOfChar1;
        while (true)
        {
          char ch = arrayOfChar2[j];
          int m;
          switch (k % 5)
          {
          case 0:
            m = 23;
            break;
          case 1:
            m = 10;
            break;
          case 2:
            m = 127;
            break;
          case 3:
            m = 40;
            break;
          default:
            m = 86;
          }
          arrayOfChar2[j] = (char)(m ^ ch);
          j = k + 1;
          if (i != 0)
            break;
          arrayOfChar2 = arrayOfChar1;
          k = j;
          j = i;
        }
      }
      while (i > j);
    }
    z = new String(arrayOfChar1).intern();
  }

  public q(com.google.gson.jpush.internal.f constructors, com.google.gson.jpush.j namingStrategy, com.google.gson.jpush.internal.s excluder)
  {
    this.a_3 = constructors;
    this.b_3 = namingStrategy;
    this.c = excluder;
  }

  /**
   * An annotations.b on the field lets g.a supply the adapter. When there is no annotation, or g.a
   * returns null, the adapter comes from library.a for the field's type token.
   */
  static com.google.gson.jpush.al access$5200(q factory, com.google.gson.jpush.k library, Field field, com.google.gson.jpush.a.a fieldTypeToken)
  {
    com.google.gson.jpush.annotations.b annotation = field.getAnnotation(com.google.gson.jpush.annotations.b.class);
    if (annotation != null)
    {
      com.google.gson.jpush.al adapter = g.a(factory.a_3, library, fieldTypeToken, annotation);
      if (adapter != null)
        return adapter;
    }
    return library.a(fieldTypeToken);
  }

  /**
   * Without an annotations.c the single name is what b_3.a gives for the field. With it, a() comes
   * first, followed by each entry of b() in order, so a() "id" and b() {"ident", "key"} give [id,
   * ident, key].
   */
  private List<String> a(Field field)
  {
    com.google.gson.jpush.annotations.c annotation = field.getAnnotation(com.google.gson.jpush.annotations.c.class);
    List<String> names = new LinkedList<String>();
    if (annotation == null)
    {
      names.add(this.b_3.a(field));
    }
    else
    {
      names.add(annotation.a());
      names.addAll(Arrays.asList(annotation.b()));
    }
    return names;
  }

  private Map<String, t> a(com.google.gson.jpush.k library, com.google.gson.jpush.a.a<?> type, Class<?> raw)
  {
    Map<String, t> result = new LinkedHashMap<String, t>();
    // Interfaces get an empty map at once, before any field lookup.
    if (raw.isInterface())
      return result;
    Type declaredType = type.b();
    while (raw != Object.class)
    {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields)
      {
        boolean serialize = a(field, true);
        boolean deserialize = a(field, false);
        // A field excluded for both directions is skipped entirely and never made accessible.
        if (serialize || deserialize)
        {
          // Made accessible so that private and protected fields can later be read and written
          // through reflection.
          field.setAccessible(true);
          // Resolving against the current type turns a type variable declared in a superclass into
          // the subtype's actual argument.
          Type fieldType = com.google.gson.jpush.internal.b.a(type.b(), raw, field.getGenericType());
          List<String> names = a(field);
          t previous = null;
          for (int n = 0; n < names.size(); n++)
          {
            String name = names.get(n);
            // only the first name keeps the first flag
            if (n != 0)
              serialize = false;
            com.google.gson.jpush.a.a fieldTypeToken = com.google.gson.jpush.a.a.a(fieldType);
            boolean primitive = com.google.gson.jpush.internal.af.a(fieldTypeToken.a());
            // Extra names end up deserialize-only. With names [id, ident] and both flags true, id
            // is both written and read, while ident is only read.
            t replaced = result.put(name, new r(this, name, serialize, deserialize, library, field, fieldTypeToken, primitive));
            // previous keeps the first entry this field displaced, so a later name without a clash
            // cannot hide an earlier clash.
            if (previous == null)
              previous = replaced;
          }
          // The clash is reported only after all of the field's names are entered. The message
          // joins declaredType, z and the displaced entry's g.
          if (previous != null)
            throw new IllegalArgumentException(declaredType + z + previous.g);
        }
      }
      // Moves up one level by resolving the superclass's generic form against the current type, so
      // inherited fields see concrete type arguments. Subclass names are entered first, so a
      // superclass field reusing one of them throws. The loop stops at Object, whose fields are
      // never bound.
      type = com.google.gson.jpush.a.a.a(com.google.gson.jpush.internal.b.a(type.b(), raw, raw.getGenericSuperclass()));
      raw = type.a();
    }
    return result;
  }

  private boolean a(Field field, boolean serialize)
  {
    return !this.c.a(field.getType(), serialize) && !this.c.a(field, serialize);
  }

  @Override
  public final <T> com.google.gson.jpush.al<T> a(com.google.gson.jpush.k library, com.google.gson.jpush.a.a<T> type)
  {
    Class<? super T> raw = type.a();
    // Primitive classes such as int are not assignable to Object, so they get null here.
    if (!Object.class.isAssignableFrom(raw))
      return null;
    com.google.gson.jpush.internal.ae<T> constructor = this.a_3.a(type);
    return new s<T>(constructor, a(library, type, raw), (byte)0);
  }
}
