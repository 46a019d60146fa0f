/*
 * These tests cover how SignInManager.handleChallenge turns the registered handlers into one
 * challenge response. Handlers are asked in the order they were added, and a handler answering
 * Ignored passes the challenge on to the next. When every handler ignores it, the response comes
 * from the challenge handler if one is set, and otherwise it is CANCEL. SignInManager is a shared
 * INSTANCE, so clear() empties both after each test.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.UserCredential;

import org.junit.After;
import org.junit.Test;

import signin.ChallengeResult;

public class SignInManagerTest {
    /**
     * A user-credential challenge with its other arguments null or zero; the stub handlers never
     * read it.
     */
    private final AuthenticationChallenge challenge = new AuthenticationChallenge(
            AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, null, null, null, 0);

    @After
    public void clear() {
        SignInManager.handlers.clear();
        SignInManager.INSTANCE.setChallengeHandler(null);
    }

    @Test
    public void firstHandlerThatAnswersWinsAndIgnoredPassesOn() {
        UserCredential credential = new UserCredential("u", "p");
        SignInManager.INSTANCE.addHandler(c -> ChallengeResult.Ignored.INSTANCE, false);
        // The Credential result is turned into CONTINUE_WITH_CREDENTIAL carrying the very same
        // credential object. The Cancelled handler after it is never reached, or the action would
        // be CANCEL.
        SignInManager.INSTANCE.addHandler(c -> new ChallengeResult.Credential(credential), false);
        SignInManager.INSTANCE.addHandler(c -> ChallengeResult.Cancelled.INSTANCE, false);

        AuthenticationChallengeResponse response = SignInManager.INSTANCE.handleChallenge(challenge);

        assertEquals(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, response.getAction());
        assertSame(credential, response.getParameter());
    }

    @Test
    public void unansweredChallengeGoesToTheDefaultHandlerOrIsCancelled() {
        // The only handler ignores the challenge, and no challenge handler is set, so the result
        // is CANCEL.
        SignInManager.INSTANCE.addHandler(c -> ChallengeResult.Ignored.INSTANCE, true);
        assertEquals(AuthenticationChallengeResponse.Action.CANCEL,
                SignInManager.INSTANCE.handleChallenge(challenge).getAction());

        AuthenticationChallengeResponse fallback = new AuthenticationChallengeResponse(
                AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, new UserCredential("a", "b"));
        // Once set, the challenge handler's response is returned as the same instance.
        SignInManager.INSTANCE.setChallengeHandler(c -> fallback);
        assertSame(fallback, SignInManager.INSTANCE.handleChallenge(challenge));
    }
}
