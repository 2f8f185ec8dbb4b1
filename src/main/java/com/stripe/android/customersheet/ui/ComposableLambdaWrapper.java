/*
 * Keeps a fixed id, two captured objects and two ints. Each invoke casts the captured objects to
 * the types that id expects and passes them, together with the stored ints and the call's composer
 * and int, to one function on another class, returning that function's result. The id is final, so
 * every call on one instance reaches the same target. Which object plays state, modifier, content
 * or callback, and the order of the arguments, differ by id. Every constructor accepts values that
 * do not match the id, and they only fail, with a ClassCastException, once invoke runs.
 */
package com.stripe.android.customersheet.ui;

import android.net.Uri;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.model.OauthPrepane;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.financialconnections.ui.theme.ThemeKt;
import com.stripe.android.link.LinkAppearance;
import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.link.ui.LinkLoadingScreenKt;
import com.stripe.android.link.ui.ScrollableTopLevelColumnKt;
import com.stripe.android.link.ui.menu.LinkMenuItem;
import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;
import com.stripe.android.ui.core.elements.AuBecsDebitMandateElementUIKt;
import com.stripe.android.ui.core.elements.AuBecsDebitMandateTextElement;
import com.stripe.android.ui.core.elements.MandateTextElement;
import com.stripe.android.ui.core.elements.MandateTextUIKt;
import com.stripe.android.uicore.SectionStyle;

import app.ui.units.LoadingScreenState;

import app.snapshot.Composer;

import functions.TriFunction;

import modifier.ApplicationSectionScope;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Composable lambda that forwards its captured values to one of several functions, chosen by id. */
public final class ComposableLambdaWrapper implements Function2 {

    /**
     * Picks the branch in invoke. Values 0 to 26 each have their own case, and every other value,
     * negative ones included, runs the default case, so an id outside that range is never
     * rejected.
     */
    public final int id;

    /**
     * Second captured object. Most cases read it as an ApplicationSectionScope, ids 2 to 4 read it
     * as a Function2 content, and id 25 reads it as a Function1 callback.
     */
    public final Object other;

    /**
     * First captured object, cast in invoke to the state type of the chosen case, or to a
     * TriFunction for id 6, a List for id 25 and a Uri for id 26.
     */
    public final Object value;

    /**
     * Fixed at construction and passed unchanged into every target call, next to the int that
     * arrives with each invoke. For most ids it directly follows the two captured objects, but for
     * id 25 it sits between the list and the callback.
     */
    public final int changed;

    /**
     * Fixed at construction and passed unchanged, always right before the composer, to whichever
     * target the id selects.
     */
    public final int defaults;

    /**
     * Stores modifier into other, so this form suits the ids whose case reads other as an
     * ApplicationSectionScope; the caller must still pick an id whose case accepts the given
     * value.
     */
    public ComposableLambdaWrapper(int changed, int defaults, int id, ApplicationSectionScope modifier, Object value) {
        this.id = id;
        this.other = modifier;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each case follows the same steps: cast the captured objects, cast the composer, unbox
        // the int, then return the target's result directly, so this method returns whatever the
        // target returns.
        switch (this.id) {
            case 0:
                {
                    CustomerSheetViewState.UpdatePaymentMethod state = (CustomerSheetViewState.UpdatePaymentMethod) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    // For id 0, invoke(composer, 3) becomes CustomerSheetScreenKt.c(state,
                    // modifier, changed, defaults, composer, 3).
                    return CustomerSheetScreenKt.c(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 1:
                {
                    OauthPrepane state = (OauthPrepane) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return SharedPartnerAuthKt.n(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 2:
                {
                    Theme state = (Theme) this.value;
                    // In cases 2 to 4, other is a content Function2 rather than a modifier, and it
                    // is passed second, after the state.
                    Function2 content = (Function2) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ThemeKt.b(state, content, this.changed, this.defaults, composer, intValue);
                }
            case 3:
                {
                    SectionStyle state = (SectionStyle) this.value;
                    Function2 content = (Function2) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ColorKt.a(state, content, this.changed, this.defaults, composer, intValue);
                }
            case 4:
                {
                    LinkAppearance state = (LinkAppearance) this.value;
                    Function2 content = (Function2) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    // Calls ThemeKt from the link theme package by its full name, because the
                    // imported ThemeKt is the one case 2 calls with a Theme.
                    return com.stripe.android.link.theme.ThemeKt.c(state, content, this.changed, this.defaults, composer, intValue);
                }
            case 5:
                {
                    // Some targets from here on take the modifier first and the state second; keep
                    // the order shown in each case, since the two parameters have different types.
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    LoadingScreenState state = (LoadingScreenState) this.value;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return LinkLoadingScreenKt.a(modifier, state, this.changed, this.defaults, composer, intValue);
                }
            case 6:
                {
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    // Here the captured value is itself content, a TriFunction, while other holds
                    // the modifier.
                    TriFunction content = (TriFunction) this.value;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ScrollableTopLevelColumnKt.a(modifier, content, this.changed, this.defaults, composer, intValue);
                }
            case 7:
                {
                    PollingViewModel state = (PollingViewModel) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    // For example, an instance built with id 7, a PollingViewModel as value and a
                    // modifier as other, then invoked as invoke(composer, 5), calls
                    // PollingScreenKt.a(viewModel, modifier, changed, defaults, composer, 5).
                    return PollingScreenKt.a(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 8:
                {
                    AddPaymentMethodInteractor state = (AddPaymentMethodInteractor) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return AddPaymentMethodKt.d(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 9:
                {
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    PrimaryButton.State state = (PrimaryButton.State) this.value;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    // Modifier first, button state second, matching the argument order passed to
                    // GooglePayButtonKt.h.
                    return GooglePayButtonKt.h(modifier, state, this.changed, this.defaults, composer, intValue);
                }
            case 10:
                {
                    PaymentMethodVerticalLayoutInteractor state = (PaymentMethodVerticalLayoutInteractor) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return PaymentMethodVerticalLayoutUIKt.j(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 11:
                {
                    VerticalModeFormInteractor state = (VerticalModeFormInteractor) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return VerticalModeFormUIKt.d(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 12:
                {
                    AuBecsDebitMandateTextElement state = (AuBecsDebitMandateTextElement) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return AuBecsDebitMandateElementUIKt.a(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 13:
                {
                    MandateTextElement state = (MandateTextElement) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return MandateTextUIKt.a(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 14:
                {
                    // Like cases 5, 6, 9, 15, 18, 20 and 26, this target takes the modifier before
                    // the state.
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    TicketStatusHeaderArgs state = (TicketStatusHeaderArgs) this.value;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return TicketHeaderKt.a(modifier, state, this.changed, this.defaults, composer, intValue);
                }
            case 15:
                {
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Part state = (Part) this.value;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return AskedAboutRowKt.a(modifier, state, this.changed, this.defaults, composer, intValue);
                }
            case 16:
                {
                    ExpandedTeamPresenceState state = (ExpandedTeamPresenceState) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ExpandedTeamPresenceLayoutKt.a(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 17:
                {
                    // Only the Content variant is accepted; a value that is not a
                    // CollectionDetailsUiState.Content fails this cast.
                    CollectionDetailsUiState.Content state = (CollectionDetailsUiState.Content) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return CollectionSummaryComponentKt.b(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 18:
                {
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    HomeUiState.Content.ContentHeader state = (HomeUiState.Content.ContentHeader) this.value;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return HomeHeaderKt.d(modifier, state, this.changed, this.defaults, composer, intValue);
                }
            case 19:
                {
                    Conversation state = (Conversation) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return InAppNotificationCardKt.a(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 20:
                {
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    BlockAttachment state = (BlockAttachment) this.value;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return AttachmentBlockKt.d(modifier, state, this.changed, this.defaults, composer, intValue);
                }
            case 21:
                {
                    // Cases 21 and 22 each accept a single SurveyState variant, Error or Loading,
                    // so the id must match the variant held in value.
                    SurveyState.Error state = (SurveyState.Error) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ErrorComponentKt.a(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 22:
                {
                    SurveyState.Loading state = (SurveyState.Loading) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return LoadingComponentKt.a(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 23:
                {
                    TicketTimelineCardState state = (TicketTimelineCardState) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return TicketTimelineCardKt.a(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 24:
                {
                    EmptyState state = (EmptyState) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return TicketsEmptyScreenKt.b(state, modifier, this.changed, this.defaults, composer, intValue);
                }
            case 25:
                {
                    // value is a raw List; its element type is not checked here and is left to
                    // PreviewBottomBarKt.b.
                    List items = (List) this.value;
                    Function1 callback = (Function1) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    // Unlike the other cases, changed goes between the list and the callback, and
                    // defaults follows the callback.
                    return PreviewBottomBarKt.b(items, this.changed, callback, this.defaults, composer, intValue);
                }
            case 26:
                {
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    // value must be an android.net.Uri, and the modifier is passed first.
                    Uri uri = (Uri) this.value;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return PreviewUriKt.g(modifier, uri, this.changed, this.defaults, composer, intValue);
                }
            // Reached by id 27 and by every other value outside 0 to 26. It only works when value
            // really is a LinkMenuItem and other an ApplicationSectionScope; otherwise the casts
            // throw ClassCastException.
            default:
                {
                    LinkMenuItem state = (LinkMenuItem) this.value;
                    ApplicationSectionScope modifier = (ApplicationSectionScope) this.other;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return LinkMenuKt.c(state, modifier, this.changed, this.defaults, composer, intValue);
                }
        }
    }

    /**
     * Fixes id at 25 and takes the list and callback with their real types, so case 25's casts of
     * value to List and other to Function1 hold for any instance built this way.
     */
    public ComposableLambdaWrapper(int changed, int defaults, List items, Function1 callback) {
        this.id = 25;
        this.value = items;
        this.changed = changed;
        this.other = callback;
        this.defaults = defaults;
    }

    /**
     * Takes both captured objects as Object, so it can carry values the first constructor cannot
     * type, such as the Function2 content of ids 2 to 4; nothing here checks them against the id.
     */
    public ComposableLambdaWrapper(Object value, Object other, int changed, int defaults, int id) {
        this.id = id;
        this.value = value;
        this.other = other;
        this.changed = changed;
        this.defaults = defaults;
    }
}
