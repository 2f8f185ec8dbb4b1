package media

/**
 * What the gallery does when a media row is tapped: it gets the row's adapter position (the
 * gallery opens the item viewer at that index).
 */
typealias MediaItemClickListener = (position: Int) -> Unit
