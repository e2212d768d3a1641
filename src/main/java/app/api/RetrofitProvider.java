package app.api;

/**
 * Same provider as app.onboarding.api.RetrofitProvider under the spelling its caller uses.
 */
public abstract class RetrofitProvider extends app.onboarding.api.RetrofitProvider {
}
