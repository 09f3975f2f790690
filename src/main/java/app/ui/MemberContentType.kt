package app.ui

/** The content type of group info's member rows: one for every member. */
object MemberContentType : (Any?) -> Any? {
    override fun invoke(member: Any?): Any? = "member"
}
