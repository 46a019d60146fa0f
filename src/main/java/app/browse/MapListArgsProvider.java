/*
 * Supplies a MapListFragment's arguments Bundle when invoked, failing rather than ever returning
 * null.
 */
package app.browse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class MapListArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapListArgsProvider(MapListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The arguments are read at invoke time, so they may be set after this object is made; if
        // they are still null, the IllegalStateException names the fragment.
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            Fragment owner = this.fragment;
            throw new IllegalStateException("Fragment " + owner + " has null arguments");
        } else {
            return arguments;
        }
    }
}
