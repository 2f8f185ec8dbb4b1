/*
 * Drives one RecyclerView list whose rows and layout are picked by an integer mode fixed in the
 * constructor: 0 choice picker, 1 screening questions, 2 vehicle types, 3 batch transactions, 4
 * auto-pay schedules, 5 applicants, 6 saved searches, 7 property units, 8 utility providers, 9
 * sanctions records, and any other value employment statuses. Each public constructor fills the
 * two untyped slots, selectedValue and onItemClick, with whatever that mode needs, and these are
 * not always a selection and a callback. onCreateViewHolder casts the slots to build the mode's
 * holder, and onBindViewHolder casts the holder and item back. The two when blocks must therefore
 * list the same modes with matching holder classes.
 */
package app.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import batch.ui.BatchViewHolder
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemBatchBinding
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSanctionsRecordBinding
import com.mobile.whitelabel.databinding.ItemSavedSearchBinding
import com.mobile.whitelabel.databinding.ItemScreeningQuestionBinding
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import com.mobile.whitelabel.enums.EmploymentStatuses
import com.mobile.whitelabel.enums.VehicleTypes
import com.mobile.whitelabel.models.FilterValues
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.leases.InitAutoPay
import com.mobile.whitelabel.models.rent.Transaction
import com.mobile.whitelabel.models.screening.PropertyUnit
import com.mobile.whitelabel.models.screening.report.asurint.SanctionsRecord
import com.mobile.whitelabel.models.screening.verify.questions.Answer
import com.mobile.whitelabel.models.screening.verify.questions.Choice
import com.mobile.whitelabel.models.screening.verify.questions.Question
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.ui.bindings.buildUnitTitle
import app.maintenance.request.MaintenanceCallback
import app.screening.provideinfo.ProvideInfoCallback
import app.ui.sanctions.SanctionsViewHolder
import search.ui.SavedSearchViewHolder
import app.ratings.TransactionStatusMapper
import app.utility.adapter.UtilityItemViewHolder
import app.vehicle.VehicleTypeSelectListener

/**
 * viewType is never read, so every row of one adapter shares the holder class and layout chosen by
 * type.
 */
class MultiTypeAdapter : BaseAdapter<Any?, RecyclerView.ViewHolder> {

    // Selects which kind of list this adapter binds
    val type: Int

    /**
     * Mode-dependent slot: the current selection for picker modes, but a click listener in mode 1,
     * a DateUtil in mode 3, a click lambda in mode 6 and the completion date string in mode 9.
     */
    var selectedValue: Any? = null
    /**
     * Mode-dependent slot: a callback for picker modes, but the shared list of picked choices in
     * mode 1, a (Transaction, Int) lambda in mode 3, a delete lambda in mode 6 and a DateUtil in
     * mode 9.
     */
    var onItemClick: Any? = null

    /**
     * All public constructors funnel into this one, so type is assigned exactly once and the two
     * slots start with the mode-specific values.
     */
    private constructor(
        type: Int,
        selectedValue: Any?,
        onItemClick: Any?
    ) : super() {
        this.type = type
        this.selectedValue = selectedValue
        this.onItemClick = onItemClick
    }

    /**
     * Mode 0: the chosen Choice is marked, and taps go to the callback through
     * ChoiceSelectionHolder.
     */
    constructor(
        selectedValue: Choice?,
        onItemClick: OnChoiceClickCallback
    ) : this(
        0,
        selectedValue,
        onItemClick
    )

    /**
     * Mode 1: the listener goes into selectedValue, and onItemClick starts as an empty list of
     * (question position, choice, third value) triples that the question holders share.
     */
    constructor(
        onChoicesClick: ChoicesClickListener
    ) : this(
        1,
        onChoicesClick,
        arrayListOf<Triple<Int, Choice, String>>()
    )

    /**
     * Only valid in mode 1; in any other mode the cast of onItemClick throws. Each stored triple
     * becomes one Answer built from its third element and the choice's key, in list order, so an
     * empty list gives no answers.
     */
    fun toAnswers(): List<Answer> = (onItemClick as ArrayList<Triple<Int, Choice, String>>)
        .map {
            Answer(
                it.third,
                it.second.key
            )
        }

    /**
     * Mode 2 fills its own items with every VehicleTypes constant in declaration order, so callers
     * do not add rows.
     */
    constructor(
        selectedValue: Int?,
        onSelect: VehicleTypeSelectListener
    ) : this(
        2,
        selectedValue,
        onSelect
    ) {
        addItems(enumValues<VehicleTypes>().toList())
    }

    /**
     * Mode 3 stores the DateUtil in selectedValue and a do-nothing row-click lambda in
     * onItemClick. Callers replace onItemClick to react to taps, and the replacement must still be
     * a (Transaction, Int) -> Unit.
     */
    constructor(
        dateUtil: DateUtil
    ) : this(
        3,
        dateUtil,
        { _: Transaction, _: Int -> }
    )

    /**
     * Mode 4: the InitAutoPay passed here is the one marked as selected.
     */
    constructor(
        selectedValue: InitAutoPay,
        onItemClick: InitAutoPayCallback
    ) : this(
        4,
        selectedValue,
        onItemClick
    )

    /**
     * Mode 5: rows are (label, second value) pairs, and the whole pair must equal this one to be
     * marked.
     */
    constructor(
        selectedValue: Pair<String?, String?>,
        onItemClick: OnApplicantSelectListener
    ) : this(
        5,
        selectedValue,
        onItemClick
    )

    /**
     * Mode 6 starts both slots as no-op lambdas. selectedValue opens a search and onItemClick
     * deletes one, and callers assign real lambdas of the same shapes.
     */
    constructor() : this(
        6,
        { _: SavedSearch -> },
        { _: SavedSearch, _: Int -> }
    )

    /**
     * Mode 7: the PropertyUnit passed here is the one marked as selected.
     */
    constructor(
        selectedValue: PropertyUnit?,
        onItemClick: MaintenanceCallback
    ) : this(
        7,
        selectedValue,
        onItemClick
    )

    /**
     * Mode 8: the callback is later cast to (Any?) -> Unit. Erasure lets that unchecked cast pass,
     * and the holder's item delegate passes the tapped UtilityItemProvider to it.
     */
    constructor(
        selectedValue: UtilityItemProvider?,
        onItemClick: (Nothing) -> Unit
    ) : this(
        8,
        selectedValue,
        onItemClick
    )

    /**
     * Mode 9: selectedValue holds the date string shown as date completed, and onItemClick holds
     * the DateUtil the holder formats it with.
     */
    constructor(
        dateCompleted: String?,
        dateUtil: DateUtil,
    ) : this(
        9,
        dateCompleted,
        dateUtil
    )

    /**
     * Mode 10: any type outside 0 to 9 also falls into the employment-status branches below.
     */
    constructor(
        selectedValue: EmploymentStatuses,
        onItemClick: ProvideInfoCallback,
    ) : this(
        10,
        selectedValue,
        onItemClick
    )

    /**
     * These modes count rows directly from items; modes 1, 3, 6 and 9 defer to BaseAdapter's own
     * count.
     */
    override fun getItemCount() = when (type) {
        0,
        2,
        4,
        5,
        7,
        8,
        10 -> items.size

        else -> super.getItemCount()
    }

    /**
     * Each branch casts the holder to the class its mode created and the item to the type its mode
     * holds, so an item of the wrong type throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                holder as ChoiceSelectionHolder
                val choice = getItem(position) as Choice
                holder.binding.apply {
                    // Compared with the selection handed to the holder when it was created, not
                    // with the adapter's current selectedValue field.
                    selected.visibility =
                        if (choice == holder.selectedValue) View.VISIBLE else View.GONE
                    data.text = choice.value
                    root.setOnClickListener {
                        holder.itemDelegate(choice)
                    }
                }
            }

            1 -> {
                holder as QuestionViewHolder
                val question = getItem(position) as Question
                with(holder.binding) {
                    this.question.text = question.text
                    // This is the same list instance that onItemClick holds, so choices recorded
                    // elsewhere show up at the next bind.
                    val selectedChoices = holder.selectedChoices
                    // Show the choice already picked for this question, if any
                    if (selectedChoices.any { it.first == holder.absoluteAdapterPosition }) {
                        val answersForQuestion =
                            selectedChoices.filter { it.first == holder.absoluteAdapterPosition }
                        answer.setText(answersForQuestion[0].second.value)
                    }
                    // Opens the choice flow for this question; nothing here records the result.
                    answer.setOnClickListener {
                        holder.onChoicesClick(question)
                    }
                }
            }

            2 -> {
                holder as VehicleTypeViewHolder
                val vehicleType = getItem(position) as VehicleTypes
                holder.binding.apply {
                    selected.visibility =
                        if (vehicleType.typeValue == holder.selectedValue) View.VISIBLE else View.GONE
                    data.text = root.context.getText(vehicleType.typeResId)
                    root.setOnClickListener {
                        holder.itemDelegate(vehicleType)
                    }
                }
            }

            3 -> {
                val item = getItem(position) as Transaction
                val dateUtil = selectedValue as DateUtil
                // Unchecked cast of a function type: it only succeeds if onItemClick still holds a
                // (Transaction, Int) lambda.
                val listener = onItemClick as (Transaction, Int) -> Unit
                with(holder as BatchViewHolder) {
                    with(holder.binding) {
                        // Rows whose transaction disallows enabling ignore both checkbox and row
                        // input, while still showing their checked state.
                        checkbox.isEnabled = item.isEnableAllow
                        root.isEnabled = item.isEnableAllow
                        checkbox.isChecked = item.isItemChecked
                        // Passes the position at tap time, not the one bound, so the listener gets
                        // a current index after inserts or removals.
                        root.setOnClickListener { listener(item, holder.bindingAdapterPosition) }
                        name.text =
                            item.accountSub?.name ?: item.account?.name ?: "-"
                        price.text = item.balance?.formattedPrice() ?: "-"
                        // The due label and the reformatted date are joined with a space and the
                        // whole string is uppercased, so the label's case is lost too.
                        date.text = (root.context.getString(R.string.label_due) + " " +
                                dateUtil.convertDateToFormat(
                                    item.date,
                                    DatePattern.SIMPLE_DATE_FORMAT,
                                    DatePattern.FULL_DATE_PATTERN
                                )).uppercase()
                        recurring.isVisible = item.isRecurring
                        // Overdue and late-fee flags combine with the raw status to give one text,
                        // text color and background color for the status chip.
                        val txStatus = TransactionStatusMapper.map(
                            item.meta.isOverdue,
                            item.meta.isLateFee,
                            item.status
                        )
                        status.text.apply {
                            setTextColor(root.context.getColor(txStatus.textColorColor))
                            text = root.resources.getString(txStatus.resValue)
                            // Tints the chip's existing background drawable with SRC_ATOP, which
                            // keeps its shape and replaces its color.
                            background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                root.context.getColor(txStatus.backgroundColor),
                                BlendModeCompat.SRC_ATOP
                            )
                        }
                    }
                }
            }

            4 -> {
                holder as AutoPayViewHolder
                // This local shadows the adapter's selectedValue field; the row item is compared
                // with the holder's stored selection.
                val selectedValue = getItem(position) as InitAutoPay
                holder.binding.apply {
                    selected.visibility =
                        if (selectedValue == holder.selectedValue) View.VISIBLE else View.GONE
                    data.text = selectedValue.type.scheduleName
                    root.setOnClickListener {
                        holder.itemDelegate(selectedValue)
                    }
                }
            }

            5 -> {
                holder as ApplicantViewHolder
                val selectedValue = getItem(position) as Pair<String?, String?>
                holder.binding.apply {
                    selected.visibility =
                        if (selectedValue == holder.selectedValue) View.VISIBLE else View.GONE
                    // Only the pair's first element is shown; the second takes part only in the
                    // equality check.
                    data.text = selectedValue.first
                    root.setOnClickListener {
                        holder.itemDelegate(
                            selectedValue
                        )
                    }
                }
            }

            6 -> {
                holder as SavedSearchViewHolder
                val holderElement = getItem(position) as SavedSearch
                // The cast runs inside the lambda, so the callback read is whatever selectedValue
                // holds at tap time, not at bind time.
                val onElementClicked: (SavedSearch) -> Unit = {
                    (selectedValue as (SavedSearch) -> Unit)(it)
                }
                // Deletion gets the search captured at bind time plus the holder's position at tap
                // time.
                val onDeleteClicked: (Int) -> Unit = {
                    (onItemClick as (SavedSearch, Int) -> Unit)(holderElement, it)
                }
                with(holder.itemBinding) {
                    // Searches without a name show the custom location text.
                    name.text = holderElement.name
                        ?: holder.resolveString(R.string.custom_location)
                    // FilterValues takes these fourteen localized strings by position, so their
                    // order must follow its constructor. A null filters object makes the whole
                    // result null.
                    val resolvedFilters = holderElement.filters?.toString(
                        FilterValues(
                            holder.resolveString(R.string.single_bed_text),
                            holder.resolveString(R.string.plural_bed_text),
                            holder.resolveString(R.string.single_bath_text),
                            holder.resolveString(R.string.plural_bath_text),
                            holder.resolveString(R.string.single_year_text),
                            holder.resolveString(R.string.plural_year_text),
                            holder.resolveString(R.string.sqft_text),
                            holder.resolveString(R.string.studio),
                            holder.resolveString(R.string.accepts_online_applications),
                            holder.resolveString(R.string.small_dogs_allowed),
                            holder.resolveString(R.string.large_dogs_allowed),
                            holder.resolveString(R.string.cats_allowed),
                            holder.resolveString(R.string.no_min),
                            holder.resolveString(R.string.no_max)
                        )
                    )

                    // Shows the no-filters text whenever isNotNullAndEmptyAndBlank returns false
                    // for the built string.
                    filters.text = if (!resolvedFilters.isNotNullAndEmptyAndBlank()) {
                        holder.resolveString(R.string.no_filters)
                    } else {
                        resolvedFilters
                    }

                    remove.setOnClickListener {
                        onDeleteClicked(holder.bindingAdapterPosition)
                    }
                    root.setOnClickListener {
                        onElementClicked(holderElement)
                    }
                }
            }

            7 -> {
                holder as PropertyUnitViewHolder
                val propertyUnits = getItem(position) as PropertyUnit
                holder.binding.apply {
                    selected.visibility =
                        if (propertyUnits == holder.selectedValue) View.VISIBLE else View.GONE
                    // The unit title is built from the localized unit and unknown words together
                    // with the unit's own data.
                    data.text = buildUnitTitle(
                        holder.itemView.context.getString(R.string.unit),
                        holder.itemView.context.getString(R.string.unknown),
                        propertyUnits
                    )
                    root.setOnClickListener {
                        holder.itemDelegate(propertyUnits)
                    }
                }
            }

            8 -> {
                holder as UtilityItemViewHolder
                val utilityItem = getItem(position) as UtilityItemProvider
                // The item with id add_item is an action row rather than a provider: it is never
                // marked selected and its label uses the base_brook color.
                val isAddItem = utilityItem.id == "add_item"
                holder.binding.apply {
                    selected.visibility =
                        if (utilityItem == holder.utilityItemProvider && !isAddItem) View.VISIBLE else View.GONE
                    data.text = utilityItem.company
                    if (isAddItem) {
                        data.setTextColor(this.root.context.getColor(R.color.base_brook))
                    }
                    root.setOnClickListener {
                        holder.itemDelegate(utilityItem)
                    }
                }
            }

            9 -> {
                holder as SanctionsViewHolder
                val SanctionsRecordItem = getItem(position) as SanctionsRecord
                // In this mode selectedValue carries the completion date string, which may be
                // null.
                val dateCompleted = selectedValue as String?
                val default: String = holder.itemView.context.getString(R.string.na)
                holder.binding.apply {

                    sanctionsListValue.text = SanctionsRecordItem.sanctionsList.toDashType()
                    // A missing name shows the localized n/a text, while the other missing fields
                    // below show a dash.
                    nameValue.text = SanctionsRecordItem.name?.let {
                        "${it.firstName} ${it.lastName}"
                    } ?: default


                    // Partial date-of-birth parts are joined month/day/year with slashes, and a
                    // missing object shows a dash.
                    dobValue.text = SanctionsRecordItem.partialDob?.let {
                        "${it.month}/${it.day}/${it.year}"
                    } ?: "-"

                    // The three SSN segments are joined with slashes in the order first three,
                    // middle two, last four.
                    ssnValue.text = SanctionsRecordItem.partialSsn?.let {
                        "${it.firstThree}/${it.middleTwo}/${it.lastFour}"
                    } ?: "-"

                    // Each address part is null-safe through the ?. chain before toDashType turns
                    // it into display text.
                    streetAddressValue.text = SanctionsRecordItem.address?.streetName.toDashType()
                    cityStateValue.text =
                        SanctionsRecordItem.address?.city.toDashType()
                    countyValue.text = SanctionsRecordItem.address?.county.toDashType()
                    zipValue.text = SanctionsRecordItem.address?.zip.toDashType()

                    // Always shows the national search label; no record field changes it.
                    searchStrategyValue.text = holder.itemView.context.getString(R.string.national_search)
                    // Formats the completion date with the DateUtil the holder received from
                    // onItemClick, with a dash as the fallback text.
                    dateCompletedValue.text = holder.dateUtil.formatDate(
                        dateCompleted,
                        DatePattern.FULL_DATE_PATTERN,
                        "-"
                    )
                }
            }

            else -> {
                // Reached for type 10 and any other unlisted type, so such adapters must hold
                // EmploymentStatuses items.
                holder as EmploymentStatusViewHolder
                val employment = getItem(position) as EmploymentStatuses
                holder.binding.apply {
                    selected.visibility =
                        if (employment == holder.selectedValue) View.VISIBLE else View.GONE
                    data.text = employment.employmentName
                    root.setOnClickListener {
                        holder.itemDelegate(employment)
                    }
                }
            }
        }
    }

    /**
     * Runs once per recycled view rather than per row, so each holder keeps the slot values
     * current at its creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (type) {
        0 -> ChoiceSelectionHolder(
            ItemSelectedValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedValue as Choice?,
            onItemClick as OnChoiceClickCallback
        )

        1 -> QuestionViewHolder(
            ItemScreeningQuestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedValue as ChoicesClickListener,
            onItemClick as ArrayList<Triple<Int, Choice, String>>
        )

        2 -> VehicleTypeViewHolder(
            ItemSelectedValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedValue as Int?,
            onItemClick as VehicleTypeSelectListener
        )

        // Batch and saved-search holders take no slot values; their binds read the adapter's slots
        // directly.
        3 -> BatchViewHolder(
            ItemBatchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        4 -> AutoPayViewHolder(
            ItemSelectedValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedValue as InitAutoPay,
            onItemClick as InitAutoPayCallback
        )

        5 -> ApplicantViewHolder(
            ItemSelectedValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedValue as Pair<String?, String?>,
            onItemClick as OnApplicantSelectListener
        )

        6 -> SavedSearchViewHolder(
            ItemSavedSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        7 -> PropertyUnitViewHolder(
            ItemSelectedValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedValue as PropertyUnit?,
            onItemClick as MaintenanceCallback
        )

        8 -> UtilityItemViewHolder(
            ItemSelectedValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedValue as UtilityItemProvider?,
            onItemClick as (Any?) -> Unit
        )

        // Unlike the other modes, the DateUtil comes from onItemClick; selectedValue is read later
        // in bind as the date string.
        9 -> SanctionsViewHolder(
            ItemCriminalAsurintSanctionsRecordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick as DateUtil
        )

        else -> EmploymentStatusViewHolder(
            ItemSelectedValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedValue as EmploymentStatuses?,
            onItemClick as ProvideInfoCallback
        )
    }
}
