package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.reflect.h;
import com.google.gson.jpush.internal.u;

final class b extends u
{
  private static final String[] z;

  static
  {
    String[] arrayOfString1 = new String[4];
    String str1 = "";
    int i = -1;
    String[] arrayOfString2 = arrayOfString1;
    int j = 0;
    label:
    while (true)
    {
      char[] arrayOfChar1 = str1.toCharArray();
      int k = arrayOfChar1.length;
      int m;
      int n;
      if (k == 1)
      {
        m = 0;
        n = 0;
      }
      else
      {
        m = 0;
        n = 1;
      }
      while (true)
      {
        if (n == 0)
        {
          int i1 = m;
          char[] arrayOfChar2 = arrayOfChar1;
          while (true)
          {
            char ch = arrayOfChar2[m];
            int i2;
            switch (i1 % 5)
            {
            case 0:
              i2 = 110;
              break;
            case 1:
              i2 = 83;
              break;
            case 2:
              i2 = 97;
              break;
            case 3:
              i2 = 76;
              break;
            default:
              i2 = 115;
            }
            arrayOfChar2[m] = (char)(i2 ^ ch);
            m = i1 + 1;
            if (k != 0)
              break;
            arrayOfChar2 = arrayOfChar1;
            i1 = m;
            m = k;
          }
          n = 1;
          continue;
        }
        if (k <= m)
        {
          String str2 = new String(arrayOfChar1).intern();
          switch (i)
          {
          case 0:
            arrayOfString1[j] = str2;
            str1 = "";
            j = 2;
            arrayOfString1 = arrayOfString2;
            i = 1;
            continue label;
          case 1:
            arrayOfString1[j] = str2;
            j = 3;
            arrayOfString1 = arrayOfString2;
            str1 = "";
            i = 2;
            continue label;
          case 2:
            arrayOfString1[j] = str2;
            break label;
          default:
            arrayOfString1[j] = str2;
            str1 = "";
            j = 1;
            arrayOfString1 = arrayOfString2;
            i = 0;
            continue label;
          }
        }
        n = 0;
      }
    }
    z = arrayOfString2;
  }

  @Override
  public final void a(a paramJsonReader)
  {
    if ((paramJsonReader instanceof h))
    {
      h localJsonTreeReader = (h)paramJsonReader;
      localJsonTreeReader.o();
    }
    else
    {
      int i = paramJsonReader.i;
      if (i == 0)
      {
        i = a.access$5500(paramJsonReader);
      }
      if (i == 13)
      {
        paramJsonReader.i = 9;
      }
      else
      {
        int j = 12;
        if (i == j)
        {
          paramJsonReader.i = 8;
        }
        else
        {
          int k = 14;
          if (i == k)
          {
            paramJsonReader.i = 10;
          }
          else
          {
            String str = z[2];
            StringBuilder localStringBuilder = new StringBuilder(str).append(paramJsonReader.f());
            String str2 = z[1];
            StringBuilder localStringBuilder2 = localStringBuilder.append(str2);
            StringBuilder localStringBuilder3 = localStringBuilder2.append(a.access$5600(paramJsonReader));
            String str3 = z[0];
            StringBuilder localStringBuilder4 = localStringBuilder3.append(str3);
            StringBuilder localStringBuilder5 = localStringBuilder4.append(paramJsonReader.u());
            String str5 = z[3];
            StringBuilder localStringBuilder6 = localStringBuilder5.append(str5);
            String str7 = localStringBuilder6.append(paramJsonReader.q()).toString();
            IllegalStateException localIllegalStateException = new IllegalStateException(str7);
            throw localIllegalStateException;
          }
        }
      }
    }
  }
}
