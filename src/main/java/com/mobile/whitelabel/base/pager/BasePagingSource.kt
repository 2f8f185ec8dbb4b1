/*
 * Loads numbered pages through a request lambda supplied by the caller, turns each response into
 * Paging keys and turns failures into error results. Subclasses only supply the request. load asks
 * it for the page named by the key, along with Paging's load size. A refresh always restarts from
 * the first page.
 */
package com.mobile.whitelabel.base.pager

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.error.ErrorMessageException
import java.io.IOException
import retrofit2.HttpException

abstract class BasePagingSource<T : Any>(private val request: suspend (page: Int, pageSize: Int) -> BasePagingResponse<T>) :
    PagingSource<Int, T>() {

    override val jumpingSupported: Boolean
        get() = true

    companion object {
        const val INITIAL_PAGE_NUMBER = 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val position = params.key ?: INITIAL_PAGE_NUMBER
            val response = request.invoke(position, params.loadSize)
            val moviesList = response.data

            // Paging stops on an empty page or once the current page reaches the total. Otherwise
            // it skips perPage/pageSize pages, so page 2 with perPage 30 and pageSize 10 gives
            // next key 5.
            val nextKey = if (
                moviesList.isEmpty() ||
                !(response.currentPage < response.totalPages)
            ) {
                null
            } else {
                response.currentPage + (response.perPage / response.pageSize)
            }

            LoadResult.Page(
                data = moviesList,
                prevKey = if (position == INITIAL_PAGE_NUMBER) null else position.minus(INITIAL_PAGE_NUMBER),
                nextKey = nextKey
            )
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    // A 401 is rewrapped as an ErrorMessageException that carries the HTTP status
                    // message.
                    if (e.code() == 401) {
                        LoadResult.Error(ErrorMessageException(e.message()))
                    } else {
                        LoadResult.Error(e)
                    }
                }

                is IOException -> LoadResult.Error(e)

                else -> LoadResult.Error(e)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return INITIAL_PAGE_NUMBER
    }
}
