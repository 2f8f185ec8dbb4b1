/*
 * Routes a click to one of several handlers chosen by the integer action: each branch casts target
 * to the type it expects and works on that object's fields, and an unknown action throws
 * IllegalArgumentException. Branches 4 and 6 check a player, build new parameters from its current
 * ones, hand them back and close a popup. Branch 5 picks a submenu by adapter row, and branch 7
 * starts one of two animators depending on which button was clicked. Branch 27 turns a map's
 * bearing back to 0, either at once or through a fly-to animation whose center and zoom animators
 * share one path length computed here.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.util2.g_2
import app.util2.m
import app.util2.r_2
import app.util2.w_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.util.CameraOptionsUtils
import com.mobile.whitelabel.base.extension.ensureHttps
import com.mobile.whitelabel.custom.AddFilesView
import com.mobile.whitelabel.custom.StubView
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.view.LandlordDisclaimerViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.documets.edit.DocumentsToFillOutViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.collections.CollectionsFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.factors.ScoreFactorsFragment
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import com.mobile.whitelabel.presentation.main.checkout.coupon.CouponDialogFragment
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.pb.main.SydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.SettingsActivity
import com.mobile.whitelabel.presentation.main.more.settings.notifications.base.NotifyBaseFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.lease.NotifyLeaseFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.main.NotifyMainFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.userprovider.UtilityProviderFormBottomSheet
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.financial.LeaseFinancialFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.insurance.LeaseInsuranceFragment
import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView
import com.stripe.android.view.CardBrandView
import com.tenantcloud.tenant.R
import dialog.CancelableDialog
import app.tasks.dispatch.d0_2
import app.coroutines.flow.c_2
import ui.filter.FilterOptionsAdapter
import app.adapter2.h_2
import app.adapter2.i_2
import navigation.navigateTo
import zf.f_2

// Moved out of ClickListener.kt unchanged (the class renamed): its library branches under
// obfuscated or stand-in names. No app code builds these actions; this file stays out of the
// build (duplicate of library code).
class ClickListenerLibraryCopies(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            3 -> {
                target as r_2
                // Each click passes the opposite of the current z1 value to o.
                target.o(target.z1.not())
            }
            4 -> {
                target as g_2
                val controlView = target.d
                val player = controlView.y1
                // Nothing happens unless a player is attached and P0(29) returns true; the null
                // check comes first, so the cast to c_2 never sees null.
                if (player != null && (player as c_2).P0(29)) {
                    // The builder is constructed from the player's current parameters, and the
                    // calls below adjust it before a() produces the value handed back to the same
                    // player through P1.
                    val parameters = (controlView.y1 as d0_2).A1()
                    val builder = h_2(parameters as i_2)
                    builder.b(1)
                    builder.i(1, false)
                    (controlView.y1 as d0_2).P1(builder.a())
                    // Slot 1 of controlView.z.b receives the auto-selection label. Both this write
                    // and the dismissal of C0 happen only inside the player check, so without a
                    // player the popup stays open.
                    controlView.z.b[1] =
                        controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.C0.dismiss()
                }
            }
            5 -> {
                target as m
                val controlView = target.d
                val position = target.bindingAdapterPosition
                val anchor = controlView.R0
                // The adapter position picks the submenu: row 0 opens y0 and row 1 opens A0, both
                // anchored at R0. Any other row, including the -1 RecyclerView reports for a
                // holder with no position, only dismisses C0.
                if (position == 0) {
                    controlView.e(controlView.y0, anchor)
                } else if (position == 1) {
                    controlView.e(controlView.A0, anchor)
                } else {
                    controlView.C0.dismiss()
                }
            }
            6 -> {
                target as g_2
                val controlView = target.d
                val player = controlView.y1
                if (player != null && (player as c_2).P0(29)) {
                    val parameters = (controlView.y1 as d0_2).A1()
                    val builder = h_2(parameters as i_2)
                    // Same guard and builder flow as branch 4, but with 3 passed to b and three
                    // further builder calls in place of the label write; the popup is again
                    // dismissed only when a player passed the check.
                    builder.b(3)
                    builder.d()
                    builder.f()
                    builder.h()
                    (controlView.y1 as d0_2).P1(builder.a())
                    controlView.C0.dismiss()
                }
            }
            7 -> {
                target as w_2
                // g runs first for either button. The clicked view's id then chooses the animator:
                // q starts for the show button and r for the hide button, and a click from any
                // other view starts neither.
                target.g()
                if (view.id == R.id.exo_overflow_show) {
                    target.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    target.r.start()
                }
            }
            8 -> {
                target as MaterialDatePicker<*>
                target.l()
                // always ends with a NullPointerException
                throw NullPointerException()
            }
            9 -> {
                target as CardBrandView
                // Hands both the brand view and the clicked view to the static helper a.
                CardBrandView.a(target, view)
            }
            16 -> {
                target as CancelableDialog
                target.cancel()
            }
            27 -> {
                target as gr.b_2
                val compass = target.a
                // A null compass makes the click do nothing.
                if (compass != null) {
                    // The flag compass.v.y chooses between the animated path and the instant
                    // setCamera call in the else branch. When the flag is set but the animations
                    // plugin f is null, the bearing is not reset at all.
                    if (compass.v.y) {
                        val animationsPlugin = compass.f
                        if (animationsPlugin != null) {
                            // Only the bearing is set, so every other camera field is null and
                            // falls back to the current camera state below.
                            val options = CameraOptions.Builder().bearing(0.0).build()
                            val animationOptions = br.u_2("Maps-Compass", 300L, null)
                            val plugin = animationsPlugin as br.k_2
                            if (CameraOptionsUtils.isEmpty(options)) {
                                MapboxLogger.logW(
                                    "Mbgl-CameraManager",
                                    "No-op flyTo camera high-level animation as CameraOptions.isEmpty == true."
                                )
                            } else {
                                // fly-to animators for center and zoom, plus bearing, pitch and padding where they change
                                val factory = plugin.E0
                                val transform = factory.a
                                val projection = factory.b
                                val cameraManager = factory.c
                                // Each end value falls back to the current camera state when the
                                // options leave it null. With only a bearing given, targetZoom,
                                // endPitch and endPadding equal the current values, and endCenter
                                // is built from the current center.
                                val cameraState = cameraManager.cameraState
                                val currentPadding = cameraState.padding
                                val endPadding = options.padding ?: currentPadding
                                val endCenter = br.m.f(options.center ?: cameraState.center)
                                val targetZoom = options.zoom ?: cameraState.zoom
                                val endBearing = options.bearing ?: cameraState.bearing
                                val currentPitch = cameraState.pitch
                                val endPitch = options.pitch ?: currentPitch
                                val currentBearing = cameraState.bearing
                                // Zoom is turned into a scale of 2^zoom, so zoom 3 gives scale 8.
                                // startZoom is the natural log of that scale divided by the
                                // constant ge0.a_2.b.
                                val startScale = Math.pow(2.0, cameraState.zoom)
                                val startZoom = Math.log(startScale) / ge0.a_2.b
                                // The target zoom is passed to ke0.p_2.a together with the camera
                                // bounds' minZoom and maxZoom, and the result becomes endZoom.
                                val endZoom = ke0.p_2.a(
                                    targetZoom,
                                    cameraManager.bounds.minZoom,
                                    cameraManager.bounds.maxZoom
                                )
                                val startCenter = br.m.d(br.m.f(cameraState.center), endCenter)
                                // Both centers are projected at the same starting scale, so their
                                // difference is measured in one shared coordinate space.
                                val startCoordinate = projection.project(startCenter, startScale)
                                val endCoordinate = projection.project(endCenter, startScale)
                                val size = transform.size
                                val pixelRatio = transform.mapOptions.pixelRatio.toDouble()
                                // Padding is subtracted only when it differs from the full size on
                                // both axes; if it equals the width or the height, the unpadded
                                // size is used instead of an axis of 0. For example, width 1080,
                                // height 1920, no padding and pixelRatio 2 give max(540, 960) =
                                // 960.
                                val viewportSize =
                                    if (size.width.toDouble() != endPadding.left + endPadding.right &&
                                        size.height.toDouble() != endPadding.top + endPadding.bottom
                                    ) {
                                        Math.max(
                                            (size.width - endPadding.left - endPadding.right) / pixelRatio,
                                            (size.height - endPadding.top - endPadding.bottom) / pixelRatio
                                        )
                                    } else {
                                        Math.max(size.width / pixelRatio, size.height / pixelRatio)
                                    }
                                // The viewport is divided by 2 raised to the zoom difference: for
                                // endZoom - startZoom = 2, a viewport of 960 becomes 960 / 4 =
                                // 240.
                                val endViewportSize = viewportSize / Math.pow(2.0, endZoom - startZoom)
                                // distance is the straight-line length between the projected end
                                // and start points.
                                val distance = Math.hypot(
                                    br.m.c(endCoordinate, startCoordinate).x,
                                    br.m.c(endCoordinate, startCoordinate).y
                                )
                                // With zero distance both r0 and r1 stay infinite and br.s_2.a is
                                // never called, so it never receives a zero distance.
                                var r1 = Double.POSITIVE_INFINITY
                                val r0 = if (distance == 0.0) {
                                    Double.POSITIVE_INFINITY
                                } else {
                                    br.s_2.a(endViewportSize, viewportSize, distance, 0)
                                }
                                if (distance != 0.0) {
                                    r1 = br.s_2.a(endViewportSize, viewportSize, distance, 1)
                                }
                                // The short path is taken when the points lie within 1e-06 of each
                                // other or either r value is infinite. The path length then comes
                                // only from the zoom change: a viewport ratio of 0.25 gives |ln
                                // 0.25| / 1.42 ≈ 0.976.
                                val isShortPath =
                                    Math.abs(distance) < 1e-06 || r0.isInfinite() || r1.isInfinite()
                                val pathLength = if (isShortPath) {
                                    Math.abs(Math.log(endViewportSize / viewportSize)) / 1.42
                                } else {
                                    (r1 - r0) / 1.42
                                }
                                // The center evaluator receives pathLength, isShortPath and r0 as
                                // computed above, the same values the zoom evaluator gets, so both
                                // animators follow one shared path length.
                                val centerEvaluator = br.p_2(
                                    factory, pathLength, startCoordinate, endCoordinate, startScale,
                                    isShortPath, viewportSize, r0, distance
                                )
                                val updateListeners = br.s_2.e
                                // Each animator's update listeners are looked up in br.s_2.e under
                                // the matching br.o_2 key.
                                val centerAnimator = cr.f_2(
                                    centerEvaluator,
                                    br.n(arrayOf<Any>(endCenter), startCenter, null),
                                    updateListeners[br.o_2.CENTER]
                                )
                                val zoomEvaluator = br.q_2(
                                    factory, pathLength, startZoom, isShortPath,
                                    endViewportSize, viewportSize, r0
                                )
                                val animators = arrayListOf<cr.d_2<*>>(
                                    centerAnimator,
                                    cr.i_2(
                                        zoomEvaluator,
                                        br.n(arrayOf<Any>(endZoom), startZoom, null),
                                        updateListeners[br.o_2.ZOOM]
                                    )
                                )
                                // For a compass click this is the animator that turns the bearing
                                // back to 0; if the bearing is already 0, none is added.
                                if (endBearing != currentBearing) {
                                    animators.add(
                                        cr.e_2(
                                            br.n(arrayOf<Any>(endBearing), currentBearing, null),
                                            updateListeners[br.o_2.BEARING]
                                        )
                                    )
                                }
                                // Pitch and padding default to their current values, so with only
                                // a bearing in the options these two checks add nothing.
                                if (endPitch != currentPitch) {
                                    animators.add(
                                        cr.h_2(
                                            br.n(arrayOf<Any>(endPitch), currentPitch, null),
                                            updateListeners[br.o_2.PITCH]
                                        )
                                    )
                                }
                                if (endPadding != currentPadding) {
                                    animators.add(
                                        cr.g_2(
                                            br.n(arrayOf<Any>(endPadding), currentPadding, null),
                                            updateListeners[br.o_2.PADDING]
                                        )
                                    )
                                }
                                // All collected animators are handed to k together, along with the
                                // compass animation options.
                                plugin.k(animators.toTypedArray(), animationOptions, null)
                            }
                        }
                    } else {
                        // Without the flag, the bearing is set to 0 at once, without animation.
                        compass.d.setCamera(
                            CameraOptions.Builder().bearing(0.0).build()
                        )
                    }
                    // fails as soon as a click listener is registered
                    val iterator = compass.w.iterator()
                    // This check runs after either reset path, so the camera call has already been
                    // made before w is examined.
                    if (iterator.hasNext()) {
                        throw g2.a_2.g(iterator)
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }
}
