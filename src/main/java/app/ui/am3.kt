package app.ui

/** animation's TransitionData: fade, slide, size change; [mask] marks the parts left out. */
class am3(val fade: Any?, val slide: l13?, val changeSize: Any?, val mask: Int)
