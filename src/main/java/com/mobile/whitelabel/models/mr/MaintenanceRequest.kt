/*
 * JSON:API resource for a maintenance request: plain attributes come from snake_case keys, and
 * each relationship is resolved on demand by calling get(document) on its HasOne or HasMany link.
 * getMediaList builds on the video and files relationships to give one list of attachments, video
 * first and then images. setVideo and setFiles replace those links, so later reads and
 * getMediaList see the new values.
 */
package com.mobile.whitelabel.models.mr

import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.VideoJobStates
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.Property
import com.mobile.whitelabel.models.jsonapi.ThreadAPI
import com.mobile.whitelabel.models.jsonapi.Unit
import com.mobile.whitelabel.models.jsonapi.user.User
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Jsonapi model for MaintenanceRequest.
 */
@JsonApi(type = "maintenance_request")
data class MaintenanceRequest(


        @field:Json(name = "created_at")
        val createdAt: String? = null,

        @field:Json(name = "category_id")
        val categoryId: Int? = null,

        @field:Json(name = "unit_id")
        val unitId: Int? = null,

        @field:Json(name = "property_id")
        val propertyId: Int? = null,

        @field:Json(name = "original_id")
        val originalId: Int? = null,

        val title: String? = null,

        val priority: Int? = null,

        val status: Int? = null,

        @field:Json(name = "text")
        val description: String? = null,

        @field:Json(name = "entry_allowed")
        val entryAllowed: Boolean? = null,

        @field:Json(name = "residence_alarm_code")
        val residenceAlarmCode: String? = null,

        val due: String? = null,

        @field:Json(name = "available_on")
        val availableOn: List<AvailableOn>? = null,

        // JsonApi relationships
        private val categories: HasMany<MaintenanceRequestCategoryJsonApi>? = null,
        private val avatar: HasOne<FileTC>? = null,
        private var video: HasOne<FileTC>? = null,
        private val assignee: HasOne<Assignee>? = null,
        @field:Json(name = "user_landlord")
        private val userLandlord: HasOne<User>? = null,
        private val thread: HasOne<ThreadAPI>? = null,
        private val property: HasOne<Property>? = null,
        private val unit: HasOne<Unit>? = null,
        private val author: HasOne<User>? = null,
        private var files: HasMany<FileTC>? = null

) : Resource() {


    /**
     * Returns the video (its preview once processing is finished, otherwise the file still processing)
     * followed by the image files, as attachments.
     */
    fun getMediaList(moshi: Moshi): List<AttachmentData> {

        // Order matters here: the video entry is added before any image.
        val types = ArrayList<AttachmentData>()

        getVideo()?.let { video ->
            if (video.videoJob()?.state == VideoJobStates.FINISHED.value) {
                video.getPreview()?.let { preview ->
                    preview.fileUrl = video.getFileUrl(moshi)
                    types.add(AttachmentData.RemoteFileToDownload(preview, fileType = FileTypes.VIDEO))
                }
            } else {
                types.add(AttachmentData.RemoteFileProcessing(video, fileType = FileTypes.VIDEO))
            }
        }

        getFiles()?.let { files ->
            files.filter {
                // A null isImage counts as not an image, so that file is skipped.
                it.isImage ?: false
            }.forEach { file ->
                file.fileUrl = file.getFileUrl(moshi)
                types.add(AttachmentData.RemoteFileToDownload(file, fileType = FileTypes.IMAGE))
            }
        }

        return types
    }

    fun getLandlord(): com.mobile.whitelabel.models.jsonapi.user.User? {
        // Returns null when the relationship is absent or the link does not resolve.
        return userLandlord?.get(document)
    }

    fun getProperty(): Property? {
        return property?.get(document)
    }

    fun getUnit(): Unit? {
        return unit?.get(document)
    }

    private fun getFiles(): List<FileTC>? {
        return files?.get(document)
    }

    fun getAssignee(): Assignee? {
        return assignee?.get(document)
    }

    fun getVideo(): FileTC? {
        return video?.get(document)
    }

    fun getAvatar(): FileTC? {
        return avatar?.get(document)
    }

    fun setVideo(videoFile: FileTC?) {
        // A null file is still wrapped in a HasOne, so the link is never reset to null here.
        video = HasOne(videoFile)
    }

    /**
     * Returns the first of the categories, the one of the first level.
     */
    fun getCategory(): MaintenanceRequestCategoryJsonApi {
        // This throws when categories is missing or holds no level-1 category. For levels [2, 1,
        // 1] it returns the first level-1 item.
        return categories?.get(document)?.filter {
            it.level == 1
        }!![0]
    }

    fun thread(): ThreadAPI? {
        return thread?.get(document)
    }

    fun setFiles(data: List<FileTC>) {

        // A fresh HasMany drops every earlier file, and an empty list leaves an empty link rather
        // than null.
        files = HasMany()

        data.forEach {
            files?.add(it)
        }
    }

    fun isThread():Boolean{
        // This is true only when the thread link resolves to a resource in the document.
        return this.thread?.get(document) != null
    }
}
