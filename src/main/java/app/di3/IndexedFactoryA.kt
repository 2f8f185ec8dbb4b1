/*
 * Maps a fixed integer index to one newly built use case or repository wrapper. It is a
 * two-argument function over a Koin Scope and ParametersHolder. Each call runs the when on the
 * stored index, asks the scope for the one dependency that branch needs, and passes it to the
 * constructor. Nothing is cached here, so every invocation calls a constructor again. Negative
 * indices also fall to the else branch.
 */
package app.di3

import api.application.ApplicationApiHolder as IncomeApplicationApiHolder
import applications.ApplicationApiHolder as EmergencyApplicationApiHolder
import app.service.ApplicationApiHolder as ResidenceApplicationApiHolder
import app.applications2.ApplicationServiceHolder
import app.service2.ApplicationServiceHolder as SignatureApplicationServiceHolder
import auth.resetpassword.ResetPasswordRepository
import org.koin.core.scope.Scope
import app.priroro.PriroRoApiServiceHolder
import lease.LeaseRepository
import data.files.AddAttachmentRepository
import referenceapi.ReferenceContactApiHolder
import pets.PetsRepository
import attachment.AddAttachmentUseCase
import attachment.CompleteZeroApplicationUseCase
import attachment.FetchApplicationUseCase
import attachment.SaveAnswersUseCase
import attachment.SubmitApplicationUseCase
import attachment.UpdateApplicationUseCase
import app.rent.FetchIncomeSummary
import app.rent.FetchRentDetailsById
import app.rent.FetchRentHistory
import app.rent.RentRepositoryWrapper
import app.rent.SaveAutopay
import app.rent.SubmitRentBatch
import app.rent.UpdateAutopay
import payments.PaymentsApiHolder
import app.payments.usecases.PaymentHistoryUseCase
import usecases.UpdateCoApplicantUseCase
import password.ConfirmResetPasswordUseCase
import password.SendResetPasswordUseCase
import password.ValidateResetPasswordUseCase
import app.paging3.FetchEmergencyContactsUseCase
import app.paging3.UpdateEmergencyContactUseCase
import fendedex.DeleteFendeDexUseCase
import fendedex.SaveReferenceContactUseCase
import app.income.usecase.IncomeListUseCase
import app.income.usecase.IncomeUpdateUseCase
import app.pets2.PetAvatarUpdateUseCase
import app.residence.GetResidencesUseCase
import app.residence.ResidenceUseCase
import org.koin.core.parameter.ParametersHolder
import signature3.SignatureUploadUseCase
import attachments.copy.DownloadFileUseCase
import attachments.copy.FileCopyUseCase
import files.FilesApiHolder

// Builds the definition chosen by index, resolving its dependencies from the scope;
// any index past the listed ones yields the last definition.
class IndexedFactoryA(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so a caller must cast it to the concrete class for its index. A
     * wrong index only shows up when that cast fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // Example: IndexedFactoryA(0) invoked with a scope that holds a PetsRepository returns a
        // PetAvatarUpdateUseCase built on it. If no PetsRepository is defined, Koin's get throws
        // before the constructor runs.
        0 -> PetAvatarUpdateUseCase(scope.get<PetsRepository>())
        // ApplicationServiceHolder here is the unaliased import from app.applications2. Branches
        // 1, 14, 15, 25 and 26 all resolve this same type.
        1 -> UpdateApplicationUseCase(scope.get<ApplicationServiceHolder>())
        // Three different ApplicationApiHolder types are imported under aliases. The alias named
        // here decides which type the scope is asked for, and branches 2 and 3 must share it.
        2 -> GetResidencesUseCase(scope.get<ResidenceApplicationApiHolder>())
        3 -> ResidenceUseCase(scope.get<ResidenceApplicationApiHolder>())
        // ResetPasswordRepository feeds branches 4, 16 and 28, so the confirm, validate and send
        // steps all get it from the same lookup.
        4 -> ConfirmResetPasswordUseCase(scope.get<ResetPasswordRepository>())
        // Uses the income alias, not the residence or emergency one. Branches 5 and 6
        // resolve the same holder type.
        5 -> IncomeListUseCase(scope.get<IncomeApplicationApiHolder>())
        6 -> IncomeUpdateUseCase(scope.get<IncomeApplicationApiHolder>())
        // LeaseRepository is resolved by seven branches: 7, 18, 19, 21, 22, 23 and 24. A change to
        // how the scope provides it affects all of them.
        7 -> RentRepositoryWrapper(scope.get<LeaseRepository>())
        // SignatureApplicationServiceHolder is an alias for a separate ApplicationServiceHolder
        // class. This branch therefore does not resolve the type used by branches 1, 14, 15, 25
        // and 26.
        8 -> SignatureUploadUseCase(scope.get<SignatureApplicationServiceHolder>())
        9 -> UpdateCoApplicantUseCase(scope.get<PriroRoApiServiceHolder>())
        // Branches 10 and 11 both resolve the emergency alias. It is the third of the three
        // distinct ApplicationApiHolder types imported above.
        10 -> FetchEmergencyContactsUseCase(scope.get<EmergencyApplicationApiHolder>())
        11 -> UpdateEmergencyContactUseCase(scope.get<EmergencyApplicationApiHolder>())
        12 -> DeleteFendeDexUseCase(scope.get<ReferenceContactApiHolder>())
        13 -> SaveReferenceContactUseCase(scope.get<ReferenceContactApiHolder>())
        14 -> SaveAnswersUseCase(scope.get<ApplicationServiceHolder>())
        15 -> SubmitApplicationUseCase(scope.get<ApplicationServiceHolder>())
        16 -> ValidateResetPasswordUseCase(scope.get<ResetPasswordRepository>())
        17 -> AddAttachmentUseCase(scope.get<AddAttachmentRepository>())
        18 -> FetchIncomeSummary(scope.get<LeaseRepository>())
        19 -> SubmitRentBatch(scope.get<LeaseRepository>())
        20 -> PaymentHistoryUseCase(scope.get<PaymentsApiHolder>())
        21 -> FetchRentDetailsById(scope.get<LeaseRepository>())
        22 -> FetchRentHistory(scope.get<LeaseRepository>())
        23 -> SaveAutopay(scope.get<LeaseRepository>())
        24 -> UpdateAutopay(scope.get<LeaseRepository>())
        25 -> CompleteZeroApplicationUseCase(scope.get<ApplicationServiceHolder>())
        26 -> FetchApplicationUseCase(scope.get<ApplicationServiceHolder>())
        27 -> DownloadFileUseCase(scope.get<FilesApiHolder>())
        // Index 28 is the last explicit case. Index 29, 100 or -1 goes to the else branch, which
        // builds FileCopyUseCase with no scope lookup, so that branch cannot fail on a missing
        // definition.
        28 -> SendResetPasswordUseCase(scope.get<ResetPasswordRepository>())
        else -> FileCopyUseCase()
    }
}
