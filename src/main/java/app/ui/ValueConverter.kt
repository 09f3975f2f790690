package app.ui

typealias ValueConverter = androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>
