/*
 * Turns a stored language tag into a Locale, using the first system locale when no tag is stored.
 */
package localization

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleUtils {
    /**
     * A blank or missing tag gives the system locale, which Locale.setDefault does not change.
     */
    fun forLanguage(tag: String?): Locale =
        if (tag.isNullOrBlank()) ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        else Locale.forLanguageTag(tag)
}
