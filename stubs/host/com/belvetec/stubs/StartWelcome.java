/*
 * The start command's host: starts the local server replacements, opens the launcher screen
 * VedicWelcome under Robolectric and prints what it shows. Run it with the README's start command.
 */
package com.belvetec.stubs;

import android.app.Activity;

import com.belvetec.tourindia.VedicWelcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartWelcome {
	@Test
	public void start() {
		Screens.startServers();
		Activity welcome = Screens.open(VedicWelcome.class, null);
		System.out.println("=== VedicWelcome (server " + System.getProperty("tourindia.url") + ")");
		System.out.print(Screens.describe(welcome));
	}
}
