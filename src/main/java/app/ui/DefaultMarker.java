/*
 * A BaseObject subclass with no members of its own, exposed as one shared INSTANCE.
 */
package app.ui;

public final class DefaultMarker extends BaseObject {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
