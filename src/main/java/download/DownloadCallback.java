// Stands for kotlin.jvm.internal.Ref.ObjectRef (final, so not extended): a cell a callback shares.
package download;

public final class DownloadCallback extends callback.DownloadCallback {
}
