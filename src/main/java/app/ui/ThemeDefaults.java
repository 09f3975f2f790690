/*
 * Exposes ComposeNodeKeys.DEFAULT to implementers as the default style constant.
 */
package app.ui;

public interface ThemeDefaults {
    ComposeNodeKeys defaultStyle = ComposeNodeKeys.DEFAULT;
}
