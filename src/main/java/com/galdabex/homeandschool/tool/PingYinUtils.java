/*
 * Returns the index letter for a name, using the pinyin initial for a Chinese first character, or
 * "#" for empty input and anything that does not map to A to Z.
 */
package com.galdabex.homeandschool.tool;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PingYinUtils {

    /**
     * 取名字首字的大写首字母（汉字取拼音首字母），其它情况返回"#"
     */
    public static String getSimpleCharsOfStringByTrim(String str) {
        if (str == null || str.trim().length() == 0) {
            return "#";
        }
        char first = str.trim().charAt(0);
        // pinyin4j returns null for characters that are not Chinese, and the first character stays
        // as typed. For a Chinese character, the first reading, such as "li3", supplies 'l'.
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0) {
            first = pinyin[0].charAt(0);
        }
        first = Character.toUpperCase(first);
        // After upper-casing, "li3" gives "L" and "anna" gives "A", while a leading digit such as
        // '3' falls through to "#".
        if (first >= 'A' && first <= 'Z') {
            return String.valueOf(first);
        }
        return "#";
    }
}
