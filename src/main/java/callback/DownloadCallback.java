// Stands for kotlin.jvm.internal.Ref.ObjectRef (final, so not extended): a cell a callback shares.
package callback;

public class DownloadCallback {

    public Object player;
}
