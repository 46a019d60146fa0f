/*
 * Keeps one User and a list of recent URIs as JSON strings in a private SharedPreferences file,
 * under "user.key" and "recents.key". Reads never throw: a missing or undecodable entry yields
 * null for the user and an empty list for the recents. Writes go through apply, so they are queued
 * asynchronously rather than committed before the method returns.
 */
package app.session2;

import kotlinx.serialization.SerializersKt;

import android.content.Context;
import android.content.SharedPreferences;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import logging.Logger;

import kotlinx.serialization.json.JsonKt;

public final class PersistedUserStore implements UserStore {
	public final Context context;
	public final SharedPreferences preferences;

	public PersistedUserStore(Context context) {
		super();
		this.context = context;
		// MODE_PRIVATE restricts the file to this app's own uid.
		this.preferences = context.getSharedPreferences("com.esri.persistedUser", Context.MODE_PRIVATE);
	}

	@Override
	public final void saveRecentUris(final ArrayList arrayList) {
		final SharedPreferences.Editor edit = this.preferences.edit();
		try {
			final Json json = Json.Default;
			// The list is encoded with an explicit List<String> serializer; if encoding throws,
			// apply is skipped and the previously stored recents remain.
			edit.putString("recents.key", json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), arrayList));
			edit.apply();
		}
		catch(Throwable e) {
			// the recents list is simply not written when it cannot be serialized
		}
	}

	@Override
	public final User loadUser() {
		User user = null;
		try {
			final String string = this.preferences.getString("user.key", (String)null);
			if(string == null) {
				return null;
			}

			// Starts from the default Json and drops unknown keys, so stored data that carries
			// extra fields still loads.
			final Json json = JsonKt.Json(Json.Default, JsonConfig.INSTANCE);
			final JsonElement jsonElement = json.decodeFromString(JsonElementSerializer.INSTANCE, string);
			final User loadedUser = (User)json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(User.class)), jsonElement);
			(loadedUser.portal = new Portal(loadedUser.portalUrl, loadedUser.loginRequired)).addLoadStatusChangedListener(new LoadStatusListener(loadedUser, 0));
			loadedUser.migrateSettings(this.context);
			Logger.log("Successfully loaded last user", Logger.LogCategory.Authentication);
			user = loadedUser;
		}
		catch(Throwable e) {
			// Any failure, from bad JSON to migrateSettings throwing, is logged and results in a
			// null return.
			Logger.logError("Failed to load last User: " + e, Logger.LogCategory.Authentication);
		}

		return user;
	}

	@Override
	public final void saveUser(final User user) {
		final SharedPreferences preferences = this.preferences;
		final SharedPreferences.Editor edit = preferences.edit();
		try {
			final Json json = Json.Default;
			edit.putString("user.key", json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(User.class)), user));
		}
		catch(Throwable e) {
			// the user is simply not written when it cannot be serialized
		}

		// apply runs even when encoding failed; the editor then holds no change, so the previously
		// stored user is left as it was.
		edit.apply();
	}

	@Override
	public final List<String> loadRecentUris() {
		final String string = this.preferences.getString("recents.key", (String)null);
		List uris = EmptyList.INSTANCE;
		if(string == null) {
			return uris;
		}

		try {
			final Json json = Json.Default;
			final KTypeProjection stringProjection = KTypeProjection.Companion.invariant(Reflection.typeOf(String.class));
			final KClass listClass = Reflection.getOrCreateKotlinClass(List.class);
			final List singletonList = Collections.singletonList(stringProjection);
			// Decoded as a nullable list, so a stored JSON null also falls back to the empty list.
			final List list = (List)json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.nullableTypeOf(List.class, stringProjection)), string);
			if(list != null) {
				uris = list;
			}
		}
		catch(Throwable e) {
			// an unreadable recents list counts as empty
		}

		return uris;
	}

	@Override
	public final void clearUser() {
		final SharedPreferences preferences = this.preferences;
		final SharedPreferences.Editor edit = preferences.edit();
		// Only the user entry is removed; the recent URIs survive.
		edit.remove("user.key");
		edit.apply();
	}
}
