package app.ui

/** Group info's Leave item (kind 3, the view model and the panel's close): ChatContentLambda's own. */
internal typealias MapCalculateRowsAndWeights = ChatContentLambda
