/*
 * Uses reflection to check that every static int field in R's nested classes has a distinct value,
 * that each nested class has its own upper 16 bits, and that every value has 0x7f as its top byte.
 */
package com.galdeza.app;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageAndOneTypePerClass() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer prefix = null;
            for (Field field : type.getDeclaredFields()) {
                // Passing null reads a static field, so this fails on any instance field or on a
                // field that can't be read as an int.
                int id = field.getInt(null);
                assertTrue(field + " repeats", ids.add(id));
                if (prefix == null) {
                    // The first field sets the class's upper 16 bits. For example, 0x7f030005
                    // gives 0x7f03, and no other class may then use 0x7f03.
                    prefix = id >>> 16;
                    assertTrue(type + " shares a type", types.add(prefix));
                }
                assertTrue(field + " is off its type", prefix == id >>> 16 && id >>> 24 == 0x7f);
            }
        }
    }
}
