/*
 * Drives the first launch through the privacy prompt. Refusing closes the main activity and leaves
 * the first-open flag unset. Agreeing stores the flag and moves on to the main tabs. A later
 * launch goes straight to the tabs.
 */
package com.calvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvilix.common.ModuleCommon;
import com.calvilix.lib.AppContext;
import com.calvilix.lib.db.KVStore;
import org.junit.Test;

public class StartTest extends AppTest {

  @Test
  public void firstOpenAsksForThePrivacyTermsAndOnlyAgreeingGoesOn() throws Exception {
    assertTrue(app() instanceof App);
    assertEquals(app(), AppContext.app);
    launch();
    assertTrue(screen.activity instanceof MainActivity);
    assertTrue(screen.dump(), screen.dump().contains(app().getString(R.string.privacy_guide)));

    screen.click("btn_disagree");
    // Refusing must not record consent, so the same prompt comes back on the next launch below.
    assertTrue(screen.activity.isFinishing());
    assertFalse(KVStore.INSTANCE.getBoolean(ModuleCommon.SHOW_FIRST_OPEN, false));

    launch();
    screen.click("btn_agree");
    assertTrue(KVStore.INSTANCE.getBoolean(ModuleCommon.SHOW_FIRST_OPEN, false));
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof MainTabActivity);

    launch();
    assertTrue("no second question once agreed", screen.activity instanceof MainTabActivity);
  }
}
