/*
 * Draws the coin plan picker as a composable body: a heading, an optional status message, then one
 * card per plan inside a column spaced by 10. Each card's content is a SubscriberCoinCard that
 * receives the plan's cost, amount and badge, whether the user can afford it, the view model and
 * the shared mutable states. The message, user and highlight states are read during composition,
 * so a change to any of them recomposes this content. Composer groups are opened and closed in
 * matching pairs, so every start call must keep its end.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.ui.TextComponents.Text
import com.solrabex.data.UserProfile
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.MainViewModel
import kotlin.jvm.functions.Function2

public class CoinPlanContent(
  public val titleColor: Long,
  public val messageState: MutableState<String>,
  public val userState: MutableState<UserProfile?>,
  public val highlightState: MutableState<Boolean>,
  public val viewModel: MainViewModel,
  public val accentColor: Long,
  public val selectedState: MutableState<Any?>
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // When the low two change bits equal 2 and the composer is skipping, nothing relevant changed,
    // so the whole group is skipped and the previous output stays.
    if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
      val startMarker = LocalCompositionSet.instance
      val gap: Float = 10f
      val spacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(gap)
      composer.startReplaceableGroup(-483455358)
      val modifier: EmptyModifier = EmptyModifier.instance
      // The column measure policy uses the same spacing, so the plan cards end up 10 apart
      // vertically.
      val measurePolicy: MeasurePolicy = ColumnLayout.columnMeasurePolicy(spacing, MaterialIcons.horizontalAlignment, composer)
      composer.startReplaceableGroup(-1323940314)
      val keyHash: Int = composer.compoundKeyHash
      val localMap: CompositionLocalMap? = composer.currentCompositionLocalMap
      val nodeFactory: NodeFactory = ComposeNodeKeys.factory
      val materializer = ComposeUtils.materializerOf(modifier)
      composer.startReusableNode()
      // A new layout node is created only on first insertion; on recomposition the existing node
      // is reused.
      if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
      NodeUpdater.set(measurePolicy, ComposeNodeKeys.setMeasurePolicy, composer)
      NodeUpdater.set(localMap, ComposeNodeKeys.setLocalMap, composer)
      val setKeyHash: KeyHashSetter = ComposeNodeKeys.setKeyHash
      // The key hash is written only when inserting or when it differs from the remembered value,
      // which avoids redundant node updates.
      if (composer.inserting || composer.rememberedValue() != keyHash) ComposeHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
      ComposeHelper.applyMaterializer(0, materializer, ComposeHelper.skippableUpdater(composer, "composer", composer), composer, 2058660585)
      val fontSize: Long = FontSizes.sp(13)
      Text("Apna plan chuno:", null, titleColor, fontSize, null, null, null, 0L, null, null, 0L,
        0, false, 0, 0, null, null, composer, 3078, 0, 131058)
      val message: MutableState<String> = messageState
      // An empty message shows nothing, but the else branch still opens and closes an empty group,
      // so the group structure stays stable when the message appears or disappears.
      if (message.value.length > 0) {
        composer.startReplaceableGroup(428248387)
        // Green for a success message, red otherwise
        Text(message.value, null, ColorKt.Color(if (message.value.contains(
            "\u2705")) 4283215696L else 4294929259L), FontSizes.sp(13), null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
        composer.end(false)
      } else {
        composer.startReplaceableGroup(428405991)
        composer.end(false)
      }
      composer.startReplaceableGroup(-1094553138)
      val smallCost: Int = 1000
      val smallAmount: Int = 100
      val mediumCost: Int = 5000
      val mediumAmount: Int = 500
      val largeCost: Int = 10000
      val largeAmount: Int = 1500
      // Plans as (coin cost, amount received, badge text)
      val triples: Array<Triple<Int, Int, String>> = arrayOf<Triple<Int, Int, String>>(Triple<Int, Int, String>(smallCost, smallAmount, ""),
          Triple<Int, Int, String>(mediumCost, mediumAmount, ""), Triple<Int, Int, String>(largeCost,
          largeAmount, "\ud83d\udd25 Best Value"))
      for (triple: Triple<Int, Int, String> in listOf(*triples)) {
        val cost: Int = triple.component1()
        val amount: Int = triple.component2()
        val badge: String = triple.component3()
        val profile: UserProfile? = userState.value
        // A null profile counts as zero coins, and every cost is positive, so with no user no plan
        // is affordable; with 1200 coins only the 1000 plan passes the check.
        val affordable: Boolean = (if (profile == null) 0 else profile.coins) >= cost
        val colors: AppColors = AppColors
        val highlight: MutableState<Boolean> = highlightState
        // All cards share one highlight flag, so toggling highlightState changes the background of
        // every card together.
        val cardColors: CardColors = PaddingFactory.cardColors(colors.cardAlt(highlight.value), composer, 0, 14)
        // The corner radius reuses the same gap value as the column spacing.
        val shape: RoundedCornerShape = ColumnSpacing.shape(gap)
        val fillModifier: Modifier = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
        // The card lambda gets the same message state shown above, along with the selection and
        // highlight states.
        ScaffoldFactory.card(fillModifier, shape, cardColors, null, null,
            ComposableLambdaFactory.composableLambda(composer, -489153872, SubscriberCoinCard(affordable, viewModel,
            cost, amount, accentColor, badge, selectedState, highlight, message)), composer, 196614, 24)
      }
      // Closes the groups opened for the column node before the outer replaceable group is ended.
      ComposerEndGroup.endGroups(composer, false, false, true, false)
      composer.end(false)
      val endMarker = LocalCompositionSet.instance
    }
  }
}
