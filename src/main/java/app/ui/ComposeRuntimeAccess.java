package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The Compose members that Kotlin callers cannot reach: Kotlin-internal ones (ComposeUiNode, the
 * materializer, the layout scope instances and measure policies, updateChangedFlags,
 * LaunchedEffectImpl) and composables called with an explicit composer.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeRuntimeAccess {
    private ComposeRuntimeAccess() {
    }

    /** kotlinx.serialization's internal PluginGeneratedSerialDescriptor.typeParameterDescriptors. */
    public static kotlinx.serialization.descriptors.SerialDescriptor[] typeParameterDescriptors(
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor) {
        return descriptor.getTypeParameterDescriptors$kotlinx_serialization_core();
    }

    public static Function0<Object> nodeConstructor() {
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<Object, Object, Unit> setCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2<Object, Object, Unit> setDensity() {
        return (Function2) ComposeUiNode.Companion.getSetDensity();
    }

    public static Function2<Object, Object, Unit> setLayoutDirection() {
        return (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
    }

    public static Function2<Object, Object, Unit> setViewConfiguration() {
        return (Function2) ComposeUiNode.Companion.getSetViewConfiguration();
    }

    /** RowScope.weight and BoxScope.align through the scope singletons. */
    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    public static Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /** The packed Long form of a TextUnit in sp. */
    public static long sp(double value) {
        return TextUnitKt.getSp(value);
    }

    public static Function3<Object, Composer, Integer, Unit> materializerOf(Modifier modifier) {
        return (Function3) LayoutKt.materializerOf(modifier);
    }

    /**
     * Runs a modifier materializer, or composable content that takes a receiver or one argument; a plain call,
     * since a ComposableLambda is no Kotlin lambda of arity 3.
     */
    public static void materialize(Object content, Object receiver, Composer composer, int changed) {
        ((Function3) content).invoke(receiver, composer, changed);
    }

    public static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }

    public static ColumnScope columnScope() {
        return ColumnScopeInstance.INSTANCE;
    }

    public static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static RememberObserver launchedEffectImpl(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return new LaunchedEffectImpl(context, block);
    }

    public static void launchedEffect(Object key, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    public static void disposableEffect(Object key, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key, effect, composer, changed);
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** The animation of [transition] that a modifier runs later (the animation module's internal createDeferredAnimation). */
    public static Object createDeferredAnimation(androidx.compose.animation.core.Transition<?> transition,
            androidx.compose.animation.core.TwoWayConverter<?, ?> converter, String label, Composer composer) {
        return androidx.compose.animation.core.TransitionKt.createDeferredAnimation(
                (androidx.compose.animation.core.Transition<Object>) transition,
                (androidx.compose.animation.core.TwoWayConverter<Object, androidx.compose.animation.core.AnimationVector>) converter,
                label, composer, 0, 0);
    }

    public static <T> State<T> rememberUpdatedState(T value, Composer composer, int changed) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, changed);
    }

    // A channel's undelivered-element callback, run for an element that a cancelled receive drops.
    public static <E> void callUndeliveredElement(kotlin.jvm.functions.Function1<? super E, kotlin.Unit> onUndelivered, E element,
            kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(onUndelivered, element, context);
    }

    // Runs a lazy list's item content (item scope, index), a ComposableLambda, through a plain call.
    public static void materializeItem(Object content, Object scope, int index, Composer composer, int changed) {
        ((kotlin.jvm.functions.Function4) content).invoke(scope, index, composer, changed);
    }

    // okhttp's certificate check: the peer's chain as the pinner's (internal) chain cleaner leaves it, or as given.
    public static java.util.List<java.security.cert.Certificate> cleanCertificates(okhttp3.CertificatePinner pinner,
            java.util.List<java.security.cert.Certificate> peerCertificates, String hostname) {
        okhttp3.internal.tls.CertificateChainCleaner cleaner = pinner.getCertificateChainCleaner$okhttp();
        if (cleaner == null) return peerCertificates;
        try {
            return cleaner.clean(peerCertificates, hostname);
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            // Thrown on as okhttp's Kotlin lambda throws it: unchecked.
            throw ComposeRuntimeAccess.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    // material3's default platform text style (internal defaultPlatformTextStyle()).
    public static androidx.compose.ui.text.PlatformTextStyle defaultPlatformTextStyle() {
        return androidx.compose.material3.internal.DefaultPlatformTextStyle_androidKt.defaultPlatformTextStyle();
    }
}
