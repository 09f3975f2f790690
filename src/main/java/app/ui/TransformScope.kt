package app.ui

/** The scope a transform block runs in: [transform] is the transformation it applies. */
interface TransformScope {
    var transform: FloatTransform
}
