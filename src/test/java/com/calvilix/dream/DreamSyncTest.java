/*
 * Drives the app through launch, login and reopening against the stub server, and counts the dream
 * requests it sends. Each test starts with a fresh list of request paths. Clearing that list
 * partway limits later counts to what a reopen sends. The first test makes a dream while logged
 * out, logs in, and checks that the dream and its entry go up once, keep the server's ids, and are
 * not re-sent later. The second test posts a dream straight to the server and checks that
 * reopening fetches only that dream.
 */
package com.calvilix.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvilix.MainTabActivity;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.common.modules.SysInfo;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.common.ModuleCommon;
import com.calvilix.lib.db.KVStore;
import com.calvilix.dream.activity.DreamStarActivity;
import g1.DreamApi;
import g1.UserApi;
import java.util.HashMap;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** ModuleDream.postAll and checkAll against the server, as the app's start, login and screens run them. */
public class DreamSyncTest extends DreamAppTest {
  /** The paths of the app's requests, in order. */
  private List<String> requests;

  @Before
  public void record() {
    // Runs before every test, so counts never carry over from an earlier test.
    requests = recordRequests();
  }

  private long sent(String path) {
    // Counts matching paths in the recorded list with the parent class's helper, so the number
    // grows as the app sends more.
    return count(requests, path);
  }

  @Test
  public void postAllSendsADreamMadeLoggedOutAndItsEntryOnceAndKeepsTheServersIds() throws Exception {
    AccountManager.INSTANCE.logout();
    KVStore.INSTANCE.putBoolean(ModuleCommon.SHOW_FIRST_OPEN, true);
    launch();
    addDream("养一只猫", false);
    idleUntil(MainTabActivity.class);
    assertEquals("", dream("", "养一只猫").getUId());
    assertEquals("nothing goes out logged out", 0, sent("/dream/add"));

    // Logging in is what starts the upload; until then the count of dream adds stayed at zero.
    String uid = login("13800000031").getUId();
    until("the dream and its entry synced", () -> {
      Dream d = dream(uid, "养一只猫");
      // The wait ends once both the dream and its first entry hold sync status 2, the state the
      // wait's message calls synced.
      return d != null && d.getSyncStatus() == 2 && markers(d).get(0).getSyncStatus() == 2;
    });
    // Lets remaining sync work finish so the counts below are final and not taken mid-upload.
    awaitSync();
    Dream synced = dream(uid, "养一只猫");
    DreamMarker entry = markers(synced).get(0);
    assertEquals(1, sent("/dream/add"));
    assertEquals(1, sent("/dream/marker/add"));
    assertTrue(synced.getDreamId() > 0);
    assertEquals(synced.getDreamId(), entry.getDreamId());
    // Reading the entry back from the server by its kept id proves the local id is one the server
    // knows.
    assertEquals(entry.getDreamMarkerId(), data(api(DreamApi.class).getMarker(entry.getDreamMarkerId())).getDreamMarkerId());
    // Exactly one dream on the server's list for this user, so logging in made no duplicate.
    assertEquals(1, data(api(UserApi.class).listDreams(uid, new HashMap<>())).getList().size());

    // The first reopen only waits until the server's resume data lists the dream; the second
    // reopen, with the list cleared, shows whether sync sends it again.
    reopen();
    until("the server listing the dream", () -> SysInfo.INSTANCE.getSysResume().getDreamMap().containsKey(synced.getDreamId()));
    awaitSync();
    requests.clear();
    reopen();
    assertTrue(screen.activity instanceof MainTabActivity);
    awaitSync();
    assertEquals("a synced dream the server lists is not sent again", 0, sent("/dream/add"));
    assertEquals(0, sent("/dream/marker/add"));
  }

  @Test
  public void checkAllFetchesTheDreamsTheServerHasAndTheDatabaseLacks() throws Exception {
    String uid = login("13800000032").getUId();
    launch();
    addDream("学做饭", false);
    idleUntil(MainTabActivity.class);
    until("the dream synced", () -> dream(uid, "学做饭").getDreamId() > 0);
    Dream fromElsewhere = postDream("学游泳", "运动");
    DreamMarker itsEntry = data(api(DreamApi.class).addMarker("m-" + fromElsewhere.getLocalId(), -1, "", "下水了",
        10, 20, System.currentTimeMillis(), fromElsewhere.getLocalId(), fromElsewhere.getDreamId(), 0));
    awaitSync();
    requests.clear();

    reopen();
    until("the dream from the server in the database", () -> dream(uid, "学游泳") != null
        && !markers(dream(uid, "学游泳")).isEmpty());
    awaitSync();
    Dream fetched = dream(uid, "学游泳");
    assertEquals(fromElsewhere.getDreamId(), fetched.getDreamId());
    assertEquals(2, fetched.getSyncStatus());
    assertEquals(itsEntry.getDreamMarkerId(), markers(fetched).get(0).getDreamMarkerId());
    assertEquals("下水了", markers(fetched).get(0).getContent());
    assertEquals("only the missing dream is fetched", 1, sent("/dream/get"));

    tapDream("学游泳");
    assertTrue(screen.activity instanceof DreamStarActivity);
    screen.text("下水了");
  }
}
