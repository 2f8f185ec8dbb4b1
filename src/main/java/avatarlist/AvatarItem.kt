package avatarlist

import com.mobile.whitelabel.models.jsonapi.transaction.Client

/**
 * One circle of a row of participant avatars: [client] at [position] (from 1). [hiddenCount] is 0
 * for a real participant; the last circle of a cut-short row holds the number of participants not
 * shown (drawn as "+n").
 */
data class AvatarItem(
    val client: Client,
    val position: Int,
    val hiddenCount: Int,
)
