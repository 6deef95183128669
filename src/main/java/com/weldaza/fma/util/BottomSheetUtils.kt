/*
 * Keeps one flag in the default shared preferences. MainActivity reads it to decide whether to
 * show the privacy-policy sheet.
 */
package com.weldaza.fma.util

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Records in the default shared preferences that the privacy-policy sheet was dismissed.
 */
object BottomSheetUtils {
    private const val KEY_DISMISSED = "privacy_policy_sheet_dismissed"

    fun updateBottomSheetState(context: Context) {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after returns true. Nothing here sets the flag back to false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_DISMISSED, true).apply()
    }

    /**
     * Stays false until updateBottomSheetState has run, so a fresh install shows the sheet.
     */
    fun wasBottomSheetDismissed(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_DISMISSED, false)
}
