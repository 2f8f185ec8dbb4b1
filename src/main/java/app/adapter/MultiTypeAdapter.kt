/*
 * Drives one RecyclerView list in one of four fixed modes: contacts, time choices, screening
 * disclaimers or media thumbnails. The public constructor that is chosen sets both the mode and
 * the kind of object stored in callback. Every later step casts that callback to the type its mode
 * expects. Holder creation and binding both branch on the stored mode rather than on per-row view
 * types, so each list holds a single kind of row and item, read through the base adapter's getItem
 * and items.
 */
package app.adapter

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.tasks.AvatarLoader
import item.chooser.ItemChooserViewHolder
import app.dialog.actions.DialogHolder2
import app.media2.MediaItemViewHolder
import imaging.ImageTransform
import app.maintenance.actions.ViewMaintenanceRequestLambda
import media.MediaItemClickListener
import screening.ScreeningDisclaimerViewHolder

import com.bumptech.glide.Glide
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.highlightWords
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.extension.setupSpannableText
import com.mobile.whitelabel.databinding.ItemChooserBinding
import com.mobile.whitelabel.databinding.ItemMediaItemBinding
import com.mobile.whitelabel.databinding.ItemScreeningDisclaimerBinding
import com.mobile.whitelabel.databinding.LayoutApplicationContactBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.LanguagesEnum
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.media.GalleryItem
import com.mobile.whitelabel.models.mr.TimeItem
import com.mobile.whitelabel.models.screening.ScreeningDisclaimer
import com.tenantcloud.tenant.R

/**
 * Private, so each mode can only be reached through a typed constructor below, which pairs the
 * mode with the callback type that its casts expect.
 */
class MultiTypeAdapter private constructor(
    private val viewType: Int,
    private var callback: Any,
) : BaseAdapter<Any?, RecyclerView.ViewHolder>() {

    constructor(onItemClick: ViewMaintenanceRequestLambda) : this(CONTACT_TAB, onItemClick)

    constructor(onClickItem: MediaItemClickListener) : this(MEDIA_ITEM_ADAPTER, onClickItem)

    constructor(dialog: DialogHolder2) : this(SCREENING_DISCLAIMER_TAB, dialog)

    /**
     * Starts the chooser mode with a do-nothing TimeItem callback, so taps have no effect until
     * onClick is assigned.
     */
    constructor() : this(MULTITYPE_ADAPTER_CHOOSER_ITEM, { _: TimeItem -> })

    /** The chooser's tap on an item, set once the adapter is built (the time sheet's toggle). */
    var onClick: Any by this::callback

    /**
     * Contact and chooser modes count the adapter's items directly; the screening and media modes
     * use the base adapter's count.
     */
    override fun getItemCount(): Int = when (viewType) {
        CONTACT_TAB -> items.size
        MULTITYPE_ADAPTER_CHOOSER_ITEM -> items.size
        else -> super.getItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The kind of holder is fixed by the constructor, not by the requested view type
        when (this.viewType) {
            CONTACT_TAB -> {
                val contactBinding =
                    LayoutApplicationContactBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The contact callback is handed over when the holder is created, so each holder
                // keeps the callback that was current at that moment.
                return ContactViewHolder(
                    contactBinding,
                    callback as ViewMaintenanceRequestLambda,
                )
            }

            MULTITYPE_ADAPTER_CHOOSER_ITEM -> {
                val itemChooserBinding =
                    ItemChooserBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The lambda reads callback on every tap instead of capturing it, so a value
                // assigned to onClick later still reaches holders that already exist. That value
                // must be a (TimeItem) -> Unit, or the unchecked cast fails at tap time.
                return ItemChooserViewHolder(
                    itemChooserBinding
                ) { position -> (callback as (TimeItem) -> Unit).invoke(getItem(position) as TimeItem) }
            }

            SCREENING_DISCLAIMER_TAB -> {
                val screeningBinding = ItemScreeningDisclaimerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ScreeningDisclaimerViewHolder(
                    callback as DialogHolder2,
                    screeningBinding
                )
            }

            MEDIA_ITEM_ADAPTER -> {
                val mediaGalleryBinding: ItemMediaItemBinding = ItemMediaItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return MediaItemViewHolder(
                    mediaGalleryBinding,
                    callback as MediaItemClickListener
                )
            }

            else -> {
                val itemChooserBinding =
                    ItemChooserBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return ItemChooserViewHolder(
                    itemChooserBinding
                ) { position -> (callback as (TimeItem) -> Unit).invoke(getItem(position) as TimeItem) }
            }
        }
    }

    /**
     * Binding casts both the holder and the item to the mode's types, so every item must match the
     * mode; for example, contact mode takes only User items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            CONTACT_TAB -> {
                (holder as ContactViewHolder).itemBinding.run {
                    val item = (getItem(position) as User)
                    root.visibility = View.VISIBLE
                    contactName.text = item.name
                    role.text = item.role
                    AvatarLoader(
                        root.context,
                        R.color.base_brook,
                        item.name
                    )
                        .withUrl(item.getAvatar())
                        .into(imageAvatar)
                    // The phone button shows only for users with a non-blank phone who are not
                    // landlords, and a null isLandLord counts as not a landlord. Both branches set
                    // visibility, because a recycled row may carry the previous user's state.
                    if (item.phone.isNotNullAndEmptyAndBlank()) {
                        phoneAction.visibility = if (item.isLandLord == true) View.GONE else View.VISIBLE
                        phoneAction.setOnClickListener {
                            holder.onItemClick(item)
                        }
                    } else {
                        phoneAction.visibility = View.GONE
                    }

                }
            }
            MULTITYPE_ADAPTER_CHOOSER_ITEM -> {
                (holder as ItemChooserViewHolder).binding.run {
                    val item = (getItem(position) as TimeItem)
                    checkBox.isChecked = item.isChecked
                    title.text = item.availableOn.value
                    // The click calls the chooser callback with this position and then rereads
                    // isChecked, so the box only changes if the callback updates the TimeItem in
                    // place.
                    root.setOnClickListener {
                        holder.onClick(position)
                        checkBox.isChecked = item.isChecked
                    }
                }
            }

            SCREENING_DISCLAIMER_TAB -> {
                (holder as ScreeningDisclaimerViewHolder).binding.run {
                    val context = holder.itemView.context
                    val item = (getItem(position) as ScreeningDisclaimer)
                    // Title, address heading, address and description are string resource ids held
                    // by the item, resolved against the row's context.
                    title.text = context.getString(item.title)
                    addressTitle.text = context.getString(item.addressTitle)

                    // The same fixed email address fills the format argument and is passed as the
                    // span text. Tapping that span opens a mail app addressed to it.
                    val address = context.getString(item.address, "TURSSDispute@transunion.com")
                    val spannableString =
                        address.setupSpannableText(context, "TURSSDispute@transunion.com") {
                            // runCatching absorbs a failed launch, such as when no app handles
                            // mailto, so the tap does nothing instead of crashing.
                            kotlin.runCatching {
                                val intent = Intent(Intent.ACTION_SENDTO)
                                intent.data = Uri.parse("mailto:TURSSDispute@transunion.com")
                                context.startActivity(intent)
                            }
                        }

                    this.address.text = spannableString
                    // LinkMovementMethod lets the clickable span receive taps. A highlightColor of
                    // 0 is fully transparent, so no highlight is drawn behind the tapped span.
                    this.address.movementMethod = LinkMovementMethod.getInstance()
                    this.address.highlightColor = 0
                    // The Spanish description format takes three arguments and the others take
                    // two; each argument is highlighted in black after formatting.
                    description.text = when (item.language) {
                        LanguagesEnum.ESPANOL -> context.getString(
                            item.description,
                            "TURSS",
                            "los archivos de TURSS",
                            "que TURSS sea"
                        )
                            .highlightWords(
                                *arrayOf("TURSS", "los archivos de TURSS", "que TURSS sea"),
                                color = context.getColor(R.color.black)
                            )

                        else -> context.getString(
                            item.description,
                            "TURSS",
                            "TURSS\u2019s"
                        )
                            .highlightWords(
                                *arrayOf("TURSS", "TURSS\u2019s"),
                                color = context.getColor(R.color.black)
                            )
                    }
                }
            }
            MEDIA_ITEM_ADAPTER -> {
                (holder as MediaItemViewHolder).run {
                    val item = (getItem(position) as GalleryItem?)
                    if (item != null) {
                        // Glide's into() cancels any earlier load on mediaImage, so a recycled row
                        // does not end up showing the previous item's image.
                        Glide.with(itemView.context)
                            .load(item.mediumUrl)
                            .placeholder(R.drawable.ic_placeholder_long_house)
                            .centerCrop()
                            .transform(ImageTransform.getCirleCrop())
                            .into(mediaImage)
                        // The play button is set on every bind, shown only for VIDEO files, so
                        // recycled rows do not keep it.
                        if (item.type == FileTypes.VIDEO) {
                            youtubeButton.visibility = View.VISIBLE
                        } else {
                            youtubeButton.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode ids are private, so only the four public constructors can pick a mode.
     */
    companion object {
        private const val CONTACT_TAB = 0
        private const val SCREENING_DISCLAIMER_TAB = 1
        private const val MEDIA_ITEM_ADAPTER = 2
        private const val MULTITYPE_ADAPTER_CHOOSER_ITEM = 3
    }
}
