/*
 * Launches StartActivity under Robolectric after deleting and recreating the repository folder
 * under target. It prints the start screen's text as it changes, then the visible text of
 * whichever screen ends up in front. If StartActivity started another activity, that intent is
 * used to set up MainActivity, and printing waits until GitCloner reports no update running.
 */
package com.lanviza.utao.gecko;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviza.utao.gecko.update.DynamicScriptUpdater;
import com.lanviza.utao.gecko.update.GitCloner;

import org.eclipse.jgit.util.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * The README's start command: launches the app under Robolectric, from an empty app data folder,
 * against the stand-in repository, and prints what its screens show. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        File remote = new File("target/tv-web-remote").getAbsoluteFile();
        // Deleting first makes each run begin from a newly created repository; SKIP_MISSING covers
        // the first run, when the folder does not exist.
        FileUtils.delete(remote, FileUtils.RECURSIVE | FileUtils.SKIP_MISSING);
        StandInRemote.create(remote).close();
        System.out.println("stand-in repository: " + System.getProperty(DynamicScriptUpdater.REMOTE_SETTING));

        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        StartActivity start = controller.get();
        System.out.println("StartActivity: " + start.binding.tvVersion.getText() + " | " + start.binding.tvStatus.getText());
        // Hooked up before the activity is started and resumed, so status text set during those
        // steps can be printed too.
        StandInRemote.watch(start.binding.tvStatus, text -> System.out.println("StartActivity: " + text));
        controller.start().resume().visible();
        // Waits for StartActivity to be finishing before reading which activity it started.
        StandInRemote.settle(start::isFinishing);

        Activity screen = start;
        Intent next = shadowOf(start).getNextStartedActivity();
        if (next != null) {
            screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            StandInRemote.settle(() -> !GitCloner.isUpdating);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. A hidden view is skipped together with its whole subtree,
     * and each non-empty TextView's text is printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
