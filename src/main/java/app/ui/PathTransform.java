/*
 * Base for path transforms; each instance holds its own Matrix, created along with it.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {
    public final Matrix matrix = new Matrix();

    public abstract void transform(Matrix matrix, Path path);
}
