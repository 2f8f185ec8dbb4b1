/*
 * Wraps a target object and an id into a no-argument function. Each call to invoke casts target to
 * the type that id's branch needs and runs that branch, so a target of the wrong type ends in a
 * ClassCastException. Branches share nothing but target, and each call runs its branch afresh. The
 * result is the branch's value: a list, a built object or a flag, or Unit for branches that only
 * change state.
 */
package app.lambda

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.mobile.whitelabel.custom.DateInputView
import com.mobile.whitelabel.enums.FilterStates
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.stripe.android.view.p_2
import com.tenantcloud.tenant.R
import ci0.d0_2
import ci0.o0
import ci0.z_2
import connection.ConnectionManager
import da.n0_2
import di.AppComponent
import app.lambda.f_2
import app.lambda.i_2
import app.lambda.k_2
import app.lambda.m
import e.b0_2
import e.d_2
import f1.c1_2
import f1.m1_2
import f3.s_2
import f3.t_2
import filter.FilterCounter
import app.shared.u_2
import h1.e2_2
import h1.u1_2
import requests.RequestViewModel
import responses.ResponseViewModel
import java.io.IOException
import java.net.URI
import java.util.Collections

// Ids of SwitchLambda that no caller passes, moved out unchanged (the class renamed). 0, 4-6, 8,
// 17-20, 22, 23 and 25-28 copy library code (Compose runtime and UI internals, the Play Integrity
// component, the real-time client's connection listeners, kotlinx and BigInteger arithmetic); 1,
// 2, 3 and 21 reach members and classes that exist nowhere in the tree (DateInputView.selection,
// FilterCounter, RequestViewModel, ResponseViewModel). This file stays out of the build.
class SwitchLambdaLibraryCopies(
    @JvmField val target: Any?,
    @JvmField val switchId: Int,
) : () -> Any? {
    /**
     * Ids with no branch (7, 9 to 16, 24 and any other value) reach else and return null without
     * touching target.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            // Classpath roots: plain directories, plus every jar that carries a manifest.
            val resourceFileSystem = target as i_2
            val classLoader = resourceFileSystem.c
            val systemFileSystem = resourceFileSystem.d
            val directoryRoots = ArrayList<Pair<z_2, d0_2>>()
            // Resources under the empty name give the classpath directories. Only URLs with the
            // file protocol are kept, so roots of any other protocol are dropped.
            for (url in Collections.list(classLoader.getResources(""))) {
                if (url.protocol == "file") {
                    directoryRoots.add(Pair(systemFileSystem, ko.b_2.d(File(url.toURI()))))
                }
            }
            val jarRoots = ArrayList<Pair<z_2, d0_2>>()
            // Jars are found through their manifests, so a jar without META-INF/MANIFEST.MF never
            // becomes a root. URLs that are not jar:file, or that have no "!", are skipped.
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val urlString = url.toString()
                if (!urlString.startsWith("jar:file:")) continue
                val suffixStart = urlString.lastIndexOf("!")
                if (suffixStart == -1) continue
                // For example, "jar:file:/x/a.jar!/META-INF/MANIFEST.MF" becomes "file:/x/a.jar":
                // the first four characters go, along with everything from the last "!" on.
                val zipPath = ko.b_2.d(File(URI.create(urlString.substring(4, suffixStart))))
                val predicate = p_2(25)
                val fileHandle = systemFileSystem.G(zipPath)
                val zipFileSystem = try {
                    // A file of 100 bytes starts its scan at offset 78, and the stop offset
                    // becomes max(78 - 65536, 0) = 0. Any file shorter than 22 bytes is rejected
                    // before anything is read.
                    var scanOffset = fileHandle.size() - 22
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The end of central directory record may be followed by a comment of up to 64 KiB.
                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                    var commentByteCount = 0
                    var eocdRecord: f_2? = null
                    do {
                        // Each try opens a new source at scanOffset, and the finally block closes
                        // it even when a check throws.
                        val eocdSource = ci0.b_2.c(fileHandle.b(scanOffset))
                        try {
                            if (eocdSource.p0() == 101010256) {
                                val diskNumber = eocdSource.K().toInt() and 0xffff
                                val diskWithCentralDir = eocdSource.K().toInt() and 0xffff
                                val entryCount = (eocdSource.K().toInt() and 0xffff).toLong()
                                // The archive must sit on one disk: both disk numbers are 0, and
                                // the entry count on this disk equals the total count.
                                if (entryCount != (eocdSource.K().toInt() and 0xffff).toLong() ||
                                    diskNumber != 0 || diskWithCentralDir != 0
                                ) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                eocdSource.skip(4L)
                                // The offset is read as an unsigned 32-bit value, so a raw read of
                                // -1 becomes 4294967295.
                                val centralDirectoryOffset = eocdSource.p0().toLong() and 0xffffffffL
                                commentByteCount = eocdSource.K().toInt() and 0xffff
                                eocdRecord = f_2(entryCount, commentByteCount, centralDirectoryOffset)
                                eocdSource.o(commentByteCount.toLong())
                            }
                        } finally {
                            eocdSource.close()
                        }
                        // After the break, scanOffset still points at the record's start, and the
                        // locator check below counts back from there. With no match down to
                        // stopOffset, the elvis below throws.
                        if (eocdRecord != null) break
                        scanOffset--
                    } while (scanOffset >= stopOffset)
                    var record = eocdRecord
                        ?: throw IOException("not a zip: end of central directory signature not found")

                    // A zip64 locator right before the record points at the zip64 record.
                    val locatorOffset = scanOffset - 20
                    // The test is strictly greater than zero, so a locator at offset 0 is never
                    // examined.
                    if (locatorOffset > 0L) {
                        ci0.b_2.c(fileHandle.b(locatorOffset)).use { locatorSource ->
                            if (locatorSource.p0() == 117853008) {
                                val diskWithCentralDir = locatorSource.p0()
                                val zip64RecordOffset = locatorSource.j()
                                val numDisks = locatorSource.p0()
                                // Only a locator that names one disk, with the central directory
                                // on disk 0, is accepted.
                                if (numDisks != 1 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                ci0.b_2.c(fileHandle.b(zip64RecordOffset)).use { zip64Source ->
                                    val signature = zip64Source.p0()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + m.b(101075792) + " but was " + m.b(signature)
                                        )
                                    }
                                    zip64Source.skip(12L)
                                    val diskNumber = zip64Source.p0()
                                    val diskWithCentralDirStart = zip64Source.p0()
                                    val entryCount = zip64Source.j()
                                    if (entryCount != zip64Source.j() ||
                                        diskNumber != 0 || diskWithCentralDirStart != 0
                                    ) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64Source.skip(8L)
                                    val centralDirectoryOffset = zip64Source.j()
                                    // The zip64 record replaces the entry count and the directory
                                    // offset. The comment length from the first record is carried
                                    // over unchanged.
                                    record = f_2(entryCount, commentByteCount, centralDirectoryOffset)
                                }
                            }
                        }
                    }

                    val entries = ArrayList<k_2>()
                    // The entries are read one after another from the directory's start, exactly
                    // record.a of them, and each read moves on to the next entry.
                    ci0.b_2.c(fileHandle.b(record.b)).use { directorySource ->
                        val entryCount = record.a
                        var index = 0L
                        while (index < entryCount) {
                            val entry = m.c(directorySource)
                            // One bad entry aborts the whole jar, so no file system is built from
                            // part of a directory.
                            if (entry.h >= record.b) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Entries the predicate rejects are still read, which keeps the stream
                            // in step, but they are dropped.
                            if (predicate.invoke(entry) as Boolean) {
                                entries.add(entry)
                            }
                            index++
                        }
                    }
                    // This value of the try is the jar's file system, built from the kept entries
                    // and the zip's path.
                    o0(zipPath, systemFileSystem, m.a(entries))
                } catch (e: Throwable) {
                    // On failure the handle is closed first. A close error is attached to the
                    // original error as a suppressed one, and the original is rethrown.
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // On success the handle is closed too, and any error from that close is ignored.
                try {
                    fileHandle.close()
                } catch (ignored: Throwable) {
                }
                jarRoots.add(Pair(zipFileSystem, i_2.f))
            }
            // Directory roots come first, then jar roots, each group in the order the class loader
            // listed them.
            directoryRoots + jarRoots
        }

        1 -> {
            val view = target as DateInputView
            // The date is cleared on the selection first, then through setDate(null).
            view.selection.date = null
            view.setDate(null)
            Unit
        }

        2 -> {
            val counter = target as FilterCounter
            val onStateChanged = counter.onStateChanged
            // The isEmpty flag records the last state reported. For example, with isEmpty true and
            // count() at 3, the flag turns false and the result is INCREMENT. When count() later
            // drops to 0, the flag turns true and the result is DECREMENT. Every other case gives
            // WAIT and leaves the flag alone.
            val state = if (counter.isEmpty) {
                if (counter.count() > 0) {
                    counter.isEmpty = false
                    FilterStates.INCREMENT
                } else {
                    FilterStates.WAIT
                }
            } else if (counter.count() == 0) {
                counter.isEmpty = true
                FilterStates.DECREMENT
            } else {
                FilterStates.WAIT
            }
            // The callback runs on every call, WAIT included.
            onStateChanged.invoke(state)
            Unit
        }

        // Posts a success that carries an empty array response.
        3 -> {
            (target as RequestViewModel).requestResult.value = Res.SUCCESS(EmptyArrayResponse())
            Unit
        }

        4 -> e.z_2(target as b0_2)
        5 -> {
            val holder = target as e3.b_2
            val saver = holder.a
            // A holder whose d is still null throws IllegalArgumentException before the saver is
            // reached.
            val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
            saver.f(holder, value)
        }

        6 -> {
            val registry = (target as e3.i_2).c
            var state: Bundle? = null
            // The result is null when there is no registry, and also when the registry wrote
            // nothing into the fresh bundle. Only a non-empty bundle is returned.
            if (registry != null) {
                val bundle = yf.d_2.f(*arrayOf<Pair<String, Any?>>())
                registry.b(bundle)
                if (!bundle.isEmpty) {
                    state = bundle
                }
            }
            state
        }

        // appModule.context must be the Application itself; any other context fails the cast.
        8 -> IntegrityManagerFactory.createStandard(
            (target as AppComponent).appModule.context as Application
        )

        17 -> m1_2.h((target as dh0.c0_2).coroutineContext)
        18 -> {
            val animation = target as c1_2
            val source = animation.f
            // With no source the value falls back to 0. Otherwise the source's current value is
            // read as a Number and converted to Long.
            animation.i = if (source != null) (source.l.value as Number).toLong() else 0L
            Unit
        }

        19 -> {
            val observer = target as t_2
            // Passes repeat for as long as observer.c() returns true after a pass.
            do {
                synchronized(observer.g) {
                    // Under the lock on g, flag c blocks a nested pass. A call made while one is
                    // running does no work but still checks c() in the loop condition.
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val maps = observer.f
                            val content = maps.a
                            val size = maps.c
                            // Only the first size slots of content are read, each as a map holding
                            // a change set and a callback.
                            for (index in 0 until size) {
                                val map = content[index] as s_2
                                val changedSet = map.g
                                val onChanged = map.a
                                val elements = changedSet.b
                                val metadata = changedSet.a
                                // Each long in metadata covers a group of 8 slots. For example, a
                                // metadata size of 3 gives lastIndex 1: group 0 scans 8 slots,
                                // while group 1, the last, gets slotCount 7 from the shift
                                // expression, and the loop breaks after it.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    // Each metadata byte below 0x80 marks an occupied slot.
                                    while (true) {
                                        var slots = metadata[group]
                                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                if ((slots and 0xffL) < 128L) {
                                                    // The element's index is the group times 8 plus the
                                                    // slot, so slot 2 of group 1 is element 10.
                                                    onChanged.invoke(elements[(group shl 3) + slot])
                                                }
                                                // Shifting right by 8 brings the next slot's byte
                                                // into the low bits.
                                                slots = slots shr 8
                                            }
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // e() runs on every change set after its walk, including one whose
                                // metadata is too short to scan.
                                changedSet.e()
                            }
                        } finally {
                            // The flag is reset in finally, so an exception thrown by a callback
                            // does not leave later passes blocked.
                            observer.c = false
                        }
                    }
                }
            } while (observer.c())
            Unit
        }

        20 -> {
            // Each listener gets onOpen in list order.
            for (listener in (target as ConnectionManager).listeners) {
                listener.onOpen()
            }
            Unit
        }

        21 -> {
            (target as ResponseViewModel).responseResult.value = Res.SUCCESS(EmptyArrayResponse())
            Unit
        }

        22 -> ((target as g2.n).c as View).context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The false argument makes this connection a plain one, not a full editor.
        23 -> BaseInputConnection((target as u_2).a, false)
        25 -> {
            val node = target as e2_2
            // The lookup may give null; L0 is then cleared as well, so K0 and L0 stay in step.
            val configuration = h4.o_2.e(node, u1_2.a) as h1.k_2?
            node.K0 = configuration
            node.L0 = if (configuration != null) {
                h1.j_2(configuration.a, configuration.b, configuration.c, configuration.d)
            } else {
                null
            }
            Unit
        }

        26 -> {
            val node = target as h2.j_2
            // The field is cleared before the three calls, which then run in the order j, i, h.
            // The branch always returns true.
            node.M0 = null
            h4.o_2.j(node)
            h4.o_2.i(node)
            h4.o_2.h(node)
            true
        }

        27 -> {
            val node = target as h2.n
            node.I0 = null
            h4.o_2.j(node)
            h4.o_2.i(node)
            h4.o_2.h(node)
            true
        }

        28 -> {
            val navHostFragment = target as NavHostFragment
            // The fragment must be attached; before that, its context is null and this throws.
            val context = navHostFragment.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = n0_2(context)
            val navigatorState = navController.b
            navController.p(navHostFragment)
            navController.q(navHostFragment.viewModelStore)

            navigatorState.s.a(
                ha.f_2(
                    navHostFragment.requireContext(),
                    navHostFragment.childFragmentManager
                )
            )
            val id = navHostFragment.id
            // A fragment with no usable id (0 or -1) falls back to the standard container id, so
            // the second navigator always has a container.
            val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
            navigatorState.s.a(
                ha.h_2(
                    navHostFragment.requireContext(),
                    navHostFragment.childFragmentManager,
                    containerId
                )
            )
            // Saved controller state is restored before a provider is registered under the same
            // key, so the next save writes over this state rather than reading it.
            val savedNavController = navHostFragment.savedStateRegistry
                .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            if (savedNavController != null) {
                navController.m(savedNavController)
            }
            navHostFragment.savedStateRegistry
                .registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    d_2(navController, 1)
                )
            val savedGraphIdState = navHostFragment.savedStateRegistry
                .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            if (savedGraphIdState != null) {
                navHostFragment.c =
                    savedGraphIdState.getInt("android-support-nav:fragment:graphId")
            }
            navHostFragment.savedStateRegistry
                .registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    d_2(navHostFragment, 2)
                )
            val graphId = navHostFragment.c
            // A graph id restored from saved state wins, and then no start arguments are passed.
            // Otherwise the id comes from the fragment's arguments, together with its start
            // destination arguments. If neither id is set, no graph is set.
            if (graphId != 0) {
                navigatorState.v(navController.c().b(graphId), null)
            } else {
                val args = navHostFragment.arguments
                val startGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (startGraphId != 0) {
                    navigatorState.v(navController.c().b(startGraphId), startDestArgs)
                }
            }

            // The controller is returned whether or not a graph was set.
            navController
        }
        else -> null
    }
}
