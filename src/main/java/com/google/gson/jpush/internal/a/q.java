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

  public q(com.google.gson.jpush.internal.f paramConstructorConstructor, com.google.gson.jpush.j paramFieldNamingStrategy, com.google.gson.jpush.internal.s paramExcluder)
  {
    this.a_3 = paramConstructorConstructor;
    this.b_3 = paramFieldNamingStrategy;
    this.c = paramExcluder;
  }

  static com.google.gson.jpush.al access$5200(q paramFactory, com.google.gson.jpush.k paramGson, Field paramField, com.google.gson.jpush.a.a paramTypeToken)
  {
    com.google.gson.jpush.annotations.b localAnnotation = paramField.getAnnotation(com.google.gson.jpush.annotations.b.class);
    com.google.gson.jpush.al localAdapter;
    if (localAnnotation != null)
    {
      localAdapter = g.a(paramFactory.a_3, paramGson, paramTypeToken, localAnnotation);
      if (localAdapter != null)
        return localAdapter;
    }
    localAdapter = paramGson.a(paramTypeToken);
    return localAdapter;
  }

  private List<String> a(Field paramField)
  {
    com.google.gson.jpush.j localNamingStrategy = this.b_3;
    com.google.gson.jpush.annotations.c localAnnotation = paramField.getAnnotation(com.google.gson.jpush.annotations.c.class);
    List<String> localList = new LinkedList<String>();
    if (localAnnotation == null)
    {
      String str1 = localNamingStrategy.a(paramField);
      localList.add(str1);
    }
    else
    {
      String str2 = localAnnotation.a();
      localList.add(str2);
      String[] arrayOfString = localAnnotation.b();
      localList.addAll(Arrays.asList(arrayOfString));
    }
    return localList;
  }

  private Map<String, t> a(com.google.gson.jpush.k paramGson, com.google.gson.jpush.a.a<?> paramTypeToken, Class<?> paramClass)
  {
    Map<String, t> localMap = new LinkedHashMap<String, t>();
    if (paramClass.isInterface())
      return localMap;
    Type localType1 = paramTypeToken.b();
    while (paramClass != Object.class)
    {
      Field[] arrayOfField = paramClass.getDeclaredFields();
      for (Field localField : arrayOfField)
      {
        boolean localIncludedWhenTrue = a(localField, true);
        boolean localIncludedWhenFalse = a(localField, false);
        if ((localIncludedWhenTrue) || (localIncludedWhenFalse))
        {
          localField.setAccessible(true);
          Type localType2 = com.google.gson.jpush.internal.b.a(paramTypeToken.b(), paramClass, localField.getGenericType());
          List<String> localList = a(localField);
          t localPrevious = null;
          for (int n = 0; n < localList.size(); n++)
          {
            String str = localList.get(n);
            // only the first name keeps the first flag
            if (n != 0)
              localIncludedWhenTrue = false;
            com.google.gson.jpush.a.a localTypeToken = com.google.gson.jpush.a.a.a(localType2);
            boolean localTypeCheck = com.google.gson.jpush.internal.af.a((Type)localTypeToken.a());
            t localReplaced = localMap.put(str, new r(this, str, localIncludedWhenTrue, localIncludedWhenFalse, paramGson, localField, localTypeToken, localTypeCheck));
            if (localPrevious == null)
              localPrevious = localReplaced;
          }
          if (localPrevious != null)
            throw new IllegalArgumentException(localType1 + z + localPrevious.g);
        }
      }
      paramTypeToken = com.google.gson.jpush.a.a.a(com.google.gson.jpush.internal.b.a(paramTypeToken.b(), paramClass, paramClass.getGenericSuperclass()));
      paramClass = paramTypeToken.a();
    }
    return localMap;
  }

  private boolean a(Field paramField, boolean paramBoolean)
  {
    com.google.gson.jpush.internal.s localExcluder = this.c;
    return (!localExcluder.a(paramField.getType(), paramBoolean)) && (!localExcluder.a(paramField, paramBoolean));
  }

  @Override
  public final <T> com.google.gson.jpush.al<T> a(com.google.gson.jpush.k paramGson, com.google.gson.jpush.a.a<T> paramTypeToken)
  {
    Class<? super T> localClass1 = paramTypeToken.a();
    Class<Object> localClass2 = Object.class;
    boolean bool = localClass2.isAssignableFrom(localClass1);
    if (!bool)
      return null;
    com.google.gson.jpush.internal.ae localConstructor = this.a_3.a(paramTypeToken);
    Map<String, t> localMap = a(paramGson, paramTypeToken, localClass1);
    s<T> localAdapter = new s<T>(localConstructor, localMap, (byte)0);
    return localAdapter;
  }
}
