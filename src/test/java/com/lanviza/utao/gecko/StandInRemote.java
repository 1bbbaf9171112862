package com.lanviza.utao.gecko;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.lanviza.utao.gecko.update.DynamicScriptUpdater;

import org.eclipse.jgit.api.Git;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

/** The stand-in of the resources' git server: a repository made from stubs/tv-web/. */
final class StandInRemote {

    private StandInRemote() {
    }

    /** Makes the repository in {@code dir}, points the app's setting at it, and returns it. */
    static Git create(File dir) throws Exception {
        Path source = Path.of("stubs", "tv-web");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = dir.toPath().resolve(source.relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Git git = Git.init().setDirectory(dir).setInitialBranch("main").call();
        git.add().addFilepattern(".").call();
        git.commit().setMessage("tv-web").setAuthor("stand-in", "stand-in@localhost").call();
        System.setProperty(DynamicScriptUpdater.REMOTE_SETTING, dir.toURI().toString());
        return git;
    }

    /** Runs the main looper, its clock 10 ms a step, until {@code done} holds or 20 seconds pass. */
    static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Hands each text that {@code view} is given to {@code texts}. */
    static void watch(TextView view, Consumer<String> texts) {
        view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { texts.accept(s.toString()); }
        });
    }
}
