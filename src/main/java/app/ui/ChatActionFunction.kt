/*
 * Packs several unrelated two-argument callbacks into one Function2, choosing the body by mode and
 * casting captured, p1 and p2 to the types that body expects, so a mismatched argument throws
 * ClassCastException. Modes 0 and 4 emit Compose UI (a colored label, a notice row), 1 forwards to
 * ChatViewModel.createGroup, 2 and any unlisted mode copy entries into ktor builders, 3 settles a
 * CompletableDeferred, 5 accumulates drag deltas, and 6 counts coroutine context elements for a
 * flow collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputChange
import com.solrabex.data.NoticeData
import com.solrabex.viewmodel.ChatViewModel
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.ScopeCoroutine
import java.util.concurrent.CompletionException
import kotlin.coroutines.EmptyCoroutineContext

/** Shared two-argument action; [mode] selects which body runs on [captured]. */
@OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class ChatActionFunction(@JvmField val mode: Int, @JvmField val captured: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                // Low two bits of changed equal to 2, with a composer that is skipping, mean no
                // input changed, so the previously emitted text is kept.
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val traceKey = LocalCompositionSet.traceKey
                    val label = captured as String
                    // Color follows the label: labels starting "Block" and "Clear Chat" share one
                    // fixed ARGB color, "Delete Chats ⏱" gets another, and any other label, e.g.
                    // "Mute", uses ChatFunctions.themeColor; each branch opens a replaceable group
                    // with its own key so the composer can tell the branches apart when the label
                    // switches.
                    TextComponents.Text(
                        label,
                        null,
                        if (label.startsWith("Block") || label == "Clear Chat") {
                            (composer as Composer).startReplaceableGroup(-1739600029)
                            (composer as Composer).endGroup(false)
                            ColorFactory.fromArgb(4294929259L)
                        } else if (label == "Delete Chats ⏱") {
                            (composer as Composer).startReplaceableGroup(-1739598333)
                            (composer as Composer).endGroup(false)
                            ColorFactory.fromArgb(4294945280L)
                        } else {
                            (composer as Composer).startReplaceableGroup(-1739597597)
                            val themeColor = ChatFunctions.themeColor(composer as Composer)
                            (composer as Composer).endGroup(false)
                            themeColor
                        },
                        Coder.sp(14),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131058
                    )
                }
                return Unit
            }
            1 -> {
                val viewModel = captured as ChatViewModel

                // p1 must be a String and p2 a List<String>; both go unchanged to createGroup.
                viewModel.createGroup(p1 as String, p2 as List<String>)
                return Unit
            }
            2 -> {
                val headers = captured as HeadersBuilder
                val name = p1 as String
                val values = p2 as List<String>

                // ktor's ContentEncoding: the decoded response keeps every header but the encoding
                // and the length.
                if (!name.equals(HttpHeaders.ContentEncoding, true) && !name.equals(HttpHeaders.ContentLength, true)) {
                    // Comparison ignores case, so "content-length" is dropped as well; any other
                    // header name keeps all of its values.
                    headers.appendAll(name, values)
                }
                return Unit
            }
            // p2 is either null or the failure that goes with the result in p1.
            // kotlinx.coroutines' CompletionStage.asDeferred: the stage's outcome completes the deferred.
            3 -> return try {
                // A CompletionException is unwrapped to its cause, so the deferred fails with the
                // original error; the Boolean from complete or completeExceptionally becomes the
                // return value.
                val exception = p2 as Throwable?
                if (exception == null) {
                    (captured as CompletableDeferred<Any?>).complete(p1)
                } else {
                    (captured as CompletableDeferred<Any?>).completeExceptionally((exception as? CompletionException)?.cause ?: exception)
                }
            } catch (e: Throwable) {
                // An exception thrown while completing goes to handleCoroutineException with an
                // empty context instead of propagating, and Unit is returned.
                handleCoroutineException(EmptyCoroutineContext, e)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val traceKey = LocalCompositionSet.traceKey
                    // Emits an inline Row with no modifier: children spaced 8 apart and centered
                    // vertically.
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    val arrangement = ArrangementFactory.spacedBy(8)
                    val impl = composer as Composer
                    impl.startReplaceableGroup(693286680)
                    val modifier = EmptyModifier.instance
                    val measurePolicy = RowLayout.measurePolicy(arrangement, verticalAlignment, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val nodeFactory = NodeCallbacks.nodeFactory
                    val materializer = ComposeUtils.materializerOf(modifier)
                    impl.startReusableNode()
                    // A new layout node is created when inserting; on recomposition the existing
                    // one is reused.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(measurePolicy, NodeCallbacks.setMeasurePolicy, impl)
                    NodeUpdater.set(localMap, NodeCallbacks.setLocalMap, impl)
                    val setKeyHash = NodeCallbacks.setKeyHash
                    // The compound key hash is written only on first insertion or when it differs
                    // from the remembered value.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeContent(
                        0,
                        materializer,
                        ComposeHelpers.skippableUpdater(impl, "composer", impl),
                        impl,
                        2058660585
                    )
                    // The leading icon depends only on subAdminCode: non-null gives "📢", null
                    // gives "🔔".
                    val notice = captured as NoticeData
                    TextComponents.Text(
                        if (notice.subAdminCode != null) "📢" else "🔔",
                        null, 0L, Coder.sp(18),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 3072, 0, 131062
                    )
                    TextComponents.Text(
                        notice.title,
                        null, ColorFactory.fromArgb(4294956800L), 0L, null, FontWeights.titleWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 196992, 0, 131034
                    )
                    // Closes the row's node and the groups opened at its start, one end for each
                    // start above.
                    GroupHelpers.endNodeGroups(impl, false, true, false, false)
                }
                return Unit
            }
            5 -> {
                val change = p1 as PointerInputChange
                val floatValue = p2 as Float
                // Consuming the change keeps other pointer handlers from acting on it; each delta
                // is summed into the shared FloatRef, so 3.5 then -1.0 leaves it 2.5 higher.
                change.consume()

                (captured as Ref.FloatRef).element += floatValue
                return Unit
            }
            6 -> {
                val i = (p1 as Int)
                val element = p2 as CoroutineContext.Element
                // kotlinx.coroutines' SafeCollector context check: counts the emitting context's
                // elements that the collecting context holds too; a job must be the collector's own.
                val collectElement = (captured as SafeCollector<*>).collectContext[element.key]
                // A non-job element counts only when the collector holds the very same instance: a
                // match returns i + 1, so i = 2 becomes 3, and a mismatch returns Int.MIN_VALUE.
                if (element.key !== Job) return if (element !== collectElement) Int.MIN_VALUE else i + 1
                var emissionParentJob: Job? = element as Job
                // Climbs parents only through ScopeCoroutine jobs, so an emission from a scoped
                // child of the collector's job is accepted.
                while (emissionParentJob !== collectElement && emissionParentJob is ScopeCoroutine<*>) {
                    emissionParentJob = emissionParentJob.parent
                }
                check(emissionParentJob === collectElement) {
                    "Flow invariant is violated: emission from another coroutine is detected ($element, expected $collectElement)"
                }
                // When the collector has no job and the climb ended at null, the count stays at i.
                return if (collectElement == null) i else i + 1
            }
            else -> {
                // Every mode other than 0–6 lands here, so p1 and p2 must then be a String and a
                // List.
                // ktor's query parsing: each parameter joins the builder's encoded parameters.
                (captured as URLBuilder).encodedParameters.appendAll(p1 as String, p2 as List<String>)
                return Unit
            }
        }
    }
}
