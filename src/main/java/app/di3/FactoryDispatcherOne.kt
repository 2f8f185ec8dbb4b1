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
 * Builds one of 30 objects chosen by index, so one class can serve as the factory for many
 * definitions. The index is fixed at construction and is the only link between a registration and
 * the object built here. Renumbering a branch changes what every holder of that index receives.
 */
class FactoryDispatcherOne(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call runs a constructor, so every call returns a new instance. The result is typed Any,
     * and the caller must cast it to the type that belongs to its index.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (index) {
            // Every lookup passes a null qualifier and null parameters, which in Koin means the
            // default unqualified binding with no injected parameters. If that binding is missing,
            // get throws rather than returning null.
            0 -> GetSydeTixItemUseCase(
                p1.get(app.api.ApiServiceHolder::class,
                    null,
                    null
                )
            )

            1 -> {
                MarkMessagesSeenUseCase(p1.get(repository.MessagesRepository::class, null, null))
            }

            2 -> {
                AcceptConnectionUseCase(p1.get(app.feeds.wrapper.FeedsServiceHolder::class, null, null))
            }

            3 -> {
                DeleteSydeTixItemUseCase(p1.get(app.api.ApiServiceHolder::class, null, null))
            }

            4 -> {
                ResendMessageUseCase(p1.get(repository.MessagesRepository::class, null, null))
            }

            5 -> {
                AddSydeTixCommentUseCase(p1.get(app.api.ApiServiceHolder::class, null, null))
            }

            6 -> {
                MessagesRepositoryWrapper(p1.get(repository.MessagesRepository::class, null, null))
            }

            7 -> {
                AuthorizeCheckoutUseCase(p1.get(payments.PaymentsApiHolder::class, null, null))
            }

            8 -> {
                // Kotlin evaluates arguments left to right, so PriroRoApiServiceHolder is resolved
                // before PaymentsApiHolder. If the first lookup throws, the second is never
                // attempted.
                CreateCoApplicantUseCase(p1.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            9 -> {
                CouponUseCase(p1.get(payments.PaymentsApiHolder::class, null, null))
            }

            10 -> {
                GetCoApplicantUseCase(p1.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            11 -> {
                UpdateMessageUseCase(p1.get(repository.MessagesRepository::class, null, null))
            }

            12 -> {
                FetchLeaseDetails(p1.get(lease.LeaseRepository::class, null, null))
            }

            13 -> {
                GetCurrentUserUseCase(p1.get(user.UserRepository::class, null, null))
            }

            14 -> {
                ConfirmCheckoutUseCase(p1.get(payments.PaymentsApiHolder::class, null, null))
            }

            15 -> {
                BuildOutgoingMessageUseCase(p1.get(app.datetime.DateUtil::class, null, null), p1.get(repository.MessagesRepository::class, null, null))
            }

            16 -> {
                SubscribeCreditBureau(p1.get(UserRepository::class, null, null))
            }

            17 -> {
                SydeTixRepositoryHolder(p1.get(UserRepository::class, null, null))
            }

            18 -> {
                GetUserWithRelationsUseCase(p1.get(UserRepository::class, null, null))
            }

            19 -> {
                FetchRentStatement(p1.get(UserRepository::class, null, null))
            }

            20 -> {
                UploadUserAvatarUseCase(p1.get(UserRepository::class, null, null))
            }

            21 -> {
                SubmitApplicationUseCase(p1.get(UserRepository::class, null, null))
            }

            22 -> {
                UpdateAdditionalOccupantUseCase(p1.get(app.dependents.ApplicationApiHolder::class, null, null), p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            23 -> {
                FetchApplicationWithQueryUseCase(p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            24 -> {
                SignUpWithCaptchaHelper(p1.get(authorization.AuthorizationHolder::class, null, null), p1.get(captcha.ReCaptcha::class, null, null))
            }

            25 -> {
                MessagesRepositoryHolder(p1.get(repository.MessagesRepository::class, null, null))
            }

            26 -> {
                FetchApplicationDraftUseCase(p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            27 -> {
                ApplyNowUseCase(p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            28 -> {
                FetchApplicationStatusUseCase(p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            else -> {
                // This branch catches every index not listed above, including 29, negatives and
                // anything larger. Any out-of-range index therefore yields FetchRentCharges
                // instead of an error.
                FetchRentCharges(p1.get(lease.LeaseRepository::class, null, null))
            }
        }
    }
}
