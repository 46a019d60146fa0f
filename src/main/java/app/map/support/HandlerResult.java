package app.map.support;

/**
 * The three outcomes a handler reports: continue, cancel, or unable to handle.
 */
public enum HandlerResult {
    CONTINUE,
    CANCEL,
    UNABLE_TO_HANDLE
}
