/*
 * Looks up protobuf's ExtensionRegistry class once at load; registryClass stays null when that
 * class is absent.
 */
package app.ui;

public abstract class ExtensionRegistryLoader {
	public static final Class<?> registryClass;

	static {
		Class cls = null;
		try {
			cls = Class.forName("com.google.protobuf.ExtensionRegistry");
		} catch (ClassNotFoundException unused) {
		}
		registryClass = cls;
	}
}
