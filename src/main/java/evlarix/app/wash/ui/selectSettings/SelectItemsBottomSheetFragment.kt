/*
 * Shows a bottom sheet for picking from a list of strings. setData fills the items, title and type
 * before the sheet is shown, and setupDialog inflates the layout and wires the buttons. onResume
 * then builds the adapter from that stored data. Approve posts the selected positions on EventBus
 * and dismisses, or posts an error event if nothing is selected.
 */
package evlarix.app.wash.ui.selectSettings

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renralor.Snackat.eventBus.EventErrorMessage
import com.renralor.Snackat.eventBus.EventOnItemsSelected
import org.greenrobot.eventbus.EventBus
import evlarix.app.wash.R

class SelectItemsBottomSheetFragment : RoundedSmallCornersBottomSheetDialog() {
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var contentView: View? = null
    var title: TextView? = null

    var items = ArrayList<String>()
    var titleString: String? = ""
    var type: String? = ""

    var closeBtn: View? = null
    var recyclerView: RecyclerView? = null
    var adapter: ItemsSelectAdapter? = null

    var ApproveBtn: TextView? = null


    /**
     * The sheet behavior sits on the layout params of the container that setContentView placed the
     * view in. If that parent or its params are missing, initViews never runs and the buttons stay
     * unwired.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        contentView = View.inflate(context, R.layout.select_item_layout, null)
        dialog.setContentView(contentView!!)
        val parent = contentView!!.parent
        if (parent != null) {
            val layoutParams = (parent as View).layoutParams
            if (layoutParams != null) {
                val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
                if (behavior != null && behavior is BottomSheetBehavior<*>) {
                    bottomSheetBehavior = (behavior)
                    // Peek height 0 with the expanded state opens the sheet at full height, with
                    // no half-open stage.
                    behavior.peekHeight = 0
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                initViews()
            }
        }

    }

    private fun initViews() {
        title = contentView!!.findViewById(R.id.title)
        closeBtn = contentView!!.findViewById(R.id.closeBtn)
        recyclerView = contentView!!.findViewById(R.id.recyclerView)
        ApproveBtn = contentView!!.findViewById(R.id.ApproveBtn)

        ApproveBtn?.setOnClickListener {
            if (adapter?.selectedPositions!!.isEmpty()) {
                EventBus.getDefault().post(EventErrorMessage("Select Item"))
            } else {
                EventBus.getDefault().post(EventOnItemsSelected(adapter?.selectedPositions!!))
                dismiss()
            }

        }

        closeBtn?.setOnClickListener { dismiss() }


    }

    override fun onResume() {
        super.onResume()
        // A fresh adapter is built on every resume from the current items and type, replacing the
        // previous adapter and its selection.
        adapter = ItemsSelectAdapter(items, type)
        recyclerView!!.adapter = adapter
        title?.text = titleString
    }

    /**
     * Appends instead of replacing, so a second call keeps the earlier items; it must run before
     * onResume reads these fields.
     */
    fun setData(allData: ArrayList<String>, title: String, type: String) {
        items.addAll(allData)
        titleString = title
        this.type = type
    }

}
