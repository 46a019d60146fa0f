package welvavex.jssi.interfaces.totalstation.search;

/**
 * The search view values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum SearchView {
}
