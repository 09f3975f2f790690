/*
 * Implements a two-argument function whose behavior is picked by an integer branch, using two
 * captured values whose types depend on that branch. Branches 0, 1 and 4 take a Composer and flag
 * bits and emit UI: a prompt to upgrade a voice call to video, a row of reaction emojis, and an
 * update-available dialog. Branch 2 steps an index held in a MutableState from a swipe delta.
 * Branch 3 appends a coroutine context element to a captured array, and every other branch stores
 * a result message. The UI branches repeat one open-and-fill sequence for each box, column and row
 * they nest.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.solrabex.MainActivity
import com.solrabex.data.VersionResponse
import com.solrabex.viewmodel.MainViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The casts in invoke fix what primary and secondary must be for each branch. Branch 0 needs two
 * () -> Unit callbacks (decline, accept); 1 a (String) -> () -> Unit factory and a MutableState; 2
 * a List and a MutableState holding a Number; 3 an Array<CoroutineContext> and a Ref.IntRef; 4 a
 * VersionResponse and a MainActivity; any other branch a MainViewModel and a MutableState. A
 * mismatched value fails with ClassCastException at its cast.
 */
class ComposeLambdaBlock(
  val branch: Int,
  val primary: Any?,
  val secondary: Any?,
) : Function2<Any?, Any?, Any?> {
  /**
   * The arguments also vary by branch. Branches 0, 1 and 4 take a Composer and Int flags; 2 takes
   * a Float delta as second and ignores first; 3 takes Unit and a CoroutineContext.Element; any
   * other branch takes a Boolean and a String. Every branch returns Unit.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(first: Any?, second: Any?): Any? {
    // Every modifier chain and spacer in all branches starts from this one base value, so the
    // layouts differ only in what is chained onto it.
    val base = wt1.b
    return when (branch) {
      // Prompt asking to upgrade the running voice call to video
      0 -> {
        val composer = first as Composer
        // Only when the low two bits of the flags equal 2 and composer.G() returns true does the
        // branch run composer.Y() and emit nothing. With flags 6, 6 and 3 = 2, so this path is
        // possible; with flags 7 the result is 3, so the card is always drawn.
        if ((second as Int and 3) == 2 && (composer as Composer).G()) {
          composer.Y()
        } else {
          // The card modifier is built outward: full width, then n73.j with sq2.a(20f), then the
          // call card color over u92.h, then 24f padding. cardPadding is reused later as the
          // spacer above the button row.
          val clipped = n73.j(androidx.compose.foundation.layout.c.d(base, 1.0F), sq2.a(20f))
          val cardColor = ColorPalette.callCardBackground
          val rectangle = u92.h
          val cardBackground = androidx.compose.foundation.a.b(clipped, cardColor, rectangle)
          val cardPadding = 24f
          val cardModifier = androidx.compose.foundation.layout.a.k(cardBackground, cardPadding)
          val node = composer as Composer
          // Each layout below follows the same order: d0 with a key, build the policy, d0 again,
          // read N and o(), wrap the modifier with dw0.N, call g0, then n(nodeFactory) when M is
          // true or s0 otherwise. After that the policy and locals are written through t33.n with
          // the s30 setters.
          node.d0(733328855)
          val boxPolicy = yk.c(uj0.e, false, node)
          node.d0(-1323940314)
          val boxKeyHash = node.N
          val boxLocals = node.o()
          val nodeFactory = s30.b
          val boxContent = dw0.N(cardModifier)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          val setPolicy = s30.f
          t33.n(boxPolicy, setPolicy, node)
          val setLocals = s30.e
          t33.n(boxLocals, setLocals, node)
          val setKeyHash = s30.i
          // The key hash is written again only when M is true or I() no longer returns the hash
          // read earlier, so an unchanged value skips the write.
          if (node.M || node.I() != boxKeyHash) {
            LayoutOutlines.updateKeyHash(boxKeyHash, node, boxKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, boxContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          val centerHorizontally = uj0.q
          node.d0(-483455358)
          val columnPolicy = k00.a(je.c, centerHorizontally, node)
          node.d0(-1323940314)
          val columnKeyHash = node.N
          val columnLocals = node.o()
          val columnContent = dw0.N(base)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          t33.n(columnPolicy, setPolicy, node)
          t33.n(columnLocals, setLocals, node)
          if (node.M || node.I() != columnKeyHash) {
            LayoutOutlines.updateKeyHash(columnKeyHash, node, columnKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, columnContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          ff3.b("\ud83d\udcf9", null, 0L, a43.l(40), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, node, 3078, 0, 131062)
          val gap = 12f
          w33.a(node, androidx.compose.foundation.layout.c.f(base, gap))
          val white = qz.e
          val bold = FontWeight.j
          ff3.b("Video Call Request", null, white, a43.l(18), null, bold, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, node, 200070, 0, 131026)
          w33.a(node, androidx.compose.foundation.layout.c.f(base, 8f))
          ff3.b("Partner voice call ko video mein upgrade karna chahta hai", null, mb1.e(4288585374L),
            a43.l(13), null, null, null, 0L, null, fc3(3), 0L, 0, false, 0, 0, null, null, node,
            3462, 0, 130546)
          w33.a(node, androidx.compose.foundation.layout.c.f(base, cardPadding))
          val rowModifier = androidx.compose.foundation.layout.c.d(base, 1.0F)
          val rowSpacing = je.i(gap)
          node.d0(693286680)
          val rowPolicy = xq2.a(rowSpacing, uj0.m, node)
          node.d0(-1323940314)
          val rowKeyHash = node.N
          val rowLocals = node.o()
          val rowContent = dw0.N(rowModifier)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          t33.n(rowPolicy, setPolicy, node)
          t33.n(rowLocals, setLocals, node)
          if (node.M || node.I() != rowKeyHash) {
            LayoutOutlines.updateKeyHash(rowKeyHash, node, rowKeyHash, setKeyHash)
          }
          // The row spells out the materialize steps inline: it invokes its content directly and
          // then calls d0(2058660585) separately. The other layouts instead pass 2058660585 as
          // materialize's last argument.
          rowContent.invoke(LayoutOutlines.skippableUpdater(node, "composer", node), node, 0)
          node.d0(2058660585)
          // primary becomes the decline click callback and secondary, below, the accept one, so
          // passing them swapped would swap the two actions. This chain starts from
          // RowOutlines.weightModifier() rather than base.
          val declineModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(n73.j(RowOutlines.weightModifier(),
            sq2.a(gap)), mb1.e(4280949274L), rectangle), false, primary as () -> Unit, 7), 0.0F, gap, 1)
          val center = uj0.i
          node.d0(733328855)
          val declinePolicy = yk.c(center, false, node)
          node.d0(-1323940314)
          val declineKeyHash = node.N
          val declineLocals = node.o()
          val declineContent = dw0.N(declineModifier)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          t33.n(declinePolicy, setPolicy, node)
          t33.n(declineLocals, setLocals, node)
          if (node.M || node.I() != declineKeyHash) {
            LayoutOutlines.updateKeyHash(declineKeyHash, node, declineKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, declineContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          val labelSize = a43.l(14)
          ff3.b("Decline", null, ColorPalette.declineText, labelSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            node, 200070, 0, 131026)
          // The accept chain starts from the value returned by endGroupsWithWeight rather than
          // from base or weightModifier(). This call also stands in for an endGroups call after
          // the decline label.
          val acceptClipped = n73.j(ComposerEndGroup.endGroupsWithWeight(node, false, true, false, false), sq2.a(gap))
          // Accept is filled with a two-color list, ColorPalette.accent and a second constant,
          // passed through u8.s to layout.a.a instead of a solid color over a shape.
          val acceptColors = listOf(qz(ColorPalette.accent), qz(mb1.e(4281236786L)))
          val acceptModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(androidx.compose.foundation.a.a(acceptClipped,
            u8.s(acceptColors)), false, secondary as () -> Unit, 7), 0.0F, gap, 1)
          node.d0(733328855)
          val acceptPolicy = yk.c(center, false, node)
          node.d0(-1323940314)
          val acceptKeyHash = node.N
          val acceptLocals = node.o()
          val acceptContent = dw0.N(acceptModifier)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          t33.n(acceptPolicy, setPolicy, node)
          t33.n(acceptLocals, setLocals, node)
          if (node.M || node.I() != acceptKeyHash) {
            LayoutOutlines.updateKeyHash(acceptKeyHash, node, acceptKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, acceptContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          ff3.b("Accept \u2713", null, white, a43.l(14), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, node, 200070, 0, 131026)
          // Four closing calls, one for each layout still open at this point: the accept box, the
          // row, the column and the outer card.
          ComposerEndGroup.endGroups(node, false, true, false, false)
          ComposerEndGroup.endGroups(node, false, true, false, false)
          ComposerEndGroup.endGroups(node, false, true, false, false)
          ComposerEndGroup.endGroups(node, false, true, false, false)
        }
        Unit
      }
      // Row of reaction emojis
      1 -> {
        val composer = first as Composer
        if ((3 and second as Int) == 2 && (composer as Composer).G()) {
          composer.Y()
        } else {
          // This card clips base with sq2.a(16f), fills it with ChatFunctions.surfaceColor read
          // from the composer, and pads it 12f. Unlike branch 0, it has no full-width step.
          val cardModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(n73.j(base,
            sq2.a(16f)), ChatFunctions.surfaceColor(composer), u92.h), 12f)
          val node = composer as Composer
          node.d0(733328855)
          val boxPolicy = yk.c(uj0.e, false, node)
          node.d0(-1323940314)
          val boxKeyHash = node.N
          val boxLocals = node.o()
          val nodeFactory = s30.b
          val boxContent = dw0.N(cardModifier)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          val setPolicy = s30.f
          t33.n(boxPolicy, setPolicy, node)
          val setLocals = s30.e
          t33.n(boxLocals, setLocals, node)
          val setKeyHash = s30.i
          if (node.M || node.I() != boxKeyHash) {
            LayoutOutlines.updateKeyHash(boxKeyHash, node, boxKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, boxContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          node.d0(-483455358)
          val columnPolicy = k00.a(je.c, uj0.p, node)
          node.d0(-1323940314)
          val columnKeyHash = node.N
          val columnLocals = node.o()
          val columnContent = dw0.N(base)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          t33.n(columnPolicy, setPolicy, node)
          t33.n(columnLocals, setLocals, node)
          if (node.M || node.I() != columnKeyHash) {
            LayoutOutlines.updateKeyHash(columnKeyHash, node, columnKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, columnContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          val titleColor = ChatFunctions.textColor(node)
          val bold = FontWeight.j
          ff3.b("React karo", null, titleColor, a43.l(14), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, node, 199686, 0, 131026)
          val gap = 8f
          w33.a(node, androidx.compose.foundation.layout.c.f(base, gap))
          val rowSpacing = je.i(gap)
          node.d0(693286680)
          val rowPolicy = xq2.a(rowSpacing, uj0.m, node)
          node.d0(-1323940314)
          val rowKeyHash = node.N
          val rowLocals = node.o()
          val rowContent = dw0.N(base)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          t33.n(rowPolicy, setPolicy, node)
          t33.n(rowLocals, setLocals, node)
          if (node.M || node.I() != rowKeyHash) {
            LayoutOutlines.updateKeyHash(rowKeyHash, node, rowKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, rowContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          // d0(1649846845) here is matched by the final u(false), which comes after the three
          // endGroups calls.
          node.d0(1649846845)
          for (emoji in listOf("\u2764\ufe0f", "\ud83d\ude02",
            "\ud83d\ude2e", "\ud83d\ude22", "\ud83d\udc4d", "\ud83d\ude4f")) {
            val emojiSize = a43.l(28)
            node.d0(-1633490746)
            // primary builds one callback per emoji. The ClickAction wrapping it, with secondary
            // as its MutableState, is built and stored through q0 only when f(onReact) returns
            // true or I() returns x30.a. Otherwise the stored object is reused.
            val onReact = (primary as (String) -> () -> Unit)(emoji)
            val reactChanged = node.f(onReact)
            var remembered = node.I()
            if (reactChanged || remembered === x30.a) {
              remembered = ClickAction(2, onReact, secondary as MutableState<Any?>)
              node.q0(remembered)
            }
            val onClick = remembered as () -> Unit
            // This u(false) matches the d0(-1633490746) opened for this emoji's action, before its
            // 28-size clickable text is drawn.
            node.u(false)
            ff3.b(emoji, androidx.compose.foundation.a.f(base, false, onClick, 7), 0L, emojiSize, null, null, null,
              0L, null, null, 0L, 0, false, 0, 0, null, null, node, 3072, 0, 131060)
          }
          ComposerEndGroup.endGroups(node, false, false, true, false)
          ComposerEndGroup.endGroups(node, false, false, true, false)
          ComposerEndGroup.endGroups(node, false, false, true, false)
          node.u(false)
        }
        Unit
      }
      // Horizontal swipe moves the selected index within the list bounds
      2 -> {
        // The thresholds are 40 either way. With a 4-item list and value 1, delta -55 gives 2,
        // delta 55 gives 0, and delta 30 leaves 1. At value 3 a further negative swipe changes
        // nothing, because 3 < 3 fails.
        val delta: Float = second as Float
        val rowScope: MutableState<Any?> = this.secondary as MutableState<Any?>
          if (delta < -40F && (rowScope.value as Number).toInt() < (this.primary as List<*>).size - 1) {
            rowScope.value = (rowScope.value as Number).toInt() + 1
          } else if (delta > 40F && (rowScope.value as Number).toInt() > 0) {
            rowScope.value = (rowScope.value as Number).toInt() - 1
          }
        Unit
      }
      3 -> {
        // The first argument must be Unit and the second a CoroutineContext.Element, which goes
        // into the captured array at the counter's place.
        val unit = first as Unit
        val element = second as CoroutineContext.Element
        val array = (primary as Array<CoroutineContext>)
        val intRef = (secondary as Ref.IntRef)
        // The counter is read, used as the index and then incremented, so each call fills the next
        // slot. A counter equal to array.size throws ArrayIndexOutOfBoundsException.
        array[intRef.element++] = element
      }
      // Update-available dialog
      4 -> {
        val composer = first as Composer
        val flags = second as Int
        if ((flags and 3) == 2 && (composer as Composer).G()) {
          composer.Y()
        } else {
          // The dialog card is full width, then n73.j with sq2.a(20f), its own color constant over
          // u92.h, and 24f padding. largeGap is reused for the spacer above the download button.
          val fullWidth = androidx.compose.foundation.layout.c.d(base, 1.0F)
          val largeGap = 20f
          val clipped = n73.j(fullWidth, sq2.a(largeGap))
          val cardColor = mb1.e(4279900718L)
          val rectangle = u92.h
          val cardModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(clipped, cardColor, rectangle),
            24f)
          val node = composer as Composer
          node.d0(733328855)
          val topStart = uj0.e
          val boxPolicy = yk.c(topStart, false, node)
          node.d0(-1323940314)
          val boxKeyHash = node.N
          val boxLocals = node.o()
          val nodeFactory = s30.b
          val boxContent = dw0.N(cardModifier)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          val setPolicy = s30.f
          t33.n(boxPolicy, setPolicy, node)
          val setLocals = s30.e
          t33.n(boxLocals, setLocals, node)
          val setKeyHash = s30.i
          if (node.M || node.I() != boxKeyHash) {
            LayoutOutlines.updateKeyHash(boxKeyHash, node, boxKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, boxContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          val centerHorizontally = uj0.q
          node.d0(-483455358)
          val columnPolicy = k00.a(je.c, centerHorizontally, node)
          node.d0(-1323940314)
          val columnKeyHash = node.N
          val columnLocals = node.o()
          val columnContent = dw0.N(base)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          t33.n(columnPolicy, setPolicy, node)
          t33.n(columnLocals, setLocals, node)
          if (node.M || node.I() != columnKeyHash) {
            LayoutOutlines.updateKeyHash(columnKeyHash, node, columnKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, columnContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          ff3.b("\ud83d\ude80", null, 0L, a43.l(44), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, node, 3078, 0, 131062)
          w33.a(node, androidx.compose.foundation.layout.c.f(base, 8f))
          val white = qz.e
          val bold = FontWeight.j
          ff3.b("New Update Available!", null, white, a43.l(18), null, bold, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, node, 200070, 0, 131026)
          w33.a(node, androidx.compose.foundation.layout.c.f(base, 4f))
          // primary must be a VersionResponse. Its versionName is shown after the word Version,
          // and its changelog decides whether the box below appears.
          val response = primary as VersionResponse
          ff3.b("Version " + response.versionName, null, mb1.e(4288585374L), a43.l(13), null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, node, 3456, 0, 131058)
          // An empty changelog skips the box entirely. Both paths call d0 with a distinct key and
          // end with u(false), so these calls stay paired whichever path runs.
          if (response.changelog.length > 0) {
            node.d0(987028912)
            val gap = 12f
            w33.a(node, androidx.compose.foundation.layout.c.f(base, gap))
            val changelogModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(n73.j(androidx.compose.foundation.layout.c.d(base,
              1.0F), sq2.a(10f)), mb1.e(4279045402L), rectangle), gap)
            node.d0(733328855)
            val changelogPolicy = yk.c(topStart, false, node)
            node.d0(-1323940314)
            val changelogKeyHash = node.N
            val changelogLocals = node.o()
            val changelogContent = dw0.N(changelogModifier)
            node.g0()
            if (node.M) {
              node.n(nodeFactory)
            } else {
              node.s0()
            }
            t33.n(changelogPolicy, setPolicy, node)
            t33.n(changelogLocals, setLocals, node)
            if (node.M || node.I() != changelogKeyHash) {
              LayoutOutlines.updateKeyHash(changelogKeyHash, node, changelogKeyHash, setKeyHash)
            }
            LayoutOutlines.materialize(0, changelogContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
            ff3.b(response.changelog, null, mb1.e(4290493371L), a43.l(12), null, null, null, 0L,
              null, null, 0L, 0, false, 0, 0, null, null, node, 3456, 0, 131058)
            ComposerEndGroup.endGroups(node, false, true, false, false)
            node.u(false)
          } else {
            node.d0(987693924)
            node.u(false)
          }
          w33.a(node, androidx.compose.foundation.layout.c.f(base, largeGap))
          val buttonClipped = n73.j(androidx.compose.foundation.layout.c.d(base, 1.0F), sq2.a(12f))
          val gradientColors = listOf(qz(mb1.e(4293212469L)), qz(mb1.e(4294929259L)))
          val gradientModifier = androidx.compose.foundation.a.a(buttonClipped, u8.s(gradientColors))
          // downloadAction is a ViewModelActionCallback built with 8, activity and response. It is
          // rebuilt and stored through q0 when f(response) or h(activity) returns true or I()
          // returns x30.a; otherwise the stored callback is reused. The infix or does not
          // short-circuit, so f and h both run on every pass; replacing it with || would skip h
          // whenever f returns true.
          node.d0(-1633490746)
          val responseChanged = node.f(response)
          val activity = secondary as MainActivity
          val recreate = responseChanged or node.h(activity)
          var downloadAction = node.I()
          val empty = x30.a
          if (recreate || downloadAction === empty) {
            downloadAction = ViewModelActionCallback(8, activity, response)
            node.q0(downloadAction)
          }
          val onDownload = downloadAction as () -> Unit
          node.u(false)
          val downloadModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(gradientModifier, false,
            onDownload, 7), 0.0F, 14f, 1)
          val center = uj0.i
          node.d0(733328855)
          val downloadPolicy = yk.c(center, false, node)
          node.d0(-1323940314)
          val downloadKeyHash = node.N
          val downloadLocals = node.o()
          val downloadContent = dw0.N(downloadModifier)
          node.g0()
          if (node.M) {
            node.n(nodeFactory)
          } else {
            node.s0()
          }
          t33.n(downloadPolicy, setPolicy, node)
          t33.n(downloadLocals, setLocals, node)
          if (node.M || node.I() != downloadKeyHash) {
            LayoutOutlines.updateKeyHash(downloadKeyHash, node, downloadKeyHash, setKeyHash)
          }
          LayoutOutlines.materialize(0, downloadContent, LayoutOutlines.skippableUpdater(node, "composer", node), node, 2058660585)
          ff3.b("\u2b07\ufe0f Download Update", null, white, a43.l(15), null, bold, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, node, 200070, 0, 131026)
          ComposerEndGroup.endGroups(node, false, true, false, false)
          // A forced update offers no way to dismiss the dialog
          if (!response.forceUpdate) {
            node.d0(992075092)
            w33.a(node, androidx.compose.foundation.layout.c.f(base, 10f))
            // The dismiss callback is a DismissAction over the activity alone. It is rebuilt only
            // when h(activity) returns true or I() returns x30.a, and the button content comes
            // from DialogSingletons.dismissButtonContent.
            node.d0(5004770)
            val activityChanged = node.h(activity)
            var dismissAction = node.I()
            if (activityChanged || dismissAction === empty) {
              dismissAction = DismissAction(4, activity)
              node.q0(dismissAction)
            }
            val onDismiss = dismissAction as () -> Unit
            node.u(false)
            qy3.i(onDismiss, androidx.compose.foundation.layout.c.d(base, 1.0F), false, null, null, null,
              null, null, null, DialogSingletons.dismissButtonContent, node, 805306416, 508)
            node.u(false)
          } else {
            // The forced-update path still pairs d0 with u(false) under its own key, as the
            // changelog else path does.
            node.d0(992582500)
            node.u(false)
          }
          // These two close the column and the outer card; the changelog and download boxes
          // already got their own endGroups call right after their texts.
          ComposerEndGroup.endGroups(node, false, true, false, false)
          ComposerEndGroup.endGroups(node, false, true, false, false)
        }
        Unit
      }
      // Result callback: shows the message and reloads the streak on success
      else -> {
        // The message is stored in secondary on both outcomes before loadStreak runs, so a failure
        // still shows its text; false skips only the reload.
        val success = first as Boolean
        val msg = second as String
        (secondary as MutableState<Any?>).value = msg
        if (success) {
          (primary as MainViewModel).loadStreak()
        }
        Unit
      }
    }
  }
}
