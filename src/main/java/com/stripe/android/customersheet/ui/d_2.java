/*
 * Packages a call to one of twenty-two functions as a Kotlin Function2, so it can be run later
 * with two arguments supplied at that time. A constructor captures the function's own arguments in
 * seven generic fields and fixes which function to call through id. invoke then takes an o_2 and
 * an Integer, unboxes the Integer and forwards everything in the order the chosen function
 * expects, returning its result. The same field carries different parameters for different ids, so
 * a constructor and its invoke branch must agree on where each value was stored.
 */
package com.stripe.android.customersheet.ui;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkButtonState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.ExpiryDateState;
import com.stripe.android.paymentsheet.ui.ExpiryTextFieldKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.ui.core.FormUIKt;
import com.stripe.android.ui.core.elements.CardDetailsController;
import com.stripe.android.ui.core.elements.CardDetailsElementUIKt;
import com.stripe.android.ui.core.elements.CardDetailsSectionController;
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.AddressElementUIKt;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.RowController;
import com.stripe.android.uicore.elements.RowElementUIKt;
import com.stripe.android.uicore.elements.SameAsShippingElement;
import com.stripe.android.uicore.elements.SectionElement;
import com.stripe.android.uicore.elements.SectionElementUIKt;
import com.stripe.android.uicore.elements.SectionFieldElement;
import com.stripe.android.uicore.elements.SectionFieldElementUIKt;
import com.stripe.android.uicore.elements.SectionUIKt;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import app.ui.units.f_2;

import modifier.r_2;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import flow2.j_2;

import app.focus.a0_2;

import app.dispatch4.t1_2;
import app.dispatch4.z_2;

import app.snapshot.o_2;

/**
 * Every field is final and set once by a constructor, so an instance is immutable and can be
 * invoked repeatedly with fresh pairs of arguments.
 */
public final class d_2 implements Function2 {
    /**
     * subject, target, secondary and extra are typed Object and are cast in invoke according to
     * id. For example, target is cast to r_2 in most branches but to Integer for id 2 and to Async
     * for id 3, and secondary is a Function1 for id 0 but an OTPElement for id 1.
     */
    public final Object subject;
    /**
     * Forwarded as a plain boolean in every branch, at whatever position the callee expects: first
     * for ids 2 to 4, 7 and 12 to 17, fifth for id 8.
     */
    public final boolean flag;
    public final Object target;
    public final Object secondary;
    public final Object extra;
    /**
     * changed and defaults pass through untouched as the two ints just before the o_2 in every
     * branch except id 2. In id 2, changed comes fourth and defaults still sits just before the
     * o_2.
     */
    public final int changed;
    public final int defaults;
    // Selects which composable function invoke dispatches to.
    public final int id;

    /**
     * Generic constructor for callers that supply id directly. Its order (flag, subject, target,
     * secondary, extra) matches the parameter order of ids 3 and 4. Nothing checks that the
     * objects fit the casts the chosen branch will make, so a mismatch only surfaces as a
     * ClassCastException on invoke.
     */
    public d_2(boolean flag, Object subject, Object target, Object secondary, Object extra, int changed, int defaults, int id) {
        this.id = id;
        this.flag = flag;
        this.subject = subject;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch ends with the two invoke arguments: obj cast to o_2, and obj2 cast to
        // Integer and unboxed. A null obj2 therefore throws NullPointerException, and a
        // non-Integer throws ClassCastException, before any target runs. Example: new d_2(true,
        // controller, specs, spec, modifier, 6, 0, 12).invoke(o, 1) calls
        // CardDetailsElementUIKt.a(true, controller, specs, spec, modifier, 6, 0, o, 1).
        switch (this.id) {
            case 0:
                return CustomerSheetScreenKt.b((CustomerSheetViewState) this.subject, this.flag, (r_2) this.target, (Function1) this.secondary, (Function1) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 1:
                return VerificationSectionKt.b((a0_2) this.subject, (OTPElement) this.secondary, this.flag, (Throwable) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 2:
                // Id 2 is the only branch that forwards an Integer from target and places changed
                // among the captured values; the constructor that sets id 2 stores them in that
                // layout.
                return ManualEntryScreenKt.k(this.flag, (String) this.subject, (Integer) this.target, this.changed, (String) this.extra, (Function1) this.secondary, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 3:
                return SuccessContentKt.q(this.flag, (f_2) this.subject, (Async) this.target, (Async) this.secondary, (Function0) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 4:
                return SuccessContentKt.r(this.flag, (f_2) this.subject, (TextResource) this.secondary, (TextResource) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 5:
                return LinkButtonKt.i((LinkButtonState) this.subject, this.flag, (Function0) this.secondary, (r_2) this.target, (PaymentSheet.ButtonThemes.LinkButtonTheme) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 6:
                return WalletScreenKt.l((ConsumerPaymentDetails.PaymentDetails) this.subject, (TextFieldController) this.secondary, (CvcController) this.extra, this.flag, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 7:
                return USBankAccountFormKt.g(this.flag, (AddressController) this.subject, (IdentifierSpec) this.secondary, (SameAsShippingElement) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 8:
                return USBankAccountFormKt.p((FormArguments) this.subject, (USBankAccountFormArguments) this.secondary, (Function0) this.extra, (r_2) this.target, this.flag, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 9:
                // Ids 9, 19 and 21 pass target first, matching the generic constructor whose first
                // parameter is an r_2.
                return ExpiryTextFieldKt.b((r_2) this.target, (ExpiryDateState) this.subject, this.flag, (Function1) this.secondary, (j_2) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 10:
                return PaymentMethodEmbeddedLayoutUIKt.c((z_2) this.subject, (PaymentMethodVerticalLayoutInteractor) this.secondary, this.flag, (r_2) this.target, (PaymentSheet.Appearance.Embedded) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 11:
                return FormUIKt.b((Set) this.subject, this.flag, (List) this.secondary, (IdentifierSpec) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 12:
                // Ids 12 to 16 share one layout: flag, subject, secondary as a Set, extra as an
                // IdentifierSpec, then target. They differ only in the cast of subject and the
                // function called; id 17 moves target ahead of the Set.
                return CardDetailsElementUIKt.a(this.flag, (CardDetailsController) this.subject, (Set) this.secondary, (IdentifierSpec) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 13:
                return CardDetailsSectionElementUIKt.c(this.flag, (CardDetailsSectionController) this.subject, (Set) this.secondary, (IdentifierSpec) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 14:
                return AddressElementUIKt.a(this.flag, (AddressController) this.subject, (Set) this.secondary, (IdentifierSpec) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 15:
                return RowElementUIKt.a(this.flag, (RowController) this.subject, (Set) this.secondary, (IdentifierSpec) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 16:
                return SectionElementUIKt.a(this.flag, (SectionElement) this.subject, (Set) this.secondary, (IdentifierSpec) this.extra, (r_2) this.target, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 17:
                return SectionFieldElementUIKt.a(this.flag, (SectionFieldElement) this.subject, (r_2) this.target, (Set) this.secondary, (IdentifierSpec) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 18:
                // Here extra is a Function2 that is forwarded, not called, so nothing inside it
                // runs until the target function decides to.
                return SectionUIKt.a((ResolvableString) this.subject, (String) this.secondary, (r_2) this.target, this.flag, (Function2) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 19:
                return TextFieldUIKt.j((r_2) this.target, (TextFieldController) this.subject, this.flag, (Integer) this.secondary, (Function2) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            case 20:
                return ConversationItemKt.b((Conversation) this.subject, (r_2) this.target, (t1_2) this.secondary, this.flag, (Function0) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
            // Handles id 21 and every other unmatched id, so an out-of-range id ends up in
            // TextAttributeCollectorKt.d and usually fails on its casts.
            default:
                return TextAttributeCollectorKt.d((r_2) this.target, (AttributeData) this.subject, this.flag, (Function1) this.secondary, (Function1) this.extra, this.changed, this.defaults, (o_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixed-id constructors like this one set id themselves, so the stored values always line up
     * with their branch. Their parameter order mirrors the target function, here SectionUIKt.a for
     * id 18.
     */
    public d_2(ResolvableString subject, String secondary, r_2 target, boolean flag, Function2 extra, int changed, int defaults) {
        this.id = 18;
        this.subject = subject;
        this.secondary = secondary;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets id 0; both Function1 values land in secondary and extra, in the order
     * CustomerSheetScreenKt.b takes them.
     */
    public d_2(CustomerSheetViewState subject, boolean flag, r_2 target, Function1 secondary, Function1 extra, int changed, int defaults) {
        this.id = 0;
        this.subject = subject;
        this.flag = flag;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    public d_2(LinkButtonState subject, boolean flag, Function0 secondary, r_2 target, PaymentSheet.ButtonThemes.LinkButtonTheme extra, int changed, int defaults) {
        this.id = 5;
        this.subject = subject;
        this.flag = flag;
        this.secondary = secondary;
        this.target = target;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets id 6; the TextFieldController goes to secondary and the CvcController to extra, which
     * the branch forwards second and third.
     */
    public d_2(ConsumerPaymentDetails.PaymentDetails subject, TextFieldController secondary, CvcController extra, boolean flag, r_2 target, int changed, int defaults) {
        this.id = 6;
        this.subject = subject;
        this.secondary = secondary;
        this.extra = extra;
        this.flag = flag;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets id 8, the one branch where flag follows target, so flag is passed fifth.
     */
    public d_2(FormArguments subject, USBankAccountFormArguments secondary, Function0 extra, r_2 target, boolean flag, int changed, int defaults) {
        this.id = 8;
        this.subject = subject;
        this.secondary = secondary;
        this.extra = extra;
        this.target = target;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Generic constructor whose first argument is an r_2; its order matches ids 9, 19 and 21,
     * where target leads. The caller still chooses the id.
     */
    public d_2(r_2 target, Object subject, boolean flag, Object secondary, Object extra, int changed, int defaults, int id) {
        this.id = id;
        this.target = target;
        this.subject = subject;
        this.flag = flag;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    public d_2(Conversation subject, r_2 target, t1_2 secondary, boolean flag, Function0 extra, int changed, int defaults) {
        this.id = 20;
        this.subject = subject;
        this.target = target;
        this.secondary = secondary;
        this.flag = flag;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets id 11; the List goes to secondary, so secondary is a Set for the neighbouring element
     * ids but a List here.
     */
    public d_2(Set subject, boolean flag, List secondary, IdentifierSpec extra, r_2 target, int changed, int defaults) {
        this.id = 11;
        this.subject = subject;
        this.flag = flag;
        this.secondary = secondary;
        this.extra = extra;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets id 1; the Throwable is stored in extra as given, null included, and forwarded fourth.
     */
    public d_2(a0_2 subject, OTPElement secondary, boolean flag, Throwable extra, r_2 target, int changed, int defaults) {
        this.id = 1;
        this.subject = subject;
        this.secondary = secondary;
        this.flag = flag;
        this.extra = extra;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets id 10; the Embedded appearance is stored in extra and forwarded after target.
     */
    public d_2(z_2 subject, PaymentMethodVerticalLayoutInteractor secondary, boolean flag, r_2 target, PaymentSheet.Appearance.Embedded extra, int changed, int defaults) {
        this.id = 10;
        this.subject = subject;
        this.secondary = secondary;
        this.flag = flag;
        this.target = target;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Generic constructor for the target-last layout of ids 7 and 12 to 17. Its third argument
     * becomes secondary, whereas in the other constructor that starts with a boolean it becomes
     * target. When the fifth argument is statically an r_2, Java picks this overload as more
     * specific; when it is typed Object, only the other applies. The static type of that argument
     * therefore decides where every value is stored.
     */
    public d_2(boolean flag, Object subject, Object secondary, Object extra, r_2 target, int changed, int defaults, int id) {
        this.id = id;
        this.flag = flag;
        this.subject = subject;
        this.secondary = secondary;
        this.extra = extra;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The only constructor that takes changed before other captured values, matching
     * ManualEntryScreenKt.k. Here target holds an Integer, not an r_2.
     */
    public d_2(boolean flag, String subject, Integer target, int changed, String extra, Function1 secondary, int defaults) {
        this.id = 2;
        this.flag = flag;
        this.subject = subject;
        this.target = target;
        this.changed = changed;
        this.extra = extra;
        this.secondary = secondary;
        this.defaults = defaults;
    }
}
