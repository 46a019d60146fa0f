/*
 * Radio protocols that a receiver radio configuration can be created for.
 */
package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

public enum RadioProtocolType {
    RP_Satel,
    RP_TT450S_HW,
    RP_Transparent,
    RP_TransparentFST,
    RP_TrimMark2,
    RP_TrimMark3,
    RP_TrimTalk450S
}
