/*
 * Immutable value that holds an installation's id, registration status, two tokens, two
 * second-based times and an error string. toBuilder copies all seven fields into a SearchBinding
 * so that a changed entry can be built from it. equals and hashCode cover every field and treat
 * null strings as equal to each other. The static block builds an entry with zero times and
 * ATTEMPT_MIGRATION status and then discards it.
 */
package installation.model;

import bindings.SearchBinding;

/**
 * Data class for holding the persisted data about an installation of the Firebase app.
 */
public final class PersistedInstallationEntry {

	
	/**
	 * Hash contribution used in place of a null string field.
	 */
	public static final int ZERO = 0;

	public final String firebaseInstallationId;
	
	public final String authToken;
	public final String refreshToken;
	
	public final long expiresInSecs;
	public final long tokenCreationEpochInSecs;
	
	public final RegistrationStatus registrationStatus;
	public final String fisError;


	static {
		// Builds the initial state entry; the result is not kept.
		SearchBinding initialState = new SearchBinding(14);
		initialState.tokenCreationEpochInSecs = 0L;
		initialState.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
		initialState.expiresInSecs = 0L;
		initialState.build();
	}


	/**
	 * Stores every argument as given without checks; registrationStatus must be non-null, because
	 * equals and hashCode call methods on it directly.
	 */
	public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
		this.firebaseInstallationId = firebaseInstallationId;
		this.registrationStatus = registrationStatus;
		this.authToken = authToken;
		this.refreshToken = refreshToken;
		this.expiresInSecs = expiresInSecs;
		this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
		this.fisError = fisError;
	}


	/**
	 * Copies every field into a fresh SearchBinding, so a caller can change some values and build
	 * a new entry while this one stays unchanged.
	 */
	public final SearchBinding toBuilder() {
		SearchBinding builder = new SearchBinding();
		builder.firebaseInstallationId = firebaseInstallationId;
		builder.registrationStatus = registrationStatus;
		builder.authToken = authToken;
		builder.refreshToken = refreshToken;
		builder.expiresInSecs = expiresInSecs;
		builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
		builder.fisError = fisError;
		return builder;
	}

	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// instanceof also accepts subclasses, but the class is final, so only other entries of
		// this class can match.
		if (o instanceof PersistedInstallationEntry) {
			PersistedInstallationEntry that = (PersistedInstallationEntry) o;
			return (firebaseInstallationId == null ?
						that.firebaseInstallationId == null : firebaseInstallationId.equals(that.firebaseInstallationId)) &&
						registrationStatus.equals(that.registrationStatus) &&
						(authToken == null ? that.authToken == null : authToken.equals(that.authToken)) &&
						(refreshToken == null ? that.refreshToken == null : refreshToken.equals(that.refreshToken)) &&
						expiresInSecs == that.expiresInSecs &&
						tokenCreationEpochInSecs == that.tokenCreationEpochInSecs &&
						(fisError == null ? that.fisError == null : fisError.equals(that.fisError));
		}
		return false;
	}


	@Override
	public int hashCode() {
		// Folds in each field by multiplying the running value by 1000003 and XOR-ing in that
		// field's hash, so field order matters; int overflow simply wraps.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= (firebaseInstallationId == null ? ZERO : firebaseInstallationId.hashCode());
		h$ *= 1000003;
		h$ ^= registrationStatus.hashCode();
		h$ *= 1000003;
		h$ ^= (authToken == null ? ZERO : authToken.hashCode());
		h$ *= 1000003;
		h$ ^= (refreshToken == null ? ZERO : refreshToken.hashCode());
		h$ *= 1000003;
		// Folds the 64-bit value into 32 bits by XOR-ing its high and low halves: for example
		// 1L<<32 gives 0x100000001, which casts to 1.
		h$ ^= (int) ((expiresInSecs >>> 32) ^ expiresInSecs);
		h$ *= 1000003;
		h$ ^= (int) ((tokenCreationEpochInSecs >>> 32) ^ tokenCreationEpochInSecs);
		h$ *= 1000003;
		h$ ^= (fisError == null ? ZERO : fisError.hashCode());
		return h$;
	}

	@Override
	public String toString() {
		return "PersistedInstallationEntry{"
				+ "firebaseInstallationId=" + firebaseInstallationId + ", "
				+ "registrationStatus=" + registrationStatus + ", "
				+ "authToken=" + authToken + ", "
				+ "refreshToken=" + refreshToken + ", "
				+ "expiresInSecs=" + expiresInSecs + ", "
				+ "tokenCreationEpochInSecs=" + tokenCreationEpochInSecs + ", "
				+ "fisError=" + fisError
				+ "}";
	}
}
