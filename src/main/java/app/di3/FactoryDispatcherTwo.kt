/*
 * Builds objects for a Koin container in the same way as FactoryDispatcherOne. The index fixed at
 * construction selects one constructor, and each argument is fetched from the given scope by
 * class, with no qualifier or parameters. Some branches build holders that other branches then
 * request from the scope: ApplicationServiceHolder is built from ApplicationApi, and
 * PriroRoApiServiceHolder from ApplyInvitationApi. Indices 0 to 28 have explicit branches, and any
 * other value builds ParallelPetsUseCase.
 */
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
import app.user.FullAddressUseCase
import repository.ScreeningRepository
import app.rent.FetchRentCharges
import usecases.RemoveCoApplicantUseCase
import app.user.AutocompleteAddressUseCase
import app.rent.FetchCreditBureauInfo
import org.koin.core.parameter.ParametersHolder

/**
 * The index is an immutable field read on every call, so one dispatcher instance always yields the
 * same type. The caller treats the Any result as that type.
 */
class FactoryDispatcherTwo(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> {
                GetScreeningAnswersUseCase(scope.get(repository.ScreeningRepository::class, null, null))
            }

            1 -> {
                ApplicationDetailsUseCase(scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            2 -> {
                CaptureCheckoutUseCase(scope.get(payments.PaymentsApiHolder::class, null, null))
            }

            3 -> {
                SaveMessageUseCase(scope.get(repository.MessagesRepository::class, null, null))
            }

            4 -> {
                // ApplicantRepository and ApplicationServiceHolder are resolved left to right
                // before UpdateBrideVelUseCase is constructed. A failed lookup stops construction
                // at that point.
                UpdateBrideVelUseCase(scope.get(app.services.ApplicantRepository::class, null, null), scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            5 -> {
                // Indices 5 and 12 both construct VehicleProfileUseCase from the same
                // ServiceHolder lookup, so either index yields an object of that type.
                VehicleProfileUseCase(scope.get(app.bootstrap.ServiceHolder::class, null, null))
            }

            6 -> {
                FetchRentAccounts(scope.get(lease.LeaseRepository::class, null, null))
            }

            7 -> {
                RentRepositoryHolder(scope.get(lease.LeaseRepository::class, null, null))
            }

            8 -> {
                // The ApplicationServiceHolder built here from ApplicationApi is the class that
                // branches 1, 4, 9, 18 and 19 request from the scope.
                ApplicationServiceHolder(scope.get(app.api3.ApplicationApi::class, null, null))
            }

            9 -> {
                ApplyNowUseCase(scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            10 -> {
                UpdateCreditBureauSubscription(scope.get(lease.LeaseRepository::class, null, null))
            }

            11 -> {
                // PriroRoApiServiceHolder is the class requested by branches 14, 20 and 28 here,
                // and by indices 8 and 10 of FactoryDispatcherOne.
                PriroRoApiServiceHolder(scope.get(app.api3.ApplyInvitationApi::class, null, null))
            }

            12 -> {
                VehicleProfileUseCase(scope.get(app.bootstrap.ServiceHolder::class, null, null))
            }

            13 -> {
                // The imported LeaseRepository is the same class that the other lease branches
                // write in full as lease.LeaseRepository.
                FetchRentCharges(scope.get(LeaseRepository::class, null, null))
            }

            14 -> {
                RemoveCoApplicantUseCase(scope.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            15 -> {
                ResendCodeUseCase(scope.get(authorization.AuthorizationHolder::class, null, null))
            }

            16 -> {
                SendNoticesUseCase(scope.get(lease.LeaseRepository::class, null, null))
            }

            17 -> {
                FetchPaymentDetails(scope.get(lease.LeaseRepository::class, null, null))
            }

            18 -> {
                FetchApplicationStatusUseCase(scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            19 -> {
                SaveApplicationDetailsUseCase(scope.get(app.applications2.ApplicationServiceHolder::class, null, null))
            }

            20 -> {
                GetCoApplicantUseCase(scope.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            21 -> {
                ParallelVehicleFetchUseCase(scope.get(app.bootstrap.ServiceHolder::class, null, null))
            }

            22 -> {
                SyncMessageUseCase(scope.get(repository.MessagesRepository::class, null, null))
            }

            23 -> {
                SignLeaseDocumentsUseCase(scope.get(lease.LeaseRepository::class, null, null))
            }

            24 -> {
                FetchRentStatus(scope.get(lease.LeaseRepository::class, null, null))
            }

            25 -> {
                FullAddressUseCase(scope.get(user.UserRepository::class, null, null))
            }

            26 -> {
                FetchCreditBureauInfo(scope.get(lease.LeaseRepository::class, null, null))
            }

            27 -> {
                AutocompleteAddressUseCase(scope.get(user.UserRepository::class, null, null))
            }

            28 -> {
                // Needs both ApplicationApiHolder and PriroRoApiServiceHolder, resolved in that
                // order. Either lookup failing prevents construction.
                DeleteAdditionalOccupantsUseCase(scope.get(app.dependents.ApplicationApiHolder::class, null, null), scope.get(app.priroro.PriroRoApiServiceHolder::class, null, null))
            }

            else -> {
                // Reached for every index other than 0 to 28, such as 29 or -1. It also keeps the
                // when exhaustive, so invoke always returns an object.
                ParallelPetsUseCase(scope.get(pets.PetsRepository::class, null, null))
            }
        }
    }
}
