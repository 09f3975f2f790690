package app.ui

object Platform {
    /** True on an Android device (its VM names itself Dalvik). */
    @JvmStatic fun check(): Boolean = System.getProperty("java.vm.name") == "Dalvik"
}
