/*
 * Shows capacities in a RecyclerView, one row per list item, and opens
 * AddOrganizationCapacityActivity for the tapped row. Each holder inflates the row layout, and
 * each position's Capacity is bound through the holder's setData. The list is a public var that is
 * read at bind time and for the item count, so replacing or changing it only shows after the
 * caller notifies the adapter.
 */
package evlarix.app.wash.ui.main.fragments.OrganizationCapacities.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import evlarix.app.wash.R
import evlarix.app.wash.models.Capacity
import evlarix.app.wash.ui.main.fragments.OrganizationCapacities.AddOrganizationCapacityActivity

class OrganizationCapacitiesAdapter(var capacityList: ArrayList<Capacity>) : RecyclerView.Adapter<OrganizationCapacitiesAdapter.CapacityVH>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapacityVH {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_organization_capacities, parent, false)
        return CapacityVH(view)

    }

    override fun onBindViewHolder(holder: CapacityVH, position: Int) {

        holder.setData(capacityList[position])

    }

    override fun getItemCount(): Int {
        return capacityList.size
    }


    class CapacityVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up on every bind instead of being cached in the holder. The click
         * listener is replaced on each bind, so a tap always opens the item currently shown in the
         * row.
         */
        fun setData(capacity: Capacity) {
            val name: TextView = itemView.findViewById(R.id.name)
            val txt_capacity_type: TextView = itemView.findViewById(R.id.capacityType)
            val organization_name: TextView = itemView.findViewById(R.id.organization_name)
            name.text = capacity.CapacityTypeName
            organization_name.text = capacity.OrganizationName
            // For example, a TotalCapacity of 20 and an ActivityUnit of kg display as "20 (kg)".
            txt_capacity_type.text = capacity.TotalCapacity.toString() + " (" + capacity.ActivityUnit + ")"
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, AddOrganizationCapacityActivity::class.java)
                // The whole Capacity object travels in the intent, which compiles only because
                // Capacity is Serializable or Parcelable.
                intent.putExtra("organization_capacity", capacity)
                itemView.context.startActivity(intent)
            }

        }
    }
}
