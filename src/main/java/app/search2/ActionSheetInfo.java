/*
 * Pairs a sheet title with its ordered actions, so that two instances compare equal when both
 * fields match.
 */
package app.search2;

import java.util.ArrayList;
import java.util.List;

/**
 * Title and actions of an action sheet.
 * @property title Title of the action sheet
 * @property actions Ordered list of actions
 */
public final class ActionSheetInfo {

    public final String title;

    public final List<ActionSheetItem> actions;

    public ActionSheetInfo(String title, ArrayList actions) {
        this.title = title;
        this.actions = actions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSheetInfo)) {
            return false;
        }
        ActionSheetInfo actionSheetInfo = (ActionSheetInfo) obj;
        String str = actionSheetInfo.title;
        // List equality compares elements in order, so the same actions in another order are not
        // equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, str) && kotlin.jvm.internal.Intrinsics.areEqual(this.actions, actionSheetInfo.actions);
    }

    public final int hashCode() {
        // The hash is 31 times the title hash plus the actions hash. For example, a title hash of
        // 2 and an actions hash of 5 give 67, so equal instances always get equal hashes.
        return this.actions.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "ActionSheetInfo(title=" + this.title + ", actions=" + this.actions + ")";
    }
}
