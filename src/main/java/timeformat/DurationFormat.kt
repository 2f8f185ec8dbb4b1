package timeformat

import java.util.Locale

/**
 * A video position or length in milliseconds as minutes and seconds, "m:ss" (an hour or more as
 * "h:mm:ss"): 65 000 gives "1:05".
 */
fun formatDuration(millis: Long): String {
    val totalSeconds = millis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}
