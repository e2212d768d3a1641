package md;

/**
 * The same class as ads.AdManager.
 */
public class AdManager extends ads.AdManager {
}
