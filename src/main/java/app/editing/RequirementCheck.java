package app.editing;

/** A condition an editor action needs (for example moving on to the next field); isEnabled() says whether it holds now. */
public interface RequirementCheck {
    boolean isEnabled();
}
