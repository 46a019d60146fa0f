/*
 * Storage contract for a single saved User and a list of recent URI strings.
 */
package app.session2;

import com.esri.account.User;

import java.util.ArrayList;
import java.util.List;

public interface UserStore {
	void clearUser();

	List<String> loadRecentUris();

	User loadUser();

	void saveRecentUris(final ArrayList recentUris);

	void saveUser(final User user);
}
