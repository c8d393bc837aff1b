/*
 * Binds a list of RequestedItem objects to rows of three edit texts. Each view holder installs its
 * text watchers once and writes through whatever item it currently holds, so a recycled row edits
 * the item it was last bound to. addItem appends a blank item, and get_RequestedItems hands back
 * the same list that the rows have been editing.
 */
package evlarix.app.wash.ui.main.fragments.assessments.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import evlarix.app.wash.R
import evlarix.app.wash.models.userData.RequestedItem

/**
 * Editable list of requested items: each row's name, quantity and unit are written back to its
 * item as they are typed.
 */
class RequestedItemsAdapter(var requestedItems: ArrayList<RequestedItem>) : RecyclerView.Adapter<RequestedItemsAdapter.RequestedItemVH>()
{
    class RequestedItemVH(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val nameET: EditText = itemView.findViewById(R.id.item_name)
        val quantityET: EditText = itemView.findViewById(R.id.item_quantity)
        val unitET: EditText = itemView.findViewById(R.id.item_unit)
        var requestedItem: RequestedItem? = null

        init {
            nameET.addTextChangedListener(watcher { requestedItem?.ItemName = it })
            // Text that is not a whole number, such as "12a" or an empty field, stores null; "12"
            // stores 12.
            quantityET.addTextChangedListener(watcher { requestedItem?.ItemQty = it.toIntOrNull() })
            unitET.addTextChangedListener(watcher { requestedItem?.ItemUnit = it })
        }

        fun setData(item: RequestedItem)
        {
            // The item is detached while the texts are set, so filling the row changes nothing.
            requestedItem = null
            nameET.setText(item.ItemName)
            // A null quantity shows as an empty field rather than the text null.
            quantityET.setText(item.ItemQty?.toString() ?: "")
            unitET.setText(item.ItemUnit)
            requestedItem = item
        }

        private fun watcher(onChange: (String) -> Unit) = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChange(s.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestedItemVH
    {
        // attachToRoot is false because RecyclerView adds the row to itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_requested_item, parent, false)
        return RequestedItemVH(v)
    }

    override fun onBindViewHolder(holder: RequestedItemVH, position: Int)
    {
        holder.setData(requestedItems[position])
    }

    override fun getItemCount(): Int
    {
        return requestedItems.size
    }

    fun addItem()
    {
        requestedItems.add(RequestedItem())
        // Only the new last position is announced: with two items, the blank one is inserted at
        // position 2.
        notifyItemInserted(requestedItems.size - 1)
    }

    fun get_RequestedItems(): List<RequestedItem> = requestedItems
}
