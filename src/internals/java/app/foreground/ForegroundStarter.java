/*
 * Runnable that moves the given foreground service to the foreground with a stored notification
 * and ID. Wrapping the call lets it be posted to run later, such as on another thread's queue.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStarter(
        SystemForegroundService service, int notificationId, Notification notification,
        int foregroundServiceType) {
      this.service = service;
      this.notificationId = notificationId;
      this.notification = notification;
      this.foregroundServiceType = foregroundServiceType;
    }

    @Override public final void run() {
      // The overload that takes a service type exists only from API 29 (Q). Older versions call
      // the two-argument form and ignore foregroundServiceType.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        service.startForeground(notificationId, notification, foregroundServiceType);
      } else {
        service.startForeground(notificationId, notification);
      }
    }
  }
