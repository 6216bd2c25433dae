package com.example.michael.esims;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: the web API stand-in runs and is re-seeded before each test; the helpers
 * wait on the main looper for the stand-in's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Calls the stand-in as another client would; answers the reply's bytes. */
    protected static byte[] stub(String method, String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.BASE_URL + path).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) != -1; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** GETs a path of the stand-in; answers the reply's text. */
    protected static String get(String path) throws IOException {
        return new String(stub("GET", path), StandardCharsets.UTF_8);
    }

    /** The stand-in's next API request fails: "error" (a RetCode "500" reply), "drop" (no reply, as when the
     *  network fails) or "slow" (its reply comes 1.5 s late). */
    protected static void failNext(String mode) {
        failAfter(0, mode);
    }

    /** As failNext, for the request that comes after this many more. */
    protected static void failAfter(int requests, String mode) {
        try {
            stub("POST", "stub/fail?n=1&mode=" + mode + "&after=" + requests);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The prefs LoginActivity saves for the seed's "admin" (user 1, dept 11, company 100). */
    protected static void loggedIn() {
        PreferenceUtils.setPrefInt(context(), "userId", 1);
        PreferenceUtils.setPrefInt(context(), "deptId", 11);
        PreferenceUtils.setPrefInt(context(), "companyId", 100);
        PreferenceUtils.setPrefString(context(), "userName", "admin");
        PreferenceUtils.setPrefString(context(), "nickName", "张伟");
        PreferenceUtils.setPrefString(context(), "deptName", "检验科");
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for the app");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper this long, so that the replies on their way are handled. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits until a toast with this text shows. */
    protected static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Scrolls to the last row and lets the list load the next page. */
    protected static void loadMore(RecyclerView list) {
        rowView(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The texts of the row at this adapter position (0 is the header). */
    protected static List<String> row(RecyclerView list, int pos) {
        return texts(rowView(list, pos));
    }

    /** The row at this adapter position, laid out now. */
    protected static View rowView(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The texts (or, where empty, the hints) of the visible TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
