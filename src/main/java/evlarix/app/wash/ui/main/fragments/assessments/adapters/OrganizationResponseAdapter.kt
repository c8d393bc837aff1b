/*
 * Shows a list of organization responses in a RecyclerView, one row per entry, built from the
 * row_assessments layout. onCreateViewHolder inflates a row, and onBindViewHolder takes the entry
 * at that position and passes it to VH.setData. setData fills the text fields, picks the status
 * badge and severity styling from numeric ids, and sets a click that opens
 * OrganizationResponseDetailsActivity with the entry's ID. The adapter keeps the list it was given
 * and reads it on every bind and count.
 */
package evlarix.app.wash.ui.main.fragments.assessments.adapters

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import evlarix.app.wash.R
import evlarix.app.wash.models.organizationResponse.OrganizationResponse
import evlarix.app.wash.ui.main.fragments.organization_response.activities.OrganizationResponseDetailsActivity

/**
 * getItemCount and onBindViewHolder read organizationResponses directly, so after the list is
 * replaced or edited the RecyclerView must get a notify call before it redraws.
 */
class OrganizationResponseAdapter (var organizationResponses: ArrayList<OrganizationResponse>) : RecyclerView.Adapter<OrganizationResponseAdapter.VH>()
{
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        /**
         * Every row view is looked up again on each bind rather than cached in the holder.
         * responseStatusID and severityId are unwrapped with !!, so an entry with either one null
         * throws a NullPointerException here.
         */
        fun setData(organizationResponse: OrganizationResponse)
        {
            val assessmentIdTV = itemView.findViewById<TextView>(R.id.assessmentId)
            val nameTV = itemView.findViewById<TextView>(R.id.name)
            val reporterTV = itemView.findViewById<TextView>(R.id.reporterTV)
            val createdDateTV = itemView.findViewById<TextView>(R.id.createdDateTV)
            val priorityTV = itemView.findViewById<TextView>(R.id.priorityTV)

            val statusTV = itemView.findViewById<TextView>(R.id.statusTv)



            val mOffline = itemView.findViewById<View>(R.id.offlineIcon)
            // The offline icon is hidden for every row bound here.
            mOffline.visibility = View.GONE

            // Status badge background and text colour by response status id
            if (organizationResponse.responseStatusID!! == 24)
            {
                statusTV.background = ContextCompat.getDrawable(itemView.context, R.drawable.assessment_no_response)
                statusTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            }
            if (organizationResponse.responseStatusID!! == 25)
            {
                statusTV.background = ContextCompat.getDrawable(itemView.context, R.drawable.assessment_planned)
                statusTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            }
            if (organizationResponse.responseStatusID!! == 26)
            {
                statusTV.background = ContextCompat.getDrawable(itemView.context, R.drawable.assessment_ongoing)
                statusTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
            if (organizationResponse.responseStatusID!! == 27)
            {
                statusTV.background = ContextCompat.getDrawable(itemView.context, R.drawable.assessment_completed)
                statusTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            assessmentIdTV.text = organizationResponse.incidentCode
            // Joins the two fields, so facility "Well 3" with type "Tank" is shown as "Well 3
            // (Tank)".
            nameTV.text = organizationResponse.facilityName + " (" +  organizationResponse.infrastructureTypeName + ")"
            reporterTV.text = organizationResponse.userFullName
            createdDateTV.text = organizationResponse.createdAtNew


            priorityTV.text = organizationResponse.severityName

            statusTV.text = organizationResponse.responseStatusName


            // Severity ids 20 to 23 each set a text colour and a left icon. The drawable ids are
            // given in left, top, right, bottom order, and 0 means no drawable.
            if (organizationResponse.severityId!! == 20)
            {
                priorityTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.SeverityNormal))
                priorityTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.priority_1, 0, 0, 0)
            }
            else if (organizationResponse.severityId!! == 21)
            {
                priorityTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.SeverityMedium))
                priorityTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.priority_2, 0, 0, 0)

            }
            else if (organizationResponse.severityId!! == 22)
            {
                priorityTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.SeverityDangerous))
                priorityTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.priority_3, 0, 0, 0)

            }
            else if (organizationResponse.severityId!! == 23)
            {
                priorityTV.setTextColor(ContextCompat.getColor(itemView.context, R.color.SeverityVeryDangerous))
                priorityTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.priority_4, 0, 0, 0)

            }

            // The listener is replaced on each bind, so a reused row opens the entry it currently
            // shows. The ID is passed as a string under the key "Id".
            itemView.setOnClickListener()
            {
                val intent = Intent(itemView.context, OrganizationResponseDetailsActivity::class.java)
                intent.putExtra("Id", organizationResponse.ID.toString())
                itemView.context.startActivity(intent)
            }
        }

        /**
         * Tints each non-null compound drawable of textView. color is a colour resource id
         * resolved through ContextCompat.getColor, and SRC_IN keeps each drawable's shape from its
         * alpha while replacing its colours with that one colour.
         */
        fun setTextViewDrawableColor(textView: TextView, color: Int)
        {
            val drawables: Array<Drawable?> = textView.compoundDrawables
            for (drawable in drawables)
            {
                if (drawable != null)
                {
                    drawable.colorFilter = PorterDuffColorFilter( ContextCompat.getColor(textView.context, color), PorterDuff.Mode.SRC_IN)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
    {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so that the row's layout params are resolved.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_assessments, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int)
    {
        val o = organizationResponses[position]
        holder.setData(o)
    }

    override fun getItemCount(): Int
    {
        return organizationResponses.size
    }
}
