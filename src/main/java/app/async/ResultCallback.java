/*
 * Abstract callback that reports either a failure with its Throwable or plain success.
 */
package app.async;

public abstract class ResultCallback {
   public abstract void onError(Throwable error);

   public abstract void onSuccess();
}
