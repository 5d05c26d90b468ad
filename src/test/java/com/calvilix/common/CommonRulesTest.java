/*
 * Checks the persisted account, the local dream database and the IM packet codec. The logged-in
 * account has to survive a reload of KVStore and ImDao until logout. A dream has to be saved
 * atomically with its first progress entry. A packet has to round-trip through the encoder and the
 * client's inbound decoders, while a frame whose last byte was flipped is rejected. Database calls
 * run on the io scheduler and block for their result.
 */
package com.calvilix.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calvilix.AppTest;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.bean.SyncStatus;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.websocket.Packet;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamDao;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.common.db.StreamDatabase;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.common.websocket.WebsocketClient;
import com.calvilix.common.websocket.handler.PacketDecoder;
import com.calvilix.common.websocket.handler.PacketEncoder;
import com.calvilix.lib.db.KVStore;
import com.calvilix.lib.utils.JsonUtils;
import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.nio.charset.StandardCharsets;
import java.util.List;
import kvstorage.ImDao;
import org.junit.Test;

/** The rules the shared jobs rest on: the account kept in the store, the local dream database, the IM packets. */
public class CommonRulesTest extends AppTest {

  @Test
  public void theLoggedInUserOutlivesARestartOfTheStoreUntilLogout() throws Exception {
    ResLogin me = login("13500000001");
    // The user is written in the background, so the test waits for the USER key before reloading
    // the store.
    until("the user stored", () -> ImDao.Companion.getInstance().contains("USER"));
    // Re-running init() makes the reads below go through a freshly started store, as after an app
    // restart.
    KVStore.INSTANCE.init();
    // what AccountManager reads when the app starts again
    assertEquals(me.getUId(), KVStore.INSTANCE.getString("UID", null));
    User kept = JsonUtils.INSTANCE.fromJson(ImDao.Companion.getInstance().get("USER"), User.class);
    assertEquals(me.getUser().getUserBase().getInviteCode(), kept.getUserBase().getInviteCode());

    // Logout must clear both the UID and the USER entry; the wait again covers the removal
    // finishing in the background.
    AccountManager.INSTANCE.logout();
    assertFalse(AccountManager.INSTANCE.isLoggedIn());
    until("the user removed", () -> !ImDao.Companion.getInstance().contains("USER"));
    KVStore.INSTANCE.init();
    assertNull(KVStore.INSTANCE.getString("UID", null));
    assertFalse(ImDao.Companion.getInstance().contains("USER"));
  }

  @Test
  public void aDreamIsSavedWithItsEntryInOneTransaction() {
    StreamDatabase db = StreamDatabase.Companion.getDatabase();
    DreamDao dao = db.getDao();
    Dream main = new Dream();
    main.setUId("u1");
    main.setTitle("去看极光");
    main.setProgress(20);
    main.setMain(true);
    Dream other = new Dream();
    other.setUId("u1");
    other.setTitle("学会游泳");
    // recordDreamProgress saves the dream together with an entry carrying its progress, so main's
    // progress of 20 shows up as its one marker.
    db.recordDreamProgress(main).subscribeOn(Schedulers.io()).blockingAwait();
    db.recordDreamProgress(other).subscribeOn(Schedulers.io()).blockingAwait();

    // Only the dream flagged main comes back, although both dreams share the uid u1.
    List<Dream> mains = dao.getMain("u1").subscribeOn(Schedulers.io()).blockingGet();
    assertEquals(1, mains.size());
    assertEquals("去看极光", mains.get(0).getTitle());
    List<DreamMarker> entries = dao.getMarkersByDreamLocalId(main.getLocalId()).subscribeOn(Schedulers.io()).blockingGet();
    assertEquals(1, entries.size());
    assertEquals(20, entries.get(0).getProgress());

    // an entry that belongs to no saved dream fails, and its dream is not kept either
    Dream third = new Dream();
    third.setUId("u1");
    DreamMarker stray = new DreamMarker();
    stray.setDreamLocalId("no such dream");
    // The marker names a local id with no dream behind it, so the save throws; the null read below
    // shows the dream insert was rolled back with it.
    assertThrows(RuntimeException.class, () -> Completable.fromAction(() -> dao.saveDreamWithMarker(third, stray))
        .subscribeOn(Schedulers.io()).blockingAwait());
    assertNull(dao.getDreamByLocalId(third.getLocalId()).subscribeOn(Schedulers.io()).blockingGet());
  }

  @Test
  public void aPacketIsReadBackAsSentAndOneWithABadSignatureIsDropped() {
    // The JSON bytes of the SyncStatus are both the payload sent and the bytes expected back after
    // decoding.
    byte[] payload = JsonUtils.INSTANCE.toJson(new SyncStatus(0, false, 1L, 3)).getBytes(StandardCharsets.UTF_8);
    EmbeddedChannel out = new EmbeddedChannel(new PacketEncoder());
    out.writeOutbound(new Packet(Packet.PROTOCOL_JSON, (short) 0, Packet.CMD_SYNC_STATUS, payload));
    BinaryWebSocketFrame frame = out.readOutbound();
    ByteBuf tampered = frame.content().copy();
    // Flips the lowest bit of the final byte in a copy, leaving the original frame intact for the
    // valid round trip afterwards.
    tampered.setByte(tampered.writerIndex() - 1, tampered.getByte(tampered.writerIndex() - 1) ^ 1);

    // the client's inbound pipeline, from websocket frames on
    EmbeddedChannel in = new EmbeddedChannel(
        new WebsocketClient.ClientChannelInitializer.WebSocketFrameDecoder(WebsocketClient.Companion.getInstance()),
        new PacketDecoder());
    // The tampered frame raises a DecoderException, and nothing reaches the end of the pipeline.
    assertThrows(DecoderException.class, () -> in.writeInbound(new BinaryWebSocketFrame(tampered)));
    assertNull(in.readInbound());

    // writeInbound returns true only when something reached the inbound end of the pipeline, here
    // the decoded Packet.
    assertTrue(in.writeInbound(frame));
    Packet packet = in.readInbound();
    assertEquals(Packet.CMD_SYNC_STATUS, packet.getCmd());
    assertEquals(Packet.PROTOCOL_JSON, packet.getHead());
    assertArrayEquals(payload, packet.getBytes());
  }
}
