/*
 * Holds two independent ArrayLists, each created empty with every instance.
 */
package app.ui;

import java.util.ArrayList;

public final class ListPair {
	public final ArrayList first = new ArrayList();
	public final ArrayList second = new ArrayList();
}
