/*
 * Builds a four-string table once when the class loads and overrides a(a) to move a reader's state
 * forward, or to fail with a message assembled from that table. A reader of type h is passed to
 * its own o() instead. For any other reader, the state cached in i is used, computed through
 * access$5500 when it is 0, and only the values 12, 13 and 14 are accepted.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.reflect.h;
import com.google.gson.jpush.internal.u;

final class b extends u
{
  private static final String[] z;

  /**
   * Each round turns str1 into chars, XORs each char with a key chosen by its index mod 5, interns
   * the result and stores it at slot j. The switch on i advances the state: i goes -1, 0, 1, 2
   * while j goes 0, 1, 2, 3, so the slots fill in order and the loop exits after the fourth.
   */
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
  public final void a(a reader)
  {
    if (reader instanceof h)
    {
      ((h)reader).o();
    }
    else
    {
      int peeked = reader.i;
      if (peeked == 0)
      {
        // A cached 0 means no value is held yet, so one is computed before the checks below.
        peeked = a.access$5500(reader);
      }
      // Mapping: 13 becomes 9, 12 becomes 8 and 14 becomes 10. The reader's i is rewritten in
      // place, so later reads of i see the new value.
      if (peeked == 13)
      {
        reader.i = 9;
      }
      else if (peeked == 12)
      {
        reader.i = 8;
      }
      else if (peeked == 14)
      {
        reader.i = 10;
      }
      else
      {
        // Any other state throws IllegalStateException, with z[2], z[1], z[0] and z[3] interleaved
        // with values read from the reader.
        throw new IllegalStateException(new StringBuilder(z[2]).append(reader.f()).append(z[1])
            .append(a.access$5600(reader)).append(z[0]).append(reader.u()).append(z[3])
            .append(reader.q()).toString());
      }
    }
  }
}
