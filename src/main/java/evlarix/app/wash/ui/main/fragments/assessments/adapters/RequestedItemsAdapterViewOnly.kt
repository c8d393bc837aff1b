/*
 * Shows requested items as read-only rows in a RecyclerView. Each row comes from
 * row_requested_item_view and gets the item's unit, quantity and name, and no listeners are
 * attached.
 */
package evlarix.app.wash.ui.main.fragments.assessments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evlarix.app.wash.R
import evlarix.app.wash.models.userData.RequestedItem

/**
 * requestedItems is read on every bind and count, so a change to it needs a notify call before it
 * shows.
 */
class RequestedItemsAdapterViewOnly(var requestedItems: List<RequestedItem>) : RecyclerView.Adapter<RequestedItemsAdapterViewOnly.RequestedItemVH>()
{
    class RequestedItemVH(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        fun setData(requestedItem: RequestedItem, requestedItemsAdapter: RequestedItemsAdapterViewOnly)
        {
            val unitTV = itemView.findViewById<TextView>(R.id.item_unit)
            val quantityTV = itemView.findViewById<TextView>(R.id.item_quantity)
            val nameTV = itemView.findViewById<TextView>(R.id.item_name)

            unitTV.text = requestedItem.ItemUnit
            // toString turns the quantity into text first, because TextView.setText given an Int
            // treats it as a string resource id.
            quantityTV.text = requestedItem.ItemQty.toString()
            nameTV.text = requestedItem.ItemName

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestedItemVH
    {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_requested_item_view, parent, false)
        return RequestedItemVH(v)
    }

    override fun onBindViewHolder(holder: RequestedItemVH, position: Int)
    {
        val o = requestedItems[position]
        holder.setData(o, this)
    }

    override fun getItemCount(): Int
    {
        return requestedItems.size
    }


}
