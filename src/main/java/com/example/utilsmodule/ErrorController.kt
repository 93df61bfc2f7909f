/*
 * Shows a long snackbar whose content is a custom inflated layout, with the snackbar's own text
 * left empty. TypeMessage chooses the layout's background color and icon. The custom view is added
 * to the snackbar's layout with padding and top margin zeroed. The snackbar is then moved toward
 * the top: by TOP gravity when the root is a CoordinatorLayout, otherwise by shifting it up by its
 * own height.
 */
package com.example.utilsmodule

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.example.utilsmodule.databinding.CustomSnackbarLayoutBinding
import com.google.android.material.snackbar.Snackbar

object ErrorController {
    fun showMessage(typeMessage: TypeMessage, text: String, context: Context, rootView: View) {
        // The text is empty because the visible message comes from the custom view's snackbarText
        // instead.
        val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG)
        val customViewBinding =
            CustomSnackbarLayoutBinding.inflate(LayoutInflater.from(context))

        // Each of the three TypeMessage values matches exactly one of these checks and sets both a
        // background color and an icon.
        if (typeMessage == TypeMessage.warning) {
            customViewBinding.boxSnackBarID.setBackgroundColor(Color.parseColor("#FF5722"))
            customViewBinding.snackbarIcon.setImageResource(R.drawable.warning_snackbar)
        }
        if (typeMessage == TypeMessage.success) {
            customViewBinding.boxSnackBarID.setBackgroundColor(Color.parseColor("#4CAF50"))
            customViewBinding.snackbarIcon.setImageResource(R.drawable.tick_snackbar)
        }
        if (typeMessage == TypeMessage.error) {
            customViewBinding.boxSnackBarID.setBackgroundColor(Color.parseColor("#E6123D"))
            customViewBinding.snackbarIcon.setImageResource(R.drawable.close_snackbar)
        }

        customViewBinding.snackbarText.text = text
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // Zeroing the padding lets the custom view fill the snackbar's layout edge to edge.
        snackbarLayout.setPadding(0, 0, 0, 0)
        // Index 0 puts the custom view ahead of the snackbar's built-in content, which holds the
        // empty text.
        snackbarLayout.addView(customViewBinding.root, 0)
        val params = snackbarLayout.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = 0
        }
        // Place the snackbar at the top of the screen
        if (rootView is CoordinatorLayout) {
            val layoutParams = params as CoordinatorLayout.LayoutParams
            layoutParams.gravity = Gravity.TOP
            snackbarLayout.layoutParams = layoutParams
        } else {
            snackbarLayout.layoutParams = params
            snackbarLayout.translationY = -snackbarLayout.height.toFloat()
        }
        snackbar.show()
    }
}
