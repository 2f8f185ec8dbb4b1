/*
 * Shows the members of a chat that arrives in the navigation arguments, reading everything once
 * from args.chat in onViewReady with no view model state. The toolbar subtitle shows the member
 * count, and when the chat has an mr, a header shows its category title, an ID subtitle and an
 * avatar. For an open chat that subtitle is a link that starts MaintenanceRequestsActivity on its
 * view screen through navigateToMrDetails. For a closed chat it is plain black text. The
 * participants fill ChatMembersAdapter, which is attached to the list last.
 */
package com.mobile.whitelabel.presentation.main.messages.chat.members

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentChatMembersBinding
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.presentation.main.more.mr.MaintenanceRequestsActivity
import com.tenantcloud.tenant.R
import extensions.loadImage
import maintenance.navigation.ChatMembersArgs
import q30.ChatMembersAdapter

class ChatMembersFragment : BaseFragment<FragmentChatMembersBinding, EmptyViewModel>(
    EmptyViewModel::class
) {
    val args: ChatMembersArgs by navArgs()

    val membersAdapter: ChatMembersAdapter by lazy {
        ChatMembersAdapter()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        with(args.chat) {
            // A null participants list counts as zero members. Exactly 1 picks the one-member
            // string, and any other count, such as 0 or 3, is formatted into the count string.
            val membersCount = participants?.size ?: 0

            requireBinding().toolbarSubTitle.text =
                if (membersCount == 1) getString(R.string.label_chat_one_member)
                else getString(R.string.label_chat_members_count, membersCount)

            // Back pops this screen off the navigation back stack instead of finishing the
            // activity.
            click(requireBinding().backButton, 300L) { findNavController().navigateUp() }

            // When the chat has no mr, the title, subtitle and avatar keep whatever the layout
            // gives them.
            mr?.let {
                val mrIdSubtitle = getString(R.string.label_mr_id, it.id.toString())

                requireBinding().chatImageTitle.text = it.mainCategoryTitle

                // In a closed chat the ID is not a link, so it gets plain text and an explicit
                // black colour instead of the link colour.
                if (isChatClose) {
                    requireBinding().chatImageSubTitle.let { tv ->
                        tv.text = mrIdSubtitle
                        tv.setTextColor(requireContext().getColor(R.color.black))
                    }
                } else {
                    requireBinding().chatImageSubTitle.let { tv ->
                        tv.movementMethod = LinkMovementMethod.getInstance()
                        val spannable = SpannableString(mrIdSubtitle)
                        // The pair maps the full subtitle text to the action, so the whole "ID"
                        // label acts as the link.
                        spannable.addClickableSpan(
                            mrIdSubtitle to { navigateToMrDetails(it) },
                            color = tv.context.getColor(R.color.base_brook),
                        )
                        tv.text = spannable
                    }
                }

                requireBinding().avatarImage.let { iv ->
                    iv.loadImage(
                        url = it.avatarUrl,
                        iconResId = it.mainCategoryIconRes,
                        context = requireContext(),
                        imagePadding = R.dimen.fragment_chat_members_avatar_padding,
                    )
                }
            }

            // Participants are added only when the list is non-null; the adapter is still attached
            // below, so a null list shows an empty list.
            participants?.let { membersAdapter.add(it) }
        }

        requireBinding().membersList.adapter = membersAdapter
    }

    /**
     * These extra keys must match what MaintenanceRequestsActivity reads. View makes the details
     * screen the start destination, and "mrId" reaches it through the forwarded intent extras.
     */
    private fun navigateToMrDetails(mr: ChatMaintenanceRequest) {
        // The id is narrowed with toInt(), so the receiving screen must read "mrId" as an Int
        // extra.
        startActivity(
            Intent(requireContext(), MaintenanceRequestsActivity::class.java)
                .putExtra("maintenance_request_destination", MaintenanceRequestScreenTypes.VIEW)
                .putExtra("mrId", mr.id.toInt())
        )
    }

}
