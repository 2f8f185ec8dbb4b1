package app.signature.document

/** The format a document to sign comes in: web markup or a PDF file. */
enum class DocumentFormatType {
    HTML,
    PDF,
}
