/*
 * Lists chat participants: each row takes a role from the participant's owner role key and uses it
 * for the subtitle and the avatar colour, with the contact name as the title and the avatar
 * source.
 */
package q30

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tasks.AvatarLoader
import com.mobile.whitelabel.databinding.ItemChatMemberBinding
import com.mobile.whitelabel.enums.RoleTypes
import com.mobile.whitelabel.models.messages.chat.Participant

/**
 * The members of a chat: each one's initials avatar in the colour of their role, name and role.
 */
class ChatMembersAdapter : RecyclerView.Adapter<ChatMembersAdapter.MemberHolder>() {

    private val members = mutableListOf<Participant>()

    @SuppressLint("NotifyDataSetChanged")
    fun add(list: List<Participant>) {
        // New members are added to the ones already held, so passing the same participants twice
        // lists them twice.
        members.addAll(list)
        // The whole list is redrawn because the appended range is not reported by position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder =
        MemberHolder(ItemChatMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        holder.bind(members[position])
    }

    class MemberHolder(private val binding: ItemChatMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(member: Participant) = with(binding) {
            // The owner may be null, and fromKey then receives a null key.
            val role = RoleTypes.fromKey(member.owner?.role)
            name.text = member.contact.name
            subTitle.text = root.context.getString(role.roleNameRes)
            AvatarLoader(root.context, role.color, member.contact.name).loadInto(imageAvatar)
        }
    }
}
