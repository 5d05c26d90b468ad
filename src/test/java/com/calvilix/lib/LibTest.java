/*
 * Checks three library pieces inside the running app. The key-value store must keep a string and a
 * Gson-serialised object across a re-initialisation of ImDao. The network layer must turn an
 * unreachable server into an error envelope instead of throwing. The voice recorder and the audio
 * player must step through their states under Robolectric's shadow clock. The network test stops
 * AppTest's shared server and restarts it on 18080 in a finally block, so later tests still reach
 * one.
 */
package com.calvilix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import com.calvilix.AppTest;
import com.calvilix.common.bean.SyncStatus;
import com.calvilix.lib.db.KVStore;
import com.calvilix.lib.network.bean.CommonResult;
import com.calvilix.media.voice.AudioPlayer;
import com.calvilix.media.voice.RecordEvent;
import com.calvilix.media.voice.RecordEventState;
import com.calvilix.media.voice.VoiceRecorder;
import g1.SystemApi;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kvstorage.ImDao;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import stub.server.StubServer;

public class LibTest extends AppTest {

  @Test
  public void storedValuesAndObjectsSurviveARestartOfTheStore() throws Exception {
    KVStore.INSTANCE.putString("name", "星愿");
    KVStore.INSTANCE.putObject("status", new SyncStatus(0, false, 42L, 3));
    // The write may land after putObject returns, so the test waits until ImDao holds it before
    // reopening the store.
    until("the object written", () -> ImDao.Companion.getInstance().contains("status"));

    ImDao.Companion.init(app(), "KV_STORE");
    assertEquals("星愿", KVStore.INSTANCE.getString("name", null));
    // The ternary gives -1 unless exactly one key starts with "sta", so a stray key fails too.
    // Otherwise it decodes the stored JSON and reads newCommentedNum, which is 3 here.
    assertEquals(3, ImDao.Companion.getInstance().getByPrefix("sta").size() == 1
        ? new com.google.gson.Gson().fromJson(ImDao.Companion.getInstance().get("status"), SyncStatus.class).getNewCommentedNum() : -1);

    KVStore.INSTANCE.putObject("status", null);
    until("the object deleted", () -> !ImDao.Companion.getInstance().contains("status"));
    ImDao.Companion.init(app(), "KV_STORE");
    assertNull(ImDao.Companion.getInstance().get("status"));
  }

  @Test
  public void aNetworkFailureArrivesAsAnEnvelopeWithErrnoMinusOne() throws Exception {
    SystemApi api = api(SystemApi.class);
    assertEquals(200, await(api.resumeSystem()).getError().getErrno());
    server.stop();
    try {
      // With the server stopped, await still returns an envelope: hasError is set and errno is -1.
      CommonResult<?> result = await(api.resumeSystem());
      assertTrue(result.getHasError());
      assertEquals(-1, result.getError().getErrno());
    } finally {
      // The restart sits in finally so that a failed assertion above still leaves a server for
      // later tests.
      server = StubServer.start(18080);
    }
  }

  @Test
  public void aVoiceIsRecordedAndPlayedBack() throws Exception {
    List<RecordEvent> events = Collections.synchronizedList(new ArrayList<>());
    VoiceRecorder recorder = new VoiceRecorder();
    recorder.setListener(e -> { events.add(e); return kotlin.Unit.INSTANCE; });
    File file = new File(app().getCacheDir(), "voice.aac");
    assertTrue(recorder.startRecording(file, 14800));
    assertEquals(RecordEventState.RECORDING, events.get(0).getStatus());
    // No real time passes, so advancing the shadow clock by 1500 ms is what lets the reported
    // duration reach 1500.
    ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
    recorder.stopRecording();
    RecordEvent last = events.get(events.size() - 1);
    assertEquals(RecordEventState.RECORDED, last.getStatus());
    assertTrue(last.toString(), last.getDuration() >= 1500);

    AudioPlayer player = AudioPlayer.Companion.getInstance();
    String path = recorder.getOutputPath();
    player.playUrl(path, false);
    int id = AudioPlayer.Companion.computeId(Collections.singletonList(path));
    assertTrue(player.isCurrent(id));
    player.play(id);
    assertTrue(player.getPlayer().getPlayWhenReady());
    player.pause(id);
    assertTrue(player.isPaused(id));
  }
}
