// Stands for kotlin.jvm.internal.Ref.ObjectRef (final, so not extended): a cell a callback shares.
package app.ref;

public class DownloadCallback {

    public Object url;
}
