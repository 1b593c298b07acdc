package com.melnelio.conseil_prono;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnelio.apistub.ApiServer;
import com.melnelio.conseil_prono.libraries.AppConf;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the screen tests: an empty store, the API stand-in on a data folder the test
 * writes, and a way to run the main looper until the app has answered.
 */
public abstract class AppTestBase {

    protected File data;

    /**
     * Init must come before getDefaultInstance. deleteAll runs inside a transaction because the
     * store refuses writes outside one. The open instance is returned for the caller to use.
     */
    static Realm resetRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        return realm;
    }

    @Before
    public void startServer() throws Exception {
        resetRealm();
        // AppConf is a singleton that outlives each test, so its lists and selected date are
        // cleared here. Otherwise items from an earlier test would show.
        AppConf.getInstance().getAnalyses().clear();
        AppConf.getInstance().getBetdays().clear();
        AppConf.getInstance().setDateSelected(null);
        // Each test gets a new folder, so a file written by one test is never served to the next.
        data = Files.createTempDirectory("api-data").toFile();
        ApiServer.start(data);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    protected void write(String name, String json) throws IOException {
        Files.write(new File(data, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds (Volley answers from its own threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Volley replies are posted to the main looper, so each pass runs them before the
            // condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass runs whatever the last reply queued. This is why waitFor(() -> true) works
        // as a single flush.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
