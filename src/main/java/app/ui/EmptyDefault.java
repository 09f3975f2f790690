/*
 * Provides one shared INSTANCE of a BaseObject subclass with no members.
 */
package app.ui;

public final class EmptyDefault extends BaseObject {
    public static final EmptyDefault INSTANCE = new EmptyDefault();
}
