/*
 * Lists strings as checkboxes in a RecyclerView and keeps at most one of them checked. selectedPos
 * holds the index of the chosen row. Each bind sets a checkbox's state from selectedPos. A click
 * stores that row's index and rebinds every row, so the previously checked box clears.
 */
package evlarix.app.wash.ui.selectSettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import evlarix.app.wash.R

class ItemSelectAdapter(var items: ArrayList<String>, var type: String?) :
    RecyclerView.Adapter<ItemSelectAdapter.ItemVH>()
{

    /**
     * NO_POSITION means nothing is chosen yet; callers test for this value before indexing items.
     */
    var selectedPos: Int = RecyclerView.NO_POSITION


    class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox? = null
        fun setData(item: String, itemSelectAdapter: ItemSelectAdapter) {
            checkBox = itemView.findViewById(R.id.checkBox)

            checkBox?.text = item

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_select, parent, false)


        return ItemVH(view)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = items[position]

        holder.setData(item, this)

        // The state is reset on every bind because rows are recycled. Without this, a reused view
        // would keep a stale check.
        holder.checkBox?.isChecked = selectedPos == position
        holder.checkBox?.setOnClickListener {
            // For example, if row 2 is selected and row 5 is tapped, selectedPos becomes 5. The
            // full refresh then rebinds row 2 unchecked.
            selectedPos = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
