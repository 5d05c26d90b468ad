/*
 * Tests the sky tab's lists of other users' dreams: paging of the latest list, likes, reports, and
 * the city and birthday prompts. Each test first logs in as one phone to make dreams on the
 * server, then logs in as another to open the app and act on those rows. Server state is read back
 * through the API, and requests, filled by an interceptor before each test, counts the app's own
 * calls by path. dreamRow scrolls the shown list until a title is bound, because rows exist only
 * once scrolled into view.
 */
package com.calvilix.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.db.Dream;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.common.router.DreamRouter;
import com.calvilix.dream.activity.DreamSearchActivity;
import com.calvilix.lib.network.bean.Page;
import g1.DreamApi;
import g1.UserApi;
import java.util.HashMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dream lists of others' dreams: paging, like and unlike, report, the profile prompt. */
public class DreamListTest extends DreamAppTest {
  /**
   * Paths of the app's requests, recorded anew before each test.
   */
  private List<String> requests;

  @Before
  public void record() {
    requests = recordRequests();
  }

  /** The dream list of the page shown. */
  private RecyclerView list() {
    // The RecyclerView inside whichever dream list shownList finds on screen.
    return shownList().getView().findViewById(R.id.recycler_view);
  }

  /** Scrolls the list to the dream with that title and returns its row. */
  private View dreamRow(String title) throws Exception {
    // Scrolls one position at a time and stops once the title is shown or the adapter's items run
    // out; row() then needs the row bound.
    for (int i = 0; i < list().getAdapter().getItemCount() && !shows(title); i++) {
      list().scrollToPosition(i);
      screen.idle();
    }
    return row(title);
  }

  private String likes(View row) {
    // The like button is a group whose second child holds the like count as text.
    return ((TextView) ((ViewGroup) row.findViewById(R.id.btn_like)).getChildAt(1)).getText().toString();
  }

  /** The dream as the server shows it to the current user, or null when it shows none. */
  private DreamBo onServer(long dreamId) throws InterruptedException {
    // Asks with no parameters, so only the dreams the server returns by default are searched.
    Page<DreamBo> page = data(api(DreamApi.class).listLatestDreams(new HashMap<>()));
    for (DreamBo bo : page.getList()) if (bo.getDreamId() == dreamId) return bo;
    return null;
  }

  /** Opens the main tabs logged in as that phone, on the dream sky tab's latest dreams. */
  private void openLatest(String phone) throws Exception {
    login(phone);
    launch();
    screen.click("rb_radio_space");
    screen.clickText("最新");
    // Waits until the adapter holds more than one item, so the list has loaded before the test
    // acts.
    until("the list", () -> list().getAdapter().getItemCount() > 1);
  }

  @Test
  public void theLatestListFillsPageByPageAndStopsWhenTheServerHasNoMore() throws Exception {
    login("13800000041");
    // Twenty-five dreams, more than one page of twenty; total comes from the server because it may
    // hold other tests' dreams as well.
    for (int i = 1; i <= 25; i++) postDream("星愿" + i, "梦想");
    long total = data(api(DreamApi.class).listLatestDreams(new HashMap<>())).getTotalNum();
    requests.clear();
    openLatest("13800000042");
    screen.text("星愿25");
    // Opening the list costs exactly one page request.
    assertEquals(1, count(requests, "/dream/latestlist"));

    // Scrolling to the last item loads the next page; the loop ends once the list holds every
    // dream the server counts.
    while (shown() < total) {
      int before = shown();
      list().scrollToPosition(list().getAdapter().getItemCount() - 1);
      until("the next page", () -> shown() > before);
    }
    // Pages of twenty: a total of 25 gives 1 + 24 / 20 = 2 requests, 40 gives 2, and 41 gives 3.
    assertEquals(1 + (total - 1) / 20, count(requests, "/dream/latestlist"));
    // Scrolling back to the top and down again must not ask for a page past the last.
    list().scrollToPosition(0);
    screen.idle();
    list().scrollToPosition(list().getAdapter().getItemCount() - 1);
    screen.idle();
    assertEquals("no page asked for past the last", 1 + (total - 1) / 20, count(requests, "/dream/latestlist"));
  }

  /** How many dreams the list holds. */
  private int shown() {
    // Counts the adapter's data list, the dreams themselves, rather than the adapter's item count.
    return ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData().size();
  }

  @Test
  public void aLikeAndAnUnlikeChangeTheCountOnTheServerAndARefusedLikeIsUndone() throws Exception {
    String owner = login("13800000043").getUId();
    Dream liked = postDream("去看极光", "兴趣");
    Dream gone = postDream("学会潜水", "运动");
    openLatest("13800000044");

    screen.click(dreamRow("去看极光").findViewById(R.id.btn_like));
    // The row's count changes at once, before the server answers.
    assertEquals("1", likes(dreamRow("去看极光")));
    until("the like on the server", () -> likesOnServer(liked) == 1);
    screen.click(dreamRow("去看极光").findViewById(R.id.btn_like));
    assertEquals("0", likes(dreamRow("去看极光")));
    until("the unlike on the server", () -> likesOnServer(liked) == 0);

    // The owner marks the dream deleted through the stub, outside the app, so the viewer's list
    // still shows it while the server refuses a like.
    stub(owner, "/dream/add", "localId", gone.getLocalId(), "dreamId", String.valueOf(gone.getDreamId()),
        "title", gone.getTitle(), "status", String.valueOf(Dream.STATUS_DELETE));
    screen.click(dreamRow("学会潜水").findViewById(R.id.btn_like));
    // String.valueOf because the latest toast text can be null before any toast is shown.
    until("the refusal", () -> "梦想不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    // The refused like is rolled back to the count shown before the tap.
    assertEquals("0", likes(dreamRow("学会潜水")));
  }

  private int likesOnServer(Dream dream) {
    try {
      return onServer(dream.getDreamId()).getLikeNum();
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Test
  public void aReportedDreamLeavesTheListAndTheServerHidesIt() throws Exception {
    login("13800000045");
    Dream reported = postDream("一夜暴富", "工作");
    openLatest("13800000046");
    screen.click(dreamRow("一夜暴富").findViewById(R.id.report));
    // button1 is the dialog's positive button, which confirms the report.
    screen.click("button1");
    until("the report", () -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    assertTrue(!shows("一夜暴富"));
    // The server leaves the reported dream out of this viewer's latest list.
    assertEquals(null, onServer(reported.getDreamId()));
  }

  @Test
  public void theSameCityListAsksForMyCityThenShowsThatCitysDreams() throws Exception {
    String neighbour = login("13800000047").getUId();
    // Set through stub's own OkHttpClient, so this update is not among the recorded requests.
    stub(neighbour, "/u/update", "city", "杭州");
    postDream("开一家书店", "生活");
    login("13800000048");
    launch();
    DreamRouter.INSTANCE.openDreamSearch(screen.activity);
    screen.idle();
    assertTrue(screen.activity instanceof DreamSearchActivity);
    screen.clickText("城市");
    screen.click("button");
    screen.type("content", "杭州");
    screen.click("confirm");
    until("the same city's dreams", () -> shows("开一家书店"));
    // Only the app's own save of the city counts here, exactly once.
    assertEquals(1, count(requests, "/u/update"));
  }

  @Test
  public void theSameBirthdayPromptSavesMyBirthdayThenShowsTheDreamsOfThatDay() throws Exception {
    String twin = login("13800000049").getUId();
    // The twin shares month and day but not year with the date picked below, so the list is
    // expected to match on month and day.
    stub(twin, "/u/update", "birthday", "1990年05月20日");
    postDream("环游世界", "旅行");
    String me = login("13800000040").getUId();
    launch();
    screen.click("rb_radio_space");
    screen.clickText("同生日");
    screen.click(shownList().getView().findViewById(R.id.button));
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from zero, so 4 is May, and the date is saved as "1995年05月20日".
    picker.updateDate(1995, 4, 20);
    picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    until("the same birthday's dreams", () -> listShows("环游世界"));
    // The birthday must be saved both in the local account and on the server.
    assertEquals("1995年05月20日", AccountManager.INSTANCE.getUser().getUserBase().getBirthday());
    assertEquals("1995年05月20日", data(api(UserApi.class).getUserProfile(me)).getUserBase().getBirthday());
  }
}
