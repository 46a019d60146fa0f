package welvavex.jssi.interfaces.totalstation.servo;

/**
 * 
 * Base for turn to parameter.
 *
 */
public interface ITurnToParameter
{
}
