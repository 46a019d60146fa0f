// Stand-in for a library listener type under the name R8 gave it: the merged ListenerAdapter
// implements it, through one of its other callbacks. Nothing in the build registers one.
package j1;

public interface d_2 {
}
