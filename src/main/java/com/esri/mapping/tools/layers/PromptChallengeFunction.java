/*
 * Wraps FieldMapsUtils.promptAndProcessChallenge as a one-argument function bound to a receiver,
 * so an event observer can pass each challenge prompt to it.
 */
package com.esri.mapping.tools.layers;

import androidx.fragment.app.Fragment;

import app.challenge.ChallengePromptInfo;
import app.challenge.FieldMapsUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PromptChallengeFunction extends FunctionReferenceImpl implements Function1 {
    public PromptChallengeFunction(Object obj) {
        // The receiver must be a Fragment, because invoke casts it. Any other object fails with
        // ClassCastException on the first call.
        super(1, obj, FieldMapsUtils.class, "promptAndProcessChallenge", "promptAndProcessChallenge(Landroidx/fragment/app/Fragment;Lcom/esri/mapping/tools/auth/ChallengePromptInfo;)V", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        ChallengePromptInfo p0 = (ChallengePromptInfo) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        FieldMapsUtils.promptAndProcessChallenge((Fragment) this.receiver, p0);
        return Unit.INSTANCE;
    }
}
