package app.ui

import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 Card, whose content is a card body lambda (a ComposableLambda or a present body class). */
object Cards {
    @Composable
    fun card(modifier: Modifier, shape: Shape, colors: CardColors, content: Any) =
        Card(modifier, shape, colors) { ComposeRuntimeAccess.materialize(content, this, currentComposer, 0) }
}
