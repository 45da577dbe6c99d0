/*
 * Binds each carousel page from three parallel string lists, with the titles list setting the page
 * count. Titles and descriptions pass through decodeUnicodeEscapes before they are shown. Icons
 * are treated as drawable resource names in the app's own package, and only when isDrawableIcons
 * is true; otherwise the icon view is left as inflated.
 */
package com.android.mcafee.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.framework.R
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView

@StabilityInferred(parameters = 0)
class CarousalViewPagerAdapter(
    val title: List<String>,
    val descriptions: List<String>,
    val icons: List<String>,
    private val isDrawableIcons: Boolean
) :
    RecyclerView.Adapter<CarousalViewPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.bottomsheet_carousel_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.setText(decodeUnicodeEscapes(title.get(position)))
        holder.description.setText(decodeUnicodeEscapes(descriptions.get(position)))
        if(isDrawableIcons) {
            // getIdentifier returns 0 when no drawable has that name.
            val identifier = holder.itemView.resources.getIdentifier(
                icons.get(position),
                "drawable",
                holder.itemView.getContext()
                    .getPackageName()
            )
            holder.icon.setImageResource(identifier)
        }
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.images)
        val title: TextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.desc)
    }

    /**
     * descriptions and icons are indexed with the same positions, so they need at least as many
     * entries as title.
     */
    override fun getItemCount(): Int {
        return title.size
    }

    private fun decodeUnicodeEscapes(input: String): String {
        // This regex matches Unicode escape sequences like \u0027
        val regex = Regex("\\\\u([0-9A-Fa-f]{4})")
        return regex.replace(input) { matchResult ->
            val hexValue = matchResult.groupValues[1]
            // The regex guarantees four hex digits, so parsing cannot fail and the code is at most
            // 0xFFFF, giving one char per match.
            val charCode = hexValue.toInt(16)
            String(Character.toChars(charCode))
        }
    }
}
