package user

/**
 * The user-account data source the use cases in app.user take; UserServices is the implementation
 * (the use cases reach its APIs through it).
 */
interface UserRepository
