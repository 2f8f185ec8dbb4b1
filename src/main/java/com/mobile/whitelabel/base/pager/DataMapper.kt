/*
 * Base for converting a source into a BasePagingResponse, with one overload that takes a Moshi
 * instance.
 */
package com.mobile.whitelabel.base.pager

import com.squareup.moshi.Moshi

abstract class DataMapper<T : Any> {

    open fun mapToDomain(): BasePagingResponse<T> {
        TODO("Default implementation here")
    }

    open fun mapToDomain(moshi: Moshi): BasePagingResponse<T> {
        TODO("Default implementation here")
    }
}
