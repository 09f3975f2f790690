/*
 * Exposes a view's uniqueDrawingId through a static JVM-callable helper.
 */
package app.ui

object ViewUtils {
    /**
     * 指定されたビューのユニークな描画IDを返す。
     */
    @JvmStatic
    fun uniqueDrawingId(view: android.view.View): Long {
        return view.uniqueDrawingId
    }
}
