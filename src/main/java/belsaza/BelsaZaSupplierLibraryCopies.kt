/*
 * Lazily supplies a value for a target object, chosen by action number, and casts the target to
 * the type each case needs. Action 1 turns each constructor of the class that n1() returns into a
 * new o0 descriptor owned by the target. Action 2 passes a labelled message and the holder's
 * upperBounds to ek.d_2.f. Action 3 gathers every member the scope returns for its names. Action 5
 * returns a stored list. Action 9 copies a renderer's options and builds a new renderer from the
 * copy. Any other action throws IllegalStateException.
 */
package belsaza

import androidx.fragment.app.Fragment
import com.mobile.whitelabel.presentation.auth.signup.social.SignUpSocialFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.mobile.whitelabel.presentation.main.more.settings.edit.EditProfileFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import formatters.PhoneNumberFormatter
import java.lang.reflect.Modifier
import kotlin.jvm.internal.PropertyReference1Impl
import mg0.v_2
import og0.d1_2
import og0.x0
import ue0.x_2
import ve0.g_2
import xe0.h_2
import xe0.o0
import xe0.o_2
import xe0.q0_2
import xe0.s_2
import xe0.t_2
import zf0.k_2

/**
 * Kotlin reflection internals (type-alias constructors, member scopes, descriptor rendering)
 * merged into belsaza.BelsaZaSupplier, moved here unchanged; no app code builds these kinds. It
 * stays out of the build.
 *
 * Lazily supplies a value for [target]; [action] selects what is supplied
 * (fragment arguments, injected dependencies or descriptor data).
 */
class BelsaZaSupplierLibraryCopies(
    private val target: Any,
    private val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (action) {
            // Constructors of a type alias, substituted for the aliased class
            1 -> {
                // The same target is read two ways: as xe0.e_2 for f, d() and i(), and as v_2 for
                // n1(), o1() and h().
                val alias = target as xe0.e_2
                val aliasDescriptor = alias as v_2
                val classDescriptor = aliasDescriptor.n1()
                // When n1() gives no class there are no constructors to carry over, so the result
                // is an empty list.
                if (classDescriptor == null) {
                    emptyList<Any>()
                } else {
                    (classDescriptor.q() as Iterable<h_2>).mapNotNull { constructor ->
                        val storageManager = alias.f
                        // The substitutor is rebuilt from o1() for each constructor, and it is
                        // null only when n1() is null on that call.
                        val substitutor = if (aliasDescriptor.n1() == null) {
                            null
                        } else {
                            x0.d(aliasDescriptor.o1())
                        }
                        // mapNotNull drops every constructor that fails a step, so the result can
                        // be shorter than q(). For example, three constructors with one failed
                        // substitution give two descriptors.
                        if (substitutor == null) return@mapNotNull null
                        val substituted = constructor.c_4(substitutor) ?: return@mapNotNull null
                        val annotations = constructor.annotations
                        val kind = constructor.b()
                        val source = alias.d()
                        // The descriptor is created before its parameters exist because r1 below
                        // needs it as their owner. s1 completes it at the end.
                        val descriptor = o0(storageManager, alias, substituted, null, annotations, kind, source)
                        val valueParameters = s_2.r1(descriptor, constructor.y(), substitutor, false, false, null)
                            ?: return@mapNotNull null
                        val returnType = og0.c_2.F(
                            og0.c_2.l((substituted as s_2).v.f0()),
                            aliasDescriptor.h()
                        )
                        val receiverParameter = constructor.y
                        val noAnnotations = g_2.a
                        // An extension receiver is built only when the constructor has one, with
                        // its type run through the substitutor as INVARIANT.
                        val extensionReceiver = if (receiverParameter != null) {
                            g0.d_2.w(
                                descriptor,
                                substitutor.h(receiverParameter.type, d1_2.INVARIANT),
                                noAnnotations
                            )
                        } else {
                            null
                        }
                        val ownerClass = aliasDescriptor.n1()
                        val contextReceivers = if (ownerClass != null) {
                            // Each receiver from o0() is recreated on ownerClass with its
                            // substituted type and named by its index, so the order of the
                            // original list is kept.
                            constructor.o0().mapIndexed { index, parameter ->
                                val type = substitutor.h((parameter as t_2).type, d1_2.INVARIANT)
                                val receiver = parameter.n1() as ig0.a_2
                                t_2(
                                    ownerClass,
                                    ig0.a_2(ownerClass, type, receiver.l1()),
                                    noAnnotations,
                                    xf0.f_2.a(index)
                                )
                            }
                        } else {
                            emptyList()
                        }
                        // s1 fills the descriptor in place with the receivers, parameters and
                        // return type built above, and that same object is then returned for this
                        // constructor.
                        descriptor.s1(
                            extensionReceiver,
                            null,
                            contextReceivers,
                            alias.i(),
                            valueParameters,
                            returnType,
                            x_2.FINAL,
                            alias.i
                        )
                        descriptor
                    }
                }
            }

            2 -> {
                val holder = target as gs.b_2
                ek.d_2.f(
                    "Scope for type parameter " + (holder.b as xf0.e_2).b(),
                    (holder.c as xe0.g_2).upperBounds
                )
            }

            3 -> {
                val scope = target as o_2
                // A HashSet keeps a member only once, even when b and c, or several names, return
                // it.
                val members = HashSet<Any?>()
                // Names come from invoking scope.e.w. Each name is looked up through both b and c
                // with FOR_NON_TRACKED_SCOPE.
                for (name in scope.e.w.invoke() as Set<xf0.e_2>) {
                    val location = cf0.c_2.FOR_NON_TRACKED_SCOPE
                    members.addAll(scope.b(name, location))
                    members.addAll(scope.c(name, location))
                }
                members
            }

            // This is only a cast, so the caller gets the very list held in X's value.
            5 -> (target as q0_2).X.value as List<*>

            // Renderer with a copy of the current options, each property delegate re-created
            9 -> {
                val renderer = target as zf0.h_2
                val changeOptions = zf0.d_2.Z
                val options = renderer.d
                // The copy k_2 is filled field by field from the renderer's current options d.
                // Each copied property gets its own delegate instead of sharing the one in d.
                val copy = k_2()
                for (field in k_2::class.java.declaredFields) {
                    // Static fields are skipped, and so is any field whose value is not an he0.b_2
                    // delegate.
                    if ((field.modifiers and Modifier.STATIC) != 0) continue
                    field.isAccessible = true
                    val property = field.get(options) as? he0.b_2<*> ?: continue
                    field.name.startsWith("is")
                    var getterName = field.name
                    if (getterName.isNotEmpty()) {
                        // The getter name capitalises the field name's first letter, so a field
                        // named foo gives getFoo. An empty name is left as it is.
                        getterName = Character.toUpperCase(getterName[0]) + getterName.substring(1)
                    }
                    // The value is read through the delegate with a property reference made for
                    // this field, the way a delegated property is read.
                    val value = property.getValue(
                        options,
                        PropertyReference1Impl(k_2::class, field.name, "get$getterName")
                    )
                    // br.h_2 wraps the value in a new delegate bound to the copy.
                    field.set(copy, br.h_2(value, copy))
                }
                // changeOptions runs on the copy before a is set to true. The new renderer is then
                // built around the copy, and the original renderer is left as it was.
                changeOptions.invoke(copy)
                copy.a = true
                zf0.h_2(copy)
            }

            else -> throw IllegalStateException("Unknown action: $action")

        }
    }
}
