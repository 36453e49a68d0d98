/*
 * Covers the task centre and its download paths against the local BackendServer, with the
 * offer-wall list failing with 404. The activity's two list pages must each show two rows. Tapping
 * row 0 of page 0 opens a task detail screen, and row 0 of page 1 opens a day-task screen; those
 * screens are then driven until downloads land in the cache directory. Other tests call the
 * TaskCache and TaskLoader loaders on worker threads while the main looper is pumped. They check
 * the results, leftover threads, late replies and overlapping loads, and that NetWorkcClient
 * download progress stays a percentage.
 */
package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import cn.garmelin.android.DOW;
import cn.garmelin.android.net.NetWorkcClient;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.net.tasks.TaskCache;
import com.norlaro.android.windcalendar.net.tasks.TaskLoader;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UpsZhuanTaskActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        // only the DOW and Dianjoy stand-ins' tasks: no offer-wall offers
        BackendServer.fail("/ow/list", 404);
    }

    /**
     * Polls the condition up to 2000 times, idling the main looper and sleeping 10 ms between
     * tries, so it gives up after about 20 s of sleep. The final assert fails the test if the
     * condition still does not hold. Other test classes import it too.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 2000 && !done.call(); i++) {
            // Under Robolectric, work that background threads post to the main looper runs only
            // when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    private static ListView page(UpsZhuanTaskActivity activity, int index) {
        // The index is the position in the fragment manager's list, so this relies on the pages
        // having been added in page order.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        // Each page fragment's root view is the ListView itself.
        return (ListView) fragment.getView();
    }

    /** Opens the task centre, waits for both pages and taps row 0 of the given page. */
    static Intent tap(int index) throws Exception {
        final UpsZhuanTaskActivity activity = Robolectric.buildActivity(UpsZhuanTaskActivity.class).setup().get();
        // Both fragments must exist and both lists must hold two rows before a tap makes sense,
        // since the rows come from server replies.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2
                && page(activity, 0).getCount() == 2 && page(activity, 1).getCount() == 2);
        ListView list = page(activity, index);
        // The click is at position 0 with id 0 and no row view.
        list.performItemClick(null, 0, 0);
        // Returns the intent the tap started, or null if it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTwoTasksOnEachPageAndTapOpensTheirScreens() throws Exception {
        Intent detail = tap(0);
        assertEquals(UpsTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("天气通", ((ZhuanTaskObject) detail.getSerializableExtra("task_object")).getAppName());
        Intent day = tap(1);
        assertEquals(UpsDayTaskActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("记账本", ((ZhuanTaskObject) day.getSerializableExtra("task_object")).getAppName());
    }

    @Test
    public void installButtonDownloadsToProgress100() throws Exception {
        // The intent from tap(0) is reused to launch the detail screen, so it carries the tapped
        // task_object.
        final Activity activity = Robolectric.buildActivity(UpsTaskDetailActivity.class, tap(0)).setup().get();
        final TextView button = (TextView) activity.findViewById(R.id.btn_install);
        final TextView desc = (TextView) activity.findViewById(R.id.txt_deatil_desc);
        // Install is tapped only after the description loaded from the server shows up.
        waitFor(() -> desc.getText().toString().contains("实时天气"));
        final List<String> texts = new ArrayList<String>();
        // Every text the button shows is recorded, because the progress texts are transient and
        // only the final one stays.
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        button.performClick();
        waitFor(() -> "下载成功,请安装!".equals(button.getText().toString()));
        // Passing the list as the message prints every recorded state if the 100% text is missing.
        assertTrue(texts.toString(), texts.contains("正在下载，100%"));
        // The file must be complete: 3072 bytes under the package-named file in the cache dir.
        assertEquals(3072, new File(activity.getCacheDir(), "com.example.weatherpass.apk").length());
    }

    @Test
    public void closedDowDetailIsNoLongerTheDownloadListener() throws Exception {
        ActivityController<UpsTaskDetailActivity> detail = Robolectric.buildActivity(UpsTaskDetailActivity.class, tap(0)).setup();
        detail.destroy();
        // After destroy, DOW's downloadListener field, read reflectively, must be null, so later
        // download callbacks no longer reach the closed screen.
        assertNull(ReflectionHelpers.getField(DOW.getInstance(detail.get()), "downloadListener"));
    }

    @Test
    public void dayTaskAcceptDownloadsTheSignInApp() throws Exception {
        final Activity activity = Robolectric.buildActivity(UpsDayTaskActivity.class, tap(1)).setup().get();
        activity.findViewById(R.id.day_task_detail_btn_accept).performClick();
        final File apk = new File(activity.getCacheDir(), "com.example.ledger.apk");
        // Waits until the cached copy is as long as the stub file on disk, so a partly written
        // file does not pass.
        waitFor(() -> apk.length() == new File("stubs/data/dl/ledger.apk").length());
        // Exactly one request shows the accept tap downloads once.
        assertEquals(1, BackendServer.hits("/dl/ledger.apk").size());
    }

    /** Runs a list load off the main thread, as TaskFragment does, while the main looper brings the replies. */
    private static <T> T load(Callable<T> load) throws Exception {
        FutureTask<T> task = new FutureTask<T>(load);
        new Thread(task).start();
        // Pumping the main looper while the worker blocks is what lets replies posted to the main
        // thread arrive.
        waitFor(task::isDone);
        // get returns the loader's result, or rethrows its exception wrapped in
        // ExecutionException.
        return task.get();
    }

    /** Threads not in before that still run in the task loaders or a Timer. */
    private static List<Thread> leftOver(Set<Thread> before) {
        List<Thread> left = new ArrayList<Thread>();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement f : e.getValue()) {
                // A thread counts only if it is new and any frame of its stack is in the tasks
                // package or is a TimerThread.
                if (!before.contains(e.getKey()) && (f.getClassName().startsWith("com.norlaro.android.windcalendar.net.tasks.")
                        || f.getClassName().equals("java.util.TimerThread"))) {
                    left.add(e.getKey());
                    // Break so a thread with several matching frames is added once.
                    break;
                }
            }
        }
        return left;
    }

    @Test
    public void taskListLoadsLeaveNoThreadBehind() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        // The snapshot taken before the loads makes threads that were already running, such as the
        // test framework's own, not count.
        final Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        assertEquals("天气通", load(() -> TaskCache.getInstance(app).loadTasks()).get(0).get("name"));
        assertEquals(1, load(() -> TaskCache.getInstance(app).loadExtendTasks()).size());
        assertEquals("快读小说", load(() -> TaskLoader.getInstance(app).loadTasks()).get(0).get("name"));
        assertEquals("步步计", load(() -> TaskLoader.getInstance(app).loadExtendTasks()).get(0).get("name"));
        // waitFor instead of a direct check, because finished loads may leave threads that are
        // still winding down.
        waitFor(() -> leftOver(before).isEmpty());
    }

    @Test
    public void aLateDowReplyLeavesTheListReturnedAtTimeoutAlone() throws Exception {
        // The canned reply here holds two entries, ids 201 and 202.
        BackendServer.answer("/dow/list/normal", "{\"code\":0,\"data\":[{\"id\":201,\"name\":\"a\"},{\"id\":202,\"name\":\"b\"}]}");
        final Context app = RuntimeEnvironment.getApplication();
        FutureTask<List<Map<String, Object>>> first = new FutureTask<List<Map<String, Object>>>(() -> TaskCache.getInstance(app).loadTasks());
        new Thread(first).start();
        // the main looper, which brings the reply, does not run: the load ends at its 3 s timeout
        List<Map<String, Object>> returned = first.get(10, TimeUnit.SECONDS);
        int size = returned.size();
        // This second load pumps the looper, so it does get the two-entry reply, and any late
        // reply to the first load is delivered too.
        assertEquals(2, load(() -> TaskCache.getInstance(app).loadTasks()).size());
        assertEquals(size, returned.size());
    }

    @Test
    public void overlappingDianjoyLoadsEachGetTheirList() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        FutureTask<List<HashMap<String, Object>>> tasks = new FutureTask<List<HashMap<String, Object>>>(() -> TaskLoader.getInstance(app).loadTasks());
        FutureTask<List<HashMap<String, Object>>> extend = new FutureTask<List<HashMap<String, Object>>>(() -> TaskLoader.getInstance(app).loadExtendTasks());
        for (FutureTask<?> task : new FutureTask<?>[] {tasks, extend}) {
            Thread t = new Thread(task);
            t.start();
            // Each thread is started only after the previous one is parked in an untimed wait, so
            // both loads are in flight at once.
            while (t.getState() != Thread.State.WAITING) {
                Thread.sleep(5);
            }
        }
        // Both futures must finish; each must then hold its own list and not the other's.
        waitFor(() -> tasks.isDone() && extend.isDone());
        assertEquals("快读小说", tasks.get().get(0).get("name"));
        assertEquals("步步计", extend.get().get(0).get("name"));
    }

    @Test
    public void downloadProgressStaysAPercentage() throws Exception {
        // Port 0 picks a free ephemeral port; backlog 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // 22 << 20 is 23,068,672 bytes, large enough that 100 times that length does not fit
            // in an int; every other path gets 4096 bytes.
            byte[] body = new byte[ex.getRequestURI().getPath().equals("/big.apk") ? 22 << 20 : 4096];
            // the small file goes out chunked, with no length
            ex.sendResponseHeaders(200, body.length > 4096 ? body.length : 0);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        try {
            // The chunked file, whose total is unknown, goes first, then the big one.
            for (String name : new String[] {"chunked.apk", "big.apk"}) {
                final List<String> values = new ArrayList<String>();
                final List<Boolean> done = new ArrayList<Boolean>();
                File file = new File(app.getCacheDir(), name);
                NetWorkcClient.download(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name, file,
                        new NetWorkcClient.DownloadCallback() {
                            public void onProgress(String... v) {
                                values.add(v[0]);
                            }

                            public void onComplete(boolean success) {
                                done.add(success);
                            }
                        });
                // Waits for a successful completion; a failure report alone would leave waitFor to
                // time out and fail.
                waitFor(() -> done.contains(true));
                for (String v : values) {
                    // Each progress value must parse as an int from 0 to 100; a non-numeric value
                    // throws NumberFormatException and fails the test.
                    assertTrue(name + ": " + v, Integer.parseInt(v) >= 0 && Integer.parseInt(v) <= 100);
                }
                file.delete();
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
