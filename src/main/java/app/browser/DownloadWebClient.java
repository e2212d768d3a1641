/*
 * Drives one WebView for either the Browser screen or the SearchVideoWeb screen, chosen by kind,
 * and casts host to that screen in every callback. Each history change updates the screen's URL
 * field and download button, clears the screen's pending video URL and title, and in the browser
 * sends youtube.com and youtu.be pages back with a toast. Each resource load injects a script that
 * lays a tappable image over every video element, and a tap calls Android.getVideo with a link.
 * Each intercepted request whose URL extension maps to a video MIME type is handed, on the UI
 * thread, to a VideoDetectRunnable along with the screen and the WebView.
 */
package app.browser;

import android.net.Uri;
import app.databinding.BrowserTracksBinding;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;

import app.convert.MediaUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.browser.Browser;
import com.pelnevik.video.downloader.searchVideo.SearchVideoWeb;

import app.detect.VideoDetectRunnable;

import app.ui.VideoHostScreen;

import kotlin.jvm.internal.Ref;

import app.binding.SearchVideoBinding;

// Kind 0 serves the Browser screen, any other kind serves SearchVideoWeb.
public final class DownloadWebClient extends WebViewClient {
   /**
    * Must be a Browser when kind is KIND_BROWSER and a SearchVideoWeb otherwise; every callback
    * casts it, so any other type throws ClassCastException on the first callback.
    */
   public final VideoHostScreen host;
   /**
    * Base64 PNG data spliced as is into both injected scripts, after the data:image/png;base64,
    * prefix of the overlay image's src.
    */
   public final String imageBase64;
   /**
    * Fixed at construction, so one instance serves one screen for its whole life and picks the
    * same branch in every callback.
    */
   public final int kind;

   public static final int KIND_BROWSER = 0;

   public DownloadWebClient(VideoHostScreen host, String imageBase64, int kind) {
      super();
      this.kind = kind;
      this.host = host;
      this.imageBase64 = imageBase64;
   }

   /**
    * Called by WebView after each navigation is recorded, reloads included, with the URL of the
    * new page.
    */
   @Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
      switch (this.kind) {
         case KIND_BROWSER:
            Browser browser = (Browser)this.host;
            BrowserTracksBinding binding = browser.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            ((EditText)binding.urlEditText).setText(url);
            // The address field has already taken the URL, so a null url fails here only after
            // that; the contains checks below are case-sensitive, so "YouTube.com" would not
            // match.
            Intrinsics.checkNotNull(url);
            // A youtube.com or youtu.be page is undone with one goBack when history allows, and
            // the toast shows either way; the icon and state steps below still run for that URL.
            if (StringsKt.contains(url, "youtube.com", false) || StringsKt.contains(url, "youtu.be", false)) {
               binding = browser.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  binding = null;
               }

               if (((WebView)binding.webView).canGoBack()) {
                  binding = browser.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     binding = null;
                  }

                  ((WebView)binding.webView).goBack();
               }

               String restriction = browser.getString(R.string.youtubeRestriction);
               Intrinsics.checkNotNullExpressionValue(restriction, "getString(...)");
               MediaUtilsKt.showToast(browser, restriction);
            }

            // The download icon is hidden on Facebook, Instagram, X and Rumble pages and shown
            // everywhere else. X is matched on the host, as "x.com" also ends hosts such as
            // "netflix.com".
            if (!StringsKt.contains(url, "facebook.com", false) && !StringsKt.contains(url, "instagram.com", false) && !String.valueOf(Uri.parse(url).getHost()).matches("(.*\\.)?x\\.com") && !StringsKt.contains(url, "rumble.com", false)) {
               // A URL with no host becomes the string "null" through String.valueOf, which the X
               // pattern rejects, so such a URL shows the icon unless it contains one of the other
               // names.
               binding = browser.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  binding = null;
               }

               ((ImageView)binding.downloadIcon).setVisibility(View.VISIBLE);
            } else {
               binding = browser.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  binding = null;
               }

               ((ImageView)binding.downloadIcon).setVisibility(View.GONE);
            }

            // The page changed, so the video URL and title held for the previous page are dropped
            // and the icon is reset to its gray image.
            browser.videoUrl = null;
            browser.title = null;
            binding = browser.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            ((ImageView)binding.downloadIcon).setImageResource(R.drawable.icon_web_download_gray);
            super.doUpdateVisitedHistory(view, url, isReload);
            break;
         default:
            Intrinsics.checkNotNull(url);
            // Only rumble.com hides the search screen's button; the facebook.com, instagram.com
            // and X rules of the browser branch do not apply here.
            if (StringsKt.contains(url, "rumble.com", false)) {
               SearchVideoBinding hiddenBinding = ((SearchVideoWeb)this.host).binding;
               if (hiddenBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  hiddenBinding = null;
               }

               hiddenBinding.downloadButton.setVisibility(View.GONE);
            } else {
               SearchVideoBinding shownBinding = ((SearchVideoWeb)this.host).binding;
               if (shownBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  shownBinding = null;
               }

               shownBinding.downloadButton.setVisibility(View.VISIBLE);
            }

            SearchVideoWeb searchVideoWeb = (SearchVideoWeb)this.host;
            // As in the browser branch, the pending URL and title from the previous page are
            // dropped and the button goes back to its gray image.
            searchVideoWeb.pendingVideoUrl = null;
            searchVideoWeb.pendingVideoTitle = null;
            SearchVideoBinding searchBinding = searchVideoWeb.binding;
            if (searchBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               searchBinding = null;
            }

            searchBinding.downloadButton.setImageResource(R.drawable.icon_web_download_gray);
            super.doUpdateVisitedHistory(view, url, isReload);
      }
   }

   /**
    * Runs for every resource a page loads, so the script is injected many times per page, and each
    * run appends an overlay image to every video element present at that moment.
    */
   @Override
	public final void onLoadResource(WebView view, String url) {
      switch (this.kind) {
         // In the browser script a tap picks its link by site. On an instagram.com origin it takes
         // the first post link (href holding /p/, not inside a dir="auto" element) whose top lies
         // between 400 and innerHeight + 400 pixels, makes it absolute on that site and drops the
         // first "/comments/". On an x.com host it uses the canonical link on a status page, or
         // else the href of the parent of the nearest time element found walking up from the
         // video. Both pass true; any other site passes the video's src with false.
         case KIND_BROWSER:
            super.onLoadResource(view, url);
            // The 50x50 image is centred vertically on the video, with its right edge 50px inside
            // the video's right edge. For offsetTop 100, offsetHeight 200, offsetLeft 0 and
            // offsetWidth 400, top is 100 + 100 - 25 = 175px and left is 0 + 400 - 100 = 300px, so
            // it spans 300 to 350. zIndex 1000 and a relative video keep it above the video.
            String script = StringsKt.trimIndent("\n            javascript:(function() {\n        \n            const regexForX = /^https?:\\/\\/x\\.com\\/[\\w-]+\\/status\\/\\d+(?:\\/.*)?$/;\n            var mp4Videos = document.querySelectorAll('video');\n            mp4Videos.forEach(function (video) {\n              // Your logic to overlay the video with an image\n              var image = document.createElement('img');\n              //                image.src = 'https://www.pngall.com/wp-content/uploads/5/User-Profile-PNG-Free-Image.png';\n              image.src = 'data:image/png;base64," + this.imageBase64 + "';\n              // Style the image as needed (e.g., position it over the video)\n              image.style.position = 'absolute';\n              var topPosition = (video.offsetTop + video.offsetHeight / 2) - 25 + 'px';\n              var leftPosition = (video.offsetLeft + video.offsetWidth - 50 - 50) + 'px'; // Adjusted for 20px margin from the right\n              image.style.top = topPosition;\n              image.style.left = leftPosition;\n              image.style.width = 50 + 'px';\n              image.style.height = 50 + 'px';\n              image.style.zIndex = \"1000\"; // Ensure the image is on top of the video\n              video.style.position = \"relative\";\n              \n              // Add click event listener to the image\n              image.addEventListener('click', function () {\n                if (window.location.origin.indexOf(\"instagram.com\") !== -1) {\n                  let possibleTargets = [];\n                  const linkElements = document.querySelectorAll('[role=\"link\"][href*=\"/p/\"]:not([dir=\"auto\"] [role=\"link\"][href*=\"/p/\"])');\n                  linkElements.forEach(p => {\n                    let rect = p.getBoundingClientRect();\n                    if (rect.y > 400 && rect.y < window.innerHeight + 400) {\n                      possibleTargets.push(p);\n                    }\n                  })\n                  let src = \"https://www.instagram.com\" + possibleTargets[0].getAttribute(\"href\")\n                  if (src.indexOf('/comments/') !== -1)\n                    src = src.replace('/comments/', '');\n                  Android.getVideo(src, true);\n                }\n\n                // getting link for twitter\n                else if (/(^|\\.)x\\.com$/.test(window.location.hostname)) {\n\n                  // for twitter (x) single page video\n                  if (regexForX.test(window.location.href)) {\n                    let src = document.querySelector('link[rel=\"canonical\"][data-rh=\"true\"]').href;\n                    Android.getVideo(src, true);\n                  }\n\n                  // for twitter (x) main feed page\n                  else {\n                    var currentElement = video;\n                    while (currentElement) {\n                      var timeElement = currentElement.querySelector('time');\n                      if (timeElement) {\n                        break;\n                      }\n                      currentElement = currentElement.parentElement;\n                    }\n\n                    let src = timeElement.parentElement.href;\n                    Android.getVideo(src, true);\n                  }\n\n                }\n                else {\n                  var videoLink = video.src;\n                  Android.getVideo(videoLink, false);\n                }\n              });\n\n              // Append the image to the video's parent element\n              video.parentElement.appendChild(image);\n            });\n        })()\n    ");
            // The script runs in the binding's WebView rather than the view argument, and the null
            // callback discards whatever the script returns.
            BrowserTracksBinding current = ((Browser)this.host).binding;
            BrowserTracksBinding binding = current;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            ((WebView)binding.webView).evaluateJavascript(script, null);
            break;
         default:
            super.onLoadResource(view, url);
            // The search script draws the same overlay without the z-index and without
            // repositioning the video, and its tap calls Android.getVideo with only the video's
            // src, whatever the site.
            String searchScript = StringsKt.trimIndent("\n        javascript:(function() {\n            var mp4Videos = document.querySelectorAll('video');           \n            mp4Videos.forEach(function(video) {\n                // Your logic to overlay the video with an image\n                var image = document.createElement('img');\n//                image.src = 'https://www.pngall.com/wp-content/uploads/5/User-Profile-PNG-Free-Image.png';\n                image.src = 'data:image/png;base64," + this.imageBase64 + "';\n                // Style the image as needed (e.g., position it over the video)\n                image.style.position = 'absolute';\n              var topPosition = (video.offsetTop + video.offsetHeight / 2) - 25 + 'px';\n            var leftPosition = (video.offsetLeft + video.offsetWidth - 50 - 50) + 'px'; // Adjusted for 20px margin from the right\n            image.style.top = topPosition;\n            image.style.left = leftPosition;\n                image.style.width = 50 + 'px';\n                image.style.height = 50 + 'px';\n                \n                // Add click event listener to the image\n                image.addEventListener('click', function() {\n                // Extract video name\n                var videoTitle = video.src.split('/').pop(); // Assuming the video name is the last part of the URL\n                    // Extract video link\n                    var videoLink = video.src;\n                    Android.getVideo(videoLink);\n                });\n     \n                // Append the image to the video's parent element\n                video.parentElement.appendChild(image);\n            });\n        })()\n    ");
            SearchVideoBinding searchCurrent = ((SearchVideoWeb)this.host).binding;
            SearchVideoBinding searchBinding = searchCurrent;
            if (searchCurrent == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               searchBinding = null;
            }

            searchBinding.webView.evaluateJavascript(searchScript, null);
      }
   }

   /**
    * WebView calls this for every request off the UI thread, which is why screen work is posted
    * with runOnUiThread; returning the base result, null, lets every request load normally.
    */
   @Override
	public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      switch (this.kind) {
         case KIND_BROWSER: {
            Uri uri = null;
            // The URL goes in a Ref.ObjectRef so VideoDetectRunnable can read it later on the UI
            // thread; a null request yields the string "null", which has no extension.
            Ref.ObjectRef urlHolder = new Ref.ObjectRef();
            String url = String.valueOf(request != null ? request.getUrl() : uri);
            urlHolder.element = url;
            // Detection looks only at the URL's extension: ".../clip.mp4?t=1" gives "mp4", which
            // maps to "video/mp4" and is passed on, while a URL with no file extension maps to no
            // MIME type and is ignored.
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType != null && StringsKt.startsWith(mimeType, "video/", false)) {
               Browser browser = (Browser)this.host;
               // One runnable is posted per matching request, so a page that fetches several video
               // URLs queues several of them.
               browser.runOnUiThread(new VideoDetectRunnable(browser, view, urlHolder, 3));
            }

            return super.shouldInterceptRequest(view, request);
         }
         default: {
            Uri uri = null;
            Ref.ObjectRef urlHolder = new Ref.ObjectRef();
            String url = String.valueOf(request != null ? request.getUrl() : uri);
            urlHolder.element = url;
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // Logs every request URL of the search screen, video or not, before the MIME check.
            Log.d("DownloadWebClient", (String)urlHolder.element);
            if (mimeType != null && StringsKt.startsWith(mimeType, "video/", false)) {
               SearchVideoWeb searchVideoWeb = (SearchVideoWeb)this.host;
               searchVideoWeb.runOnUiThread(new VideoDetectRunnable(searchVideoWeb, view, urlHolder, 6));
            }

            return super.shouldInterceptRequest(view, request);
         }
      }
   }

   /**
    * Both kinds defer to the base class, which returns false, so the WebView loads every link
    * itself rather than handing it to another app.
    */
   @Override
	public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      boolean result;
      switch (this.kind) {
         case KIND_BROWSER:
            result = super.shouldOverrideUrlLoading(view, request);
            break;
         default:
            result = super.shouldOverrideUrlLoading(view, request);
      }

      return result;
   }
}
