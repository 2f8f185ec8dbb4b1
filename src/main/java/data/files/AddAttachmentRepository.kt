package data.files

/**
 * The repository type the attachment use case is given; FilesRepositoryImpl is its one
 * implementation and carries the file service.
 */
interface AddAttachmentRepository
