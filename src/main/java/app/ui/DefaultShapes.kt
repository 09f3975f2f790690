package app.ui

import androidx.compose.foundation.shape.CornerBasedShape

// Material3's shape scale.
object DefaultShapes {
    @JvmField val extraSmall: CornerBasedShape = androidx.compose.material3.ShapeDefaults.ExtraSmall
    @JvmField val small: CornerBasedShape = androidx.compose.material3.ShapeDefaults.Small
    @JvmField val medium: CornerBasedShape = androidx.compose.material3.ShapeDefaults.Medium
    @JvmField val large: CornerBasedShape = androidx.compose.material3.ShapeDefaults.Large
    @JvmField val extraLarge: CornerBasedShape = androidx.compose.material3.ShapeDefaults.ExtraLarge
}
