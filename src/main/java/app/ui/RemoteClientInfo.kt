package app.ui

/** Who a browser client is: package, process and user ids. */
class RemoteClientInfo(@JvmField val packageName: String, @JvmField val pid: Int, @JvmField val uid: Int)
