/*
 * Launches SplashActivity through AppTest's helper, then checks that its version label reads 1.0
 * and that the next activity it records starting is LoginActivity.
 */
package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lorvelor.activity.LoginActivity;
import com.lorvelor.activity.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void splashWithNoStoredLoginShowsVersionAndOpensLogin() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals("1.0", text(splash, R.id.tv_splash_vcode));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
