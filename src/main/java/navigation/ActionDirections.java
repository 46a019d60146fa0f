package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** Directions made of a navigation action id alone, with no arguments. */
public final class ActionDirections implements NavDirections {
    private final int actionId;

    public ActionDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
