package welvavex.jssi.android.catalystfacade;

public final class R {
    /**
     * Helper class, not meant to be instantiated (private ctor).
     */
    private R() {
    }

    /**
     * String resources.
     */
    public static final class string {
        public static final int com_welvavex_empower_modulemanager_app_name = 2131886348;

        /**
         * Helper class, not meant to be instantiated (private ctor).
         */
        private string() {
        }
    }
}
