/*
 * Keeps the latest capacity float vectors in a fixed array and overwrites the oldest once full:
 * tail is the next write slot, head is the oldest entry, and size counts stored entries.
 */
package io.seon.androidsdk.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FloatRingBuffer {

    public final float[][] buffer;
    public int head = 0;
    public int tail = 0;
    public final int elementSize;
    public final int capacity;
    public int size = 0;

    public FloatRingBuffer(int capacity, int elementSize) {
        this.elementSize = elementSize;
        this.capacity = capacity;
        buffer = new float[capacity][elementSize];
    }

    public void add(float[] value) {
        if (value.length < elementSize) {
            throw new IllegalArgumentException("Element size does not match buffer array size");
        }

        // Stores a copy cut to elementSize, so later changes to the caller's array never reach the
        // buffer.
        buffer[tail] = Arrays.copyOf(value, elementSize);
        tail = (tail + 1) % capacity;

        if (size < capacity) {
            // Buffer not full, increment size.
            size++;
        } else {
            // Buffer full, move head.
            head = (head + 1) % capacity;
        }
    }

    @Override
    public final String toString() {
        List<ArrayList> items = new ArrayList<>();
        // Lists slots in storage order rather than from head, and includes rows that were never
        // written, which hold zeros.
        for (int i = 0; i < buffer.length; i++) {
            float[] f = buffer[i];
            List<Float> floatValues = new ArrayList<>();
            for (int j = 0; j < f.length; j++) {
                floatValues.add(f[j]);
            }
            items.add((ArrayList) floatValues);
        }
        return items.toString();
    }
}
