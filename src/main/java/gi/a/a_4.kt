/*
 * Formats the message with String.format and writes it as a debug log line under the tag App.
 */
package gi.a

import android.util.Log

/**
 * The app's debug logger.
 */
object a_4 {
    @JvmStatic
    fun a(format: String, vararg args: Any?) {
        Log.d("App", String.format(format, *args))
    }
}
