/*
 * Orders contacts by sort key, placing every "#" key before all other keys and comparing the rest
 * with String.compareTo; two "#" keys compare equal.
 */
package com.galdabex.homeandschool.tool;

import com.galdabex.homeandschool.entity.ContactEntity;

import java.util.Comparator;

public class PinYinComparator implements Comparator<ContactEntity> {

    @Override
    public int compare(ContactEntity lhs, ContactEntity rhs) {
        String one = lhs.getSortKey();
        String two = rhs.getSortKey();
        if (two.equals("#")) {
            return one.equals("#") ? 0 : 1;
        }else  if(one.equals("#")){
            return -1;
        }
        return one.compareTo(two);
    }
}
