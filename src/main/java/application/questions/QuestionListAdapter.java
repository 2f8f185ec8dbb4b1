/*
 * Recycler adapter for application questions that diffs lists with ItemDiffCallback(4) and renders
 * each row through a single view-binding delegate. headerStore starts as a new
 * DisposableContainer.
 */
package application.questions;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding;

import diff.ItemDiffCallback;

import validation.DisposableContainer;

import app.functions2.DispatchFunction;

public final class QuestionListAdapter extends AsyncListDifferDelegationAdapter {
    public final DisposableContainer headerStore;
    public String query;

    public QuestionListAdapter() {
        super(new ItemDiffCallback(4));
        this.headerStore = new DisposableContainer();
        this.query = "";
        AdapterDelegatesManager delegatesManager = this.delegatesManager;
        // Each row inflates the question layout.
        final kotlin.jvm.functions.Function2<android.view.LayoutInflater, android.view.ViewGroup, ItemApplicationQuestionBinding> itemIdProvider =
                (inflater, parent) -> ItemApplicationQuestionBinding.inflate(inflater, parent, false);
        final DispatchFunction dispatchFunction = new DispatchFunction(4);
        final QuestionItemMatcher questionItemMatcher = new QuestionItemMatcher();
        // The only delegate combines the binding lambda above with a QuestionItemMatcher, a
        // DispatchFunction(4) and QuestionItemInflater.INSTANCE. It is registered in the
        // constructor, so it is in place before any list arrives.
        delegatesManager.addDelegate(new DslViewBindingListAdapterDelegate(itemIdProvider, questionItemMatcher, dispatchFunction, QuestionItemInflater.INSTANCE));
    }
}
