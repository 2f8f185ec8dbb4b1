/*
 * Hosts several unrelated jobs on one object: caching the system locale list, loading a native
 * library with a fallback that extracts it from the app's package, writing stream samples with an
 * adjusted subsample offset, looking up timed subtitle cues, building request bodies, creating a
 * session store and resolving registered instances. Each job reads the untyped slots first, second
 * and third as its own types, so an object is only usable for the job its constructor or setup
 * prepared. For the stream job, constructor(mimeType) must run before init, and init before
 * consume, because each step reads slots the one before it filled.
 */
package app.util4

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.util.Log

import androidx.fragment.app.i0_2

import classnames.ClassNames
import classref.ClassRef

import conversion.ValueConverter

import core.EntryComparator
import core.InstanceContext

import corruption.CorruptionHandler

import cues.TextCue

import definitions.DefinitionFactory

import di.InstanceHolder
import di.ObjectFactory
import di.ObjectProvider

import errors.ResolutionException

import extractor.OutputSink
import extractor.SampleOutput

import filefilter.PrefixFileFilter

import inject.ValueSupplier

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

import kotlin.coroutines.CoroutineContext

import locales.AppLocale
import locales.AppLocales

import locking.LocaleLock

import mediaformat.MimeTypeUtil
import mediaformat.TrackFormat
import mediaformat.TrackFormatBuilder

import mediautil.ArrayUtil
import mediautil.ByteReader
import mediautil.Checks
import mediautil.TimestampShifter

import nativeinstall.LibraryInstaller
import nativelib.LibraryLoader

import okhttp3.MediaType
import okhttp3.RequestBody

import pairs.ValuePair

import qualifiers.Qualifier

import scopes.ScopeBuilder

import serializing.SerializerHolder

import session.SessionDataSerializer
import session.SessionStoreFactory

import strategy.ValueSaver

import subtitle.CueTimeline

import textformat.TextFormat

import tsreader.SectionReader
import tsreader.TrackIdGenerator

/**
 * Serves several unrelated roles; what [first], [second] and [third] hold
 * depends on the constructor used and the role being served.
 */
class AppModule : CueTimeline, SectionReader, ObjectFactory, ValueConverter {
    /**
     * Holds the LocaleLock, the library installer, the SampleOutput after init, the
     * SerializerHolder, a LongArray of event times or an ObjectProvider, depending on the job.
     */
    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Kind 5 prepares library loading: first is the set of names already loaded, second and third
     * the loader and installer. Any other kind only installs the LocaleLock that currentLocales
     * synchronizes on.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                val loader = LibraryLoader(28)
                val installer = LibraryInstaller(27)
                first = HashSet<String>()
                second = loader
                third = installer
            }
            else -> third = LocaleLock()
        }
    }

    /**
     * The sample time is lastTimestampUs plus offsetUs once a timestamp exists, else
     * firstSampleTimeUs. Both reads hold the shifter's lock. For example, last 1,000,000 with
     * offset 500 gives 1,000,500. Nothing is written while either value is TIME_UNSET.
     */
    override fun consume(data: ByteReader) {
        Checks.checkNotNullState(second as TimestampShifter?)
        val shifter = second as TimestampShifter
        val sampleTimeUs = synchronized(shifter) {
            val lastTimeUs = shifter.lastTimestampUs
            if (lastTimeUs != TIME_UNSET) lastTimeUs + shifter.offsetUs else shifter.firstSampleTimeUs()
        }
        val current = second as TimestampShifter
        val offsetUs = synchronized(current) { current.offsetUs }
        if (sampleTimeUs != TIME_UNSET && offsetUs != TIME_UNSET) {
            val format = first as TrackFormat
            // A changed offset is stored in first and sent to the output before the sample data,
            // so the output already has the new offset when the sample arrives. Every remaining
            // byte is then written as one sample.
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = offsetUs
                val updated = TrackFormat(builder)
                first = updated
                (third as SampleOutput).format(updated)
            }
            val size = data.bytesLeft()
            (third as SampleOutput).sampleData(data, size, 0)
            (third as SampleOutput).sampleMetadata(sampleTimeUs, 1, size, 0, null)
        }
    }

    /**
     * The search result is returned only while it lies inside the array. For example, with times
     * [0, 100, 200] and timeUs 250 it is 3, which equals the size, so -1 signals that no event is
     * left.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        val times = third as LongArray
        val index = ArrayUtil.binarySearchCeil(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Reads first as the TrackFormat from constructor(mimeType) and fills second and third, which
     * consume depends on. The id is generated and checked before trackId is read.
     */
    override fun init(timestampShifter: TimestampShifter, output: OutputSink, idGenerator: TrackIdGenerator) {
        second = timestampShifter
        idGenerator.generateNewId()
        idGenerator.checkGenerated()
        val trackOutput = output.track(idGenerator.trackId, 5)
        third = trackOutput
        trackOutput.format(first as TrackFormat)
    }

    /**
     * Needs first to be a MediaType, second a ValueSaver and third a SerializerHolder whose format
     * is a TextFormat. The value is encoded to a string and wrapped with that content type.
     */
    override fun convert(value: Any?): Any? {
        val serializer = third as SerializerHolder
        val contentType = first as MediaType
        val saver = second as ValueSaver
        return RequestBody.create(contentType, (serializer.format as TextFormat).encodeToString(saver, value))
    }

    /**
     * The cache is keyed on the identity of the LocaleList object, not on equality, so any new
     * instance from the system rebuilds it. The lock keeps first and second updated together.
     */
    fun currentLocales(): AppLocales {
        val list = LocaleList.getDefault()
        synchronized(third as LocaleLock) {
            val cached = second as AppLocales?
            if (cached == null || list !== first as LocaleList?) {
                val size = list.size()
                val locales = ArrayList<AppLocale>(size)
                for (i in 0 until size) {
                    locales.add(AppLocale(list.get(i)))
                }
                val created = AppLocales(locales)
                first = list
                second = created
                return created
            }
            return cached
        }
    }

    /**
     * second holds a start and end pair for each entry: entry i is active from times[2i] up to,
     * but not including, times[2i+1]. For example, with [0, 1000, 500, 2000] and timeUs 800, both
     * entries are active.
     */
    override fun cuesAt(timeUs: Long): List<TextCue> {
        val entries = first as List<*>
        val cues = ArrayList<TextCue>()
        val unpositioned = ArrayList<CueEntry>()
        for (index in entries.indices) {
            val times = second as LongArray
            val startIndex = index * 2
            if (times[startIndex] <= timeUs && timeUs < times[startIndex + 1]) {
                val entry = entries[index] as CueEntry
                val cue = entry.cue
                // -Float.MAX_VALUE marks a cue without an explicit line
                if (cue.line == -3.4028235E38f) {
                    unpositioned.add(entry)
                } else {
                    cues.add(cue)
                }
            }
        }
        // Cues without a line are placed after the positioned ones and take lines -1, -2 and so
        // on, in sorted order.
        Collections.sort(unpositioned, EntryComparator(1))
        for (position in unpositioned.indices) {
            val builder = unpositioned[position].cue.buildUpon()
            builder.line = (-1 - position).toFloat()
            builder.lineType = 1
            cues.add(builder.build())
        }
        return cues
    }

    /**
     * The file lives in the app's private lib directory, under the platform-mapped library name.
     */
    fun libraryFile(context: Context, library: String): File {
        val fileName = LibraryLoader.mapLibraryName(library)
        return File(context.getDir("lib", 0), fileName)
    }

    /**
     * Needs the kind-5 constructor, because first must be the loaded-name set. A name is recorded
     * only after a load succeeds, so a System.load that throws leaves it unrecorded and a later
     * call tries again.
     */
    fun loadLibrary(context: Context, library: String) {
        @Suppress("UNCHECKED_CAST")
        val loaded = first as HashSet<String>
        if (loaded.contains(library)) {
            log("%s already loaded previously!", library)
            return
        }
        try {
            System.loadLibrary(library)
            loaded.add(library)
            log("%s (%s) was loaded normally!", library, null)
            return
        } catch (e: UnsatisfiedLinkError) {
            log("Loading the library normally failed: %s", Log.getStackTraceString(e))
            log("%s (%s) was not loaded normally, re-linking...", library, null)
            val file = libraryFile(context, library)
            // Extraction runs only when the target file is missing. An existing file is loaded as
            // it is.
            if (!file.exists()) {
                val dir = context.getDir("lib", 0)
                val current = libraryFile(context, library)
                val mappedName = LibraryLoader.mapLibraryName(library)
                // Remove stale copies of this library
                val files = dir.listFiles(PrefixFileFilter(mappedName))
                if (files != null) {
                    for (old in files) {
                        if (old.absolutePath != current.absolutePath) {
                            old.delete()
                        }
                    }
                }
                // Uses SUPPORTED_ABIS, or falls back to CPU_ABI plus CPU_ABI2 when the latter is
                // non-empty.
                var abis = Build.SUPPORTED_ABIS
                if (abis.size <= 0) {
                    val secondaryAbi = Build.CPU_ABI2
                    abis = if (!secondaryAbi.isNullOrEmpty()) {
                        arrayOf(Build.CPU_ABI, secondaryAbi)
                    } else {
                        arrayOf(Build.CPU_ABI)
                    }
                }
                val libraryName = LibraryLoader.mapLibraryName(library)
                var entry: ValuePair? = null
                try {
                    // When no entry matches, the error lists the entries that are available, or
                    // the text of the exception that stopped that lookup.
                    entry = LibraryInstaller.findLibraryEntry(context, abis, libraryName)
                    if (entry == null) {
                        val found = try {
                            LibraryInstaller.findAvailableEntries(context, libraryName)
                        } catch (e2: Exception) {
                            arrayOf(e2.toString())
                        }
                        throw i0_2(
                            "Could not find '$libraryName'. Looked for: ${Arrays.toString(abis)}, " +
                                "but only found: ${Arrays.toString(found)}."
                        )
                    }
                    val zipFile = entry.first as ZipFile
                    // Up to five extraction attempts; the file is loaded afterwards either way
                    var tries = 0
                    while (tries++ < 5) {
                        log("Found %s! Extracting...", libraryName)
                        try {
                            // A file that cannot be created, an IO failure, or a copy whose byte
                            // count differs from the file length each use up one of the tries.
                            // Flushing and syncing before the length check makes the compared size
                            // the size on disk.
                            if (!file.exists() && !file.createNewFile()) {
                                continue
                            }
                        } catch (e2: IOException) {
                            continue
                        }
                        var input: InputStream? = null
                        var output: FileOutputStream? = null
                        try {
                            input = zipFile.getInputStream(entry.second as ZipEntry)
                            output = FileOutputStream(file)
                            val buffer = ByteArray(4096)
                            var written = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                output.write(buffer, 0, read)
                                written += read.toLong()
                            }
                            output.flush()
                            output.fd.sync()
                            if (written != file.length()) {
                                continue
                            }
                        } catch (e2: FileNotFoundException) {
                            continue
                        } catch (e2: IOException) {
                            continue
                        } finally {
                            LibraryInstaller.closeSilently(input)
                            LibraryInstaller.closeSilently(output)
                        }
                        // The file becomes readable and executable by everyone and writable only
                        // by its owner.
                        file.setReadable(true, false)
                        file.setExecutable(true, false)
                        file.setWritable(true)
                        break
                    }
                } finally {
                    // The zip is closed whether extraction finished or the not-found error was
                    // thrown.
                    if (entry != null) {
                        try {
                            (entry.first as ZipFile).close()
                        } catch (e2: IOException) {
                        }
                    }
                }
            }
            System.load(file.absolutePath)
            loaded.add(library)
            log("%s (%s) was re-linked!", library, null)
        }
    }

    /**
     * Needs first to hold the app Context, second to supply the coroutine context for the store's
     * scope, and third to provide the serializer. Unreadable data is replaced by the serializer's
     * default value.
     */
    override fun get(): Any? {
        val appContext = (first as InstanceHolder).instance as Context
        val blockingDispatcher = (second as ValueSupplier).get() as CoroutineContext
        val sessionDataSerializer = (third as ObjectProvider).get() as SessionDataSerializer
        return SessionStoreFactory.create(
            sessionDataSerializer,
            CorruptionHandler { sessionDataSerializer.defaultValue },
            ScopeBuilder.scopeOf(blockingDispatcher),
            com.stripe.android.identity.states.a_2(appContext, 19)
        )
    }

    /**
     * The key is the full class name, the qualifier value (empty when there is none) and the scope
     * qualifier's string, joined by colons. For example, class x.Foo with no qualifier and scope S
     * gives "x.Foo::S". An unregistered key returns null.
     */
    @Throws(ResolutionException::class)
    fun resolveInstance(
        qualifier: Qualifier?,
        clazz: ClassRef,
        scopeQualifier: Qualifier,
        instanceContext: InstanceContext
    ): Any? {
        val key = StringBuilder().append(ClassNames.fullName(clazz)).append(':')
            .append(qualifier?.value ?: "").append(':').append(scopeQualifier).toString()
        @Suppress("UNCHECKED_CAST")
        val factory = (second as ConcurrentHashMap<String, *>)[key] as DefinitionFactory?
        return factory?.create(instanceContext)
    }

    /**
     * The index must lie from 0 up to, but not including, the number of event times.
     */
    override fun eventTimeAt(index: Int): Long {
        val times = third as LongArray
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    override fun eventCount(): Int {
        return (third as LongArray).size
    }

    /**
     * The container type is fixed and the sample type comes from the argument. second and third
     * stay null until init.
     */
    constructor(mimeType: String) {
        val builder = TrackFormatBuilder()
        builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t")
        builder.sampleMimeType = MimeTypeUtil.normalize(mimeType)
        first = TrackFormat(builder)
    }

    /**
     * All three slots start null, so each job needs them assigned through the public fields before
     * use.
     */
    constructor()

    companion object {
        // Marker for a timestamp that is not set
        private const val TIME_UNSET = -9223372036854775807L

        // Formats the message only; nothing is written anywhere
        @JvmStatic
        fun log(format: String, vararg args: Any?) {
            String.format(Locale.US, format, *args)
        }
    }
}
