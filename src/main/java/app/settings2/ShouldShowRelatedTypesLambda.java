/*
 * Resolves the related-types flag: a non-null settings.isLargeScreen wins; otherwise the Boolean
 * passed in is returned unchanged, so with isLargeScreen null an input of false stays false.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShouldShowRelatedTypesLambda extends Lambda implements Function1 {
    public final AppSettings2 settings;

    public ShouldShowRelatedTypesLambda(AppSettings2 appSettings2) {
        super(1);
        this.settings = appSettings2;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Boolean bool = this.settings.isLargeScreen;
        return Boolean.valueOf(bool != null ? bool.booleanValue() : booleanValue);
    }
}
