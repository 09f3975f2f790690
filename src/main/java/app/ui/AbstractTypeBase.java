/*
 * Abstract PolymorphicBase subtype that adds no members of its own.
 */
package app.ui;

public abstract class AbstractTypeBase extends PolymorphicBase {
}
