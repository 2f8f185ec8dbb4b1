package application.questions;

import adapters.AdapterDelegate;

import coroutine.ItemIdProvider;

import diff.ItemDiffCallback;

import validation.DisposableContainer;

import app.functions2.DispatchFunction;

public final class QuestionListAdapter extends com.hannesdorfmann.adapterdelegates4.c_2 {
    public final DisposableContainer headerStore;
    public String query;

    /**
     * Registers a single delegate, so every list item goes through the question layout; query
     * starts as an empty string, never null
     */
    public QuestionListAdapter() {
        super(new ItemDiffCallback(4));
        this.headerStore = new DisposableContainer();
        this.query = "";
        com.hannesdorfmann.adapterdelegates4.b_2 delegatesManager = this.delegatesManager;
        final ItemIdProvider itemIdProvider = new ItemIdProvider(9);
        final DispatchFunction dispatchFunction = new DispatchFunction(4);
        final QuestionItemMatcher questionItemMatcher = new QuestionItemMatcher(3);
        delegatesManager.a(new AdapterDelegate(itemIdProvider, questionItemMatcher, dispatchFunction, QuestionItemInflater.inflater));
    }
}
