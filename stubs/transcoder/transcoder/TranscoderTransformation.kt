/*
 * Stand-in for the transcoding library's video output settings (see VideoTranscoder).
 */
package transcoder

class TranscoderTransformation(
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val frameRate: Int,
    val keyFrameInterval: Int,
)
