/*
 * Single-method callback that receives one string, delivered by PathCallbackTask.
 */
package app.convert;

public interface PathCallback {
    void deliver(String value);
}
