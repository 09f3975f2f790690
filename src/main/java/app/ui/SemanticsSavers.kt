package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift

/** The savers of styled text's parts, and how a part is saved with one. */
object SemanticsSavers {
    /** [value] saved by [saver] in [scope]; false stands for a null value. */
    @JvmStatic
    fun save(value: Any?, saver: Function2<Any?, Any?, Any?>, scope: DataHolder): Any =
        if (value == null) false else saver(scope, value) ?: false

    @JvmField val textUnitSaver: Function2<Any?, Any?, Any?> = SemanticsSaverLambda.boundsSaver
    @JvmField val nestedSaver: Function2<Any?, Any?, Any?> = SemanticsSaverLambda.colorSaver
    @JvmField val textStyleSaver: Function2<Any?, Any?, Any?> = SemanticsSaverLambda.textSaver
    @JvmField val enumSaver: Function2<Any?, Any?, Any?> = SemanticsSaverLambda.sizeSaverFloat
    @JvmField val idHolderSaver: Function2<Any?, Any?, Any?> = SemanticsSaverLambda.roleSaver
    @JvmField val colorSpecSaver: Function2<Any?, Any?, Any?> = SemanticsSaverLambda.sizeSaver
    @JvmField val intPairHolderSaver: Function2<Any?, Any?, Any?> = SemanticsSaverLambda.offsetSaver

    /** A colour as its packed value; false when unspecified. */
    @JvmField val color2Saver: Function2<Any?, Any?, Any?> = { _, value ->
        val color = value as Color
        if (color == Color.Unspecified) false else color.value.toLong()
    }

    /** An offset as its x and y; false when unspecified. */
    @JvmField val longValueSaver: Function2<Any?, Any?, Any?> = { _, value ->
        val offset = value as Offset
        if (offset == Offset.Unspecified) false else arrayListOf(offset.x, offset.y)
    }

    /** A font weight as its weight. */
    @JvmField val fontWeightSaver: Function2<Any?, Any?, Any?> = { _, value -> (value as FontWeight).weight }

    /** A baseline shift as its multiplier. */
    @JvmField val shapesSaver: Function2<Any?, Any?, Any?> = { _, value -> (value as BaselineShift).multiplier }

    /** A styled text as its plain text. */
    @JvmField val contentSaver: Function2<Any?, Any?, Any?> = { _, value -> (value as AnnotatedString).text }
}
