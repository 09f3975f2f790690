/*
 * Holds lazyValue, built by LazyFlows.create from ValueFactory.INSTANCE at class initialization.
 */
package app.ui;

public abstract class LazyValues {
    public static final LazyStateFlow lazyValue = LazyFlows.create(ValueFactory.INSTANCE);
}
