// Stands for kotlin.jvm.internal.Ref.LongRef (final, so not extended): a shared counter.
package refs;

public class DownloadProgress {

    public long downloaded;
}
