/*
 * Runs the push SDK's JSON classes on small model classes: read turns a class and a JSON string
 * into a bound object, and the promotion tests drive a reader directly to check when a property
 * name can be read as a value and when that call throws.
 */
package com.galdabex.homeandschool;

import com.google.gson.jpush.al;
import com.google.gson.jpush.annotations.b;
import com.google.gson.jpush.annotations.c;
import com.google.gson.jpush.b.a;
import com.google.gson.jpush.internal.reflect.h;
import com.google.gson.jpush.internal.u;
import com.google.gson.jpush.k;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The push SDK's JSON library: reflective binding (internal.a.q through k) and name promotion (b.b). */
public class GsonJpushTest {

    public static class Person {
        int age;
    }

    public static class Pupil extends Person {
        @c(a = "student_name", b = {"name"})
        String name;
        @c(a = "class_id")
        long classId;
        boolean audited;
        @b(a = Trimmed.class)
        String grade;
        /**
         * Transient, so the test expects "note":"x" to be ignored and the initializer's "kept" to
         * stay.
         */
        transient String note = "kept";
    }

    public static class Trimmed extends al<String> {
        @Override
        public String a(a reader) {
            // Strips outer whitespace, so " 一年级 " becomes "一年级".
            return reader.nextString().trim();
        }
    }

    /**
     * title claims the JSON name "name", which the field called name also has, so the read is
     * expected to fail even for "{}".
     */
    public static class Clash {
        @c(a = "name")
        String title;
        String name;
    }

    private static Object read(Class<?> type, String json) {
        return new k().a(com.google.gson.jpush.a.a.a(type)).a(new a(json));
    }

    @Test
    public void bindsObjectFieldsByTheirJsonNames() {
        // The unknown "photos" value nests an escaped quote and a null, and all of it must be
        // skipped.
        Pupil pupil = (Pupil) read(Pupil.class, "{\"name\":\"张小明\",\"class_id\":1,\"age\":8,\"audited\":true,"
                + "\"grade\":\" 一年级 \",\"note\":\"x\",\"photos\":[{\"url\":\"a\\\"b\"},null]}");
        assertEquals("张小明", pupil.name);
        assertEquals(1L, pupil.classId);
        assertEquals(8, pupil.age);
        assertTrue(pupil.audited);
        assertEquals("一年级", pupil.grade);
        assertEquals("kept", pupil.note);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesTwoFieldsUnderOneName() {
        read(Clash.class, "{}");
    }

    @Test
    public void promotionReadsTheNameAsAValue() {
        // The keys are double-quoted, single-quoted and bare, and each comes back as the same
        // string.
        a reader = new a("{\"5\":\"five\",'6':\"six\",7:\"seven\"}");
        reader.beginObject();
        for (String[] entry : new String[][] {{"5", "five"}, {"6", "six"}, {"7", "seven"}}) {
            u.INSTANCE.a(reader);
            assertEquals(entry[0], reader.nextString());
            assertEquals(entry[1], reader.nextString());
        }
        reader.endObject();

        h tree = new h(Collections.singletonMap(5, "five"));
        tree.beginObject();
        u.INSTANCE.a(tree);
        assertEquals("5", tree.nextString());
        assertEquals("five", tree.nextString());
    }

    @Test
    public void promotionAwayFromANameThrows() {
        a reader = new a("{\"5\":\"five\"}");
        // Before beginObject there is no name, so the call throws and the reader stays usable.
        try {
            u.INSTANCE.a(reader);
            fail();
        } catch (IllegalStateException expected) {
            reader.beginObject();
        }
        reader.nextName();
        // After nextName the reader is on the value, so the call throws again and "five" is still
        // read.
        try {
            u.INSTANCE.a(reader);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("five", reader.nextString());
        }
    }
}
