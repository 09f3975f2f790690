package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** A float Animatable under its decompiled name. */
typealias mb = Animatable<Float, AnimationVector1D>
