/*
 * Stand-in for the transcoding library's clipped output target and its time range in microseconds
 * (see VideoTranscoder).
 */
package transcoder

class TrimRange(val startUs: Long, val durationUs: Long)

class ClippingTarget(val range: TrimRange)
