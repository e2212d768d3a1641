package app.ad;

/**
 * The same class as ads.AdManager.
 */
public class AdManager extends ads.AdManager {
}
