package app.signature.document

/**
 * Where a document to sign comes from: its HTML markup (Html) or a PDF file (Pdf).
 */
abstract class DocumentSource
