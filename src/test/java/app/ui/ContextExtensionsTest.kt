/*
 * Robolectric tests for the Context helpers. They cover theme colour lookup with and without the
 * attribute, drawable tinting checked on rendered pixels, font loading, and the stored-language
 * context. Native graphics mode makes drawing produce real pixels, so the tint can be read back
 * from a bitmap.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ContextThemeWrapper
import androidx.preference.PreferenceManager
import com.weldaza.urbanspringpilates.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContextExtensionsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * AppTheme defines brandColor and a font. The other contexts lack these.
     */
    private val themed = ContextThemeWrapper(app, R.style.AppTheme)

    @Test
    fun themeColorIsResolvedOrZero() {
        assertEquals(0xFF2E7D6B.toInt(), themed.getThemeColor(R.attr.brandColor))
        // The platform Theme has no brandColor, so the lookup falls through to 0.
        assertEquals(0, ContextThemeWrapper(app, android.R.style.Theme).getThemeColor(R.attr.brandColor))
    }

    @Test
    fun drawableIsTintedAndFontLoads() {
        val drawable = themed.getTintedDrawable(Color.RED, R.drawable.ic_close)!!
        val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, 24, 24)
        // Drawing into a 24 by 24 bitmap lets the test read the tint back as a pixel value.
        drawable.draw(Canvas(bitmap))
        assertEquals(Color.RED, bitmap.getPixel(12, 12))
        assertNotNull(themed.loadThemeFont())
    }

    @Test
    fun storedLanguageAppliesElseSystemLocale() {
        // Nothing is stored yet, so the test expects the system locale, Locale.US.
        val system = app.withSelectedLanguage().resources.configuration.locales[0]
        assertEquals(Locale.US, system)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.preference_key_language), "es").commit()
        assertEquals("es", app.withSelectedLanguage().resources.configuration.locales[0].language)
        // Also checks the process-wide side effect on Locale.getDefault, which the date formatters
        // rely on.
        assertEquals("es", Locale.getDefault().language)
    }
}
