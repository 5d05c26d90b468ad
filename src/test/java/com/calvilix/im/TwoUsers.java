package com.calvilix.im;

import android.os.Looper;
import com.calvilix.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import g1.SystemApi;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;

/**
 * The chat tests' second user: the peer has an account on the stub and writes, recalls and blocks
 * from his own device, i.e. straight to the stub under his uId. The app under test is user A.
 * (A class may log in several users one after the other: each login moves the IM socket to the new user.)
 */
abstract class TwoUsers extends AppTest {

  /** A new user on the stub with that nickname, made without logging the app in as him. */
  static String register(String phone, String nickName) throws Exception {
    SystemApi api = api(SystemApi.class);
    await(api.sendVerifyCode(phone, "+86"));
    String uid = data(api.login(phone, lastCode(phone), "", "+86")).getUId();
    stub(uid, "/u/update", "nickName", nickName);
    return uid;
  }

  /** A form POST to the stub as user uid (from his own device); the answer's data. */
  static JsonElement stub(String uid, String path, String... form) throws Exception {
    StringBuilder body = new StringBuilder();
    for (int i = 0; i < form.length; i += 2) {
      if (body.length() > 0) body.append('&');
      body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
    }
    HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    c.setRequestProperty("uId", uid);
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getInputStream()) {
      JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      int errno = answer.getAsJsonObject("error").get("errno").getAsInt();
      if (errno != 200) throw new AssertionError(path + ": " + answer);
      return answer.get("data");
    }
  }

  /** The peer sends a text to uid; the server's id of it. */
  static long send(String from, String to, String text) throws Exception {
    JsonObject chat = stub(from, "/im/send", "toUId", to, "type", "1", "content", text).getAsJsonObject();
    return chat.getAsJsonArray("msgList").get(0).getAsJsonObject().get("mId").getAsLong();
  }

  /** The messages the server has for uid's chat with peer, as {type, text or media key}, oldest first. */
  static List<String> messagesOnServer(String uid, String peer) throws Exception {
    List<String> out = new ArrayList<>();
    JsonArray chats = stub(uid, "/im/sync").getAsJsonObject().getAsJsonArray("list");
    for (JsonElement chat : chats) {
      JsonObject c = chat.getAsJsonObject();
      if (!c.getAsJsonObject("user").getAsJsonObject("userBase").get("uId").getAsString().equals(peer)) continue;
      for (JsonElement m : c.getAsJsonArray("msgList")) {
        JsonObject msg = m.getAsJsonObject();
        JsonObject content = msg.getAsJsonObject("content");
        String text = !content.has("mediaData") ? content.get("text").getAsString()
            : content.getAsJsonObject("mediaData").get("key").getAsString();
        out.add(msg.get("type").getAsInt() + " " + text);
      }
    }
    return out;
  }

  /**
   * Lets the app run (a frame's time a turn: layouts, delayed posts; answers from the stub;
   * activities it opens) until the condition holds, or fails after 20 s.
   */
  void idleUntil(String what, BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 20_000;
    while (true) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      screen.idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "\n" + screen.dump());
      Thread.sleep(10);
    }
  }
}
