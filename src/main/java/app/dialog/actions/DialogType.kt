package app.dialog.actions

/** The look of a message dialog: its icon and accent. */
enum class DialogType {
    ERROR,
    WARNING,
    SUCCESS,
    NONE,
}
