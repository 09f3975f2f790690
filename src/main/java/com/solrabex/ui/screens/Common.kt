/*
 * Shared Compose building blocks for the screens: two helpers that draw an already-built content
 * object inside a row or a column through ComposeRuntimeAccess.materialize, a themed card and card
 * text, a scrolling tab body, a closable page and a coloured result line. Colours are read from
 * AppColors each time these compose, and the tab body and page both lay out their content with 12
 * dp gaps and 16 dp padding.
 */
package com.solrabex.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ComposeRuntimeAccess
import app.ui.ScreenContentLambda
import com.solrabex.ui.theme.AppColors

/** A present label lambda (ButtonContentLambda, ButtonComposable, …) drawn inside a button's row. */
@Composable
fun RowScope.Label(content: Any) = ComposeRuntimeAccess.materialize(content, this, currentComposer, 0)

/** A present card body (DailyTaskCard, TransactionRowContent, …) drawn inside a card's column. */
@Composable
fun ColumnScope.Body(content: Any) = ComposeRuntimeAccess.materialize(content, this, currentComposer, 0)

/**
 * A full-width, 16 dp rounded card on the theme's card colour whose content is a padded column
 * with 8 dp between children.
 */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.card())
    ) { Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content) }
}

/**
 * The bold 16 sp title used at the top of a section card.
 */
@Composable
fun CardTitle(text: String) = Text(text, color = AppColors.text(), fontSize = 16.sp, fontWeight = FontWeight.Bold)

/**
 * Secondary 13 sp text; the colour defaults to the theme's secondary text colour but callers may
 * pass their own.
 */
@Composable
fun CardText(text: String, color: Color = AppColors.textSecondary()) = Text(text, color = color, fontSize = 13.sp)

/** A scrolling tab body on the theme's background. */
@Composable
fun TabColumn(content: @Composable ColumnScope.() -> Unit) {
    // The background comes before verticalScroll, so it fills the visible area; padding comes
    // after it, so the 16 dp margin scrolls along with the content.
    Column(
        Modifier.fillMaxSize().background(AppColors.bg()).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

/** A page over the tabs: the present back icon ("Back"), which closes it, then the body (scrolling, or for a list). */
@Composable
fun Page(onClose: () -> Unit, scroll: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().background(AppColors.bg())) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The back icon is built from the theme text colour's packed value as a Long and
            // invoked directly with the current composer.
            IconButton(onClick = onClose) { ScreenContentLambda(AppColors.text().value.toLong(), 2)(currentComposer, 0) }
        }
        // With scroll false no verticalScroll is added, so a lazy list passed as content gets a
        // bounded height; a lazy list inside a vertical scroll would be measured with an unbounded
        // height and fail.
        Column(
            Modifier.fillMaxSize().then(if (scroll) Modifier.verticalScroll(rememberScrollState()) else Modifier).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content
        )
    }
}

/** A (success, message) result line: green when it tells of coins or success. */
@Composable
fun ResultText(message: String) {
    // An empty message draws nothing, so callers can use "" as the idle state.
    if (message.isNotEmpty()) {
        // The colour comes from a substring test: "+5 coins" or "✅ Done" is green, "Invalid code"
        // is red; any "+" anywhere makes the line green.
        Text(message, color = if ("✅" in message || "✓" in message || "+" in message) Color(0xFF4CAF50) else Color(0xFFE53935), fontSize = 13.sp)
    }
}
