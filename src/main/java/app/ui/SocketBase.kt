package app.ui

/**
 * ktor-network's socket base, which the dependency lock lacks: the member that its reader/writer
 * job-completion handler calls (DispatchLambda kind 5). Private in the library, so no public call stands for it.
 */
abstract class SocketBase {
    abstract fun checkChannels()
}
