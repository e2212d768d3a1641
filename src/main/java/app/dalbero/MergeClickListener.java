/*
 * Click handler for the merge dialog. It first copies every file in SelectedFiles into the
 * activity's external files folder, then checks the name typed in nameInput and builds the output
 * path in the merged folder under Download. If no file with that name exists, it shows a
 * non-cancelable progress dialog and launches MergeVideosTask on the IO dispatcher with the copy
 * paths, output path, fragment and dialog. The copies are made before the name is checked, so they
 * exist even when the name is rejected.
 */
package app.dalbero;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.convert.MediaUtilsKt;

import com.pelnevik.video.downloader.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.ByteStreamsKt;

import app.events.EventCallBacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.selection.SelectedFiles;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;
import kotlin.io.FileAlreadyExistsException;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

public final class MergeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideosToMergeFragment fragment;
    public final EditText nameInput;

    public MergeClickListener(VideosToMergeFragment fragment, EditText nameInput, Dialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Copy paths keep the selection's index order, so files reach the merge in the order they
        // sit in SelectedFiles.
        int size = SelectedFiles.files.size();
        ArrayList copies = new ArrayList();
        try {
            // every selected file is copied into the app's external files folder, named by its index
            for (int i = 0; i < size; i++) {
                Object obj = SelectedFiles.files.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                File source = (File) obj;
                // Copies are named 0, 1, 2 and so on; a file left from an earlier merge with the
                // same index is deleted first and replaced.
                File copy = new File(this.fragment.requireActivity().getExternalFilesDir(null), String.valueOf(i));
                if (!source.exists()) {
                    throw new NoSuchFileException(source, null, "The source file doesn't exist.");
                }
                if (copy.exists() && !copy.delete()) {
                    throw new FileAlreadyExistsException(source, copy, "Tried to overwrite the destination, but failed to delete it.");
                }
                // A selected directory becomes an empty directory with that index instead of a
                // byte copy, and its path is still added.
                if (!source.isDirectory()) {
                    File parentFile = copy.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    try (FileInputStream input = new FileInputStream(source); FileOutputStream output = new FileOutputStream(copy)) {
                        ByteStreamsKt.copyTo(input, output, 8192);
                    }
                } else if (!copy.mkdirs()) {
                    throw new FileSystemException(source, copy, "Failed to create target directory.");
                }
                copies.add(copy.getPath());
            }
        } catch (Throwable e) {
            // Any failure, checked IO exceptions included, propagates out of onClick as it is;
            // copies made before it stay on disk.
            throw rethrow(e);
        }
        Editable text = this.nameInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // An empty or whitespace-only name falls through to the toast at the end and leaves the
        // dialog open.
        if (StringsKt.trim(text).length() > 0) {
            String input = this.nameInput.getText().toString();
            // Surrounding whitespace is trimmed and inner spaces become underscores, so " my clip
            // " turns into "my_clip"; any character other than letters, digits and underscore,
            // such as the dash in "clip-1", rejects the name.
            String name = StringsKt.replace(StringsKt.trim(input).toString(), " ", "_", false);
            if (new Regex("[^a-zA-Z0-9_]").containsMatchIn(name)) {
                Context context = this.fragment.requireContext();
                MediaUtilsKt.showToast(context, "Remove special characters from name first");
            } else {

                // Creates the merged folder, named after the package, when it is absent.
                File parentFile = new File("/storage/emulated/0/Download/" + this.fragment.requireContext().getPackageName() + "/" + this.fragment.requireContext().getPackageName() + "_Merged/");
                if (!parentFile.exists()) {
                    File file = new File("/storage/emulated/0/Download/" + this.fragment.requireContext().getPackageName() + "/" + this.fragment.requireContext().getPackageName() + "_Merged/");
                    file.mkdirs();
                }
                StringBuilder sb = new StringBuilder("/storage/emulated/0/Download/" + this.fragment.requireContext().getPackageName() + "/" + this.fragment.requireContext().getPackageName() + "_Merged/");
                sb.append(name);
                sb.append(".mp4");
                String outputPath = sb.toString();
                // An existing file with the chosen name is never overwritten; the user gets a
                // toast instead.
                if (!new File(outputPath).exists()) {
                    ProgressDialog progressDialog = new ProgressDialog(this.fragment.requireContext());
                    progressDialog.setTitle(this.fragment.getString(R.string.merging));
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(this.fragment.getString(R.string.wait_to_merge));
                    progressDialog.show();
                    // Logged when a merge starts; MergeCompleteHandler logs a separate success
                    // event.
                    EventCallBacks.logEvent("MergedMediaTotal");
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MergeVideosTask(copies, outputPath, this.fragment, progressDialog, null));
                } else {
                    Context context = this.fragment.requireContext();
                    String message = this.fragment.getString(R.string.nameAlreadyExist);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    MediaUtilsKt.showToast(context, message);
                }
            }
            // The dialog closes after a rejected name, an existing file or a started merge alike.
            this.dialog.dismiss();
            return;
        }
        Context context = this.fragment.requireContext();
        String message = this.fragment.getString(R.string.file_name_cant_empty);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        MediaUtilsKt.showToast(context, message);
    }

    // rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable is thrown
        // without wrapping; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
