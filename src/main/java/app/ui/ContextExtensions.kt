/*
 * Reads colours and fonts from the current theme, loads tinted drawables, and wraps a context in
 * the language stored in the default shared preferences. The theme helpers use a fresh TypedValue
 * on each call and keep no state. withSelectedLanguage must run on the base context before an
 * activity attaches it, as MainActivity.attachBaseContext does. It also changes the process
 * default locale, which the Dates.kt formatters read on every call.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.LocaleList
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.preference.PreferenceManager
import com.weldaza.urbanspringpilates.R
import localization.LocaleUtils
import java.util.Locale

/**
 * Returns the raw data of the resolved attribute. If the theme lacks it, data keeps its TypedValue
 * default of 0.
 */
@ColorInt
fun Context.getThemeColor(@AttrRes colorAttribute: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs = true follows attribute references down to the final value.
    theme.resolveAttribute(colorAttribute, typedValue, true)
    return typedValue.data
}

@FontRes
private fun Context.getThemeFontResId(fontAttribute: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(fontAttribute, typedValue, true)
    // resourceId is 0 when the attribute does not resolve to a resource.
    return typedValue.resourceId
}

fun Context.loadThemeFont(): Typeface? {
    // A missing or unloadable font yields null instead of an exception.
    return try {
        // Looks up the platform fontFamily attribute in this context's theme, so the font follows
        // whichever theme the context wraps.
        ResourcesCompat.getFont(this, getThemeFontResId(android.R.attr.fontFamily))
    } catch (e: Exception) {
        null
    }
}

fun Context.getTintedDrawable(@ColorInt color: Int, @DrawableRes drawableRes: Int): Drawable? {
    // AppCompatResources also inflates vector drawables on older API levels.
    val drawable = AppCompatResources.getDrawable(this, drawableRes)
    // A missing drawable comes back as null, untinted.
    drawable?.let {
        DrawableCompat.setTint(it, color)
    }
    return drawable
}

fun Context.withSelectedLanguage(): Context {
    // With no stored language the default is blank, and forLanguage maps blank to the system
    // locale.
    val language = PreferenceManager.getDefaultSharedPreferences(this)
        .getString(getString(R.string.preference_key_language), "")
    // a_4 formats with String.format, so a null language is logged as the text null.
    gi.a.a_4.a("Language selected: %s", language)
    // Only the locale is set on this otherwise blank configuration, so createConfigurationContext
    // changes the locale and keeps the rest of this context's configuration.
    val configuration = Configuration()
    val locale = LocaleUtils.forLanguage(language)
    // setDefault is process-wide, so formatting everywhere follows this locale, not only the
    // returned context.
    Locale.setDefault(locale)
    // setLocales exists from API 24; older versions take the single locale field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.setLocales(LocaleList(locale))
    } else {
        configuration.locale = locale
    }
    return createConfigurationContext(configuration)
}
