package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.example.mobiaudioplayer.MobiAudioPlayer;
import com.google.android.gms.internal.ads.cc_2;
import com.google.android.gms.internal.ads.cl1;
import com.google.android.gms.internal.ads.gv0;
import com.google.android.gms.internal.ads.gw;
import com.google.android.gms.internal.ads.jh0;
import com.google.android.gms.internal.ads.ld_2;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.wn1;
import com.google.android.gms.internal.ads.yn1;
import com.google.android.gms.internal.ads.z01;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.play.core.install.zza;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.measurement.c1_2;
import app.measurement.s3_2;

/**
 * One receiver class that routes every broadcast by kind to a differently typed target; the target
 * must match the type the kind casts to, or onReceive throws ClassCastException.
 */
public final class BroadcastDispatcher extends BroadcastReceiver {
   public static final int DEFAULT_KIND = 0;
   public int kind;
   public Object target;

   public BroadcastDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public BroadcastDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 6 is fixed for this listener type.
    */
   public BroadcastDispatcher(g8.l_2 listener) {
      this(6, listener);
   }

   public BroadcastDispatcher(Object target, int kind, int unusedFlag) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 7 is fixed for this observer type.
    */
   public BroadcastDispatcher(w9.y_2 observer) {
      this(7, observer);
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      switch (kind) {
         case 0:
            ((BroadcastCallback) target).onBroadcastReceived();
            return;
         case 1:
            // A null intent is ignored here rather than passed on.
            if (intent != null) {
               ((b3.c_2) target).g(intent);
               return;
            }

            return;
         case 2:
            // Only the connectivity-change action reaches the tracker; other actions fall through
            // silently.
            if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
               u2.o_2.l().h(b3.f_2.j, "Network broadcast received");
               b3.f_2 stateTracker = (b3.f_2) target;
               stateTracker.c(stateTracker.f());
            }

            return;
         case 3:
            b7.t_2 monitor = (b7.t_2) target;
            monitor.getClass();
            Runnable task = new b7.s_2(monitor, 2);
            b7.t_2.R.execute(task);
            return;
         case 4:
            String action;
            if (intent != null) {
               action = intent.getAction();
            } else {
               action = null;
            }
            if (cg.j_2.a(action, ((MobiAudioPlayer) target).playAction) || cg.j_2.a(action, ((MobiAudioPlayer) target).pauseAction))
               ((MobiAudioPlayer) target).togglePlayback();
            else if (cg.j_2.a(action, ((MobiAudioPlayer) target).nextAction))
               ((MobiAudioPlayer) target).playNext();
            else if (cg.j_2.a(action, ((MobiAudioPlayer) target).previousAction))
               ((MobiAudioPlayer) target).playPrevious();
            return;
         case 5:
            jh0.w(target);
            // This branch always throws after the call, so kind 5 never returns normally.
            throw null;
         case 6:
            // The sticky copy delivered at registration is skipped, so only real changes are
            // reported.
            if (!this.isInitialStickyBroadcast()) {
               g8.l_2.a((g8.l_2) this.target, g8.h_2.c(context, intent));
            }

            return;
         case 7:
            // Map the active network to a connection type code.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            int networkType;
            // Falls to 1 when connected info is missing or not connected, and to 0 when the
            // service is absent or the lookup throws SecurityException.
            label448: {
               label452: {
                  if (connectivityManager != null) {
                     NetworkInfo networkInfo;
                     try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                     } catch (SecurityException e) {
                        break label452;
                     }

                     if (networkInfo != null && networkInfo.isConnected()) {
                        // Mobile-family types (0, 4, 5) are refined by subtype; for example
                        // subtype 13 maps to 5 and subtype 20 maps to 9 only on API 29 and later,
                        // else 0.
                        switch (networkInfo.getType()) {
                           case 0:
                           case 4:
                           case 5:
                              switch (networkInfo.getSubtype()) {
                                 case 1:
                                 case 2:
                                    networkType = 3;
                                    break label448;
                                 case 3:
                                 case 4:
                                 case 5:
                                 case 6:
                                 case 7:
                                 case 8:
                                 case 9:
                                 case 10:
                                 case 11:
                                 case 12:
                                 case 14:
                                 case 15:
                                 case 17:
                                    networkType = 4;
                                    break label448;
                                 case 13:
                                    networkType = 5;
                                    break label448;
                                 case 18:
                                    networkType = 2;
                                    break label448;
                                 case 20:
                                    int nrType;
                                    if (w9.h0_2.a >= 29) {
                                       nrType = 9;
                                    } else {
                                       nrType = 0;
                                    }

                                    networkType = nrType;
                                    break label448;
                                 case 16:
                                 case 19:
                                 default:
                                    networkType = 6;
                                    break label448;
                              }
                           case 1:
                              networkType = 2;
                              break label448;
                           case 6:
                              networkType = 5;
                              break label448;
                           case 9:
                              networkType = 7;
                              break label448;
                           default:
                              networkType = 8;
                              break label448;
                        }
                     }

                     networkType = 1;
                     break label448;
                  }
               }

               networkType = 0;
            }

            // On API 31+ a code of 5 is not reported directly; registering and at once
            // unregistering a telephony callback lets the callback deliver the refined value, and
            // any runtime failure falls back to reporting 5.
            if (w9.h0_2.a >= 31 && networkType == 5) {
               w9.y_2 observer = (w9.y_2) target;

               try {
                  TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                  telephonyManager.getClass();
                  w9.x_2 callback = new w9.x_2(0, observer);
                  telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                  telephonyManager.unregisterTelephonyCallback(callback);
               } catch (RuntimeException e) {
                  w9.y_2.b(observer, 5);
               }
               return;
            }

            w9.y_2.b((w9.y_2) target, networkType);
            return;
         case 8:
            ia.d0_2 manager = (ia.d0_2) this.target;
            // The target's filter map is scanned under its lock, and matching receivers are
            // collected before any is invoked.
            synchronized (manager) {
               ArrayList receivers = new ArrayList();

               for (Map.Entry entry : (Set<Map.Entry>) ((Map) manager.P).entrySet()) {
                  if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                     receivers.add(entry.getKey());
                  }
               }

               int count = receivers.size();

               // Matches run synchronously on this thread while the lock is still held.
               for (int i = 0; i < count; ++i) {
                  BroadcastReceiver receiver = (BroadcastReceiver) receivers.get(i);
                  receiver.onReceive(context, intent);
               }

               return;
            }
         case 9:
            // USER_PRESENT sets the flag and SCREEN_OFF clears it; other actions leave it
            // unchanged.
            if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
               ((ia.l0_2) this.target).e = true;
            } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
               ((ia.l0_2) this.target).e = false;
               return;
            }

            return;
         case 10:
            Handler handler = cc_2.X;
            ((cc_2) target).c();
            return;
         case 11:
            int stateFlag = ld_2.a0;
            ((ld_2) target).c(3);
            return;
         case 12:
            // Map the active network to a connection type code.
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService("connectivity");
            int connectionType;
            // Same mapping as kind 7, checked against this module's own API level field.
            label388: {
               label392: {
                  if (connManager != null) {
                     NetworkInfo activeInfo;
                     try {
                        activeInfo = connManager.getActiveNetworkInfo();
                     } catch (SecurityException e) {
                        break label392;
                     }

                     if (activeInfo != null && activeInfo.isConnected()) {
                        switch (activeInfo.getType()) {
                           case 0:
                           case 4:
                           case 5:
                              switch (activeInfo.getSubtype()) {
                                 case 1:
                                 case 2:
                                    connectionType = 3;
                                    break label388;
                                 case 3:
                                 case 4:
                                 case 5:
                                 case 6:
                                 case 7:
                                 case 8:
                                 case 9:
                                 case 10:
                                 case 11:
                                 case 12:
                                 case 14:
                                 case 15:
                                 case 17:
                                    connectionType = 4;
                                    break label388;
                                 case 13:
                                    connectionType = 5;
                                    break label388;
                                 case 18:
                                    connectionType = 2;
                                    break label388;
                                 case 20:
                                    if (z01.a >= 29) {
                                       connectionType = 9;
                                       break label388;
                                    }
                                    connectionType = 0;
                                    break label388;
                                 case 16:
                                 case 19:
                                 default:
                                    connectionType = 6;
                                    break label388;
                              }
                           case 1:
                              connectionType = 2;
                              break label388;
                           case 6:
                              connectionType = 5;
                              break label388;
                           case 9:
                              connectionType = 7;
                              break label388;
                           default:
                              connectionType = 8;
                              break label388;
                        }
                     }

                     connectionType = 1;
                     break label388;
                  }
               }

               connectionType = 0;
            }

            // Same API 31 refinement as kind 7; failure while getting the service or while
            // registering falls back to reporting 5.
            if (z01.a >= 31 && connectionType == 5) {
               gv0 tracker = (gv0) target;

               label357:
               {
                  TelephonyManager phoneManager;
                  RuntimeException failure;
                  try {
                     phoneManager = (TelephonyManager) context.getSystemService("phone");
                  } catch (RuntimeException e) {
                     failure = e;
                     break label357;
                  }

                  phoneManager.getClass();

                  try {
                     w9.x_2 telephonyCallback = new w9.x_2(1, tracker);
                     phoneManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                     phoneManager.unregisterTelephonyCallback(telephonyCallback);
                     return;
                  } catch (RuntimeException e) {
                     failure = e;
                  }
               }

               gv0.e(tracker, 5);
               return;
            }

            gv0.e((gv0)target, connectionType);
            return;
         case 13:
            // Skips the sticky broadcast delivered at registration, as kind 6 does.
            if (!this.isInitialStickyBroadcast()) {
               tj0 owner = (tj0) target;
               owner.b(wn1.c(context, intent, (cl1) owner.T, (yn1) owner.S));
            }

            return;
         case 14:
            // Null intent, null action and unknown action are each logged and dropped before any
            // work.
            if (intent == null) {
               c1_2.f(((c1_2) target).T);
               ((c1_2) target).T.U.d("App receiver called with null intent");
               return;
            }

            String receivedAction = intent.getAction();
            if (receivedAction == null) {
               c1_2.f(((c1_2) target).T);
               ((c1_2) target).T.U.d("App receiver called with null action");
               return;
            }

            if (!receivedAction.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
               c1_2.f(((c1_2) target).T);
               ((c1_2) target).T.U.d("App receiver called with unknown action");
               return;
            }

            c1_2 measurement = (c1_2) target;
            s9_2.a();
            // Triggers are handled only when the configured flag is on; otherwise the broadcast is
            // dropped without a log.
            if (!measurement.R.G(null, qb.u_2.A0)) {
               return;
            }

            c1_2.f(measurement.T);
            measurement.T.Z.d("App receiver notified triggers are available");
            c1_2.f(measurement.U);
            measurement.U.D(new s3_2(0, measurement));
            return;
         case 15:
            zc.c_2 registry = (zc.c_2) target;
            registry.getClass();
            // Only install updates for this app's own package are turned into a state; others are
            // logged and ignored.
            if (context.getPackageName().equals(intent.getStringExtra("package.name"))) {
               pa.h_2 logger = registry.a;
               logger.d("List of extras in received intent:");

               for (String key : intent.getExtras().keySet()) {
                  logger.d("Key: %s; value: %s", key, intent.getExtras().get(key));
               }

               logger.d("List of extras in received intent needed by fromUpdateIntent:");
               logger.d("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
               logger.d("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
               // Missing extras default to 0, so an absent status or size yields a zero state.
               int installStatus = intent.getIntExtra("install.status", 0);
               long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L);
               long totalBytes = intent.getLongExtra("total.bytes.to.download", 0L);
               int errorCode = intent.getIntExtra("error.code", 0);
               String packageName = intent.getStringExtra("package.name");
               zza installState = new zza(installStatus, bytesDownloaded, totalBytes, errorCode, packageName);
               logger.d("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
               registry.c(installState);
               return;
            }

            registry.a.d("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
            return;
         default:
            gw syncer = (gw) target;
            // Once a sync starts, this receiver unregisters and clears target, so later deliveries
            // find null and do nothing.
            if (syncer != null && syncer.b()) {
               if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
                  Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
               }

               gw currentSyncer = (gw) target;
               ((FirebaseMessaging) currentSyncer.O).getClass();
               FirebaseMessaging.b(currentSyncer, 0L);
               ((gw) target).a().unregisterReceiver(this);
               target = null;
               return;
            }
      }

   }

   /**
    * Registers for connectivity changes on the context supplied by the target.
    */
   public void registerConnectivityReceiver() {
      if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
         Log.d("FirebaseMessaging", "Connectivity change received registered");
      }

      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      ((gw) target).a().registerReceiver(this, filter);
   }
}
