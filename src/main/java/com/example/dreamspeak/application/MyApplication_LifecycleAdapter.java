/*
 * Forwards process lifecycle events to MyApplication: it runs onMoveToForeground on ON_START and
 * ignores all other events and any-event dispatches.
 */
package com.example.dreamspeak.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter {

  public final MyApplication mReceiver;

  public MyApplication_LifecycleAdapter(MyApplication receiver) {
    this.mReceiver = receiver;
  }

  /**
   * A logger, when present, must approve the call, so a single event does not run
   * onMoveToForeground twice.
   */
  public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
      return;
    }
  }
}
