/*
 * Declares a single method that maps one float to another.
 */
package app.ui;

public interface FloatTransform {
    float apply(float f);
}
