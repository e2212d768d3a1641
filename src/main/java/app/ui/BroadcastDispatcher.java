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

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * One receiver class that routes every broadcast by kind to a differently typed target; the target
 * must match the type the kind casts to, or onReceive throws ClassCastException.
 * Only kind 4, the audio player's notification actions, is handled; other kinds ignore the broadcast.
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

   public BroadcastDispatcher(Object target, int kind, int unusedFlag) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      switch (kind) {
         case 4:
            String action;
            if (intent != null) {
               action = intent.getAction();
            } else {
               action = null;
            }
            if (Intrinsics.areEqual(action, ((MobiAudioPlayer) target).playAction) || Intrinsics.areEqual(action, ((MobiAudioPlayer) target).pauseAction))
               ((MobiAudioPlayer) target).togglePlayback();
            else if (Intrinsics.areEqual(action, ((MobiAudioPlayer) target).nextAction))
               ((MobiAudioPlayer) target).playNext();
            else if (Intrinsics.areEqual(action, ((MobiAudioPlayer) target).previousAction))
               ((MobiAudioPlayer) target).playPrevious();
            return;
      }

   }
}
