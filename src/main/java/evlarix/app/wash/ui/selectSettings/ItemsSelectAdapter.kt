/*
 * Shows strings as checkboxes where any number of rows can be checked at once. selectedPos maps a
 * row index to a checked flag. Each click toggles that flag through changePositionSelected and
 * then rebinds every row. Callers read the checked indices through selectedPositions.
 */
package evlarix.app.wash.ui.selectSettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import evlarix.app.wash.R

class ItemsSelectAdapter(var items: ArrayList<String>, var type: String?) :
    RecyclerView.Adapter<ItemsSelectAdapter.ItemVH>() {

    /**
     * The map holds keys only for rows that have been tapped. A key missing from the map means the
     * row is unchecked.
     */
    var selectedPos: HashMap<Int, Boolean> = HashMap()


    class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox? = null
        fun setData(item: String, itemSelectAdapter: ItemsSelectAdapter) {
            checkBox = itemView.findViewById(R.id.checkBox)

            checkBox?.text = item

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_select, parent, false)


        return ItemVH(view)
    }

    fun isPositionSelected(pos: Int): Boolean {
        if (selectedPos.get(pos) == null) {
            return false
        } else {
            return selectedPos.get(pos)!!
        }
    }

    /**
     * The result follows HashMap iteration order, which is not guaranteed to be row order. For
     * example, tapping rows 3 and 1, then 3 again, leaves {1:true, 3:false}, which yields [1].
     */
    val selectedPositions: ArrayList<Int> get() {

        var arrayList = ArrayList<Int>()
        for ((k, v) in selectedPos) {
            if (v == true) {
                arrayList.add(k)
            }
        }

        return arrayList
    }

    fun changePositionSelected(pos: Int) {
        // Positions not yet touched count as unselected, so the toggle below selects them
        if (selectedPos.get(pos) == null) {
            selectedPos.put(pos, false)
        }

        // A second tap on the same row stores false rather than removing the key. For example, the
        // first tap on row 4 stores false and then flips it to true.
        selectedPos.put(pos, !selectedPos.get(pos)!!)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = items[position]

        holder.setData(item, this)


        // The state is reset on every bind because recycled views carry their old checks.
        holder.checkBox?.isChecked = isPositionSelected(position)
        holder.checkBox?.setOnClickListener {
            changePositionSelected(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
