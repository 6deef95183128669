/*
 * Inflates the privacy-policy dialog layout and keeps its root, button and close icon, so callers
 * reach the views without repeated lookups. The private constructor means inflate is the only way
 * to build one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.weldaza.urbanspringpilates.R

/**
 * View binding for layout privacy_policy_dialog.
 */
class PrivacyPolicyDialogBinding private constructor(
    val root: View,
    val privacyPolicyButton: Button,
    val closeIcon: ImageView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PrivacyPolicyDialogBinding {
            // Passing false still lets the inflater use parent for layout params. The root is
            // added by hand only when attachToParent asks for it.
            val root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            // If either id is missing from the layout, the !! throws a NullPointerException here,
            // at bind time.
            return PrivacyPolicyDialogBinding(
                root,
                root.findViewById(R.id.privacy_policy_button)!!,
                root.findViewById(R.id.close_icon)!!
            )
        }
    }
}
