/*
 * Shows assessments as RecyclerView rows and opens a details screen when a row is tapped. The
 * adapter reads rows straight from the list it holds, so that list's size and order are what the
 * RecyclerView shows. Each holder's row is inflated once in onCreateViewHolder and then refilled
 * by setData on every bind. setData styles the status badge and the priority label from numeric
 * IDs, fills the text fields, and sets a click listener that chooses what to pass to
 * AssessmentDetailsActivity based on the connection state.
 */
package evlarix.app.wash.ui.main.fragments.assessments.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import evlarix.app.wash.App
import evlarix.app.wash.R
import evlarix.app.wash.models.Assessment
import evlarix.app.wash.ui.main.fragments.assessments.activities.AssessmentDetailsActivity

/**
 * assessments is a public var that callers can replace or edit; the adapter never calls a notify
 * method itself, so such changes appear only once the caller notifies it.
 */
class AssessmentAdapter(var assessments: ArrayList<Assessment>): RecyclerView.Adapter<AssessmentAdapter.AssessmentVH>() {
    @SuppressLint("NotifyDataSetChanged")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssessmentVH {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets layout params suited to that parent.
        val view: View = inflater.inflate(R.layout.row_assessments, parent, false)
        return AssessmentVH(view)
    }

    override fun onBindViewHolder(holder: AssessmentVH, position: Int) {
        // RecyclerView supplies a position from 0 up to getItemCount() - 1, so get never goes past
        // the end of the list it was sized from.
        val assessment = assessments.get(position)
        holder.setData(assessment)
    }

    override fun getItemCount(): Int = assessments.size

    class AssessmentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n", "ResourceAsColor")
        fun setData(assessment: Assessment) {
            // The views are looked up again on every bind instead of being kept in the holder.
            val incidentCodeTV: TextView = itemView.findViewById(R.id.assessmentId)
            val facilityTV: TextView = itemView.findViewById(R.id.name)
            val reporterTV: TextView = itemView.findViewById(R.id.reporterTV)
            val createdDateTV: TextView = itemView.findViewById(R.id.createdDateTV)
            val priorityTV: TextView = itemView.findViewById(R.id.priorityTV)
            val statusTV: TextView = itemView.findViewById(R.id.statusTv)
            val offlineIcon: View = itemView.findViewById(R.id.offlineIcon)

            // setting incident status
            if (assessment.responseStatusID!! == 24) {
                // responseStatusID must be non-null, because !! throws on null. Each of IDs 24 to
                // 27 picks its own badge drawable. 24 and 25 use colorPrimary text, while 26 and
                // 27 use white text. Any other ID leaves the badge as the previous bind set it.
                statusTV.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.assessment_no_response)
                statusTV.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorPrimary
                    )
                )
            }
            if (assessment.responseStatusID!! == 25) {
                statusTV.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.assessment_planned)
                statusTV.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorPrimary
                    )
                )
            }
            if (assessment.responseStatusID!! == 26) {
                statusTV.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.assessment_ongoing)
                statusTV.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
            }
            if (assessment.responseStatusID!! == 27) {
                statusTV.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.assessment_completed)
                statusTV.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
            }

            // incidentCode also drives the offline icon: the icon is shown only when incidentCode
            // is null, and it is hidden otherwise.
            incidentCodeTV.text = assessment.incidentCode
            // For example, "Well A" and "Pump" give "Well A (Pump)".
            facilityTV.text =  assessment.facilityName + " (" + assessment.infrastructureTypeName + ")"
            reporterTV.text = assessment.userFullName
            createdDateTV.text = assessment.createdAtNew
            priorityTV.text = assessment.severityName
            statusTV.text = assessment.responseStatusName

            if (assessment.severityId == 20) {
                priorityTV.setTextColor(ContextCompat.getColor( itemView.context , R.color.SeverityNormal))
                // The first argument is a drawable resource ID for the left side, and 0 leaves the
                // top, right and bottom empty. IDs 20 to 23 map in order to priority_1 through
                // priority_4 with matching colours. Any other severityId changes neither the
                // colour nor the icon.
                priorityTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.priority_1, 0, 0, 0);
            } else if(assessment.severityId == 21) {
                priorityTV.setTextColor(ContextCompat.getColor( itemView.context , R.color.SeverityMedium))
                priorityTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.priority_2, 0, 0, 0);
            }
            else if(assessment.severityId == 22) {
                priorityTV.setTextColor(ContextCompat.getColor( itemView.context , R.color.SeverityDangerous))
                priorityTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.priority_3, 0, 0, 0);
            }
            else if(assessment.severityId == 23) {
                priorityTV.setTextColor(ContextCompat.getColor( itemView.context , R.color.SeverityVeryDangerous))
                priorityTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.priority_4, 0, 0, 0);
            }

            // update UI for offline element
            offlineIcon.visibility = if (assessment.incidentCode != null) View.GONE else View.VISIBLE

            // A new listener is set on every bind, so it captures the assessment currently shown
            // in this reused row.
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, AssessmentDetailsActivity::class.java)
                // App.currentActivity must be set when the row is tapped, or !! throws. When
                // online, only the id is sent, as a string under "Id". When offline, the whole
                // Assessment object is sent under "assessment".
                if (App.currentActivity?.isOnline(App.currentActivity!!)!!) {
                    intent.putExtra("Id",assessment.id.toString())
                }
                else {
                    intent.putExtra("assessment",assessment)
                }
                itemView.context.startActivity(
                    intent
                )
            }
        }
    }
}
