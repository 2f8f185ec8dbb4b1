package app.forms

/**
 * What saving a section form does with its record: ADD creates a new one on the server, UPDATE
 * changes (or, from the delete paths, removes) the record the form was loaded from.
 */
enum class FormCommand {
    ADD,
    UPDATE,
}
