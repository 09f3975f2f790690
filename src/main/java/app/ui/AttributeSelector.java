/*
 * Matches an element by one attribute, with the comparison picked by mode: equality, substring,
 * suffix, inequality, or prefix for any other mode value. The name is normalized and the value
 * lowercased once at construction, so matching only lowercases the element's side.
 */
package app.ui;

public final class AttributeSelector extends SelectorEvaluator {
	public final int mode;
	public final String key;
	public final String value;

	public AttributeSelector(String attributeName, String attributeValue, int mode) {
		this.mode = mode;
		ComposableLambdaFactory.notEmpty(attributeName);
		this.key = TextNormalizer.normalize(attributeName);
		// Strips one pair of matching outer quotes, so 'Foo' becomes Foo and then foo after
		// lowercasing; a value quoted on one side only is kept as is.
		if ((attributeValue.startsWith("'") && attributeValue.endsWith("'")) || (attributeValue.startsWith("\"") && attributeValue.endsWith("\""))) {
			// A lone quote character both starts and ends with that quote, so this length check
			// comes before substring(1, 0), which would throw.
			ComposableLambdaFactory.isTrue("Quoted value must have content", attributeValue.length() > 1);
			attributeValue = attributeValue.substring(1, attributeValue.length() - 1);
		}
		this.value = TextNormalizer.lowerCase(attributeValue);
	}

	@Override
	public final boolean matches(HtmlElement root, HtmlElement element) {
		// Every mode except inequality also requires the attribute to be present; inequality
		// compares against whatever attribute() returns for the key.
		switch (this.mode) {
			case 0:
				return element.hasAttribute(this.key) && this.value.equalsIgnoreCase(element.attribute(this.key));
			case 1:
				return element.hasAttribute(this.key) && TextNormalizer.lowerCase(element.attribute(this.key)).contains(this.value);
			case 2:
				return element.hasAttribute(this.key) && TextNormalizer.lowerCase(element.attribute(this.key)).endsWith(this.value);
			case 3:
				return !this.value.equalsIgnoreCase(element.attribute(this.key));
			default:
				return element.hasAttribute(this.key) && TextNormalizer.lowerCase(element.attribute(this.key)).startsWith(this.value);
		}
	}

	@Override
	public final int getCost() {
		switch (this.mode) {
			case 0:
				return 3;
			case 1:
				return 6;
			case 2:
				return 4;
			case 3:
				return 3;
			default:
				return 4;
		}
	}

	@Override // java.lang.Object
	public final String toString() {
		switch (this.mode) {
			case 0:
				return ComposeHelper.appendAndBuild(new StringBuilder("[").append(this.key).append("="), this.value, "]");
			case 1:
				return ComposeHelper.appendAndBuild(new StringBuilder("[").append(this.key).append("*="), this.value, "]");
			case 2:
				return ComposeHelper.appendAndBuild(new StringBuilder("[").append(this.key).append("$="), this.value, "]");
			case 3:
				return ComposeHelper.appendAndBuild(new StringBuilder("[").append(this.key).append("!="), this.value, "]");
			default:
				return ComposeHelper.appendAndBuild(new StringBuilder("[").append(this.key).append("^="), this.value, "]");
		}
	}
}
