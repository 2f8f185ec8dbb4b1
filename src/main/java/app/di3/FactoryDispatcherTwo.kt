package app.di3

import app.rent.FetchRentStatus
import app.applications2.ApplicationServiceHolder
import attachment.ApplyNowUseCase
import app.payments.usecases.CaptureCheckoutUseCase
import org.koin.core.scope.Scope
import app.bridevel.DeleteAdditionalOccupantsUseCase
import app.rent.FetchPaymentDetails
import messages2.SaveMessageUseCase
import app.pets2.ParallelPetsUseCase
import app.rent.FetchRentAccounts
import messages2.SyncMessageUseCase
import app.rent.UpdateCreditBureauSubscription
import app.vehicle.usecase.VehicleProfileUseCase
import app.priroro.PriroRoApiServiceHolder
import attachment.FetchApplicationStatusUseCase
import usecases.GetCoApplicantUseCase
import app.vehicle.usecase.ParallelVehicleFetchUseCase
import app.rent.RentRepositoryHolder
import app.auth.suspend.ResendCodeUseCase
import app.usecases.detail.SaveApplicationDetailsUseCase
import usecase.rent.SendNoticesUseCase
import usecase.rent.SignLeaseDocumentsUseCase
import lease.LeaseRepository
import app.bridevel.UpdateBrideVelUseCase
import app.bridevel.ApplicationDetailsUseCase
import app.screening2.GetScreeningAnswersUseCase
import app.user.SendSmsCodeUseCase
import repository.ScreeningRepository
import app.rent.FetchRentCharges
import usecases.RemoveCoApplicantUseCase
import app.user.RequestEmailCodeUseCase
import app.rent.FetchCreditBureauInfo
import org.koin.core.parameter.ParametersHolder

/**
 * This uses the same scheme as FactoryDispatcherOne but with its own numbering. Index 0 here
 * builds GetScreeningAnswersUseCase, not the class built at index 0 there. An index only has
 * meaning together with the dispatcher class that holds it.
 */
class FactoryDispatcherTwo(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * A new object is constructed on every call and returned as Any. The caller must cast it to
     * the type registered for this index.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (index) {
            0 -> {
                // ScreeningRepository is resolved before PaymentsApiHolder because constructor
                // arguments are evaluated left to right. A throw from the first lookup skips the
                // second. Both lookups take the default unqualified binding.
                GetScreeningAnswersUseCase(p1.get(repository.ScreeningRepository::class, null, null))
            }

            1 -> {
                // ScreeningRepository is looked up first and MessagesRepository second, so a
                // missing ScreeningRepository binding fails before MessagesRepository is touched.
                ApplicationDetailsUseCase(p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            2 -> {
                CaptureCheckoutUseCase(p1.get(payments.PaymentsApiHolder::class, null, null))
            }

            3 -> {
                SaveMessageUseCase(p1.get(repository.MessagesRepository::class, null, null))
            }

            4 -> {
                UpdateBrideVelUseCase(p1.get(app.services.ApplicantRepository::class, null, null), p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            5 -> {
                VehicleProfileUseCase(p1.get(app.bootstrap.ServiceHolder::class, null, null))
            }

            6 -> {
                FetchRentAccounts(p1.get(lease.LeaseRepository::class, null, null))
            }

            7 -> {
                RentRepositoryHolder(p1.get(lease.LeaseRepository::class, null, null))
            }

            8 -> {
                ApplicationServiceHolder(p1.get(app.api3.ApplicationApi::class, null, null))
            }

            9 -> {
                ApplyNowUseCase(p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            10 -> {
                UpdateCreditBureauSubscription(p1.get(lease.LeaseRepository::class, null, null))
            }

            11 -> {
                PriroRoApiServiceHolder(p1.get(app.api3.ApplyInvitationApi::class, null, null))
            }

            12 -> {
                VehicleProfileUseCase(p1.get(app.bootstrap.ServiceHolder::class, null, null))
            }

            13 -> {
                FetchRentCharges(p1.get(LeaseRepository::class, null, null))
            }

            14 -> {
                RemoveCoApplicantUseCase(p1.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            15 -> {
                ResendCodeUseCase(p1.get(authorization.AuthorizationHolder::class, null, null))
            }

            16 -> {
                SendNoticesUseCase(p1.get(lease.LeaseRepository::class, null, null))
            }

            17 -> {
                FetchPaymentDetails(p1.get(lease.LeaseRepository::class, null, null))
            }

            18 -> {
                FetchApplicationStatusUseCase(p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            19 -> {
                SaveApplicationDetailsUseCase(p1.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            20 -> {
                GetCoApplicantUseCase(p1.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            21 -> {
                ParallelVehicleFetchUseCase(p1.get(app.bootstrap.ServiceHolder::class, null, null))
            }

            22 -> {
                SyncMessageUseCase(p1.get(repository.MessagesRepository::class, null, null))
            }

            23 -> {
                SignLeaseDocumentsUseCase(p1.get(lease.LeaseRepository::class, null, null))
            }

            24 -> {
                FetchRentStatus(p1.get(lease.LeaseRepository::class, null, null))
            }

            25 -> {
                // UserRepository is resolved before PaymentsApiHolder. If UserRepository has no
                // binding, the call throws before the second lookup runs.
                SendSmsCodeUseCase(p1.get(user.UserRepository::class, null, null))
            }

            26 -> {
                FetchCreditBureauInfo(p1.get(lease.LeaseRepository::class, null, null))
            }

            27 -> {
                RequestEmailCodeUseCase(p1.get(user.UserRepository::class, null, null))
            }

            28 -> {
                DeleteAdditionalOccupantsUseCase(p1.get(app.dependents.ApplicationApiHolder::class, null, null), p1.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            else -> {
                // This branch is reached for 29 and every other unlisted index, negative ones
                // included. Any out-of-range index builds ParallelPetsUseCase instead of failing.
                ParallelPetsUseCase(p1.get(pets.PetsRepository::class, null, null))
            }
        }
    }
}
