package app.editing;

import app.dialog.ButtonType;

import od.q_2;

import yd.l_2;
import zd.j_2;
import zd.k_2;

public final class MapPointTypeHandler extends k_2 implements l_2 {
    public final l_2<PointSelectionMode, q_2> onPointTypeSelected;

    public MapPointTypeHandler(ManualLocationResultHandler onPointTypeSelected) {
        super(1);
        this.onPointTypeSelected = onPointTypeSelected;
    }

    @Override
    public final Object j(Object p1) {
        ButtonType buttonType = (ButtonType) p1;
        j_2.e(buttonType, "type");
        // Positive maps to CenterOnGPS. Every other button maps to DoNotUsePoint, so UsePoint is
        // never produced here.
        PointSelectionMode mode = buttonType == ButtonType.Positive ? PointSelectionMode.CenterOnGPS : PointSelectionMode.DoNotUsePoint;
        this.onPointTypeSelected.j(mode);
        return q_2.a;
    }
}
