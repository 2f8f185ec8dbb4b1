package app.home.sections

import kotlinx.coroutines.CoroutineScope

/**
 * One of the home screen's loads, launched by [HomeViewModel] on its scope; [kind] picks it. The
 * loads themselves (0 to 20) stand in HomeAuthRefreshCoroutine: 0 to 3 and 7 to 14 follow the
 * shared home observable's refresh flags, 4 the contacts flag, 5 the bottom bar, 6 starts the
 * section loads and combines the request lists, 15 loads the contacts, 16 to 20 load one request
 * list each.
 */
class HomeLoadJob(
    @JvmField val kind: Int,
    @JvmField val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HomeAuthRefreshCoroutine(kind, viewModel).invoke(scope)
    }
}
