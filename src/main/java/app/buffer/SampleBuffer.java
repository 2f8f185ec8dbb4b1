/*
 * Final DelegateFactory subclass that adds one public long field and passes its int argument to
 * the superclass.
 */
package app.buffer;

import decoder.DelegateFactory;

public final class SampleBuffer extends DelegateFactory {
    public long x;

    public SampleBuffer(int i6) {
        super(i6);
    }
}
