package output

/**
 * What signing produced for one document: the patched HTML or the stamped PDF.
 */
abstract class DocumentOutput
