/*
 * Shows sent invitations as pending rows, reusing the child_user_item layout. bind hides the
 * arrow, shows a pending icon and a description, and puts the recipient where child rows show the
 * age. The avatar colour offsets the position by AppStateManager.childProfileCount, so the red,
 * yellow, green cycle continues after ChildUsersAdapter's rows. These rows have no click handling.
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
import com.zenrivio.parental.networkservice.model.Invitation
import java.util.Locale

/**
 * adapter for display invitations data and pending child users
 *
 */
class InvitationsAdapter(
    var usersList: List<Invitation>, var context: Context, var mAppStateManager: AppStateManager
) :
    RecyclerView.Adapter<InvitationsAdapter.InvitationsViewHolder>() {

    /**
     * inflate invitation item view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationsViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.child_user_item,
                    parent,
                    false
                )
        return InvitationsViewHolder(itemView)
    }

    /**
     * bind data to holder
     */
    override fun onBindViewHolder(holder: InvitationsViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * get item count
     */
    override fun getItemCount(): Int {
        return usersList.size
    }

    /**
     * define view holder class
     */
    inner class InvitationsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val ageEmail: TextView = itemView.findViewById(R.id.age_email)
        val desc: TextView = itemView.findViewById(R.id.desc)
        val avatar: TextView = itemView.findViewById(R.id.avatar)
        val pending: ImageView = itemView.findViewById(R.id.pending)
        val backArrow: ImageView = itemView.findViewById(R.id.arrow)

        /**
         * data binding to view
         */
        fun bind(position: Int) {
            // All three visibilities are set on every bind, so a recycled holder always shows the
            // pending state whatever the layout defaults are.
            backArrow.visibility = View.GONE
            pending.visibility = View.VISIBLE
            desc.visibility = View.VISIBLE
            // The string resource is a format template that takes the nickname as its argument.
            desc.text = String.format(
                desc.context.resources.getString(R.string.child_user_pending_desc),
                usersList[position].nickName
            )
            name.text = usersList[position].nickName
            ageEmail.text = usersList[position].invitationSentTo
            // Upper-cases the first character of the nickname with Locale.ROOT, the same as in the
            // child list.
            avatar.text = name.text.toString().substring(0, 1).uppercase(Locale.ROOT)
            // avatar colors continue after the child profiles' colors
            if ((mAppStateManager.childProfileCount + position + 1) % 3 == 0) {
                // With childProfileCount 2, the child rows used red and yellow. Invitation
                // position 0 gives (2 + 0 + 1) % 3 = 0, which is green, and position 1 gives 1,
                // which is red. A stale count shifts where the cycle starts.
                avatar.background =
                    context.getDrawable(R.drawable.ic_green_avatar_bg)
            } else if ((mAppStateManager.childProfileCount + position + 1) % 3 == 2
            ) {
                avatar.background =
                    context.getDrawable(R.drawable.ic_yellow_avatar_bg)
            } else {
                avatar.background =
                    context.getDrawable(R.drawable.ic_red_avatar_bg)
            }
        }


    }
}
