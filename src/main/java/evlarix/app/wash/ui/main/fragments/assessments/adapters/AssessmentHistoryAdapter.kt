/*
 * Lists an assessment's response timeline, one row per ResponseTimelineData entry in list order.
 * onCreateViewHolder inflates row_assessments_history. onBindViewHolder hands the entry at that
 * position to TimelineVH.setData, which fills the user, organization, date, comment and action
 * text. It then loads an icon into the row's image through Coil.
 */
package evlarix.app.wash.ui.main.fragments.assessments.adapters

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import java.util.ArrayList

import evlarix.app.wash.R
import evlarix.app.wash.models.assessmentTimeLine.ResponseTimelineData

/**
 * responseTimelineData is a public var, and the adapter never notifies RecyclerView on its own
 * when it changes.
 */
class AssessmentHistoryAdapter(var responseTimelineData: ArrayList<ResponseTimelineData>): RecyclerView.Adapter<AssessmentHistoryAdapter.TimelineVH>() {
    @SuppressLint("NotifyDataSetChanged")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineVH {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_assessments_history, parent, false)
        return TimelineVH(view)
    }

    override fun onBindViewHolder(holder: TimelineVH, position: Int) {
        val comment = responseTimelineData.get(position)
        holder.setData(comment)
    }

    override fun getItemCount(): Int = responseTimelineData.size

    class TimelineVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun setData(responseTimelineData: ResponseTimelineData) {
            val userNameTV: TextView = itemView.findViewById(R.id.userName)
            val organizationTV: TextView = itemView.findViewById(R.id.organizationName)
            val createdDateTV: TextView = itemView.findViewById(R.id.createdDateTV)
            val commentTV: TextView = itemView.findViewById(R.id.commentTV)
            val actionTV: TextView = itemView.findViewById(R.id.assesmentActionTV)
            // The type is nullable, but the !! further down requires the row layout to contain an
            // image view with this ID.
            val image: ImageView? = itemView.findViewById(R.id.image)

            userNameTV.text = responseTimelineData.userName
            organizationTV.text = responseTimelineData.organizationName
            createdDateTV.text = responseTimelineData.createdAtNew
            commentTV.text = responseTimelineData.commentDescription
            actionTV.text = responseTimelineData.responseActionName

            // set image drawable
            var drawable: Drawable? = null
            // The match is exact and case-sensitive. "Comment" gets comment_icon, but "comment",
            // any other name, or a null name (which toString turns into "null") gets
            // assessment_action.
            drawable = if(responseTimelineData.responseActionName.toString() == "Comment") {
                ContextCompat.getDrawable(itemView.context, R.drawable.comment_icon)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.assessment_action)
            }
            val context = image!!.context
            // The drawable goes through Coil's shared loader for this context instead of being set
            // directly on the view.
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(drawable)
                .target(image)
                .build()
            // enqueue returns at once, and the image view receives the drawable when the request
            // finishes.
            imageLoader.enqueue(request)
        }
    }
}
