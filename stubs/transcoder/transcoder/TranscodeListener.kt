/*
 * Stand-in for the transcoding library's progress listener (see VideoTranscoder): one callback
 * per request id.
 */
package transcoder

interface TranscodeListener {
    fun onStart(id: String)
    fun onProgress(id: String)
    fun onSuccess(id: String)
    fun onFailure(id: String, e: Throwable?)
    fun onCancelled(id: String)
}
