package viewmodel;

/**
 * Same view model as app.viewmodel.StatusViewModel under the spelling the status fragments ask
 * the ViewModelProvider for.
 */
public final class StatusViewModel extends app.viewmodel.StatusViewModel {
}
