/*
 * Mutable holder pairing a previous and a current capture record.
 */
package app.camera;

import app.capture.CaptureRecord;

public final class StateSnapshot {
    public CaptureRecord previous;
    public CaptureRecord current;
}
