/*
 * Base class whose toString returns the toString of the object supplied by delegate().
 */
package app.ui;

public abstract class ForwardingObject {
    @Override // java.lang.Object
    public String toString() {
        return delegate().toString();
    }

    public abstract Object delegate();
}
