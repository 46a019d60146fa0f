package app.lifecycle;

/** The same look-up as app.viewmodel.ViewModelFactoryHelper, under the package other screens name. */
public final class ViewModelFactoryHelper extends app.viewmodel.ViewModelFactoryHelper {
}
