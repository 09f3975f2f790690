package app.ui

object TimeConstants {
    /** The packed colour of the default foreground (ValueFactory kind 5); unset until given. */
    @JvmField var defaultValue: Long = Color2.unset
}
