/*
 * Shows a bottom sheet with a privacy-policy button and a close icon. Tapping outside does not
 * dismiss it, and the screen behind is not dimmed. The button opens the policy page through an
 * ACTION_VIEW intent and then dismisses, while the close icon only dismisses. On dismissal, if a
 * context is still attached, a shared bottom-sheet helper is told to update its state.
 */
package com.weldaza.fma.views.fragments.dialogs

import databinding.PrivacyPolicyDialogBinding
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.ui.getTintedDrawable
import app.ui.getThemeColor
import com.weldaza.fma.feature.common.view.setMinTouchArea
import com.weldaza.fma.feature.common.view.setOnClick
import com.weldaza.fma.util.BottomSheetUtils
import com.weldaza.fma.util.ButtonTinter
import com.weldaza.urbanspringpilates.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PrivacyPolicyDialog : BottomSheetDialogFragment() {
    private var lastViewTime: Long = SystemClock.elapsedRealtime()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: PrivacyPolicyDialogBinding =
            PrivacyPolicyDialogBinding.inflate(inflater, container, false)

        // The safe calls skip both window settings when no dialog exists.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Add Tint to button
        ButtonTinter.tint(
            binding.privacyPolicyButton,
            ContextCompat.getColor(binding.root.context, R.color.successAction)
        )

        binding.privacyPolicyButton.setOnClickListener {
            // context is null once the fragment is detached, and then the tap only dismisses.
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.vendor.example/legal/privacy-policy")
                )
            )
            dismiss()
        }

        binding.closeIcon.apply {
            // The close icon's touch target is enlarged to the min_touch_area dimension, converted
            // from float pixels by truncation.
            val minTouch = resources.getDimension(R.dimen.min_touch_area).toInt()
            setMinTouchArea(minTouch)
            setImageDrawable(
                context.getTintedDrawable(
                    context.getThemeColor(R.attr.secondaryTextColor),
                    R.drawable.ic_close,
                )
            )

            setOnClick {
                dismiss()
            }
        }

        lastViewTime = SystemClock.elapsedRealtime()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The fragment may already be detached when it is dismissed, and then the helper update is
        // skipped.
        val context = context ?: return
        BottomSheetUtils.updateBottomSheetState(context)
    }
}
