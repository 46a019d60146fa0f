package welvavex.jssi.drivermanagement.impl;

public class TMMServiceConnector {
}
