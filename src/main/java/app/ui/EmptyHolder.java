/*
 * A BaseObject subclass with no fields, shared through INSTANCE.
 */
package app.ui;

public final class EmptyHolder extends BaseObject {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
