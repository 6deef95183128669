/*
 * The main screen. Its base context is wrapped with the stored language before it is attached. On
 * a first creation it shows the privacy-policy dialog unless the dismissal flag in preferences is
 * set.
 */
package com.weldaza.fma.views.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.withSelectedLanguage
import com.weldaza.fma.util.BottomSheetUtils
import com.weldaza.fma.views.fragments.dialogs.PrivacyPolicyDialog
import com.weldaza.urbanspringpilates.R

class MainActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        // The wrapping must happen here, before any resources are read, so the layout and its
        // strings load in the chosen language.
        super.attachBaseContext(newBase.withSelectedLanguage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A non-null state means recreation, when the fragment manager restores a dialog that is
        // already showing, so showing it here would add a second one.
        if (savedInstanceState == null && !BottomSheetUtils.wasBottomSheetDismissed(this)) {
            PrivacyPolicyDialog().show(supportFragmentManager, PRIVACY_POLICY_TAG)
        }
    }

    companion object {
        /**
         * The tag tests use to find the dialog in the fragment manager.
         */
        const val PRIVACY_POLICY_TAG = "privacy_policy"
    }
}
