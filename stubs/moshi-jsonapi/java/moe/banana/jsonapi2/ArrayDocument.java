/*
 * Stand-in for moe.banana:moshi-jsonapi (not served): a document whose primary data is an array
 * of resources; it is itself the list of those resources.
 */
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.List;

public class ArrayDocument<T extends ResourceIdentifier> extends Document implements List<T> {

    private final List<T> data = new ArrayList<>();

    public ArrayDocument() {
    }

    @Override
    List<? extends ResourceIdentifier> dataItems() {
        return data;
    }

    private void attach(T element) {
        if (element instanceof Resource) {
            ((Resource) element).setDocument(this);
        }
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return data.contains(o);
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return data.iterator();
    }

    @Override
    public Object[] toArray() {
        return data.toArray();
    }

    @Override
    public <E> E[] toArray(E[] a) {
        return data.toArray(a);
    }

    @Override
    public boolean add(T t) {
        attach(t);
        return data.add(t);
    }

    @Override
    public boolean remove(Object o) {
        return data.remove(o);
    }

    @Override
    public boolean containsAll(java.util.Collection<?> c) {
        return data.containsAll(c);
    }

    @Override
    public boolean addAll(java.util.Collection<? extends T> c) {
        for (T t : c) {
            attach(t);
        }
        return data.addAll(c);
    }

    @Override
    public boolean addAll(int index, java.util.Collection<? extends T> c) {
        for (T t : c) {
            attach(t);
        }
        return data.addAll(index, c);
    }

    @Override
    public boolean removeAll(java.util.Collection<?> c) {
        return data.removeAll(c);
    }

    @Override
    public boolean retainAll(java.util.Collection<?> c) {
        return data.retainAll(c);
    }

    @Override
    public void clear() {
        data.clear();
    }

    @Override
    public T get(int index) {
        return data.get(index);
    }

    @Override
    public T set(int index, T element) {
        attach(element);
        return data.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        attach(element);
        data.add(index, element);
    }

    @Override
    public T remove(int index) {
        return data.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return data.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return data.lastIndexOf(o);
    }

    @Override
    public java.util.ListIterator<T> listIterator() {
        return data.listIterator();
    }

    @Override
    public java.util.ListIterator<T> listIterator(int index) {
        return data.listIterator(index);
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return data.subList(fromIndex, toIndex);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof List && data.equals(o));
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
