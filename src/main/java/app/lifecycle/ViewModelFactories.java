package app.lifecycle;

/** The same look-up as app.viewmodel.ViewModelFactoryHelper, under another name. */
public final class ViewModelFactories extends app.viewmodel.ViewModelFactoryHelper {
}
