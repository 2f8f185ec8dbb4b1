/*
 * Packs several small actions into one Function0 class. Kind picks the action, and index and
 * target supply its data. invoke() casts target to the type that kind needs. It builds and returns
 * an object for the default kind, 2 and 0, and returns Unit after a side effect for kinds 5, 4, 3
 * and 1. A target of the wrong type fails with ClassCastException only when invoke() runs.
 */
package app.api;

import androidx.datastore.preferences.protobuf.k_2;
import androidx.lifecycle.k1_2;

import app.application.occupants.AdditionalOccupantsListViewModel;
import app.application.occupants.UnlinkCoApplicantCoroutine;
import app.carousel.MaxValueScrollState;
import app.charset.PositionTracker;
import app.paging2.SydeTixPagingSource;
import app.functions.ItemSource;

import com.mobile.whitelabel.base.BaseFragment;
import com.mobile.whitelabel.base.adapters.BaseAdapter;
import com.mobile.whitelabel.models.filter.FilterUIData;
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.filter.FilterOptionsAdapter;

public final class ActionLambda
implements Function0 {
    /**
     * Only 0 to 5 have their own case; every other value, such as 6 or -1, takes the default
     * branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionLambda(int index, Object target, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    public /* synthetic */ ActionLambda(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Function0 function0 = (Function0)this.target;
                return new MaxValueScrollState(this.index, 0.0F, function0);
            }
            case 5: {
                PositionTracker positionTracker = (PositionTracker)this.target;
                int current = positionTracker.getPosition();
                int requested = this.index;
                // The position is written only when it differs, so requesting 3 while the tracker
                // already reports 3 makes no setPosition call.
                if (requested == current) break;
                positionTracker.setPosition(requested);
                break;
            }
            case 4: {
                ((Function1)this.target).invoke((Object)this.index);
                break;
            }
            case 3: {
                BaseFragment baseFragment = (AdditionalOccupantsListFragment)this.target;
                // Progress is started before the coroutine is launched, and
                // UnlinkCoApplicantCoroutine receives the view model and index.
                baseFragment.startProgress();
                AdditionalOccupantsListViewModel additionalOccupantsListViewModel = (AdditionalOccupantsListViewModel)baseFragment.requireViewModel();
                CoroutineLauncher.launch(k1_2.j(additionalOccupantsListViewModel), null, null, new UnlinkCoApplicantCoroutine(additionalOccupantsListViewModel, this.index, null), 3);
                break;
            }
            case 2: {
                return ((ItemSource)((k_2)this.target).e).items.get(this.index);
            }
            case 1: {
                BaseAdapter baseAdapter = (FilterOptionsAdapter)this.target;
                int position = this.index;
                FilterUIData filterUIData = (FilterUIData)baseAdapter.getItem(position);
                // XOR with true flips the flag, so a checked option becomes unchecked and the
                // reverse, and updateItem then stores it back at the same position.
                filterUIData.setChecked(filterUIData.isChecked() ^ true);
                baseAdapter.updateItem(position, (Object)filterUIData);
                break;
            }
            case 0: {
                ApiServiceHolder apiServiceHolder = (ApiServiceHolder)this.target;
                // Each call builds a new paging source from the holder's apiService and index, so
                // no instance is shared between calls.
                return new SydeTixPagingSource(apiServiceHolder.apiService, this.index);
            }
        }
        return Unit.INSTANCE;
    }
}
