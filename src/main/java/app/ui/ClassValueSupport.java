/*
 * Records once, at class load, whether java.lang.ClassValue can be loaded; any Throwable leaves it
 * false.
 */
package app.ui;

public abstract class ClassValueSupport {
	public static final boolean available;

	static {
		boolean z = false;
		try {
			Class.forName("java.lang.ClassValue");
			z = true;
		} catch (Throwable unused) {
		}
		available = z;
	}
}
