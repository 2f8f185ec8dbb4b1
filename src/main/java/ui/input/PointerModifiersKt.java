/*
 * Modifier helpers for context menus. Three of them wrap their arguments in a new modifier
 * element, and two of those chain the element onto an existing modifier with then.
 * buildFilterChain walks the layout tree from a node to gather menu items and item filters. It
 * then cleans up marker runs and returns the kept items as TextContextMenuData.
 */
package ui.input;

import app.fonts.FontDispatcher;
import app.form.DateWatcher;
import app.payments.binding.BoundsProvider;
import app.payments.binding.LayoutOwner;
import app.payments.binding.PositionResolver;
import app.checkout.CheckoutResultHandler;
import app.home.sections.FragmentCoroutineLambda;
import app.store.StorePair;

import menu.MarkerItem;
import app.textmenu.TextContextMenuData;
import menu.TextItem;

import collection.ElementBuffer;
import collection.LoadType;
import collection.ResultBuffer;

import com.stripe.android.paymentsheet.verticalmode.w_2;

import node.LayoutNode;
import node.ViewModelHelper;

import kotlin.jvm.functions.Function1;

import modifier.ApplicationSectionScope;

public abstract class PointerModifiersKt {
    public static final ApplicationSectionScope applyPointerModifier(ApplicationSectionScope applicationSectionScope, FontDispatcher fontDispatcher, FragmentCoroutineLambda fragmentCoroutineLambda, BoundsProvider boundsProvider, PositionResolver positionResolver) {
        return applicationSectionScope.then(new CentralDirectoryEntry(fontDispatcher, fragmentCoroutineLambda, boundsProvider, positionResolver));
    }

    public static final TextContextMenuData buildFilterChain(LayoutNode layoutNode) {
        // After the traversal, firstStore is read as the menu items and secondStore as the filter
        // functions.
        StorePair storePair = new StorePair();
        CheckoutResultHandler checkoutResultHandler = new CheckoutResultHandler(1, storePair, StorePair.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 15);
        // The traversal is keyed by ContextMenuKey, and the handlers passed to it fill storePair.
        ViewModelHelper.traverse(layoutNode, ContextMenuKey.INSTANCE, new w_2(new w_2(storePair, 13), checkoutResultHandler));
        LoadType loadType = new LoadType();
        ElementBuffer elementBuffer = storePair.firstStore;
        Object[] objArr = elementBuffer.content;
        int i = elementBuffer.size;
        // z stays true only until the first non-marker item has been seen, even if the filters
        // reject that item. textItem holds the last item added.
        boolean z = true;
        TextItem textItem = null;
        MarkerItem markerItem = MarkerItem.INSTANCE;
        for (int i2 = 0; i2 < i; i2++) {
            TextItem textItem2 = (TextItem) objArr[i2];
            // Leading markers are skipped and consecutive markers collapse into one
            if (!z || textItem2 != markerItem) {
                if (textItem2 != markerItem || textItem != markerItem) {
                    boolean z2 = true;
                    if (textItem2 != markerItem) {
                        ElementBuffer filters = storePair.secondStore;
                        Object[] filterArr = filters.content;
                        int filterCount = filters.size;
                        for (int i3 = 0; i3 < filterCount; i3++) {
                            // An item is kept only if every filter returns true. With no filters,
                            // every non-marker item is kept, and markers never pass through the
                            // filters.
                            if (!((Boolean) ((Function1) filterArr[i3]).invoke(textItem2)).booleanValue()) {
                                z2 = false;
                                break;
                            }
                        }
                    }
                    if (z2) {
                        // Example with no filters: items [M, A, M, M, B, M] give M skipped as
                        // leading, A kept, the first middle M kept, the second collapsed, B kept,
                        // and the last M added here and then removed below, giving [A, M, B].
                        loadType.add(textItem2);
                        textItem = textItem2;
                    }
                }
                z = false;
            }
        }
        // A trailing marker is dropped
        if (((TextItem) (loadType.isEmpty() ? null : loadType.content[loadType.size - 1])) == markerItem) {
            loadType.removeAt(loadType.size - 1);
        }
        // The result wrapper is created once per LoadType and stored in its cache, so later reads
        // reuse the same wrapper.
        ResultBuffer resultBuffer = loadType.cache;
        if (resultBuffer == null) {
            resultBuffer = new ResultBuffer(loadType);
            loadType.cache = resultBuffer;
        }
        return new TextContextMenuData(resultBuffer);
    }

    public static final ApplicationSectionScope createPointerModifier(LayoutOwner layoutOwner) {
        // Unlike the other helpers, this returns a new element without chaining it onto an
        // existing modifier.
        return new AttachmentsEditViewModel(layoutOwner);
    }

    public static final ApplicationSectionScope withAnchorModifier(ApplicationSectionScope applicationSectionScope, DateWatcher dateWatcher) {
        return applicationSectionScope.then(new LoadRequest(dateWatcher));
    }
}
