/*
 * Holds up to eight untyped fields that each constructor fills with different objects, and every
 * method casts them back to the types it expects, so a method works only on an instance built by
 * the matching constructor. One path creates background tasks in create, and collectSignals and
 * baseParams later read those tasks through the owner instance stored in second, building a
 * parameter map. Another path receives consent action URLs in handleConsentAction, passes the
 * parsed action and args with a handler list to an executor, and handleAction interprets the four
 * known action names. Other methods build request objects, a handler-backed executor or a fallback
 * analytics event.
 */
package android.support.v4.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.am0;
import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.cc0;
import com.google.android.gms.internal.ads.cv0;
import com.google.android.gms.internal.ads.dv0;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.eq0;
import com.google.android.gms.internal.ads.ev0;
import com.google.android.gms.internal.ads.fk0;
import com.google.android.gms.internal.ads.fv0;
import com.google.android.gms.internal.ads.gb_2;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.hj1;
import com.google.android.gms.internal.ads.j20;
import com.google.android.gms.internal.ads.jj1;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.m00;
import com.google.android.gms.internal.ads.mj1;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.rg0;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.tg_2;
import com.google.android.gms.internal.ads.ub_2;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.ads.uz0;
import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.ads.xu0;
import com.google.android.gms.internal.ads.z9_2;
import com.google.android.gms.internal.ads.zd_2;
import com.google.android.gms.internal.ads.zu0;

import com.google.android.material.datepicker.k_2;

import fa.ConsentHost;
import fa.Holder;

import app.ui.FallbackCallback;

import ja.ConsentSdkHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import n.ResourceBinder;

import nb.ActivityHost;
import nb.ConsentAction;
import nb.ConsentActionHandler;
import nb.ConsentCallback;
import nb.ConsentExecutorHolder;
import nb.ConsentForm;
import nb.ConsentTheme;
import nb.FormError;
import nb.HandlerExecutor;

import o0.ConsentRequestParams;

import org.json.JSONObject;

import app.measurement.TaskUtils;

import s8.ConsentReceiver;

import ub.Result;
import ub.Task;

import uf.ConsentCompletionListener;

import vb.ThemeAttrs;

public final class ConsentController implements ConsentActionHandler {
   /**
    * The eight fields are untyped and named only by position, so their meaning depends on which
    * constructor filled them, and each method casts them to the types it expects.
    */
   public Object eighth;
   public Object fifth;
   public Object first;
   public Object fourth;
   public Object second;
   public Object seventh;
   public Object sixth;
   public Object third;

   public ConsentController(int kind) {
      // Only kind 4 fills any fields; for any other kind every field stays null and eighth also
      // stays null.
      if (kind != 4) {
         return;
      }
      this.second = new k4_2(15);
      this.third = new j20();
      this.fourth = Collections.emptyList();
      this.fifth = o01.P;
      this.seventh = new tg_2(9);
      this.eighth = rn.a;
   }

   /**
    * Leaves eighth null, so only methods that do not read eighth suit an instance built here.
    */
   public ConsentController(rg0 config, Holder secondHolder, Holder thirdHolder, Holder fourthHolder, tg_2 policy, Holder sixthHolder, Holder seventhHolder) {
      this.first = config;
      this.second = secondHolder;
      this.third = thirdHolder;
      this.fourth = fourthHolder;
      this.fifth = policy;
      this.sixth = sixthHolder;
      this.seventh = seventhHolder;
   }

   public ConsentController(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, Object sixthValue, Object seventhValue, Object eighthValue, int kind) {
      this.first = firstValue;
      this.second = secondValue;
      this.third = thirdValue;
      this.fourth = fourthValue;
      this.fifth = fifthValue;
      this.sixth = sixthValue;
      this.seventh = seventhValue;
      this.eighth = eighthValue;
   }

   public ConsentController(uy component, Context context, String value) {
      // Storing this in second makes the instance its own owner for any method that reads fields
      // through second.
      this.second = this;
      this.first = component;
      this.third = jj1.a(context);
      this.fourth = jj1.a(value);
      mj1 contextProvider = (mj1) this.third;
      uy appComponent = (uy) this.first;
      mj1 clockProvider = appComponent.l0;
      // The providers must be built in this order: fifth feeds seventh's binding, and both seventh
      // and sixth feed the provider in eighth.
      this.fifth = new eq0(contextProvider, clockProvider, appComponent.m0);
      mj1 requestFactory = hj1.b(new am0(clockProvider, 9));
      this.sixth = requestFactory;
      mj1 componentContext = appComponent.d;
      jj1 sessionHolder = appComponent.A;
      mj1 signalProvider = (mj1) this.fifth;
      cc0 defaultConfig = b60.D;
      oy serviceLocator = appComponent.k;
      mj1 binding = hj1.b(new m00(contextProvider, componentContext, sessionHolder, signalProvider, requestFactory, defaultConfig, serviceLocator, 9));
      this.seventh = binding;
      mj1 valueProvider = (mj1) this.fourth;
      mj1 configProvider = appComponent.y;
      this.eighth = hj1.b(new m00(sessionHolder, contextProvider, valueProvider, binding, requestFactory, serviceLocator, configProvider, 10));
   }

   public ConsentController(Context context) {
      super();
      // Resolves the calendar style from the theme and reads its attributes with the
      // ThemeAttrs.STYLEABLE indexes used below; a missing attribute yields resource id 0.
      TypedArray array = context.obtainStyledAttributes(ConsentTheme.resolveAttr(com.pelnevik.video.downloader.R.attr.materialCalendarStyle, context, k_2.class.getCanonicalName()).data, ThemeAttrs.STYLEABLE);
      this.first = ResourceBinder.loadResource(context, array.getResourceId(4, 0));
      this.seventh = ResourceBinder.loadResource(context, array.getResourceId(2, 0));
      this.second = ResourceBinder.loadResource(context, array.getResourceId(3, 0));
      this.third = ResourceBinder.loadResource(context, array.getResourceId(5, 0));
      // The color list at index 7 is used only for its default color, which becomes the color of
      // the Paint held in eighth.
      ColorStateList colors = TaskUtils.getColorStateList(context, array, 7);
      this.fourth = ResourceBinder.loadResource(context, array.getResourceId(9, 0));
      this.fifth = ResourceBinder.loadResource(context, array.getResourceId(8, 0));
      this.sixth = ResourceBinder.loadResource(context, array.getResourceId(10, 0));
      Paint paint = new Paint();
      this.eighth = paint;
      paint.setColor(colors.getDefaultColor());
      // Recycling releases the TypedArray, so it must come after every read from array.
      array.recycle();
   }

   /**
    * Stores the collaborators only; seventh and eighth stay empty until create fills them with the
    * two tasks.
    */
   public ConsentController(Context context, ExecutorService service, xu0 settings, zu0 config, dv0 configSource, ev0 clockSource) {
      this.first = context;
      this.second = service;
      this.third = settings;
      this.fourth = config;
      this.fifth = configSource;
      this.sixth = clockSource;
   }

   /**
    * When the config flag b is set, the id value comes from an asynchronous call on the service
    * with a listener attached; otherwise it is a task already finished with the value from fifth.
    * The session task in eighth is always asynchronous. collectSignals reads the fifth/seventh
    * pair and baseParams the sixth/eighth pair through an owner instance.
    */
   public static ConsentController create(Context context, ExecutorService service, xu0 settings, zu0 config) {
      ConsentController controller = new ConsentController(context, service, settings, config, new dv0(), new ev0());
      Result idTask;
      if (((zu0) controller.fourth).b) {
         idTask = TaskUtils.call(new cv0(controller, 0), (Executor) controller.second);
         fk0 listener = new fk0(23, controller);
         idTask.addListener((Executor) controller.second, listener);
      } else {
         idTask = TaskUtils.forResult(((fv0) controller.fifth).a());
      }
      controller.seventh = idTask;
      Result sessionTask = TaskUtils.call(new cv0(controller, 1), (Executor) controller.second);
      fk0 listener = new fk0(23, controller);
      sessionTask.addListener((Executor) controller.second, listener);
      controller.eighth = sessionTask;
      return controller;
   }

   /**
    * Reads only non-blocking state: the owner's session task result is used just when the task
    * reports success, otherwise the value from the owner's sixth source stands in.
    */
   public final Map baseParams() {
      HashMap params = new HashMap();
      zu0 config = (zu0) this.first;
      ConsentController owner = (ConsentController) this.second;
      fv0 sessionSource = (fv0) owner.sixth;
      Task sessionTask = (Task) owner.eighth;
      z9_2 fallback = sessionSource.a();
      z9_2 session = fallback;
      if (sessionTask.isSuccessful()) {
         session = (z9_2) sessionTask.getResult();
      }

      params.put("v", config.a);
      params.put("gms", ((zu0) this.first).c);
      params.put("int", session.z0());
      params.put("up", ((ub_2) this.fourth).a);
      // A fresh Throwable records the call stack at the moment the map is built.
      params.put("t", new Throwable());
      o0_2 metrics = (o0_2) this.seventh;
      // The eight metric entries are added only when seventh holds a metrics object; with null the
      // map has just the five base keys.
      if (metrics != null) {
         params.put("tcq", metrics.b);
         params.put("tpq", ((o0_2) this.seventh).c);
         params.put("tcv", ((o0_2) this.seventh).d);
         params.put("tpv", ((o0_2) this.seventh).e);
         params.put("tchv", ((o0_2) this.seventh).f);
         params.put("tphv", ((o0_2) this.seventh).g);
         params.put("tcc", ((o0_2) this.seventh).h);
         params.put("tpc", ((o0_2) this.seventh).i);
      }

      return params;
   }

   /**
    * Sends a no_ads_fallback event tagged with the given flow, using the session id and helper
    * held by the shared ConsentHost instance.
    */
   public static void sendNoAdsFallback(Context context, String flow) {
      Bundle bundle = new Bundle();
      bundle.putString("action", "no_ads_fallback");
      bundle.putString("flow", flow);
      ConsentHost host = ConsentHost.INSTANCE;
      ConsentSdkHelper helper = host.sdkHelper;
      String sessionId = host.session.value;
      ConsentSdkHelper.sendEvent(context, sessionId, bundle, new FallbackCallback(18, helper));
   }

   @Override
   public final Executor getExecutor() {
      Handler handler = (Handler) this.third;
      // third must hold a Handler; a null fails here with a NullPointerException instead of later
      // when work is posted.
      Objects.requireNonNull(handler);
      return new HandlerExecutor(handler);
   }

   /**
    * Extends baseParams, so it needs the same fields, plus the owner's fifth source and seventh
    * task, which supply the session object in the same success-or-fallback way.
    */
   public final Map collectSignals() {
      zu0 config = (zu0) this.first;
      ConsentController owner = (ConsentController) this.second;
      Map params = this.baseParams();
      fv0 sessionSource = (fv0) owner.fifth;
      Task sessionTask = (Task) owner.seventh;
      z9_2 fallback = sessionSource.a();
      z9_2 session = fallback;
      if (sessionTask.isSuccessful()) {
         session = (z9_2) sessionTask.getResult();
      }

      Boolean advertisingIdEnabled = config.b;
      HashMap map = (HashMap) params;
      map.put("gai", advertisingIdEnabled);
      map.put("did", session.y0());
      map.put("dst", session.u0().L);
      map.put("doo", session.r0());
      gb_2 monitor = (gb_2) this.fifth;
      long value = -1L;
      if (monitor != null) {
         // Reads of monitor.M are locked on the gb_2 class so the capabilities are not replaced
         // midway through the three checks.
         synchronized (gb_2.class) {
            NetworkCapabilities capabilities = (NetworkCapabilities) monitor.M;
            if (capabilities != null) {
               // transports: 4 = VPN, 1 = Wi-Fi, 0 = cellular
               if (capabilities.hasTransport(4)) {
                  value = 2L;
               } else if (((NetworkCapabilities) monitor.M).hasTransport(1)) {
                  value = 1L;
               } else if (((NetworkCapabilities) monitor.M).hasTransport(0)) {
                  value = 0L;
               }
            }
         }

         // nt is added only when a monitor is present; with no monitor the key is absent rather
         // than -1.
         map.put("nt", value);
      }

      ec_2 timing = (ec_2) this.sixth;
      if (timing != null) {
         value = -1L;
         // vs is the span b minus a only when d is set, for example a = 100 and b = 350 give 250;
         // otherwise it is -1.
         if (timing.d) {
            value = timing.b - timing.a;
         }

         map.put("vs", value);
         timing = (ec_2) this.sixth;
         // vf is read and then reset to -1, so each pending value is reported once and a second
         // call without a new value reports -1.
         long pending = timing.c;
         timing.c = -1L;
         map.put("vf", pending);
      }

      return params;
   }

   public final wp buildRequest() {
      Uri uri = (Uri) this.sixth;
      gm content;
      // Content is attached only when sixth holds a Uri; then fourth must be a List and fifth a
      // uz0.
      if (uri != null) {
         content = new gm(uri, (List) this.fourth, (uz0) this.fifth);
      } else {
         content = null;
      }

      String name = (String) this.first;
      String value = name;
      // A null name in first becomes an empty string before it is passed to the request.
      if (name == null) {
         value = "";
      }

      zd_2 requestConfig = new zd_2();
      ll response = new ll();
      rn executor = (rn) this.eighth;
      gt size = gt.y;
      return new wp(value, requestConfig, content, response, size, executor);
   }

   @Override
   public final boolean handleAction(String action, JSONObject args) {
      byte actionType = -1;
      switch (action) {
         case "load_complete":
            actionType = 0;
            break;
         case "dismiss":
            actionType = 1;
            break;
         case "browser":
            actionType = 2;
            break;
         case "configure_app_assets":
            actionType = 3;
            break;
         default:
            break;
      }

      switch (actionType) {
      case 0:
         ConsentForm loadedForm = (ConsentForm) this.seventh;
         // Taking the callback with getAndSet(null) lets a repeated load_complete notify at most
         // once.
         ConsentCallback callback = (ConsentCallback) loadedForm.callback.getAndSet(null);
         if (callback != null) {
            callback.onConsentForm(loadedForm);
         }

         return true;
      case 1:
         ConsentForm form = (ConsentForm) this.seventh;
         // optString returns an empty string for a missing status, which matches none of the
         // accepted names and takes the error path.
         String status = args.optString("status");

         boolean knownStatus;
         switch (status) {
            case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
            case "personalized":
            case "CONSENT_SIGNAL_SUFFICIENT":
            case "CONSENT_SIGNAL_PERSONALIZED_ADS":
            case "non_personalized":
               knownStatus = true;
               break;
            default:
               knownStatus = false;
         }

         // Both paths call prepare and take the completion listener atomically, so only the first
         // dismiss reaches it; only a recognized status stores the value 3 under consent_status
         // and completes with null.
         if (!knownStatus) {
            FormError error = new FormError(1, "We are getting something wrong with the webview.");
            form.prepare();
            ConsentCompletionListener failedListener = (ConsentCompletionListener) form.completionListener.getAndSet(null);
            if (failedListener != null) {
               failedListener.onComplete(error.toFailure());
            }
         } else {
            form.prepare();
            ConsentCompletionListener listener = (ConsentCompletionListener) form.completionListener.getAndSet(null);
            if (listener != null) {
               form.config.preferences.edit().putInt("consent_status", 3).apply();
               listener.onComplete(null);
            }
         }

         return true;
      case 2:
         String url = args.optString("url");
         // An empty URL or missing scheme is only logged and the intent is still tried; if no
         // activity can open it, the exception is logged and the action still counts as handled.
         if (TextUtils.isEmpty(url)) {
            Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
         }

         Uri uri = Uri.parse(url);
         if (uri.getScheme() == null) {
            Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: " + url);
         }

         try {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            ((ActivityHost) this.second).startActivity(intent);
         } catch (ActivityNotFoundException e) {
            Log.d("UserMessagingPlatform", "Action[browser]: can not open url: " + url, e);
         }

         return true;
      case 3:
         ((Executor) this.fourth).execute(new ConsentAction(this, 1));
         return true;
      default:
         return false;
      }
   }

   public final void handleConsentAction(String actionUrl) {
      Log.d("UserMessagingPlatform", "Receive consent action: " + actionUrl);
      Uri uri = Uri.parse(actionUrl);
      // A missing query parameter gives null for action or args, and these go to the request
      // unchanged.
      String action = uri.getQueryParameter("action");
      String args = uri.getQueryParameter("args");
      // The handler list puts this controller before the receiver in sixth, and the work runs on
      // the executor in fifth's holder rather than on the calling thread.
      ConsentActionHandler[] handlers = new ConsentActionHandler[]{this, (ConsentReceiver) this.sixth};
      ConsentExecutorHolder holder = (ConsentExecutorHolder) this.fifth;
      holder.executor.execute(new ConsentRequestParams(action, args, handlers, 19, 0));
   }
}
