/*
 * Declares an open, empty DialogFragment subclass that other dialogs can extend.
 */
package evlarix.app.wash.ui.selectSettings

import androidx.fragment.app.DialogFragment

open class BasicDialog :DialogFragment() {
}
