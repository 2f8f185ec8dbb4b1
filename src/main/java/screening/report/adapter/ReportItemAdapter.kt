/*
 * Turns screening-report records into RecyclerView rows, with each adapter instance showing just
 * one kind of record, chosen by the viewType passed to its constructor. onCreateViewHolder
 * inflates the layout and holder for that kind and ignores the per-position type argument;
 * onBindViewHolder casts the item to the matching model and fills the binding's views, falling
 * back to a dash or the na string when a value is missing. Nested kinds build a new child adapter
 * on each bind, so search results lead to regions, regions to cases or offender records, and cases
 * to offences. Every item given to addItems must be the model class of the adapter's kind, or the
 * cast throws.
 */
package screening.report.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.availability.AvailableOnViewHolder
import app.jaltetia.JalteTiaResultViewHolder
import app.offence.ui.OffenceViewHolder
import app.profile.summary.AddressSummaryViewHolder
import collection.CollectionViewHolder
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.base.extension.toEmptyField
import com.mobile.whitelabel.base.extension.toNAType
import com.mobile.whitelabel.base.extension.toNATypeFormatted
import com.mobile.whitelabel.base.extension.toNATypeHtml
import com.mobile.whitelabel.databinding.ItemAvailableOnBinding
import com.mobile.whitelabel.databinding.ItemCollectionBinding
import com.mobile.whitelabel.databinding.ItemCriminalAsurintOffenderRecordBinding
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchCaseBinding
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchOffenceBinding
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchRegionBinding
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchResultBinding
import com.mobile.whitelabel.databinding.ItemEvictionRecordAsurintBinding
import com.mobile.whitelabel.databinding.ItemInquireBinding
import com.mobile.whitelabel.databinding.ItemProfileSummaryAddressBinding
import com.mobile.whitelabel.databinding.ItemPublicRecordBinding
import com.mobile.whitelabel.databinding.ItemTradelineBinding
import com.mobile.whitelabel.enums.ScreeningViewPaymentPatternCharacter
import com.mobile.whitelabel.models.mr.AvailableOn
import com.mobile.whitelabel.models.screening.report.asurint.AsurintActivity
import com.mobile.whitelabel.models.screening.report.asurint.CriminalCase
import com.mobile.whitelabel.models.screening.report.asurint.JalteTiaResult
import com.mobile.whitelabel.models.screening.report.asurint.GlobalSanctionsSearchResult
import com.mobile.whitelabel.models.screening.report.asurint.OffenderRecord
import com.mobile.whitelabel.models.screening.report.asurint.OffenderRegion
import com.mobile.whitelabel.models.screening.report.asurint.Offense
import com.mobile.whitelabel.models.screening.report.asurint.SearchRegion
import com.mobile.whitelabel.models.screening.report.credit.applicant.InquirySubscriber
import com.mobile.whitelabel.models.screening.report.credit.applicant.PublicRecord
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuAddress
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuCollection
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuTradeLine
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import eviction.EvictionRecordViewHolder
import inquiry.InquiryViewHolder
import app.dorratia.JalteTiaResultViewHolder as DorratiaJalteTiaResultViewHolder
import offenderrecord.OffenderRecordViewHolder
import offenderregion.OffenderRegionViewHolder
import publicrecord.PublicRecordViewHolder
import app.ui.selection.MultiTypeAdapter
import app.screening.results.JalteTiaResultViewHolder as SearchResultViewHolder
import app.searchregion.SearchRegionViewHolder
import tradeline.TradelineViewHolder

/**
 * dateUtil is handed to every holder and to every child adapter, so the whole nested tree formats
 * dates the same way. viewType stays fixed for the instance's lifetime and picks both the layout
 * and the binding logic for every row; it is not a per-row type.
 */
class ReportItemAdapter(private val dateUtil: DateUtil, private val viewType: Int) :
    BaseAdapter<Any?, RecyclerView.ViewHolder>() {
    /**
     * Kind codes for the viewType constructor argument, numbered 0 to 14. Any other value falls
     * through to the else branches, which build a DorratiaJalteTiaResultViewHolder and bind a
     * JalteTiaResult.
     */
    companion object {
        /**
         * Rows of CriminalCase, each of which nests an OFFENCE list.
         */
        const val CRIMINAL_CASE = 0
        /**
         * Rows of Offense, shown inside a CRIMINAL_CASE row.
         */
        const val OFFENCE = 1
        /**
         * Rows of SearchRegion, each of which nests a CRIMINAL_CASE list.
         */
        const val SEARCH_REGION = 2
        /**
         * Rows of AvailableOn, a date with optional periods.
         */
        const val AVAILABLE_ON = 3
        const val COLLECTION = 4
        const val INQUIRY = 5
        const val ADDRESS_SUMMARY = 6
        const val PUBLIC_RECORD = 7
        const val TRADELINE = 8
        /**
         * Rows of JalteTiaResult whose sex-offender regions nest as SEARCH_REGION_SEX_OFFENDER.
         */
        const val CRIMINAL_SEARCH_RESULT = 9
        /**
         * Rows of OffenderRecord, shown inside a SEARCH_REGION_SEX_OFFENDER row.
         */
        const val OFFENDER_RECORD = 10
        const val EVICTION_RECORD = 11
        /**
         * Rows of OffenderRegion. This kind reuses the search-region layout but binds to
         * OffenderRegionViewHolder and nests OFFENDER_RECORD rows.
         */
        const val SEARCH_REGION_SEX_OFFENDER = 12
        /**
         * Rows of JalteTiaResult bound through the holder imported as SearchResultViewHolder, with
         * regions nested as SEARCH_REGION.
         */
        const val SCREENING_SEARCH_RESULT = 13
        /**
         * Rows of GlobalSanctionsSearchResult, whose records go to a MultiTypeAdapter rather than
         * to another ReportItemAdapter.
         */
        const val GLOBAL_SANCTIONS_SEARCH_RESULT = 14
    }

    /**
     * The switch reads the constructor's viewType, not the type parameter, so every row of one
     * adapter gets the same holder class. Each branch inflates with attachToParent false, which
     * leaves attaching the view to the RecyclerView, and passes dateUtil into the holder so that
     * onBindViewHolder can read it back as holder.dateUtil.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The case layout holds its own offenses list, which onBindViewHolder fills with a
            // child adapter.
            CRIMINAL_CASE ->
                CriminalCaseViewHolder(
                    ItemCriminalAsurintSearchCaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            OFFENCE ->
                OffenceViewHolder(
                    ItemCriminalAsurintSearchOffenceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            SEARCH_REGION ->
                SearchRegionViewHolder(
                    ItemCriminalAsurintSearchRegionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            // The holder keeps the date text view and the time view, which onBindViewHolder shows
            // or hides per item.
            AVAILABLE_ON ->
                AvailableOnViewHolder(
                    ItemAvailableOnBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            COLLECTION ->
                CollectionViewHolder(
                    ItemCollectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            INQUIRY ->
                InquiryViewHolder(
                    ItemInquireBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    dateUtil
                )
            ADDRESS_SUMMARY ->
                AddressSummaryViewHolder(
                    ItemProfileSummaryAddressBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            PUBLIC_RECORD ->
                PublicRecordViewHolder(
                    ItemPublicRecordBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            TRADELINE ->
                TradelineViewHolder(
                    ItemTradelineBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            // CRIMINAL_SEARCH_RESULT and GLOBAL_SANCTIONS_SEARCH_RESULT build the same holder
            // class on the same binding. Only onBindViewHolder tells them apart, by the model it
            // casts to and the child adapter it installs.
            CRIMINAL_SEARCH_RESULT ->
                JalteTiaResultViewHolder(
                    ItemCriminalAsurintSearchResultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            OFFENDER_RECORD ->
                OffenderRecordViewHolder(
                    ItemCriminalAsurintOffenderRecordBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            EVICTION_RECORD ->
                EvictionRecordViewHolder(
                    ItemEvictionRecordAsurintBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            // Reuses the search-region binding, so the sex-offender region row has the same title
            // and casesList views as SEARCH_REGION.
            SEARCH_REGION_SEX_OFFENDER ->
                OffenderRegionViewHolder(
                    ItemCriminalAsurintSearchRegionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            // The search-result binding is shared by three JalteTiaResultViewHolder classes, which
            // are imported under different aliases to tell them apart.
            SCREENING_SEARCH_RESULT ->
                SearchResultViewHolder(
                    ItemCriminalAsurintSearchResultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            // The same holder class as CRIMINAL_SEARCH_RESULT; the bind branch decides which model
            // and which child adapter it gets.
            GLOBAL_SANCTIONS_SEARCH_RESULT ->
                JalteTiaResultViewHolder(
                    ItemCriminalAsurintSearchResultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
            else ->
                DorratiaJalteTiaResultViewHolder(
                    ItemCriminalAsurintSearchResultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateUtil
                )
        }
    }

    /**
     * For AVAILABLE_ON the count is taken straight from the items list. All other kinds defer to
     * BaseAdapter's own itemCount.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            AVAILABLE_ON -> {
                items.size
            }
            else -> super.itemCount
        }
    }

    /**
     * Each branch casts the holder and the item to the classes of this adapter's kind, so a wrong
     * model class in the list throws a ClassCastException here. Every view is assigned on each
     * bind, with a fallback for missing data, so a recycled holder never keeps text from an
     * earlier item.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            CRIMINAL_CASE -> {
                val holder = viewHolder as CriminalCaseViewHolder
                // Fields of the defendant and address are read through safe calls, so a missing
                // defendant or address shows a dash or na instead of throwing.
                val data = getItem(position) as CriminalCase
                val context = holder.itemView.context
                val na = context.getString(R.string.na)
                // The case number is put into the label_housing_case format string before the dash
                // fallback is applied.
                val caseNumber = context.getString(R.string.label_housing_case, data.caseNumber)
                val binding = holder.itemBinding
                binding.caseNumberValue.text = caseNumber.toDashType()
                // Falls back to na only when defendant itself is null; the first and last name are
                // joined with a single space.
                binding.defendantNameValue.text =
                    data.defendant?.let { "${it.name?.firstName} ${it.name?.lastName}" } ?: na
                // The partial DOB is shown as month/day/year, for example month 4, day 12, year
                // 1980 gives 4/12/1980. A missing partialDob shows a dash.
                binding.dobValue.text =
                    data.defendant?.partialDob?.let { "${it.month}/${it.day}/${it.year}" } ?: "-"
                // The three SSN parts are joined with slashes in the order firstThree, middleTwo,
                // lastFour, and a dash is shown when partialSsn is null.
                binding.ssnValue.text = data.defendant?.partialSsn?.let {
                    "${it.firstThree}/${it.middleTwo}/${it.lastFour}"
                } ?: "-"
                binding.genderValue.text = data.defendant?.gender.toDashType()
                binding.streetAddressValue.text = data.defendant?.address?.streetName.toDashType()
                binding.cityStateValue.text = data.defendant?.address?.city.toDashType()
                binding.countyValue.text = data.defendant?.address?.county.toDashType()
                binding.zipValue.text = data.defendant?.address?.zip.toDashType()
                binding.courtNameValue.text = data.court?.name.toDashType()
                binding.courtCountyValue.text = data.court?.county.toDashType()
                // A present search strategy shows the string resource that its res field points
                // to. When metadata or searchStrategy is missing, the R.string.name label is
                // shown.
                binding.searchStrategyValue.text =
                    data.metadata?.searchStrategy?.let { holder.itemView.context.getString(it.res) }
                        ?: holder.itemView.context.getString(R.string.name)
                // formatDate is given DASH_SIMPLE_FORMAT and FULL_DATE_PATTERN for the file date,
                // and a null result shows a dash.
                binding.fileDateValue.text = holder.dateUtil.formatDate(
                    data.fileDate,
                    DatePattern.DASH_SIMPLE_FORMAT,
                    DatePattern.FULL_DATE_PATTERN
                ) ?: "-"
                // formatOrDefault takes the dash as its fallback argument, so a missing completion
                // date shows a dash without an elvis.
                binding.dateCompletedValue.text = holder.dateUtil.formatOrDefault(
                    data.metadata?.completedOn,
                    DatePattern.FULL_DATE_PATTERN,
                    "-"
                )
                // A new child adapter is built on every bind, so a recycled case row never keeps
                // the offences of the case it showed before. A null offenses list becomes an empty
                // list, which leaves an empty inner list.
                binding.offensesList.adapter = ReportItemAdapter(holder.dateUtil, OFFENCE).apply {
                    addItems(data.offenses ?: emptyList())
                }
            }

            OFFENCE -> {
                val holder = viewHolder as OffenceViewHolder
                val data = getItem(position) as Offense
                // The number comes from the holder's position in its own offences adapter plus
                // one, so the first offence of each case reads as the offense label followed by 1.
                val title = holder.itemView.context.getString(R.string.offense) + " " +
                    (holder.absoluteAdapterPosition + 1)
                val binding = holder.binding
                binding.title.text = title.toDashType()
                binding.offenseValue.text = data.description.toDashType()
                binding.levelValue.text = data.level.toDashType()
                binding.dispositionValue.text = data.disposition.toDashType()
                // The disposition date goes through the same two patterns as the case file date,
                // with a dash as fallback.
                binding.dateValue.text = holder.dateUtil.formatDate(
                    data.dispositionDate,
                    DatePattern.DASH_SIMPLE_FORMAT,
                    DatePattern.FULL_DATE_PATTERN
                ) ?: "-"
            }

            SEARCH_REGION -> {
                val holder = viewHolder as SearchRegionViewHolder
                val data = getItem(position) as SearchRegion
                val binding = holder.itemBinding
                val na = holder.itemView.context.getString(R.string.na)
                // The title reads county, comma, state; when location is null it shows the na
                // string.
                binding.title.text = data.location?.let { "${it.county}, ${it.state}" } ?: na
                // Each region row gets a fresh CRIMINAL_CASE adapter over its cases, so it forms
                // the middle level of the region, case and offence chain.
                binding.casesList.adapter = ReportItemAdapter(holder.dateUtil, CRIMINAL_CASE).apply {
                    addItems(data.cases ?: emptyList())
                }
            }

            AVAILABLE_ON -> {
                val holder = viewHolder as AvailableOnViewHolder
                val item = getItem(position) as AvailableOn
                val binding = holder.itemBinding
                // The trailing true is an extra flag for formatOrDefault, which only the
                // AVAILABLE_ON branch passes; a missing date shows a dash.
                val date = holder.dateUtil.formatOrDefault(item.date, DatePattern.FULL_DATE_PATTERN, "-", true)
                // A colon is added only when periods follow, for example a formatted date followed
                // by a colon and then the period text in the time view.
                binding.date.text = date + (if (!item.periods.isNullOrEmpty()) ":" else "")
                // The time view is made visible only when there are periods to show, and hidden
                // otherwise, as a recycled holder may still show another item's periods.
                if (!item.periods.isNullOrEmpty()) {
                    binding.time.visibility = View.VISIBLE
                    // initPeriods is called on the AvailableOn item itself to build the text for
                    // the time view.
                    binding.time.text = item.initPeriods()
                } else {
                    binding.time.visibility = View.GONE
                }
            }

            // Collection rows mix three fallbacks: toDashType for plain fields, toNATypeFormatted
            // with the na string for the two balances, and toNATypeHtml with a dash for status,
            // remarks, comments and creditor name.
            COLLECTION -> {
                val holder = viewHolder as CollectionViewHolder
                val collection = getItem(position) as TuCollection
                val na = holder.itemView.context.getString(R.string.na)
                val binding = holder.binding
                val dateUtil = holder.dateUtil
                binding.titleValue.text = collection.collectionAgencyName.toDashType()
                binding.industryValue.text = collection.industryCode.toDashType()
                binding.accountTypeValue.text = collection.accountType.toDashType()
                binding.loanTypeTermsValue.text = collection.accountDesignator.toDashType()
                // Opened and verified dates are formatted with SCREENING_PATTERN; the result then
                // gets the dash fallback.
                binding.openedValue.text =
                    dateUtil.formatOrDefault(collection.dateOpened, DatePattern.SCREENING_PATTERN).toDashType()
                binding.verifiedValue.text =
                    dateUtil.formatOrDefault(collection.dateVerified, DatePattern.SCREENING_PATTERN).toDashType()
                binding.currentBalanceValue.text = collection.currentBalance.toNATypeFormatted(na)
                binding.originalBalanceValue.text = collection.highCredit.toNATypeFormatted(na)
                binding.pastDueValue.text = collection.pastDue.toDashType()
                binding.statusValue.text = collection.currentMOP.toNATypeHtml("-")
                binding.remarksValue.text = collection.remarksCode.toNATypeHtml("-")
                binding.commentValue.text = collection.collectionComments.toNATypeHtml("-")
                binding.creditGrantorValue.text = collection.creditorsName.toNATypeHtml("-")
            }

            INQUIRY -> {
                val holder = viewHolder as InquiryViewHolder
                val inquiry = getItem(position) as InquirySubscriber
                val binding = holder.binding
                binding.nameValue.text = inquiry.subscriberName.toDashType()
                binding.kindValue.text = inquiry.industryCode.toDashType()
                // The inquiry date uses the same SCREENING_PATTERN and dash fallback as collection
                // dates.
                binding.dateValue.text =
                    holder.dateUtil.formatOrDefault(inquiry.inquiryDate, DatePattern.SCREENING_PATTERN).toDashType()
            }

            ADDRESS_SUMMARY -> {
                val holder = viewHolder as AddressSummaryViewHolder
                // Address rows use the na string, not the dash, as the fallback for every field.
                val address = getItem(position) as TuAddress
                val na = holder.itemView.context.getString(R.string.na)
                val binding = holder.itemBinding
                binding.title.text = address.addressQualifier.toNAType(na)
                binding.streetAddress.text = address.streetAddress.toNAType(na)
                // City, state and postal code are joined with single spaces into one string before
                // toNAType is applied to the whole line.
                binding.address.text =
                    "${address.city} ${address.state} ${address.postalCode}".toNAType(na)
                binding.date.text =
                    holder.dateUtil.formatOrDefault(address.dateReported, DatePattern.SCREENING_PATTERN).toNAType(na)
            }

            PUBLIC_RECORD -> {
                val holder = viewHolder as PublicRecordViewHolder
                val publicRecord = getItem(position) as PublicRecord
                val na = holder.itemView.context.getString(R.string.na)
                val binding = holder.binding
                binding.typeValue.text = publicRecord.publicRecordType.toDashType()
                // The reported date is formatted with SCREENING_PATTERN, and toNAType then applies
                // the na fallback.
                binding.dateReportedValue.text =
                    holder.dateUtil.formatOrDefault(publicRecord.dateReported, DatePattern.SCREENING_PATTERN)
                        .toNAType(na)
                binding.caseValue.text = publicRecord.referenceNumber.toDashType()
                binding.courtTypeValue.text = publicRecord.courtType.toDashType()
                // Court city and state are joined with a space into one string before the dash
                // fallback is applied.
                binding.courtLocationValue.text =
                    "${publicRecord.courtLocationCity} ${publicRecord.courtLocationState}".toDashType()
                binding.title.text = publicRecord.recordCode.toDashType()
                binding.attorneyValue.text = publicRecord.legalDesignator.toDashType()
                binding.accountTypeValue.text = publicRecord.accountDesignator.toDashType()
                binding.plaintiffValue.text = publicRecord.plaintiff.toDashType()
                binding.kindOfBusinessValue.text = publicRecord.industryCode.toDashType()
                // Liability and asset amounts use the na fallback, while the other public-record
                // fields use the dash.
                binding.liabilityValue.text = publicRecord.liabilitesAmount.toNAType(na)
                binding.assetAmountValue.text = publicRecord.assetAmount.toNAType(na)
                binding.memberCodeValue.text = publicRecord.memberCode.toDashType()
            }

            TRADELINE -> {
                val holder = viewHolder as TradelineViewHolder
                val tradeLine = getItem(position) as TuTradeLine
                val dateUtil = holder.dateUtil
                val na = holder.itemView.context.getString(R.string.na)
                val binding = holder.itemBinding
                binding.title.text = tradeLine.subscriberName.toDashType()
                binding.industryValue.text = tradeLine.industryCode.toDashType()
                binding.loanTypeValue.text = tradeLine.loanType.toDashType()
                // Built only when accountType is present, as accountType, a space, then terms with
                // a trailing space if present, then the payment frequency. For example R, 12 and M
                // give R 12 M, and with no terms it reads R M. A null accountType shows a dash.
                binding.loanTermsValue.text = tradeLine.accountType?.let {
                    "$it ${tradeLine.terms?.plus(" ") ?: ""}${tradeLine.termsFrequencyOfPayment ?: ""}"
                } ?: "-"
                binding.accountTypeValue.text = tradeLine.accountDesignator.toDashType()
                binding.openedValue.text =
                    dateUtil.formatOrDefault(tradeLine.dateOpened, DatePattern.SCREENING_PATTERN).toDashType()
                binding.verifiedValue.text =
                    dateUtil.formatOrDefault(tradeLine.dateVerified, DatePattern.SCREENING_PATTERN).toDashType()
                binding.closedValue.text =
                    dateUtil.formatOrDefault(tradeLine.dateClosed, DatePattern.SCREENING_PATTERN).toDashType()
                binding.paidValue.text =
                    dateUtil.formatOrDefault(tradeLine.datePaidOut, DatePattern.SCREENING_PATTERN).toDashType()
                // The four money fields go through format with a dollar prefix and the na string
                // as fallback.
                binding.balanceValue.text = tradeLine.balanceAmount.format("\$", na)
                binding.pastDueValue.text = tradeLine.amountPastDue.format("\$", na)
                binding.creditLimitValue.text = tradeLine.creditLimit.format("\$", na)
                binding.paymentAmountValue.text = tradeLine.termsAmountOfPayment.format("\$", na)
                binding.statusValue.text = tradeLine.currentMOP.toDashType()
                binding.notesValue.text = tradeLine.notes.toNATypeHtml("-")
                // remarksCode uses toNAType with a dash, unlike the collection branch, which uses
                // toNATypeHtml.
                binding.remarksValue.text = tradeLine.remarksCode.toNAType("-")
                // Each late-payment column counts the characters of the payment pattern that equal
                // the matching ScreeningViewPaymentPatternCharacter value. A pattern that holds
                // the Thirty character twice shows 2 here.
                binding.thirtyValue.text = tradeLine.paymentPattern?.count {
                    it == ScreeningViewPaymentPatternCharacter.Thirty.value
                }.toString()
                binding.sixtyValue.text = tradeLine.paymentPattern?.count {
                    it == ScreeningViewPaymentPatternCharacter.Sixty.value
                }.toString()
                binding.ninetyValue.text = tradeLine.paymentPattern?.count {
                    it == ScreeningViewPaymentPatternCharacter.Ninety.value
                }.toString()
                binding.oneHundredTwentyValue.text = tradeLine.paymentPattern?.count {
                    it == ScreeningViewPaymentPatternCharacter.OneHundredTwenty.value
                }.toString()
                // One character of the payment pattern per month
                val months = tradeLine.paymentPattern?.length ?: 0
                // A 24-character pattern shows 24 inside parentheses, followed by the label_months
                // string. An empty or missing pattern leaves the view blank.
                binding.paymentsCount.text = if (months != 0) {
                    "(" + months + " " +
                        holder.itemView.context.resources.getString(R.string.label_months) + ")"
                } else {
                    ""
                }
            }

            CRIMINAL_SEARCH_RESULT -> {
                val holder = viewHolder as JalteTiaResultViewHolder
                val data = getItem(position) as JalteTiaResult
                // The result row nests a SEARCH_REGION_SEX_OFFENDER adapter over the sex-offender
                // registry regions, and each of those regions in turn nests OFFENDER_RECORD rows.
                // A missing result block or regions list gives an empty list.
                holder.itemBinding.regionsList.adapter =
                    ReportItemAdapter(holder.dateUtil, SEARCH_REGION_SEX_OFFENDER).apply {
                        addItems(data.sexOffenderRegistrySearchResults?.regions ?: emptyList())
                    }
            }

            OFFENDER_RECORD -> {
                val holder = viewHolder as OffenderRecordViewHolder
                val data = getItem(position) as OffenderRecord
                val na = holder.itemView.context.getString(R.string.na)
                val binding = holder.binding
                // Uses the same defendant name and partial DOB formatting as CRIMINAL_CASE,
                // without the SSN, gender or court fields.
                binding.defendantNameValue.text =
                    data.defendant?.let { "${it.name?.firstName} ${it.name?.lastName}" } ?: na
                binding.dobValue.text =
                    data.defendant?.partialDob?.let { "${it.month}/${it.day}/${it.year}" } ?: "-"
                binding.streetAddressValue.text = data.defendant?.address?.streetName.toDashType()
                binding.cityStateValue.text = data.defendant?.address?.city.toDashType()
                binding.countyValue.text = data.defendant?.address?.county.toDashType()
                binding.zipValue.text = data.defendant?.address?.zip.toDashType()
                // The search strategy is always the national_search string; the record's metadata
                // is not consulted here.
                binding.searchStrategyValue.text = holder.itemView.context.getString(R.string.national_search)
                // The completion date falls back to a dash through formatOrDefault's default
                // argument.
                binding.dateCompletedValue.text = holder.dateUtil.formatOrDefault(
                    data.metadata?.completedOn,
                    DatePattern.FULL_DATE_PATTERN,
                    "-"
                )
            }

            EVICTION_RECORD -> {
                val holder = viewHolder as EvictionRecordViewHolder
                val item = getItem(position) as AsurintActivity
                val dateUtil = holder.dateUtil
                val binding = holder.binding
                // The dash fallback is applied to caseNumber before it is put into
                // label_housing_case, which is the reverse of the order in the CRIMINAL_CASE
                // branch.
                binding.title.text = binding.root.context.getString(
                    R.string.label_housing_case,
                    item.caseNumber.toDashType()
                )
                // First, middle and last names each pass through toEmptyField and are joined with
                // spaces. A dash is shown only when subject is null.
                binding.defendantValue.text = item.subject?.let {
                    "${it.firstName.toEmptyField()} ${it.middleName.toEmptyField()} ${it.lastName.toEmptyField()}"
                } ?: "-"
                binding.plaintiffValue.text = item.plaintiff.toDashType()
                binding.fileDateValue.text = dateUtil.formatDate(
                    item.fileDate,
                    DatePattern.DASH_SIMPLE_FORMAT,
                    DatePattern.FULL_DATE_PATTERN
                ) ?: "-"
                binding.addressValue.text = item.subject?.address.toDashType()
                // City and state are joined with a comma and a space, and no dash fallback is
                // applied to the combined line.
                binding.cityStateValue.text =
                    "${item.subject?.city.toEmptyField()}, ${item.subject?.state.toEmptyField()}"
                binding.zipValue.text = item.subject?.zip.toDashType()
                binding.courtValue.text = item.court.toDashType()
                binding.courtStateValue.text = item.courtState.toDashType()
                binding.judgmentValue.text = item.judgment?.judgment.toDashType()
                binding.courtReportedAmountValue.text =
                    item.judgment?.courtReportedAmount?.toDoubleOrNull().formattedPrice().toDashType()
                // The judgment and release dates use the same two patterns as the file date, each
                // with a dash fallback.
                binding.judgmentDateValue.text = dateUtil.formatDate(
                    item.judgment?.date,
                    DatePattern.DASH_SIMPLE_FORMAT,
                    DatePattern.FULL_DATE_PATTERN
                ) ?: "-"
                binding.judgmentReleaseDateValue.text = dateUtil.formatDate(
                    item.judgment?.releaseDate,
                    DatePattern.DASH_SIMPLE_FORMAT,
                    DatePattern.FULL_DATE_PATTERN
                ) ?: "-"
                binding.actionTypeValue.text = item.evictionActionType.toDashType()
            }

            SEARCH_REGION_SEX_OFFENDER -> {
                val holder = viewHolder as OffenderRegionViewHolder
                val data = getItem(position) as OffenderRegion
                val na = holder.itemView.context.getString(R.string.na)
                val binding = holder.binding
                // The state name is the region title, with na as the fallback.
                binding.title.text = data.state.toNAType(na)
                // Each sex-offender region nests a fresh OFFENDER_RECORD adapter over its records,
                // with an empty list when records is null.
                binding.casesList.adapter = ReportItemAdapter(holder.dateUtil, OFFENDER_RECORD).apply {
                    addItems(data.records ?: emptyList())
                }
            }

            SCREENING_SEARCH_RESULT -> {
                val holder = viewHolder as SearchResultViewHolder
                val data = getItem(position) as JalteTiaResult
                // This result type gives its jalteTiaRegions straight to a SEARCH_REGION adapter,
                // so it leads into the region, case and offence chain.
                holder.itemBinding.regionsList.adapter = ReportItemAdapter(holder.dateUtil, SEARCH_REGION).apply {
                    addItems(data.jalteTiaRegions ?: emptyList())
                }
            }

            GLOBAL_SANCTIONS_SEARCH_RESULT -> {
                val holder = viewHolder as JalteTiaResultViewHolder
                val data = getItem(position) as GlobalSanctionsSearchResult
                // The records go to a MultiTypeAdapter built with the result's completedOn and the
                // shared dateUtil, in place of a nested ReportItemAdapter.
                holder.itemBinding.regionsList.adapter =
                    MultiTypeAdapter(data.completedOn, holder.dateUtil).apply {
                        addItems(data.records ?: emptyList())
                    }
            }

            else -> {
                // Reached for any viewType outside 0 to 14, and it matches the else holder built
                // in onCreateViewHolder.
                val holder = viewHolder as DorratiaJalteTiaResultViewHolder
                val data = getItem(position) as JalteTiaResult
                // The regions under nationalExpandedSearchResults feed a SEARCH_REGION adapter,
                // and a missing block gives an empty list.
                holder.itemBinding.regionsList.adapter = ReportItemAdapter(holder.dateUtil, SEARCH_REGION).apply {
                    addItems(data.nationalExpandedSearchResults?.regions ?: emptyList())
                }
            }
        }
    }
}
