package androidx.compose.foundation.lazy

// LazyItemScopeImpl under its shrunk name, seen through its public interface.
typealias a = LazyItemScope
