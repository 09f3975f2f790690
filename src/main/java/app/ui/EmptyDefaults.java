/*
 * Exposes one shared EmptyDefaults instance, created when the class loads.
 */
package app.ui;

public final class EmptyDefaults extends DefaultsBase {
    public static final EmptyDefaults INSTANCE = new EmptyDefaults();
}
