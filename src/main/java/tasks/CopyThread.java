// Hands on to java.lang.Thread (kotlin.concurrent.thread { }).
package tasks;

import kotlin.jvm.functions.Function0;

public final class CopyThread extends Thread {

    public CopyThread(Function0<?> block) {
        super(block::invoke);
    }
}
