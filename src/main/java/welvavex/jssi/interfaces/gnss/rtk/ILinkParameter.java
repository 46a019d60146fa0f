package welvavex.jssi.interfaces.gnss.rtk;

/**
 * The link of an RTK survey.
 */
public interface ILinkParameter {

    LinkParameterType getType();
}
