/*
 * Carries the zone id read from the app_variant_tz_id string resource. from reads the resource
 * again on each call.
 */
package config

import android.content.Context
import com.weldaza.urbanspringpilates.R

class AppVariant(val tzId: String) {
    companion object {
        fun from(context: Context): AppVariant = AppVariant(context.getString(R.string.app_variant_tz_id))
    }
}
