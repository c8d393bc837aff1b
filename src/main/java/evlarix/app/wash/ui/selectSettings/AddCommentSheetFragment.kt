/*
 * Shows a dialog where the user types a comment. Tapping the add button posts the text on the
 * default EventBus as an EventAddComment and closes the dialog; the close button only dismisses
 * it. onCreateView inflates the layout and then wires the views through initViews. onStart sizes
 * the window and replaces its background.
 */
package evlarix.app.wash.ui.selectSettings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.greenrobot.eventbus.EventBus

import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventAddComment

class AddCommentSheetFragment : DialogFragment() {

    var contentView: View? = null
    var adapter: ItemSelectAdapter? = null

    var title: TextView? = null
    var closeBtn: View? = null
    var commentET: EditText? = null
    var add_commentBtn: TextView? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {


        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment attaches the returned view itself.
        contentView = inflater.inflate(R.layout.add_comment_layout, container, false)
        // initViews looks up child views inside contentView, so contentView must be assigned
        // first.
        initViews()

        return contentView
    }

    override fun onStart() {
        super.onStart()

        // This runs after super.onStart, which shows the dialog, so the window exists. Its width
        // fills the screen and its height fits the content.
        dialog?.let {
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_dialog2)

        val back = ColorDrawable(Color.TRANSPARENT)
        val margin: Int = 40
        val insetDrawable = InsetDrawable(back, margin)
        // This replaces the resource background set above. The final background is transparent
        // with a 40-pixel inset on all four sides, so the content sits 40 px in from each window
        // edge.
        dialog!!.window!!.setBackgroundDrawable(insetDrawable)

    }

    private fun initViews() {

        title = contentView!!.findViewById(R.id.title)
        closeBtn = contentView!!.findViewById(R.id.closeBtn)
        commentET = contentView!!.findViewById(R.id.commentET)
        add_commentBtn = contentView!!.findViewById(R.id.add_commentBtn)


        add_commentBtn?.setOnClickListener {

            // Empty text posts nothing and keeps the dialog open. Whitespace-only text counts as
            // non-empty and is posted.
            if (commentET?.text?.isEmpty()!!)
                return@setOnClickListener

            // The event is posted before dismiss, so subscribers get the raw, untrimmed text.
            EventBus.getDefault().post(EventAddComment(commentET?.text?.toString()!!))
            dismiss()
        }


        closeBtn?.setOnClickListener {
            dismiss()
        }

    }


    override fun onResume() {
        super.onResume()


    }

}
