/*
 * Holds a case number and four untyped arguments as a zero-argument function. invoke casts the
 * arguments back per case and either forwards them to another call or works on them directly. Case
 * 13 drives a parser's tree builder through a fragment parse around a context node, and cases 7
 * and 8 write fields of state objects. Case 9 picks one of two paths by a sheet's current value,
 * and case 12 sets up a WebView and loads a page built from a raw resource. The two secondary
 * constructors fix the slot layouts for cases 13 and 1, and an unknown case returns Unit without
 * doing anything.
 */
package com.mobile.whitelabel.base.extension

import adapters.RentalTypeAdapter
import ah0.p_2
import android.content.Context
import android.webkit.WebSettings
import androidx.lifecycle.s1_2
import callbacks.SwitchedCallback
import com.chaos.view.PinView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.mobile.whitelabel.databinding.FragmentEditProfileBinding
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.presentation.main.more.settings.edit.EditProfileFragment
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.tenantcloud.tenant.R
import dates.DatesCallback
import dh0.c0_2
import dialogs.DialogManager
import dialogs.DialogManagerImpl
import edit.EditProfileOption
import app.activity.l_2
import f1.a0_2
import f1.n1_2
import gh0.d2_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringReader
import kotlin.jvm.internal.Ref
import app.feature.l0_2
import app.listings.search.ListOfListingsViewModel
import listings.ListingsAction
import listings.ListingsCallback
import map.MapAction
import map.MapCallback
import app.map2.MapViewModel
import org.json.JSONObject
import app.charset.d5_2
import app.charset.w6_2
import app.charset.x6_2
import profile.ProfileCallback
import app.snapshot.m1_2
import app.snapshot.v2_2
import search.SearchRepositoryImpl
import timezone.TimeZoneUtils
import v90.j_2
import vg.m
import vg.s_2
import app.functions2.d0_2
import app.functions2.m3_2

/**
 * Library code that SwitchedAction held beside the app's dialog and chip actions (stripe card scan and
 * state helpers, compose animation and bottom-sheet state, the YouTube player page, an HTML
 * fragment parser), moved here unchanged; no app code builds these cases.
 */
class SwitchedActionLibraryCopies(
  val caseId: Int,
  val firstArg: Any?,
  val secondArg: Any?,
  val thirdArg: Any?,
  val fourthArg: Any?,
) : Function0<Any?> {

  /**
   * The slots become firstArg=parser, secondArg=baseUri, thirdArg=input, fourthArg=context. Case
   * 13 reads them back by those positions and casts each to a non-null type, so a null passed here
   * fails there.
   */
  constructor(
    parser: s1_2?,
    input: StringReader?,
    context: m?,
    baseUri: String?,
  ) : this(13, parser, baseUri, input, context)

  /**
   * The slots become firstArg=context, secondArg=label, thirdArg=launcher,
   * fourthArg=resultLauncher. Case 1 reorders them back, so b() receives them in this
   * constructor's parameter order.
   */
  constructor(
    launcher: CardScanGoogleLauncher?,
    context: Context?,
    resultLauncher: l_2?,
    label: String?,
  ) : this(1, context, label, launcher, resultLauncher)


  /**
   * An unknown caseId is not rejected: it falls to the last branch and returns Unit.
   */
  override fun invoke(): Any? {
    return when (caseId) {
      2 -> com.stripe.android.uicore.utils.f(
          firstArg as fe0.n,
          secondArg as d2_2,
          thirdArg as d2_2,
          fourthArg as d2_2,
        )

      // The three fields are overwritten from the remaining slots without any check of their old
      // values. Nothing else on the sheet state changes.
      8 -> {
        val sheetState = firstArg as w6_2

        sheetState.e = secondArg as a0_2
        sheetState.f = thirdArg as a0_2
        sheetState.c = fourthArg as a0_2
        Unit
      }

      13 -> {
        // Parses the input as a fragment inside the given context element.
        val parser = firstArg as s1_2
        val input = thirdArg as StringReader
        val context = fourthArg as m
        val baseUri = secondArg as String

        // parser.b must already hold a wg.d_2, or the cast throws before any input is read.
        val treeBuilder = parser.b as wg.d_2
        // The tree builder takes the input and base URI first. The field writes and the element
        // built next come after that call, and f, read below, must be non-null by then.
        treeBuilder.y(input, baseUri, parser)
        treeBuilder.l = d0_2.Initial
        treeBuilder.x = true

        val contextName = context.e.b
        val tag = treeBuilder.Y(
          contextName,
          contextName,
          "http://www.w3.org/1999/xhtml",
          treeBuilder.s()!!,
        )

        // When f is still null, the branch stops with UninitializedPropertyAccessException and a
        // fixed message.
        treeBuilder.q = m(
          tag,
          treeBuilder.f
            ?: throw UninitializedPropertyAccessException(
              "lateinit property baseUri has not been initialized",
            ),
        )

        // I() is called twice. When it returns null, the copy of z0 is skipped.
        if (context.I() != null) {
          treeBuilder.o().z0 = context.I()!!.z0
        }

        // The context element's name picks the state handed to c.p. template, script and plaintext
        // get fixed states. Any other name asks q's element for one and falls back to m3_2.Data
        // when that gives null. Only the template arm null-checks c with ?. and also calls S. The
        // other arms use !!, so a null c throws NullPointerException there.
        when (contextName) {
          "template" -> {
            treeBuilder.c?.p(m3_2.Data)
            treeBuilder.S(d0_2.InTemplate)
          }

          "script" -> {
            treeBuilder.c!!.p(m3_2.ScriptData)
          }

          "plaintext" -> {
            treeBuilder.c!!.p(m3_2.PLAINTEXT)
          }

          else -> {
            val tokeniserState = treeBuilder.q!!.e.e()
            if (tokeniserState != null) {
              treeBuilder.c!!.p(tokeniserState)
            } else {
              treeBuilder.c!!.p(m3_2.Data)
            }
          }
        }

        treeBuilder.o().S(treeBuilder.q!!)
        treeBuilder.R(treeBuilder.q!!)
        treeBuilder.W()

        // Follows field a upward from the context node and stores the first vg.q_2 it meets in p.
        // When none is found, p keeps its earlier value.
        var node: m? = context
        while (node != null) {
          if (node is vg.q_2) {
            treeBuilder.p = node
            break
          }
          node = node.a
        }

        treeBuilder.X()

        // When q holds a node, every other child of q's parent is collected and inserted at q.i(),
        // then q.k() runs. A null q runs o().k() instead. When root is its parent's only child, or
        // has no parent, the list is empty and nothing is inserted. A negative index throws
        // bh0.j_2.
        val root: s_2? = treeBuilder.q
        if (root != null) {
          val parent = root.a
          val siblings: Collection<s_2> = if (parent == null) {
            emptyList()
          } else {
            val childNodes = parent.q() as vg.l_2
            val others = ArrayList<s_2>(childNodes.b.size - 1)
            for (child in childNodes as Iterable<s_2>) {
              if (child != root) {
                others.add(child)
              }
            }
            others
          }

          if (!siblings.isEmpty()) {
            val fragmentRoot = treeBuilder.q!!
            val index = fragmentRoot.i()
            if (index < 0) {
              throw bh0.j_2("Insert position out of bounds.")
            }
            fragmentRoot.d(index, *siblings.toTypedArray())
          }

          treeBuilder.q!!.k()
        } else {
          treeBuilder.o().k()
        }
      }

      // There are two paths. When the sheet's value is Expanded and its anchors contain
      // PartiallyExpanded, two A calls are made on the scope and the branch returns without
      // chaining onCompleted. Any other state, for example Expanded without that anchor, makes one
      // A call with d5_2(sheetState, null, 1) and attaches p_2(onCompleted, 9) through G.
      9 -> {
        val sheetState = firstArg as w6_2
        val scope = secondArg as c0_2
        val animatable = thirdArg as f1.d_2
        val onCompleted = fourthArg as Function0<*>

        if ((sheetState.d.h as m1_2).getValue() as x6_2 == x6_2.Expanded) {
          val anchors = sheetState.d.h()
          if (anchors.a.containsKey(x6_2.PartiallyExpanded)) {
            dh0.f0_2.A(scope, null, null, a20.l_2(animatable, null, 20), 3)
            dh0.f0_2.A(scope, null, null, d5_2(sheetState, null, 0), 3)
            return Unit
          }
        }

        dh0.f0_2.A(scope, null, null, d5_2(sheetState, null, 1), 3)
          .G(p_2(onCompleted, 9))
        Unit
      }

      1 -> com.stripe.android.ui.core.elements.b(
          thirdArg as CardScanGoogleLauncher,
          firstArg as Context,
          fourthArg as l_2,
          secondArg as String,
        )

      // The state changes only when firstArg or thirdArg differs from the stored a or b, compared
      // by equals. A repeat call with the same pair leaves every field as it was. On a change, the
      // pair is stored, e is rebuilt from source, state.c and the pair, w.b is set to true, f to
      // false and i to true.
      7 -> {
        val state = secondArg as f1.g0_2
        val source = fourthArg as f1.f0_2

        if (firstArg != state.a || thirdArg != state.b) {
          state.a = firstArg
          state.b = thirdArg
          state.e = n1_2(source, state.c, firstArg, thirdArg, null)
          state.w.b.setValue(true)
          state.f = false
          state.i = true
        }
        Unit
      }

      12 -> {
        val playerView = firstArg as v90.c_2
        val playerOptions = thirdArg as l0_2
        val videoId = secondArg as String?
        val listener = fourthArg as j_2

        val webView = playerView.a
        webView.d = v2_2(listener, 23)

        // JavaScript is turned on and playback may start without a user gesture. Both interfaces
        // are added before loadDataWithBaseURL because a WebView exposes added interfaces only to
        // pages loaded after the call.
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        webView.addJavascriptInterface(webView.f, "YouTubePlayerBridge")
        webView.addJavascriptInterface(webView.b, "YouTubePlayerCallbacks")

        // Loads the bundled player page with the video id and player options filled in.
        val stream = webView.resources.openRawResource(R.raw.ayp_youtube_player)
        // use closes the stream even when reading fails. Any exception while reading becomes a
        // RuntimeException with a fixed message, and the cause is dropped.
        val html = stream.use {
          try {
            BufferedReader(InputStreamReader(it, "utf-8")).readLines().joinToString("\n")
          } catch (e: Exception) {
            throw RuntimeException("Can't parse HTML file.")
          }
        }
        // A null videoId puts the bare word undefined into the page. Any other id is quoted, so
        // abc becomes 'abc'. The options are inserted through their toString().
        val page = html
          .replace("<<injectedVideoId>>", if (videoId != null) "'$videoId'" else "undefined")
          .replace("<<injectedPlayerVars>>", playerOptions.toString())
        // playerOptions.b must be a JSONObject with an origin key, or getString throws
        // JSONException before anything is loaded. That origin becomes the page's base URL.
        val origin = (playerOptions.b as JSONObject).getString("origin")

        webView.loadDataWithBaseURL(origin, page, "text/html", "utf-8", null)
        webView.webChromeClient = v90.e_2(webView)
        Unit
      }

      else -> Unit
    }
  }
}
