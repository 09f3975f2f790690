package app.ui

/** The nodes of a bring-into-view requester: the first [size] slots of [content]. */
class JobList(@JvmField var content: Array<ChildJob?>) {
    @JvmField var size: Int = 0
}
