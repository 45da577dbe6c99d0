/*
 * Shows child profiles as list rows and reports taps through the onItemClicked callback. Each bind
 * fills the name, the age and a coloured initial avatar. A tap reports the user, the same colour
 * as a name, and the computed age. Each bind also writes the list size to
 * AppStateManager.childProfileCount, which InvitationsAdapter reads to continue the avatar colour
 * cycle, so child rows must be bound before invitation rows for the colours to line up.
 */
package com.zenrivio.parental.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.parental.R
import com.zenrivio.parental.networkservice.model.User
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * adapter for display child user list data
 *
 */
class ChildUsersAdapter(
    var usersList: ArrayList<User>,
    var context: Context,
    var selectedColor: String,
    var mAppStateManager: AppStateManager,
    val onItemClicked: (user: User, color: String, age: String) -> Unit
) : RecyclerView.Adapter<ChildUsersAdapter.ChildUsersViewHolder>() {

    /**
     * init child user item view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildUsersViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself, and the parent
        // only supplies the layout params.
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.child_user_item,
                    parent,
                    false
                )
        return ChildUsersViewHolder(itemView)
    }

    /**
     * bind data to view
     */
    override fun onBindViewHolder(holder: ChildUsersViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * get item count
     */
    override fun getItemCount(): Int {
        return usersList.size
    }

    /**
     * define viewHolder class
     */
    inner class ChildUsersViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val ageEmail: TextView = itemView.findViewById(R.id.age_email)
        val desc: TextView = itemView.findViewById(R.id.desc)
        val avatar: TextView = itemView.findViewById(R.id.avatar)
        val pending: ImageView = itemView.findViewById(R.id.pending)
        val backArrow: ImageView = itemView.findViewById(R.id.arrow)
        var selectedposition: String = ""

        /**
         * on item click pick the avatar color of the item and pass user data to the click callback
         */
        private fun onItemClick(position: Int, it: View) {
            // Uses the same (position + 1) % 3 mapping as bind, so the reported name matches the
            // drawn avatar: position 0 gives red, position 1 gives yellow and position 2 gives
            // green. The result overwrites the adapter-wide selectedColor.
            selectedColor = when ((position + 1) % 3) {
                0 -> {
                    "green"
                }
                2 -> {
                    "yellow"
                }
                else -> {
                    "red"
                }
            }

            // The age is recomputed here, so the callback gets the bare number without the age
            // label.
            onItemClicked(usersList[position], selectedColor, calculateAge(usersList[position].dateOfBirth))
        }

        /**
         * data binding to view holder
         */
        fun bind(position: Int) {
            // Only rows whose role name is exactly "Child" get their text and avatar set, but
            // every row still gets the click listener below.
            if (usersList[position].role.roleName == "Child") {
                name.text = usersList[position].userNickName
                ageEmail.text =
                    context.getString(R.string.age_text) + " " + calculateAge(usersList[position].dateOfBirth)
                // Locale.ROOT keeps the upper-cased initial independent of the device language.
                avatar.text = name.text.toString().substring(0, 1).uppercase(Locale.ROOT)
                when ((position + 1) % 3) {
                    0 -> {
                        avatar.background =
                            context.getDrawable(R.drawable.ic_green_avatar_bg)
                    }
                    2 -> {
                        avatar.background =
                            context.getDrawable(R.drawable.ic_yellow_avatar_bg)
                    }
                    else -> {
                        avatar.background =
                            context.getDrawable(R.drawable.ic_red_avatar_bg)
                    }
                }
            }
            // This is written on every bind, so the count follows the current list size.
            mAppStateManager.childProfileCount = usersList.size
            // The listener captures the position from this bind.
            itemView.setOnClickListener { onItemClick(position, it) }
        }
    }

    // age in years from a MM/dd/yyyy date of birth, "5" when it can't be parsed
    private fun calculateAge(dateOfBirth: String): String {
        // This fallback is returned when dateOfBirth doesn't match MM/dd/yyyy or parsing throws.
        var age = "5"
        try {
            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            val dob = LocalDate.parse(dateOfBirth, formatter)
            val now = LocalDate.now()
            // Period.between counts only completed years, so a birth date of 03/15 checked on
            // 03/14 ten years later gives 9.
            age =
                String.format(Period.between(dob, now).years.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return age
    }
}
