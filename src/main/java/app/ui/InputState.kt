package app.ui

// What ActionLambda kind 6 sends from: the text goes out with the account of the current entry.
class InputState {
    @JvmField val entries = ArrayList<InputEntry>()

    fun isEmpty(): Boolean = entries.isEmpty()

    fun current(): InputEntry = entries.last()
}

class InputEntry(@JvmField val account: Account)

class Account(@JvmField val name: String)
