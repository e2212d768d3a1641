/*
 * Builds a list of status images and videos from the com.whatsapp Media/.Statuses folder, picking
 * one of two access routes by platform version. Up to Android 10 it reads that folder directly as
 * files, keeps .jpg and .mp4 names for a three-column grid, shows or hides the no-data label, and
 * sets the activity-scoped view model's loading value to true. On newer versions it looks for a
 * saved tree URI that still has a persisted read-and-write grant. If one is found it walks that
 * tree; otherwise it shows a permission dialog. The tree walk resolves each status document to a
 * file name, starts one copy task per document, then launches a coroutine on the main dispatcher.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.documentfile.provider.DocumentFile;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineStart;

import comparators.FileDateComparator;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;

import androidx.activity.result.contract.ActivityResultContracts;

import callback.StatusCallback;

import kotlin.coroutines.EmptyCoroutineContext;

import app.viewmodel.StatusViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentDownloadedStatusBinding;

import kotlin.jvm.internal.ArrayIteratorKt;

import app.menu.DownloadListAdapter;

import java.util.Iterator;


import kotlinx.coroutines.Dispatchers;

import com.pelnevik.video.downloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.text.StringsKt;
import android.os.Bundle;

/**
 * Holds the view binding, the activity-scoped view model and a result launcher registered at
 * construction; binding and view model are only set once onCreateView runs.
 */
public final class ImageStatusFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView; every later read checks it for null and raises the
     * uninitialized-property error instead of continuing.
     */
    public FragmentDownloadedStatusBinding binding;
    /**
     * Final and registered in the constructor, so each fragment instance has exactly one launcher,
     * with a StatusCallback that holds this fragment.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Fetched from the activity's ViewModelProvider, so every fragment of the same activity gets
     * the same instance and sees the same loading value.
     */
    public StatusViewModel viewModel;

    public ImageStatusFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        StatusCallback callback = new StatusCallback(13, this);
        // Activity results may only be registered before the fragment is created. Any state above
        // 1 means creation has already passed, so registering now is rejected.
        // Registers for the activity result now, or once the fragment gets attached.
        this.resultLauncher = registerForActivityResult(contract, (androidx.activity.result.ActivityResultCallback) callback);
    }

    /**
     * Reads the _data column of a content URI. Only the first row's value is returned, and null
     * comes back when the resolver gives no cursor or no rows. A null uri fails at once in
     * checkNotNull. The cursor is closed on every path, and if the query or the read throws, the
     * cursor is closed and the same exception is passed on.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNull(uri);
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow raises an error if the provider has no _data column; the
                // catch below still closes the cursor before rethrowing.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                String columnValue = cursor.getString(columnIndex);
                cursor.close();
                return columnValue;
            } else if (cursor != null) {
                cursor.close();
                return null;
            }
            // A null cursor from the resolver counts as no result as well.
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    public final void showStoragePermissionDialog() {
        // Not cancelable, so the dialog only closes through the allow or deny button, each handled
        // by an OptionClickListener bound to this fragment with its own first argument.
        new AlertDialog.Builder(getContext(), R.style.Base_Theme_AppCompat_Light_Dialog_Alert).setTitle(getResources().getString(R.string.StoragePermission)).setCancelable(false).setMessage(getResources().getString(R.string.StoragePermissionMSG)).setPositiveButton(getResources().getString(R.string.allow), new OptionClickListener(0, this)).setNegativeButton(getResources().getString(R.string.deny), new OptionClickListener(1, this)).show();
    }

    // Walks the granted tree down to WhatsApp's .Statuses folder and copies every status file found there.
    public final void loadStatusesFromTree(Uri treeUri) {
        // Reused at each of the four folder levels below to hold that level's name test.
        boolean nameMatches;
        Context context = requireContext();
        // The tree's own document id gives the URI of the tree root, which DocumentFile then
        // lists.
        String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
        Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, treeDocumentId);
        DocumentFile root = DocumentFile.fromTreeUri(context, rootUri);

        // Name tests per level: com.whatsapp, Media and .Statuses must match exactly, while
        // whatsapp is matched ignoring case, so a folder named WhatsApp also passes at that level.
        for (DocumentFile appDir : root.listFiles()) {
            nameMatches = StringsKt.equals(appDir.getName(), "com.whatsapp", false);
            if (nameMatches) {
                Log.e("ImageStatusFragment", "file found: " + appDir.getName());

                for (DocumentFile whatsappDir : appDir.listFiles()) {
                    nameMatches = StringsKt.equals(whatsappDir.getName(), "whatsapp", true);
                    if (!nameMatches) {
                        continue;
                    }

                    for (DocumentFile mediaDir : whatsappDir.listFiles()) {
                        nameMatches = StringsKt.equals(mediaDir.getName(), "Media", false);
                        if (nameMatches) {

                            for (DocumentFile statusesDir : mediaDir.listFiles()) {
                                nameMatches = StringsKt.equals(statusesDir.getName(), ".Statuses", false);
                                if (nameMatches) {
                                    DocumentFile[] entryArray = statusesDir.listFiles();
                                    // i advances once per pass of the for-each, so entryArray[i]
                                    // is always the same document as the current loop element.
                                    int i = 0;
                                    for (DocumentFile entry4 : entryArray) {
                                        Uri uri = entryArray[i].getUri();
                                        String imagePath = null;
                                        // Labeled block that turns the document URI into a path;
                                        // break resolvePath leaves it early, and any branch that
                                        // cannot resolve leaves imagePath null.
                                        resolvePath:
                                        {
                                            if (DocumentsContract.isDocumentUri(context, uri)) {
                                                Intrinsics.checkNotNull(uri);
                                                // External-storage document ids have the form
                                                // volume:relative path, and only the primary volume
                                                // is mapped. For example,
                                                // primary:Android/media/a.jpg splits into primary
                                                // and Android/media/a.jpg and becomes
                                                // /storage/emulated/0/Android/media/a.jpg; other
                                                // volumes leave the path null.
                                                if (Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority())) {
                                                    String documentId = DocumentsContract.getDocumentId(uri);
                                                    Intrinsics.checkNotNull(documentId);
                                                    String[] parts = StringsKt.split(documentId, new String[]{":"}, false, 0).toArray(new String[0]);
                                                    if (StringsKt.equals("primary", parts[0], true)) {
                                                        StringBuilder external = new StringBuilder("/storage/emulated/0/");
                                                        external.append(parts[1]);
                                                        imagePath = external.toString();
                                                    }
                                                } else if (Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority())) {
                                                    try {
                                                        String documentId = DocumentsContract.getDocumentId(uri);
                                                        Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                                                        Long downloadId = Long.valueOf(documentId);
                                                        Intrinsics.checkNotNullExpressionValue(downloadId, "valueOf(...)");
                                                        Uri downloadUri = ContentUris.withAppendedId(downloadsUri, downloadId.longValue());
                                                        Intrinsics.checkNotNullExpressionValue(downloadUri, "withAppendedId(...)");
                                                        imagePath = queryDataColumn(context, downloadUri, null, null);
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority())) {
                                                    // Media document ids have the form type:id; for type
                                                    // image the id is looked up in the external images
                                                    // table with _id=?, so image:17 queries row 17.
                                                    String documentId = DocumentsContract.getDocumentId(uri);
                                                    Intrinsics.checkNotNull(documentId);
                                                    String[] typeAndId = StringsKt.split(documentId, new String[]{":"}, false, 0).toArray(new String[0]);
                                                    Uri contentUri = Intrinsics.areEqual("image", typeAndId[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : null;
                                                    imagePath = queryDataColumn(context, contentUri, "_id=?", new String[]{typeAndId[1]});
                                                }
                                            }
                                            else {
                                                // Not a document URI: content URIs are resolved by
                                                // authority, file URIs by their path, and any other
                                                // scheme leaves the path null.
                                                Intrinsics.checkNotNull(uri);
                                                if (StringsKt.equals("content", uri.getScheme(), true)) {
                                                    // For this authority the last path segment is taken
                                                    // as the path, and the labeled break skips the
                                                    // generic query below.
                                                    if (Intrinsics.areEqual("com.google.android.apps.photos.content", uri.getAuthority())) {
                                                        try {
                                                            imagePath = uri.getLastPathSegment();
                                                            break resolvePath;
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // Any other content URI gets a generic _data lookup;
                                                    // a failing query is logged and treated as no path.
                                                    try {
                                                        imagePath = queryDataColumn(context, uri, null, null);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        imagePath = null;
                                                    }
                                                } else if (StringsKt.equals("file", uri.getScheme(), true)) {
                                                    try {
                                                        // For a file URI the path part is already the file
                                                        // path.
                                                        imagePath = uri.getPath();
                                                    } catch (NumberFormatException unused) {
                                                    }
                                                }
                                            }
                                        }
                                        // If no branch could resolve a path, the document's own
                                        // name is the file name.
                                        if (imagePath == null) {
                                            imagePath = entryArray[i].getName();
                                        }
                                        Intrinsics.checkNotNull(imagePath);
                                        // Only the last name part of the path is kept, so
                                        // /storage/emulated/0/x/abc.jpg yields abc.jpg; the
                                        // resolved path serves only to supply this name.
                                        File file = new File(imagePath);

                                        // The task receives the document URI itself, not the
                                        // resolved path, together with that name.
                                        Uri fileUri = entryArray[i].getUri();
                                        Intrinsics.checkNotNullExpressionValue(fileUri, "getUri(...)");
                                        String fileName = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                                        UriCopyTask uriCopyTask = new UriCopyTask(this, fileUri, fileName, 0);
                                        // Each document gets its own new thread, started at once
                                        // and never joined, so the walk does not wait for any copy
                                        // and the threads finish in no fixed order.
                                        new Thread(uriCopyTask::invoke).start();
                                        ++i;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Once the copy threads have started, the status load continues on the main thread, where it
        // may touch the views.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStatusesContinuation(this, null));
    }

    // Builds the status list view.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater parameter is only checked for null; inflation uses the fragment's own
        // getLayoutInflater with no parent attached.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.fragment_image_status,  null, false);
        // id tracks which required view is being looked up, so if either lookup fails the thrown
        // error names the missing one.
        int id = R.id.noDataFound;
        TextView noDataFoundView = (TextView) ViewBindings.findChildViewById(view, R.id.noDataFound);
        if (noDataFoundView != null) {
            id = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
            if (recyclerView != null) {
                this.binding = new FragmentDownloadedStatusBinding((RelativeLayout) view, noDataFoundView, recyclerView, 1);
                FragmentActivity activity = requireActivity();
                // Activity-scoped, so a video fragment hosted by the same activity observes the
                // loading value set further down.
                this.viewModel = new ViewModelProvider(activity).get(StatusViewModel.class);

                // Up to API 29 the status folder is read straight from external storage as plain
                // files; newer versions go through a granted document tree.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    StringBuilder builder = new StringBuilder();
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    builder.append(absolutePath);
                    builder.append(File.separator);
                    builder.append("Android/media/com.whatsapp/whatsapp/Media/.Statuses");
                    // With external storage at /storage/emulated/0, for example, this gives
                    // /storage/emulated/0/Android/media/com.whatsapp/whatsapp/Media/.Statuses.
                    String stringPath = builder.toString();

                    File file = new File(stringPath);

                    FragmentDownloadedStatusBinding binding = this.binding;
                    if (binding != null) {
                        Context context = getContext();
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                        binding.recyclerview.setLayoutManager(gridLayoutManager);
                        binding = this.binding;
                        if (binding != null) {
                            Context context1 = requireContext();
                            ArrayList<File> fileList = new ArrayList();
                            // listFiles returns null when the folder is missing or unreadable;
                            // both checks below guard that case, which ends with an empty list.
                            File[] fileArray = file.listFiles();

                            // Sorting is skipped for one entry or none, where the order cannot
                            // change.
                            if (fileArray != null && fileArray.length > 1) {
                                Comparator fileDateComparator = new FileDateComparator(13);
                                // The whole array is ordered with FileDateComparator before
                                // filtering, so the kept files keep that order.
                                ArraysKt.sortWith(fileArray, fileDateComparator);
                            }


                            if (fileArray != null) {
                                Iterator iterator = ArrayIteratorKt.iterator(fileArray);
                                while (iterator.hasNext()) {
                                    File statusFile = (File) iterator.next();
                                    String fileName = statusFile.getName();
                                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                                    // The suffix tests are case-sensitive: a.jpg and b.mp4 are
                                    // kept, while a.JPG, .nomedia or any other type are dropped.
                                    if (StringsKt.endsWith(fileName, ".jpg", false)) {
                                        fileList.add(statusFile);
                                    } else {
                                        String fileName2 = statusFile.getName();
                                        Intrinsics.checkNotNullExpressionValue(fileName2, "getName(...)");
                                        if (StringsKt.endsWith(fileName2, ".mp4", false)) {
                                            fileList.add(statusFile);
                                        }
                                    }
                                }
                            }
                            // The no-data label is hidden when at least one file passed the filter
                            // and shown otherwise; the adapter is set either way, possibly with an
                            // empty list.
                            if (fileList.size() > 0) {
                                binding = this.binding;
                                if (binding != null) {
                                    binding.noDataFound.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                binding = this.binding;
                                if (binding != null) {
                                    binding.noDataFound.setVisibility(View.VISIBLE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            DownloadListAdapter adapter = new DownloadListAdapter(5, context1, fileList);
                            binding.recyclerview.setAdapter(adapter);
                            // The videos tab lists the same folder's videos once told the statuses are there.
                            this.viewModel.loading.setValue(Boolean.TRUE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    checkPermission:
                    {
                        // The saved tree URI string lives in the private preferences file
                        // 11permission under a key of the same name; a missing value reads as
                        // empty.
                        String savedUriString = requireContext().getSharedPreferences("11permission", Context.MODE_PRIVATE).getString("11permission", "");
                        if (savedUriString == null) {
                            savedUriString = "";
                        }

                        // With no saved URI the grant loop is skipped and the dialog is shown.
                        if (!Intrinsics.areEqual(savedUriString, "")) {
                            List<UriPermission> persistedUriPermissions = requireContext().getContentResolver().getPersistedUriPermissions();
                            Intrinsics.checkNotNullExpressionValue(persistedUriPermissions, "getPersistedUriPermissions(...)");
                            // The saved URI counts only if the resolver still lists a persisted
                            // grant for exactly that URI string with both read and write access.
                            for (UriPermission uriPermission : persistedUriPermissions) {
                                String uriString = uriPermission.getUri().toString();
                                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");

                                if (!Intrinsics.areEqual(uriString, savedUriString)) {
                                    continue;
                                }

                                if (!uriPermission.isWritePermission() || !uriPermission.isReadPermission()) {
                                    continue;
                                }

                                Uri savedUri = Uri.parse(savedUriString);
                                Intrinsics.checkNotNullExpressionValue(savedUri, "parse(...)");
                                loadStatusesFromTree(savedUri);
                                // Leaving the labeled block skips the dialog; only the first
                                // matching grant is used.
                                break checkPermission;

                            }
                        }
                        // Reached when nothing was saved or no persisted grant matched.
                        showStoragePermissionDialog();
                    }
                }
                // Both version branches end here and return the bound root layout.
                FragmentDownloadedStatusBinding binding = this.binding;
                if (binding != null) {
                    return binding.root;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached only when a required child view is absent from the inflated layout; the error
        // message carries that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
