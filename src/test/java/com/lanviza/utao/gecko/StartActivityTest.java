/*
 * Runs StartActivity under Robolectric against a local git repository that StandInRemote builds
 * from stubs and sets as DynamicScriptUpdater's remote. Each test drives the activity lifecycle,
 * then polls with StandInRemote.settle, which advances the main looper while the clone runs on
 * another thread, and checks the status text, the retry button and whether MainActivity was
 * started. The remote is a system property, so the last value set stays in force until another
 * test or call sets it again. The tests cover a first download, a background update of existing
 * resources, clone failure with retries, no network, and the back key during a download.
 */
package com.lanviza.utao.gecko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.lanviza.utao.gecko.update.DynamicScriptUpdater;
import com.lanviza.utao.gecko.update.GitCloner;

import org.eclipse.jgit.api.Git;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Runs the whole lifecycle up to visible; making it visible idles the main looper, so work
     * posted there may already have run when this returns.
     */
    private StartActivity start() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        return controller.start().resume().visible().get();
    }

    /**
     * True only if the activity finishes within settle's 20 seconds and its next started intent
     * names MainActivity; getNextStartedActivity takes that intent off Robolectric's record, so
     * calling it again sees a later one or null.
     */
    private static boolean opensMain(StartActivity activity) throws InterruptedException {
        return StandInRemote.settle(() -> activity.isFinishing())
                && MainActivity.class.getName().equals(
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String status(StartActivity activity) {
        return activity.binding.tvStatus.getText().toString();
    }

    @Test
    public void firstStartDownloadsWithProgressThenOpensMain() throws Exception {
        StandInRemote.create(temp.newFolder("remote"));
        // Created but not started, so the first status can be read before the check runs; the
        // watcher goes on before start so it catches each progress text.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        StartActivity activity = controller.get();
        assertEquals("首次启动，正在下载资源...", status(activity));
        List<String> texts = new ArrayList<>();
        StandInRemote.watch(activity.binding.tvStatus, texts::add);
        controller.start().resume().visible();

        assertEquals("v1.0.0 (1)", activity.binding.tvVersion.getText().toString());
        assertTrue(StandInRemote.settle(() -> status(activity).startsWith("资源准备完成")));
        // Being ready does not by itself close the activity; opensMain then waits until it does.
        assertFalse(activity.isFinishing());
        assertTrue(opensMain(activity));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("正在下载资源")));
        // Run on the cloned folder after the rest; the test fails if it throws.
        DynamicScriptUpdater.checkScript(DynamicScriptUpdater.getLocalDir(activity));
    }

    @Test
    public void localResourcesOpenMainAndUpdateInBackground() throws Exception {
        File remoteDir = temp.newFolder("remote");
        Git remote = StandInRemote.create(remoteDir);
        Context app = RuntimeEnvironment.getApplication();
        // Clones the first commit before the activity exists, so it finds local resources; the
        // second commit to tv.js is what the background update must fetch.
        GitCloner.cloneResources(message -> { });
        Files.writeString(new File(remoteDir, "tv.js").toPath(), "window.TV_SCRIPT_VERSION = \"2\";\n");
        remote.commit().setAll(true).setMessage("v2").setAuthor("stand-in", "stand-in@localhost").call();

        StartActivity activity = start();

        assertTrue(opensMain(activity));
        File local = new File(DynamicScriptUpdater.getLocalDir(app), "tv.js");
        // The update goes on after MainActivity is opened, so the file is read only once the
        // updating flag clears.
        assertTrue(StandInRemote.settle(() -> !GitCloner.isUpdating));
        assertTrue(Files.readString(local.toPath()).contains("\"2\""));
    }

    @Test
    public void cloneFailureRetriesByKeyAndButtonUntilTheRemoteAnswers() throws Exception {
        // The folder is not created yet, so each clone fails until the remote is made further
        // down.
        File remoteDir = new File(temp.getRoot(), "remote");
        System.setProperty(DynamicScriptUpdater.REMOTE_SETTING, remoteDir.toURI().toString());
        StartActivity activity = start();
        List<String> failures = new ArrayList<>();
        // Counts only failure texts set after this point, so the ENTER retry must add exactly one.
        StandInRemote.watch(activity.binding.tvStatus, text -> {
            if (text.equals("资源下载失败，请检查网络后重试")) {
                failures.add(text);
            }
        });
        assertTrue(StandInRemote.settle(() -> activity.cloneFailed));
        assertEquals("资源下载失败，请检查网络后重试", status(activity));
        assertEquals(View.VISIBLE, activity.binding.btnRetry.getVisibility());
        assertFalse(DynamicScriptUpdater.getLocalDir(activity).exists());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(StandInRemote.settle(() -> failures.size() == 1));

        // Once the repository exists, the button retry clones and opens MainActivity.
        remoteDir.mkdirs();
        StandInRemote.create(remoteDir);
        activity.binding.btnRetry.performClick();
        assertTrue(opensMain(activity));
    }

    @Test
    public void noNetworkShowsErrorAndRetryRerunsTheCheck() throws Exception {
        StandInRemote.create(temp.newFolder("remote"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connected state can be put back before the retry.
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity activity = start();
        assertEquals("网络错误，请检查网络后重试", status(activity));
        // Opaque ARGB colour used for the error text.
        assertEquals(0xFFFF6666, activity.binding.tvStatus.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.binding.btnRetry.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(connected);
        activity.binding.btnRetry.performClick();
        // Hidden at once by the click, before the rerun check has settled.
        assertEquals(View.GONE, activity.binding.btnRetry.getVisibility());
        assertTrue(opensMain(activity));
    }

    @Test
    public void backWhileDownloadingAsksAndOtherwiseCloses() throws Exception {
        // A loopback socket with a backlog of one that accepts but never replies, so the git clone
        // hangs and the back key arrives mid-download.
        try (ServerSocket silent = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty(DynamicScriptUpdater.REMOTE_SETTING, "git://127.0.0.1:" + silent.getLocalPort() + "/tv-web");
            StartActivity activity = start();
            // Holding the accepted connection keeps the clone blocked while the dialog is
            // answered; closing it at the end of the block lets the clone end, which isCloning
            // then shows.
            try (Socket held = silent.accept()) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                assertNotNull(dialog);
                assertFalse(activity.isFinishing());
                assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
                assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                assertTrue(StandInRemote.settle(activity::isFinishing));
            }
            assertTrue(StandInRemote.settle(() -> !activity.isCloning));
        }

        // The remote still names the closed port, so this clone fails; back then finishes the
        // activity at once, with no dialog and no settling.
        StartActivity failed = start();
        assertTrue(StandInRemote.settle(() -> failed.cloneFailed));
        failed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void quittingWhileDownloadingOpensNothingWhenTheCloneEnds() throws Exception {
        StandInRemote.create(temp.newFolder("remote"));
        // Not made visible: that idles the main looper, where the finished clone's news waits.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().start().resume().get();
        // Back opens the quit dialog while the clone is still running, and the positive button
        // quits.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The clone still completes after quitting and shows the ready text; idling the looper for
        // a second delivers its result, which must start no activity.
        assertTrue(StandInRemote.settle(() -> !activity.isCloning));
        assertTrue(status(activity).startsWith("资源准备完成"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
