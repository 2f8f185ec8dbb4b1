/*
 * Fetches favorites for the given secret, then starts a base-data update once that fetch calls
 * back.
 */
package main

class SubmitSecretAction(
    private val viewModel: UpdateBaseDataViewModel,
    val secret: String
) {
    fun submit() {
        viewModel.favoriteHelper.fetchFavoritesAsync(secret) {
            viewModel.startUpdate()
        }
    }
}
