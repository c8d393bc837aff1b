/*
 * Presents a bottom sheet for picking one string from a list. The caller fills items, the title
 * and type with setData before showing it. setupDialog inflates the layout, opens the sheet fully
 * and wires the buttons. onResume then attaches a fresh ItemSelectAdapter and sets the title.
 * Approve posts EventOnItemSelected when a row is chosen, or EventErrorMessage when none is.
 */
package evlarix.app.wash.ui.selectSettings

import android.app.Dialog
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renralor.Snackat.eventBus.EventErrorMessage
import com.renralor.Snackat.eventBus.EventOnItemSelected

import org.greenrobot.eventbus.EventBus

import evlarix.app.wash.R
import evlarix.app.wash.ui.base.BaseActivity

class SelectItemBottomSheetFragment : RoundedSmallCornersBottomSheetDialog() {

    var contentView: View? = null
    var adapter: ItemSelectAdapter? = null

    var title: TextView? = null
    var closeBtn: View? = null
    var recyclerView: RecyclerView? = null
    var ApproveBtn: TextView? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    var items = ArrayList<String>()
    var titleString: String? = ""
    var type: String? = ""


    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(context, R.layout.select_item_layout, null)
        contentView = view
        dialog.setContentView(view)
        // The parent is the sheet container inside the dialog's CoordinatorLayout. Its layout
        // params carry the BottomSheetBehavior.
        val parent = contentView!!.parent
        if (parent != null) {
            val params = (parent as View).layoutParams
            if (params != null) {
                val behavior = (params as CoordinatorLayout.LayoutParams).behavior
                if (behavior is BottomSheetBehavior<*>) {
                    bottomSheetBehavior = behavior
                    // A peek height of 0 together with the expanded state makes the sheet open
                    // fully rather than half-way.
                    bottomSheetBehavior!!.peekHeight = 0
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // initViews is reached only when the content has a parent with layout params.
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

            // NO_POSITION means no row has been tapped yet.
            if (adapter?.selectedPos == RecyclerView.NO_POSITION) {
                EventBus.getDefault().post(EventErrorMessage("Select Item"))
                return@setOnClickListener
            }
            // For example, with items ["A","B","C"] and row 1 chosen, the event carries ("B", 1,
            // type).
            EventBus.getDefault().post(
                EventOnItemSelected(
                    items[adapter?.selectedPos!!],
                    adapter?.selectedPos!!, type
                )
            )
            dismiss()
        }

        closeBtn?.setOnClickListener {
            dismiss()
        }

    }


    override fun onResume() {
        super.onResume()


        // A new adapter is built on each resume, so the selection returns to NO_POSITION whenever
        // the sheet comes back to the foreground.
        adapter = ItemSelectAdapter(items, type)
        recyclerView!!.adapter = adapter


        title?.text = titleString

        // The hosting activity must be a BaseActivity for this cast to work.
        if (items?.isEmpty()!!) {
            (getActivity() as BaseActivity).showErrorAlert("There are no items to select")
            this.dismiss()
        }

    }

    fun setData(allData: ArrayList<String>, title: String, type: String) {
        // addAll appends, so calling setData twice keeps the earlier entries. It must be called
        // before onResume, which reads items and titleString.
        items?.addAll(allData)
        titleString = title
        this.type = type
    }
}
