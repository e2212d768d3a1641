package navigation;

/**
 * The same class as browser.BrowserHelper.
 */
public class BrowserHelper extends browser.BrowserHelper {
}
