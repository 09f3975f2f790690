/*
 * Builds once, at class load, a copy of the default TextStyle that uses
 * ComposableLambdaFactory.defaultSpec.
 */
package app.ui;

public abstract class DefaultTypography {
	public static final androidx.compose.ui.text.TextStyle defaultStyle =
			TextStyleValue.copy(TextStyleValue.DEFAULT, 0L, 0L, null,
					null, 0L, 0L, ComposableLambdaFactory.defaultSpec, 3932159);
}
