/*
 * Picks the spring spec for one segment of an enter/exit transition and is called with the
 * segment, the composer and change bits. The three EnterExitState values define each segment's
 * direction. A PreEnter to Visible segment reads the enter transition's data, a Visible to
 * PostExit segment reads the exit transition's data, and any other segment falls to the last
 * branch. The whole choice runs inside a composer group that is opened and closed within the same
 * call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer

/**
 * Animation spec for the enter/exit transition; every segment ends up with
 * [EnterExitDefaults.defaultSpring].
 */
class AnimatedColorSelector(
    val colors: EnterTransition,
    val colorScheme: ExitTransition,
    val kind: Int
) : (Transition.Segment<*>, Composer, Int) -> SpringSpec<*> {
    override fun invoke(
        segment: Transition.Segment<*>,
        composer: Composer,
        changedBits: Int
    ): SpringSpec<*> {
        val preEnter = EnterExitState.PreEnter
        val visible = EnterExitState.Visible
        val postExit = EnterExitState.PostExit
        // kind only decides which group key the composer sees, because the branch logic under both
        // keys is identical.
        when (kind) {
            0 -> {
                composer.startGroup(-57153604)
                val result: SpringSpec<*> = if (segment.isTransitioning(preEnter, visible)) {
                    val spec = colors.data
                    EnterExitDefaults.defaultSpring
                } else if (segment.isTransitioning(visible, postExit)) {
                    val spec = colorScheme.data
                    EnterExitDefaults.defaultSpring
                } else {
                    EnterExitDefaults.defaultSpring
                }
                // The group has to end before the return so the composer's start and end calls
                // stay balanced for the caller.
                composer.endGroup(false)
                return result
            }
            else -> {
                composer.startGroup(-53984035)
                val result: SpringSpec<*> = if (segment.isTransitioning(preEnter, visible)) {
                    val spec = colors.data
                    EnterExitDefaults.defaultSpring
                } else if (segment.isTransitioning(visible, postExit)) {
                    val spec = colorScheme.data
                    EnterExitDefaults.defaultSpring
                } else {
                    EnterExitDefaults.defaultSpring
                }
                composer.endGroup(false)
                return result
            }
        }
    }
}
