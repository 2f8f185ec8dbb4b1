/*
 * Turns a back gesture into a stream of events for a coroutine. onStop opens a channel and
 * launches a collecting job, onBackPressed sends each event into it, onRefresh closes the channel,
 * and onStart cancels both. backChannel, backJob and pending are shared between these calls;
 * pending is true only for a channel opened by onStop that onRefresh has not yet closed.
 */
package app.activity;

import app.bridge.AbstractMenuReceiver;
import app.callbacks.BackCallback;
import app.channels.ChannelFactory;
import app.channels.EventChannel;
import app.channels.EventSender;
import app.coroutine.DefaultBackCallback;
import app.events.LoadState;
import app.handlers.BackHandlerState;
import app.jobs.CoroutineLauncher;
import app.jobs.Deferred;
import app.jobs.LaunchedJob;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;

public final class OnBackPressedHandler extends AbstractMenuReceiver {
    public EventChannel backChannel;
    public LaunchedJob backJob;
    public Function2 callback;
    public boolean pending;
    public final CoroutineScope scope;

    public OnBackPressedHandler(CoroutineScope coroutineScope, ZipHelper pipMenuEventNotifier) {
        super(pipMenuEventNotifier);
        this.scope = coroutineScope;
        this.callback = new DefaultBackCallback(2, 1, null);
    }

    public final void setBackEnabled(boolean z) {
        // Disabling while enabled and visible with an unfinished job tears down the channel and
        // job before the callback and state are switched off.
        if (!z && isEnabledAndVisible()) {
            Deferred deferred = this.backJob;
            if (deferred != null && !deferred.isCompleted()) {
                onStart();
            }
        }
        ((BackCallback) this.type).setEnabled(z);
        ((BackHandlerState) this.data).setActive(z);
    }

    @Override // app.bridge.AbstractMenuReceiver
    public final void onStart() {
        EventChannel channel = this.backChannel;
        if (channel != null) {
            // The channel is closed or cancelled with an onBack cancelled CancellationException,
            // then the job is cancelled and all three fields reset, so the next gesture starts
            // fresh.
            channel.closeOrCancel(true, new CancellationException("onBack cancelled"));
        }
        Deferred deferred = this.backJob;
        if (deferred != null) {
            deferred.cancel(null);
        }
        this.backChannel = null;
        this.backJob = null;
        this.pending = false;
    }

    @Override // app.bridge.AbstractMenuReceiver
    public final void onRefresh() {
        // A channel not opened by onStop is discarded, while a pending one is kept so the events
        // already sent to it reach its collector.
        if (this.backChannel != null && !this.pending) {
            onStart();
        }
        if (this.backChannel == null) {
            this.pending = false;
            // With no open channel, a fresh channel and job are created so the close below still
            // reaches a collector.
            this.backChannel = ChannelFactory.createChannel(-2, 4, BufferOverflow.SUSPEND);
            this.backJob = CoroutineLauncher.launch(this.scope, null, null, new ProgressCollectionRunner(this, null), 3);
        }
        EventChannel channel = this.backChannel;
        if (channel != null) {
            // Closing without a cause ends the stream normally, unlike the cancelling close in
            // onStart.
            channel.close(null);
        }
        this.pending = false;
    }

    @Override // app.bridge.AbstractMenuReceiver
    public final void onBackPressed(LoadState backEvent) {
        // Events arriving while no channel is open are dropped.
        EventSender sendChannel = this.backChannel;
        if (sendChannel != null) {
            sendChannel.send(backEvent);
        }
    }

    @Override // app.bridge.AbstractMenuReceiver
    public final void onStop() {
        // Any earlier gesture is cancelled first; when the receiver is not enabled and visible, no
        // new channel is opened.
        onStart();
        if (isEnabledAndVisible()) {
            this.pending = true;
            this.backChannel = ChannelFactory.createChannel(-2, 4, BufferOverflow.SUSPEND);
            this.backJob = CoroutineLauncher.launch(this.scope, null, null, new ProgressCollectionRunner(this, null), 3);
        }
    }
}
