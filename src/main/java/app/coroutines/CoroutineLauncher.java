package app.coroutines;

/** The same launcher under the package some callers import. */
public final class CoroutineLauncher extends coroutines.CoroutineLauncher {
    private CoroutineLauncher() {
    }
}
