/*
 * Shows a list of conditions as rows, each showing its name, and passes the tapped condition to
 * the supplied callback.
 */
package com.jalnovan.hijama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ConditionAdapter(
    private val items: List<Condition>,
    private val onClick: (Condition) -> Unit
) : RecyclerView.Adapter<ConditionAdapter.VH>() {

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val name: TextView = v.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LayoutInflater.from(parent.context).inflate(R.layout.item_condition, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val c = items[position]
        holder.name.text = c.name
        // The listener captures the condition at this position, so a recycled holder gets a fresh
        // listener each time it is rebound.
        holder.itemView.setOnClickListener { onClick(c) }
    }

    override fun getItemCount(): Int = items.size
}
