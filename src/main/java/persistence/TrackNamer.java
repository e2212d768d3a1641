package persistence;

/**
 * Same lambda as app.predicates.PredicateLambda under the spelling the playlist updater uses.
 */
public final class TrackNamer extends app.predicates.PredicateLambda {
    public TrackNamer(String path) {
        super(path);
    }
}
