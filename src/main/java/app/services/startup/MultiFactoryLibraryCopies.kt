/*
 * Dispatches on kind, which is fixed at construction, to act as one of several single-method
 * roles. As an event transformer it unwraps a chain node or encodes a session event to bytes. As
 * an item factory it builds extractor arrays, and as an instance factory it returns executors or
 * registrar components built from a MainBinding. As an insets listener it pads a view. Each
 * override branches on kind on its own, so a kind only means something for the role its caller
 * uses, and any kind a method doesn't name falls to that method's else branch.
 */
package app.services.startup

import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.view.View
import app.components.InstanceFactory
import app.constants.ServiceConstants
import app.executors.ImmediateExecutor
import app.insets.InsetsListener
import app.insets.InsetsSnapshot
import app.items.ServiceItem
import app.items.ServiceItemFactory
import app.lists.ListConstant
import app.lists.ListUtils
import app.mapping.ValueMapper
import app.media.ac3.Ac3Extractor
import app.media.ac3.ConfiguredExtractor
import app.media.ac3.FrameExtractor
import app.media.ac3.PacketExtractor
import app.media.ac3.StreamExtractor
import app.options.ItemOptions
import app.sessions.SessionEventCodec
import app.sessions.SessionEventData
import app.sessions.SessionEventKind
import app.sessions.SessionSource
import app.tasks.TimestampConverter
import app.transform.EventTransformer
import app.util.chain.ChainNode
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.concurrent.ScheduledExecutorService

// Moved out of MultiFactory.kt unchanged (the class renamed): the roles of the merged class that
// are library code under obfuscated names (Firebase sessions/installations registrars and event
// codec, media extractors, executors). No app code builds them; this file stays out of the build
// (duplicate of library classes). MultiFactory keeps the app's window-insets listener.
public class MultiFactoryLibraryCopies(public val kind: Int) : EventTransformer, ServiceItemFactory, InstanceFactory, ValueMapper, InsetsListener {
    /**
     * Kind 2 returns the chain node's data. Every other kind casts the value to session event
     * data, logs the SESSION_START type and returns the encoder's output as a byte array, so a
     * value of the wrong type fails with a cast exception.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        2 -> (value as ChainNode).data
        else -> {
            value as SessionEventData
            val message = SessionEventCodec.encoder.encode(value)
            val type = SessionEventKind.SESSION_START
            Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
            message.encodeToByteArray()
        }
    }

    /**
     * Kinds 3 to 6 each return a one-element array holding a new extractor of their own type. Any
     * other kind gets a ConfiguredExtractor built from 1, the default service constants, a
     * converter starting at 0L and options of the default list constant with 24.
     */
    override fun createItems(): Array<out ServiceItem?> = when (kind) {
        3 -> arrayOf(Ac3Extractor())
        4 -> arrayOf(StreamExtractor())
        5 -> arrayOf(FrameExtractor())
        6 -> arrayOf(PacketExtractor())
        else -> {
            val timestampConverter = TimestampConverter(0L)
            val defaultHolder = ListUtils.defaultHolder
            val listConstant = ListConstant.DEFAULT
            val options = ItemOptions(listConstant, 24)
            val serviceDefault = ServiceConstants.DEFAULT
            arrayOf(ConfiguredExtractor(1, serviceDefault, timestampConverter, options))
        }
    }

    /**
     * Kind 8 reads registrar lazy a, 9 reads c and 10 reads b, each cast to a scheduled executor.
     * Kind 11 returns the immediate executor. Kind 12 goes to the installations registrar, 15 to
     * the sessions registrar's b, and every other kind to its a, each built from the binding.
     */
    override fun create(context: MainBinding): Any? = when (kind) {
        8 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        9 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        10 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        11 -> {
            val registrarLazy = ExecutorsRegistrar.a
            ImmediateExecutor.INSTANCE
        }
        12 -> FirebaseInstallationsRegistrar.a(context)
        15 -> FirebaseSessionsRegistrar.b(context)
        else -> FirebaseSessionsRegistrar.a(context)
    }

    /**
     * Both type values are OR-ed into one mask, and the view takes the resulting insets as padding
     * on all four sides. The same insets object is returned, so the listener passes the insets on
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val padding = insets.impl.getInsets(7 or 512)
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        return insets
    }

    /**
     * A session source makes kind 13, which no branch names, so apply, createItems and create each
     * take their else path.
     */
    public constructor(source: SessionSource) : this(13)

    companion object {
        // Gives static access to the camera characteristics key for the available stream use
        // cases.
        @JvmStatic
        public fun scalerStreamUseCasesKey(): CameraCharacteristics.Key<*> = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES

    }
}
