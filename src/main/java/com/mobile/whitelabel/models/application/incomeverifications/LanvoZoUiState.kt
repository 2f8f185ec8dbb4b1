package com.mobile.whitelabel.models.application.incomeverifications

/**
 * Sealed, so a when over these four states needs no else branch.
 */
sealed interface LanvoZoUiState {

    /** Income verification is not shown */
    object Hidden : LanvoZoUiState

    /** State for initial document submission */
    object AwaitingFirstSubmission : LanvoZoUiState

    /** State for editing of submitted documents */
    object EditRequested : LanvoZoUiState

    /** Non-editable state for submitted documents */
    object View : LanvoZoUiState
}
