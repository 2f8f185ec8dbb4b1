/*
 * Refresh callback for the home screen: it calls updateRequestStatus with index and true, then
 * starts a loader coroutine in the view model's scope, using EmptyResultLoader for kind 0 and
 * FeedsLoader for any other kind.
 */
package app.home.sections;

import androidx.lifecycle.ViewModelKt;

import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeAuthRefreshAction implements Function0<Unit> {
    public final int kind;
    public final HomeAuthFragment fragment;
    public final int index;

    public HomeAuthRefreshAction(HomeAuthFragment fragment, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
    }


    @Override
    public final Unit invoke() {
        switch (this.kind) {

            case 0:
                HomeViewModel viewModel = fragment.requireViewModel();
                int index = this.index;
                // The status is set before the launch, so it is already in place when the loader
                // starts.
                viewModel.updateRequestStatus(index, true);

                // Launched in viewModelScope, so it is cancelled when the view model is cleared,
                // and it starts with the default start mode and no added context.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new EmptyResultLoader(index, viewModel, null));

                return Unit.INSTANCE;
            default:
                HomeViewModel viewModel2 = fragment.requireViewModel();
                int index2 = this.index;
                viewModel2.updateRequestStatus(index2, true);

                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new FeedsLoader(index2, viewModel2, null));

                return Unit.INSTANCE;
        }
    }
}
