/*
 * Robolectric tests of MainActivity. They cover the privacy-policy sheet on first start, its two
 * ways out, the stored language reaching the activity, and the drawing of the profile background.
 * Preferences persist across start calls within one test, which is how the tests see that a
 * dismissal sticks.
 */
package com.weldaza.fma.views.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.weldaza.fma.views.fragments.dialogs.PrivacyPolicyDialog
import com.weldaza.fma.views.widgets.ProfileBackgroundView
import com.weldaza.urbanspringpilates.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * setup drives the activity to resumed and visible. Idling the main looper afterwards runs the
     * pending dialog transaction before any assertion.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Null when no dialog with that tag is attached.
     */
    private fun MainActivity.sheet() =
        supportFragmentManager.findFragmentByTag(MainActivity.PRIVACY_POLICY_TAG) as PrivacyPolicyDialog?

    private fun MainActivity.clickInSheet(id: Int) {
        // Clicks the view with this id inside the dialog, then idles so the dismissal and any
        // started activity are processed.
        sheet()!!.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun policyButtonOpensPolicyAndSheetStaysDismissed() {
        val activity = start()
        assertTrue(activity.sheet()!!.dialog!!.isShowing)
        activity.clickInSheet(R.id.privacy_policy_button)
        // Robolectric records started activities instead of launching them. The next one is the
        // view intent for the policy page.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.vendor.example/legal/privacy-policy", opened.dataString)
        // Tapping the policy button also dismisses the sheet.
        assertNull(activity.sheet())
        // A new activity finds the dismissal flag set and shows no sheet.
        assertNull(start().sheet())
    }

    @Test
    fun closeIconDismissesSheet() {
        val activity = start()
        activity.clickInSheet(R.id.close_icon)
        assertNull(activity.sheet())
        // The close icon records the dismissal too, so a restart stays clear.
        assertNull(start().sheet())
    }

    @Test
    fun storedLanguageAppliesToActivity() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes at once, before the activity's attachBaseContext reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.preference_key_language), "es").commit()
        assertEquals("es", start().resources.configuration.locales[0].language)
    }

    @Test
    fun profileBackgroundDrawsBrandColourAtTop() {
        // setup has laid the view out, so its width and height can size the bitmap.
        val view = start().findViewById<ProfileBackgroundView>(R.id.profile_background)!!
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The top row is exactly the theme's brandColor value, the same value
        // ContextExtensionsTest expects.
        assertEquals(0xFF2E7D6B.toInt(), bitmap.getPixel(view.width / 2, 0))
        // Lower down the gradient has moved toward the lighter adjusted colour.
        assertTrue(Color.red(bitmap.getPixel(1, view.height / 4)) > 0x2E)
        // The bottom row is fully transparent, all zero.
        assertEquals(0, bitmap.getPixel(view.width / 2, view.height - 1))
    }
}
