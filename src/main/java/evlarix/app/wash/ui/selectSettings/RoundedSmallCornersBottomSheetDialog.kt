/*
 * Gives the bottom-sheet dialogs that extend it a BottomSheetDialog styled with
 * BaseBottomSheetDialog. getTheme returns that style, and onCreateDialog passes it to the dialog
 * through theme.
 */
package evlarix.app.wash.ui.selectSettings

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import evlarix.app.wash.R

open class RoundedSmallCornersBottomSheetDialog : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }
}
