package app.ui;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.unit.TextUnitKt;

// Compose members that Kotlin code outside the library can't see: the scope singletons behind
// RowScope.weight and BoxScope.align, the packed Long form of a TextUnit, and the materializer
// that inline layouts hand their modifier to.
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

    // Typed on its updater as Object: Kotlin callers can't name ComposeUiNode.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlin.jvm.functions.Function3<Object, Composer, Integer, kotlin.Unit> materializerOf(Modifier modifier) {
        return (kotlin.jvm.functions.Function3) LayoutKt.materializerOf(modifier);
    }
}
