/*
 * Gets an Unsafe instance by scanning Unsafe's declared fields, making each accessible and
 * returning the first whose static value is an Unsafe, or null if none is. run() exposes this as a
 * PrivilegedExceptionAction.
 */
package app.ui;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
	public static Unsafe getUnsafe() throws IllegalAccessException {
		for (Field field : Unsafe.class.getDeclaredFields()) {
			field.setAccessible(true);
			Object obj = field.get(null);
			Class<Unsafe> cls = Unsafe.class;
			if (cls.isInstance(obj)) {
				return (Unsafe) cls.cast(obj);
			}
		}
		return null;
	}

	@Override
	public final Object run() throws IllegalAccessException {
		return getUnsafe();
	}
}
