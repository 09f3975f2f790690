package app.ui;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

// Compose members that Kotlin code outside the library can't see: the scope singletons behind
// RowScope.weight and BoxScope.align, and the packed Long form of a TextUnit.
public final class ComposeInternals {
    private ComposeInternals() {
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    public static Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static long sp(double value) {
        return TextUnitKt.getSp(value);
    }
}
