/*
 * Immutable value holding a guest's username and full name, with uniqueUserId fixed to "Guest" for
 * every instance, so equality and hashing in practice depend on the other two fields.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;

public final class AnonymousUserInfo {
	public final String username;
	public final String fullName;
	public final String uniqueUserId;

	public AnonymousUserInfo(String username, String fullName) {
		this.username = username;
		this.fullName = fullName;
		this.uniqueUserId = "Guest";
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AnonymousUserInfo)) {
			return false;
		}
		AnonymousUserInfo anonymousUserInfo = (AnonymousUserInfo) obj;
		if (!Intrinsics.areEqual(this.username, anonymousUserInfo.username)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.fullName, anonymousUserInfo.fullName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.uniqueUserId, anonymousUserInfo.uniqueUserId)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Combines the fields as ((username*31)+fullName)*31+uniqueUserId; unlike equals, it calls
		// hashCode on each field directly, so username and fullName must be non-null.
		return this.uniqueUserId.hashCode() + (this.username.hashCode() * 31 + this.fullName.hashCode()) * 31;
	}

	@Override
	public final String toString() {
		return new StringBuilder("AnonymousUserInfo(username=").append(this.username).append(", fullName=").append(this.fullName).append(", uniqueUserID=").append(this.uniqueUserId).append(")").toString();
	}
}
