/*
 * Turns a two-argument callback, taking a Composer and an Integer, into a call to one of five
 * functions that each take ten captured values plus those two. The ten values sit in generic
 * fields filled by one of three constructors, and $mode decides how they are cast and in which
 * order they are passed. The first constructor fixes mode 0 and the second fixes mode 1. The third
 * takes the mode as its last argument and is built for modes 2 to 4.
 */
package com.stripe.android.identity.ui;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.identity.camera.IdentityCameraManager;
import com.stripe.android.identity.states.IdentityScanState;
import com.stripe.android.identity.viewmodel.DocumentScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import com.stripe.android.paymentsheet.ui.BillingDetailsForm;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.EditCardPayload;
import com.stripe.android.uicore.FormInsets;
import com.stripe.android.uicore.IconStyle;
import com.stripe.android.uicore.SectionStyle;
import com.stripe.android.uicore.StripeColors;
import com.stripe.android.uicore.StripeShapes;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.StripeTypography;
import com.stripe.android.uicore.elements.SectionFieldElement;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.snapshot.Composer;
import app.snapshot.MutableState;
import snapshot.State;

import modifier.ApplicationSectionScope;

public final class ContentRowDispatch2 implements Function2 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    public final Object $tmp0;
    public final Object $tmp1_rcvr;
    /**
     * This int sits in a different argument position depending on the mode: second for mode 0,
     * fourth for mode 1, and ninth for modes 2 to 4.
     */
    public final int $tmp2_rcvr;
    public final Object $tmp3_rcvr;
    public final Object $tmp4_rcvr;
    public final Object $tmp5_rcvr;
    public final Object $tmp6_rcvr;
    public final Object $tmp7_rcvr;
    public final Object $tmp8_rcvr;
    /**
     * In every mode, this int is the last captured value and goes right before the Composer.
     */
    public final int $tmp9_rcvr;

    /**
     * Fixes mode 0. Note the crossed stores: the int i goes to $tmp2_rcvr and scanType to
     * $tmp1_rcvr, which matches the order the mode-0 call reads them back in.
     */
    public ContentRowDispatch2(IdentityScanViewModel.State state, int i, IdentityScanState.ScanType scanType, IdentityScanViewModel identityScanViewModel, IdentityViewModel identityViewModel, LifecycleOwner lifecycleOwner, IdentityCameraManager identityCameraManager, DocumentScanViewModel documentScanViewModel, Function0 function0, int i2) {
        this.$mode = 0;
        this.$tmp0 = state;
        this.$tmp2_rcvr = i;
        this.$tmp1_rcvr = scanType;
        this.$tmp3_rcvr = identityScanViewModel;
        this.$tmp4_rcvr = identityViewModel;
        this.$tmp5_rcvr = lifecycleOwner;
        this.$tmp6_rcvr = identityCameraManager;
        this.$tmp7_rcvr = documentScanViewModel;
        this.$tmp8_rcvr = function0;
        this.$tmp9_rcvr = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$mode) {
            case 0:
                // The order here follows the first constructor's parameter list: state, the int,
                // scanType, then the seven remaining values.
                return DocumentScanScreenKt.g((IdentityScanViewModel.State) this.$tmp0, this.$tmp2_rcvr, (IdentityScanState.ScanType) this.$tmp1_rcvr, (IdentityScanViewModel) this.$tmp3_rcvr, (IdentityViewModel) this.$tmp4_rcvr, (LifecycleOwner) this.$tmp5_rcvr, (IdentityCameraManager) this.$tmp6_rcvr, (DocumentScanViewModel) this.$tmp7_rcvr, (Function0) this.$tmp8_rcvr, this.$tmp9_rcvr, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // The int from $tmp2_rcvr is passed fourth, after the EditCardPayload, matching
                // the second constructor's parameter order.
                return CardDetailsUIKt.g((BillingDetailsForm) this.$tmp0, (EditCardDetailsInteractor.CardDetailsState) this.$tmp1_rcvr, (EditCardPayload) this.$tmp3_rcvr, this.$tmp2_rcvr, (Function1) this.$tmp4_rcvr, (MutableState) this.$tmp5_rcvr, (State) this.$tmp6_rcvr, (Function1) this.$tmp7_rcvr, (SectionFieldElement) this.$tmp8_rcvr, this.$tmp9_rcvr, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // $tmp4_rcvr is cast to Float here, so a theme built through the third constructor
                // with mode 2 must pass a Float, or null, as its fourth object.
                return StripeThemeKt.j((StripeColors) this.$tmp0, (StripeShapes) this.$tmp1_rcvr, (StripeTypography) this.$tmp3_rcvr, (Float) this.$tmp4_rcvr, (SectionStyle) this.$tmp5_rcvr, (FormInsets) this.$tmp6_rcvr, (IconStyle) this.$tmp7_rcvr, (Function2) this.$tmp8_rcvr, this.$tmp2_rcvr, this.$tmp9_rcvr, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // This branch and the default share one field layout: the scope, the question
                // model, the Answer, four callbacks or style values, then the two ints.
                return LongTextQuestionKt.e((ApplicationSectionScope) this.$tmp0, (SurveyData.Step.Question.LongTextQuestionModel) this.$tmp1_rcvr, (Answer) this.$tmp3_rcvr, (Function1) this.$tmp4_rcvr, (SurveyUiColors) this.$tmp5_rcvr, (ValidationError) this.$tmp6_rcvr, (Function1) this.$tmp7_rcvr, (Function2) this.$tmp8_rcvr, this.$tmp2_rcvr, this.$tmp9_rcvr, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any mode not matched above lands here, so a third-constructor call with a mode
                // other than 2 or 3 is read as a short-text question.
                return ShortTextQuestionKt.a((ApplicationSectionScope) this.$tmp0, (SurveyData.Step.Question.ShortTextQuestionModel) this.$tmp1_rcvr, (Answer) this.$tmp3_rcvr, (Function1) this.$tmp4_rcvr, (SurveyUiColors) this.$tmp5_rcvr, (ValidationError) this.$tmp6_rcvr, (Function1) this.$tmp7_rcvr, (Function2) this.$tmp8_rcvr, this.$tmp2_rcvr, this.$tmp9_rcvr, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes mode 1. The int i follows editCardPayload in the parameters but is stored in
     * $tmp2_rcvr, not in the next object field.
     */
    public ContentRowDispatch2(BillingDetailsForm billingDetailsForm, EditCardDetailsInteractor.CardDetailsState cardDetailsState, EditCardPayload editCardPayload, int i, Function1 function1, MutableState mutableState, State state, Function1 function12, SectionFieldElement sectionFieldElement, int i2) {
        this.$mode = 1;
        this.$tmp0 = billingDetailsForm;
        this.$tmp1_rcvr = cardDetailsState;
        this.$tmp3_rcvr = editCardPayload;
        this.$tmp2_rcvr = i;
        this.$tmp4_rcvr = function1;
        this.$tmp5_rcvr = mutableState;
        this.$tmp6_rcvr = state;
        this.$tmp7_rcvr = function12;
        this.$tmp8_rcvr = sectionFieldElement;
        this.$tmp9_rcvr = i2;
    }

    /**
     * The mode is the last parameter, i3. The int i becomes $tmp2_rcvr and i2 becomes $tmp9_rcvr,
     * so with mode 2 it builds the StripeThemeKt call, with mode 3 the long-text question, and
     * with any other value the short-text one.
     */
    public ContentRowDispatch2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Function2 function2, int i, int i2, int i3) {
        this.$mode = i3;
        this.$tmp0 = obj;
        this.$tmp1_rcvr = obj2;
        this.$tmp3_rcvr = obj3;
        this.$tmp4_rcvr = obj4;
        this.$tmp5_rcvr = obj5;
        this.$tmp6_rcvr = obj6;
        this.$tmp7_rcvr = obj7;
        this.$tmp8_rcvr = function2;
        this.$tmp2_rcvr = i;
        this.$tmp9_rcvr = i2;
    }
}
