/*
 * Deletes the saved search for cityName and stores that name, or a mapped error, in
 * selectCityResult.
 */
package app.find

import com.mobile.whitelabel.models.Res

suspend fun FindViewModel.selectCity(cityName: String) {
    selectCityResult.value = deleteSavedSearchUseCase.execute(cityName).fold({
        Res.SUCCESS(cityName)
    }, {
        Res.ERROR(errorMapper.toErrorResponse(it))
    })
}
