/*
 * Maps an "application_income_verification" JSON:API resource into a parcelable model and derives
 * display data and flags from it. The relationship fields for files, reports and application are
 * resolved against the resource's document when read. getAttachments turns the paystub and bank
 * statement minimums in settings, plus the matching file lists, into a flat list of section
 * headers followed by downloadable files. The other methods turn status, meta, requested documents
 * and the related application into messages, flags and a request object.
 */
package com.mobile.whitelabel.models.application.incomeverifications

import android.os.Parcelable
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.base.extension.toHasMany
import com.mobile.whitelabel.enums.AttachmentsSections
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.snappt.LanvoZoDocumentType
import com.mobile.whitelabel.enums.snappt.LanvoZoPaymentResponsible
import com.mobile.whitelabel.enums.snappt.LanvoZoStatus
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.incomeverifications.snappt.SnapptReport
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.tenantcloud.tenant.R
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.Document
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@Parcelize
@JsonApi(type = "application_income_verification")
data class ApplicationLanvoZo(
    @field:Json(name = "application_id") val applicationId: Int? = null,
    var status: LanvoZoStatus? = null,
    var price: Double? = null,
    @field:Json(name = "payment_responsible") val paymentResponsible: LanvoZoPaymentResponsible? = null,
    @field:Json(name = "package_type") val packageType: String? = null,
    @field:Json(name = "settings") val settings: LanvoZoSettings? = null,
    @field:Json(name = "created_at") val createdAt: String? = null,
    @field:Json(name = "request_additional_documents") val requestAdditionalDocuments: List<LanvoZoDocumentType>? = null,
    @field:Json(name = "request_details") val requestDetails: String? = null,

    @field:Json(name = "bank_statements_files") var bankStatementsFiles: HasMany<FileTC>? = null,
    @field:Json(name = "pay_stubs_files") var payStubsFiles: HasMany<FileTC>? = null,

    @field:Json(name = "reports") var reports: HasMany<SnapptReport>? = null,
    @field:Json(name = "application") var application: HasOne<ApplicationDetails>? = null,
) : Resource(), Parcelable {

    /**
     * Reads the related application through this resource's document and yields null when the
     * relationship is not set.
     */
    val applicationDetails get() = application?.get(document)

    val bankStatementsFilesList get() = bankStatementsFiles?.get(document)
    val payStubsFilesList get() = payStubsFiles?.get(document)

    /**
     * A section is added only when its settings minimum is above zero, and pay stubs come before
     * bank statements. Each section adds one header and then one entry per file. With isView the
     * header carries only the title resource and the file count. Otherwise it also carries the
     * limit resource, the section value and the required minimum. Example: a paystub minimum of 2
     * with 3 files and a bank minimum of 0 give four items.
     */
    fun getAttachments(moshi: Moshi, isView: Boolean): MutableList<AttachmentData> {
        val list = mutableListOf<AttachmentData>()

        val payStubRequirement = settings?.paystub
        val bankStatementsRequirement = settings?.bankStatement

        if (payStubRequirement?.min != null && payStubRequirement.min!! > 0) {
            val items = payStubsFilesList

            val header = AttachmentsSections.INCOME_VERIFICATION_PAY_STUBS
            list.add(
                if (isView) AttachmentData.HeaderInfoDefault(header.resourceId, items?.size ?: 0)
                else AttachmentData.HeaderInfo(
                    R.integer.income_verification_pay_stabs_limit,
                    header.resourceId,
                    header.value,
                    payStubRequirement.min!!,
                    items?.size ?: 0,
                )
            )

            // The fileUrl is assigned on each file object before wrapping, so the related FileTC
            // instances are changed, not copies.
            items?.toMutableList()?.map { file ->
                file.fileUrl = file.getFileUrl(moshi)
                AttachmentData.RemoteFileToDownload(file, fileType = FileTypes.OTHER)
            }?.let {
                list.addAll(it)
            }
        }

        // Same steps as the pay stub section, with the bank statement limit, header and files.
        if (bankStatementsRequirement?.min != null && bankStatementsRequirement.min!! > 0) {
            val items = bankStatementsFilesList

            val header = AttachmentsSections.INCOME_VERIFICATION_BANK_STATEMENT
            list.add(
                if (isView) AttachmentData.HeaderInfoDefault(header.resourceId, items?.size ?: 0)
                else AttachmentData.HeaderInfo(
                    R.integer.income_verification_bank_statements_limit,
                    header.resourceId,
                    header.value,
                    bankStatementsRequirement.min!!,
                    items?.size ?: 0,
                )
            )

            items?.toMutableList()?.map { file ->
                file.fileUrl = file.getFileUrl(moshi)
                AttachmentData.RemoteFileToDownload(file, fileType = FileTypes.OTHER)
            }?.let {
                list.addAll(it)
            }
        }
        return list
    }

    /**
     * Drops UNKNOWN types and joins the rest, each localized and lowercased, with the localized
     * "and" word. The joined text fills the reupload template. Non-blank details follow on a new
     * line. Example: two types plus details "x" give the filled template, a newline, then "x".
     * With no known types and blank or null details, the result is an empty string.
     */
    fun getLLRequestMessage(getString: (Int, String?) -> String): String {
        val docs = requestAdditionalDocuments
            ?.filter { it != LanvoZoDocumentType.UNKNOWN }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(
                " ${getString(R.string.word_and, null)} ",
                transform = { getString(it.resId, null).lowercase() }
            )

        val messageDocsPart = docs?.let {
            getString(R.string.iv_reupload_request, it)
        }
        val details = requestDetails?.takeIf(String::isNotBlank)

        return listOfNotNull(messageDocsPart, details).joinToString("\n")
    }

    /**
     * Only the first related report is used, and the result is null when the list is empty or
     * absent.
     */
    fun getReport() = reports?.get(document)?.firstOrNull()

    /**
     * A null status is not in this list, so it counts as active.
     */
    fun isActive() = status !in listOf(
        LanvoZoStatus.CREATED,
        LanvoZoStatus.CANCELED,
        LanvoZoStatus.AUTO_CANCELED,
        LanvoZoStatus.UNKNOWN
    )

    /**
     * A missing meta, or one that does not read as LanvoZoMeta, counts as unpaid.
     */
    fun isPaid(moshi: Moshi) = (meta?.get(moshi.adapter(LanvoZoMeta::class.java)) as? LanvoZoMeta)?.paid ?: false

    fun isRequestedToPass() = status == LanvoZoStatus.REQUESTED_TENANT

    // Splits the files by their section type into pay stubs and bank statements
    fun setUpFiles(list: List<FileTC>, document: Document?) {
        // Files whose type matches neither section are ignored. A section with no files in the
        // list keeps its earlier relationship and is not cleared.
        list.groupBy { it.type }.forEach { (type, files) ->
            when (type) {
                AttachmentsSections.INCOME_VERIFICATION_PAY_STUBS.value -> payStubsFiles = files.toHasMany(document)
                AttachmentsSections.INCOME_VERIFICATION_BANK_STATEMENT.value -> bankStatementsFiles = files.toHasMany(document)
            }
        }
    }

    /**
     * A missing createdAt or landlord name becomes an empty string, and a missing applicationId
     * becomes 0. The property address is passed on as it is and may be null.
     */
    fun toLanvoZoRequest() = HomeRequests.LanvoZoRequest(
        id.getNumbersFromInput(),
        createdAt.orEmpty(),
        applicationId ?: 0,
        applicationDetails?.getLandLord()?.name.orEmpty(),
        applicationDetails?.getProperty()?.fullAddress
    )
}
