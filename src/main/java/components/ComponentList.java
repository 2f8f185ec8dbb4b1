/*
 * Holds an ArrayList of Component objects and answers lookups on it by class. It also produces a
 * readable line of class names and converts the list to a group whose type follows the first
 * component's standalone flag.
 */
package components;

import groups.ComponentGroup;
import groups.ListGroup;
import groups.StandaloneGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import parts.Component;

import sources.ComponentSource;

import traits.Standalone;

public final class ComponentList
implements ComponentSource {
    public ArrayList items;

    /**
     * Kind does not change the result: every value gives a new empty list.
     */
    public ComponentList(int kind) {
        switch (kind) {
            case 4:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    public ComponentList(List list) {
        // The given list is copied, so later changes to it do not reach this object.
        this.items = new ArrayList((Collection)list);
    }

    // Leaves the list unset.
    public ComponentList() {
    }

    public static final String joinSimpleNames(ComponentList componentList) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = componentList.items.iterator();
        while (iterator.hasNext()) {
            arrayList.add((Object)((Component)((Object)iterator.next())).getClass().getSimpleName());
        }
        // Components of classes Foo and Bar give "Foo | Bar"; a single component gives just its
        // name.
        return String.join((CharSequence)" | ", (Iterable)arrayList);
    }

    public final boolean containsInstanceOf(Class clazz) {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            // isAssignableFrom also matches subclasses and implementations, whereas findInstanceOf
            // needs the exact class.
            if (!clazz.isAssignableFrom(((Component)((Object)iterator.next())).getClass())) continue;
            return true;
        }
        return false;
    }

    public final Component findInstanceOf(Class clazz) {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((Component)element).getClass() != clazz) continue;
            return (Component)element;
        }
        return null;
    }

    @Override
    public final ComponentGroup toGroup() {
        ComponentGroup group;
        ArrayList list = this.items;
        // Only the first component decides the group type, and an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (((Standalone)list.get(0)).isStandalone()) {
            group = new StandaloneGroup(1, (List)list);
        } else {
            group = new ListGroup((List)list);
        }
        return group;
    }

    @Override
    public final List getComponents() {
        // The live list is returned, so a caller's changes alter this object.
        return this.items;
    }

    @Override
    public final boolean isSingleStandalone() {
        return this.items.size() == 1 && ((Standalone)this.items.get(0)).isStandalone();
    }
}
