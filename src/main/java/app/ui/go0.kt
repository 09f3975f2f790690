package app.ui

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOut

/** animation's ExitTransition from its transition data (the slide that AppContentLambda gives). */
fun go0(data: am3): ExitTransition = slideOut(data.slide!!.animationSpec, data.slide.slideOffset)
