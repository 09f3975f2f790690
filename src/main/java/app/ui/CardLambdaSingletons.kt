package app.ui

/** The queue match card's fixed pieces: the accept button's label, "Confirm & Coin Lo". */
object CardLambdaSingletons {
    @JvmField val buttonContent = ButtonContentLambda(24)
}
