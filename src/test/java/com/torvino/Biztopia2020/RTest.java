/*
 * Checks through reflection that the int fields of each class nested in R follow the resource id
 * layout, with one type byte per nested class.
 */
package com.torvino.Biztopia2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RTest {
	/** Every id is 0x7fTTEEEE: package 0x7f, one type byte a class, entries 0 to n-1. */
	@Test
	public void idsFollowTheResourceTableRule() throws Exception {
		Set<Integer> types = new HashSet<>();
		for (Class<?> kind : R.class.getDeclaredClasses()) {
			Field[] fields = kind.getDeclaredFields();
			// The type byte comes from the first field; a nested class with no fields makes
			// fields[0] throw.
			int type = (fields[0].getInt(null) >>> 16) & 0xff;
			assertTrue(kind.getSimpleName() + " shares type " + type, types.add(type));
			Set<Integer> entries = new HashSet<>();
			for (Field field : fields) {
				int id = field.getInt(null);
				String name = kind.getSimpleName() + "." + field.getName();
				assertEquals(name, 0x7f, id >>> 24);
				assertEquals(name, type, (id >>> 16) & 0xff);
				int entry = id & 0xffff;
				// Entries below the field count that never repeat must fill 0 to n-1 exactly, so
				// three fields need entries 0, 1 and 2.
				assertTrue(name + " entry " + entry, entry < fields.length && entries.add(entry));
			}
		}
		// Each nested class added one distinct type, so this requires exactly five nested classes.
		assertEquals(5, types.size());
	}
}
