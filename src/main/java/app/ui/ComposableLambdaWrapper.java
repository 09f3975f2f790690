/*
 * Abstract subclass of ComposableLambdaFactory that declares no members of its own.
 */
package app.ui;

public abstract class ComposableLambdaWrapper extends ComposableLambdaFactory {
}
