package app.forms

/**
 * The state of a form's photo: not chosen yet (Idle), being loaded (Loading), picked on the device
 * (ImageUriItem, still to upload) or already on the server (ImageUrlItem).
 */
abstract class AvatarActions
