/*
 * Builds objects for a Koin dependency container. Each FactoryDispatcherOne instance holds a fixed
 * index. When Koin calls it with a scope, the when expression picks one constructor and fills each
 * argument by asking that scope for an instance of the listed class. Lookups go by class alone,
 * with no qualifier and no parameters, so each dependency must have an unqualified definition in
 * the scope. Indices 0 through 28 have their own branches, and any other value falls through to
 * the last branch.
 */
package app.di3

import attachment.FetchApplicationDraftUseCase
import attachment.ApplyNowUseCase
import messages2.MessagesRepositoryHolder
import app.auth.suspend.SignUpWithCaptchaHelper
import solnerex.AddSydeTixCommentUseCase
import app.payments.usecases.AuthorizeCheckoutUseCase
import messages2.BuildOutgoingMessageUseCase
import app.payments.usecases.ConfirmCheckoutUseCase
import app.payments.usecases.CouponUseCase
import usecases.CreateCoApplicantUseCase
import app.user.GetCurrentUserUseCase
import messages2.MessagesRepositoryWrapper
import messages2.UpdateMessageUseCase
import org.koin.core.scope.Scope
import attachment.FetchApplicationStatusUseCase
import usecases.GetCoApplicantUseCase
import app.bridevel.UpdateAdditionalOccupantUseCase
import connection.AcceptConnectionUseCase
import solnerex.DeleteSydeTixItemUseCase
import solnerex.GetSydeTixItemUseCase
import messages2.ResendMessageUseCase
import attachment.FetchApplicationWithQueryUseCase
import app.rent.FetchLeaseDetails
import messages2.MarkMessagesSeenUseCase
import app.rent.FetchRentCharges
import app.rent.FetchRentStatement
import app.user.GetUserWithRelationsUseCase
import solnerex.SydeTixRepositoryHolder
import usecases.SubmitApplicationUseCase
import app.rent.SubscribeCreditBureau
import app.user.UploadUserAvatarUseCase
import user.UserRepository
import org.koin.core.parameter.ParametersHolder

/**
 * The index is set once at construction and is only read afterwards, so one dispatcher always
 * builds the same kind of object, and each definition needs its own instance. Implementing
 * Function2 lets an instance stand where Koin expects a definition taking a scope and parameters.
 * The result is typed Any, so whoever uses it relies on the type that goes with its index.
 */
class FactoryDispatcherOne(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            // scope.get with a null qualifier and null parameters asks for the default definition
            // of the class. If the scope has none, Koin throws and no object is built.
            0 -> GetSydeTixItemUseCase(
                scope.get(app.api.ApiServiceHolder::class,
                    null,
                    null
                )
            )

            1 -> {
                MarkMessagesSeenUseCase(scope.get(repository.MessagesRepository::class, null, null))
            }

            2 -> {
                AcceptConnectionUseCase(scope.get(app.feeds.wrapper.FeedsServiceHolder::class, null, null))
            }

            3 -> {
                DeleteSydeTixItemUseCase(scope.get(app.api.ApiServiceHolder::class, null, null))
            }

            4 -> {
                ResendMessageUseCase(scope.get(repository.MessagesRepository::class, null, null))
            }

            5 -> {
                AddSydeTixCommentUseCase(scope.get(app.api.ApiServiceHolder::class, null, null))
            }

            6 -> {
                MessagesRepositoryWrapper(scope.get(repository.MessagesRepository::class, null, null))
            }

            7 -> {
                AuthorizeCheckoutUseCase(scope.get(payments.PaymentsApiHolder::class, null, null))
            }

            8 -> {
                CreateCoApplicantUseCase(scope.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            9 -> {
                CouponUseCase(scope.get(payments.PaymentsApiHolder::class, null, null))
            }

            10 -> {
                GetCoApplicantUseCase(scope.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            11 -> {
                UpdateMessageUseCase(scope.get(repository.MessagesRepository::class, null, null))
            }

            12 -> {
                FetchLeaseDetails(scope.get(lease.LeaseRepository::class, null, null))
            }

            13 -> {
                GetCurrentUserUseCase(scope.get(user.UserRepository::class, null, null))
            }

            14 -> {
                ConfirmCheckoutUseCase(scope.get(payments.PaymentsApiHolder::class, null, null))
            }

            15 -> {
                // Kotlin evaluates arguments left to right, so DateUtil is resolved before
                // MessagesRepository. If the first lookup throws, the second is never attempted.
                BuildOutgoingMessageUseCase(scope.get(app.datetime.DateUtil::class, null, null), scope.get(repository.MessagesRepository::class, null, null))
            }

            16 -> {
                SubscribeCreditBureau(scope.get(UserRepository::class, null, null))
            }

            17 -> {
                // Built from the same UserRepository lookup as indices 16 through 21, so all of
                // them receive whatever the scope returns for that class.
                SydeTixRepositoryHolder(scope.get(UserRepository::class, null, null))
            }

            18 -> {
                GetUserWithRelationsUseCase(scope.get(UserRepository::class, null, null))
            }

            19 -> {
                FetchRentStatement(scope.get(UserRepository::class, null, null))
            }

            20 -> {
                UploadUserAvatarUseCase(scope.get(UserRepository::class, null, null))
            }

            21 -> {
                SubmitApplicationUseCase(scope.get(UserRepository::class, null, null))
            }

            22 -> {
                UpdateAdditionalOccupantUseCase(scope.get(app.dependents.ApplicationApiHolder::class, null, null), scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            23 -> {
                FetchApplicationWithQueryUseCase(scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            24 -> {
                // Both the authorization holder and ReCaptcha must resolve, in that order, or
                // construction fails before SignUpWithCaptchaHelper exists.
                SignUpWithCaptchaHelper(scope.get(authorization.AuthorizationHolder::class, null, null), scope.get(captcha.ReCaptcha::class, null, null))
            }

            25 -> {
                MessagesRepositoryHolder(scope.get(repository.MessagesRepository::class, null, null))
            }

            26 -> {
                FetchApplicationDraftUseCase(scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            27 -> {
                ApplyNowUseCase(scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            28 -> {
                FetchApplicationStatusUseCase(scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            else -> {
                // Covers every index outside 0 to 28, including negative ones. For example, an
                // index of 29 or of -1 both build FetchRentCharges from LeaseRepository. It also
                // makes the when exhaustive, so invoke always returns a value.
                FetchRentCharges(scope.get(lease.LeaseRepository::class, null, null))
            }
        }
    }
}
