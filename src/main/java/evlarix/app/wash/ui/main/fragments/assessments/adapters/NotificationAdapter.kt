/*
 * Lists notifications with their HTML text and date, and sends a tap to the screen named by the
 * notification's source. onCreateViewHolder inflates row_notification, and onBindViewHolder passes
 * the entry at that position to VH.setData. setData renders the text, writes the date and sets a
 * click listener. The listener needs both a referenceId and a notificationSource, then maps three
 * fixed source strings to an activity and passes referenceId along. VH also has a helper that
 * tints a TextView's compound drawables.
 */
package evlarix.app.wash.ui.main.fragments.assessments.adapters

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import evlarix.app.wash.R
import evlarix.app.wash.models.Notification
import evlarix.app.wash.ui.main.fragments.OrganizationCapacities.AddOrganizationCapacityActivity
import evlarix.app.wash.ui.main.fragments.assessments.activities.AssessmentDetailsActivity
import evlarix.app.wash.ui.main.fragments.organization_response.activities.OrganizationResponseDetailsActivity

/**
 * notifications is a public var; the adapter never calls notify methods, so callers that change it
 * must do so.
 */
class NotificationAdapter(var notifications: ArrayList<Notification>) : RecyclerView.Adapter<NotificationAdapter.VH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_notification, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = notifications.get(position)
        holder.setData(item)
    }

    override fun getItemCount(): Int = notifications.size

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setData(notification: Notification) {
            val textTV: TextView = itemView.findViewById(R.id.text)
            val dateTV: TextView = itemView.findViewById(R.id.date)
            // On API 24 (N) and up the compact mode is used; older versions fall back to the
            // one-argument call. Either way the text is a Spanned that keeps the markup's styling.
            textTV.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(
                        notification.notificationText,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                else Html.fromHtml(notification.notificationText)

            // The date is followed by two spaces.
            dateTV.text =
                notification.createdDateNew + "  "
            itemView.setOnClickListener {
                // A tap on a notification without a referenceId does nothing.
                if (notification.referenceId == null) return@setOnClickListener
                // A null source, or one that matches none of the exact, case-sensitive strings
                // below, also does nothing. For example, "AssessmentDetails" would fall to the
                // empty else branch.
                notification.notificationSource?.let { notificationSource ->
                    when (notificationSource) {
                        ("assessmentDetails") -> {
                            val intent = Intent(itemView.context, AssessmentDetailsActivity::class.java)
                            // The reference is sent as text, so 42 becomes "42" under "Id". The
                            // organization response case below does the same.
                            intent.putExtra("Id", notification.referenceId.toString())
                            itemView.context.startActivity(
                                    intent
                            )
                        }
                        ("organizationResponseDetails") -> {
                            val intent = Intent( itemView.context, OrganizationResponseDetailsActivity::class.java)
                            intent.putExtra("Id", notification.referenceId.toString())
                            itemView.context.startActivity(
                                    intent
                            )
                        }
                        ("OrganizationCapacity") -> {
                            val intent = Intent( itemView.context, AddOrganizationCapacityActivity::class.java)
                            // Here the key is different and referenceId keeps its own type instead
                            // of being turned into a string.
                            intent.putExtra("organization_capacity_id", notification.referenceId )
                            itemView.context.startActivity(intent)
                        }

                        else -> {

                        }
                    }
                }
            }
        }

        /**
         * color is a colour resource ID, which is resolved through ContextCompat.getColor.
         * compoundDrawables returns the left, top, right and bottom slots, and empty slots are
         * null and skipped. SRC_IN keeps each drawable's shape but replaces its colours with the
         * tint.
         */
        fun setTextViewDrawableColor(textView: TextView, color: Int) {
            for (drawable in textView.compoundDrawables) {
                if (drawable != null) {
                    drawable.colorFilter =
                        PorterDuffColorFilter(
                            ContextCompat.getColor(
                                textView.context,
                                color
                            ), PorterDuff.Mode.SRC_IN
                        )
                }
            }
        }

    }
}
