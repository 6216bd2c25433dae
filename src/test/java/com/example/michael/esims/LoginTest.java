/*
 * Drives the login, main tab, my page, password change, app update, collection list and push
 * registration screens in Robolectric against the test server. Each test asserts on visible texts,
 * started intents, toasts, stored preferences or the server's state. Small helpers type into
 * fields, submit the login form, pop the next started activity's class name, find the showing
 * update dialog and list the visible fragments. Tests wait with waitFor or waitForToast wherever a
 * click sends a background request, and tests that need a session call loggedIn before building
 * any screen.
 */
package com.example.michael.esims;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.michael.esims.activity.CollectionManagementActivity;
import com.example.michael.esims.activity.DeliveryAddressActivity;
import com.example.michael.esims.activity.LoginActivity;
import com.example.michael.esims.activity.MainActivity;
import com.example.michael.esims.activity.ModifyPswActivity;
import com.example.michael.esims.constants.Constants;
import com.example.michael.esims.download.DownloadNewVersion;
import com.example.michael.esims.fragment.CartFragment;
import com.example.michael.esims.fragment.HomeFragment;
import com.example.michael.esims.fragment.MyFragment;
import com.example.michael.esims.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in, main tabs, my page, change password, app update, collections, push receiver. */
public class LoginTest extends AppTest {

    /**
     * Sets the text with setText rather than key events, so any TextWatcher on the field still
     * runs; the cast fails if the id is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Both fields are filled before the click, so the login handler reads the new values; returns
     * the same activity so a test can build and log in within one expression.
     */
    private static LoginActivity logIn(LoginActivity a, String user, String password) {
        type(a, R.id.et_username, user);
        type(a, R.id.et_password, password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    /**
     * getNextStartedActivity pops the shadow's queue of started intents, so consecutive calls see
     * consecutive starts; null means nothing was started, which lets tests assert that no
     * navigation happened.
     */
    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Only the latest dialog is examined, and it counts as the update prompt only if it is showing
     * and holds the download button, so a progress or keypad dialog yields null.
     */
    private static Dialog updateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.btn_go_download) != null ? d : null;
    }

    @Test
    public void launcherShowsLoginAndChecksVersionOnResume() throws Exception {
        // Registers the reply to the version POST so the check made on resume brings up the update
        // dialog that this test waits for.
        stub("POST", "stub/version?v=1.4.0");
        // The launcher is resolved from the manifest rather than named, so the test fails if the
        // launcher intent stops opening the login screen.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        ActivityController<?> c = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        assertTrue(texts(c.get().getWindow().getDecorView()).containsAll(Arrays.asList("用户名", "密码", "登录")));
        // keys other than back (here volume) are left to the system
        assertFalse(c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The version check answers asynchronously, so the dialog only appears after some waiting.
        waitFor(() -> updateDialog() != null);
        updateDialog().findViewById(R.id.btn_neglect_version).performClick();
        assertNull(updateDialog());
        // A second pause and resume must bring the dialog back after it was dismissed, so the
        // check runs on every resume and not only on first launch.
        c.pause().resume();
        waitFor(() -> updateDialog() != null);
    }

    @Test
    public void logInSavesUserAndOpensMain() {
        LoginActivity a = logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "admin", "123456");
        // A successful login finishes the login screen; the assertions below run only after that
        // point.
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a));
        // The -1 and "" defaults make any key the login reply failed to store fail its assertion.
        assertEquals(1, PreferenceUtils.getPrefInt(a, "userId", -1));
        assertEquals(11, PreferenceUtils.getPrefInt(a, "deptId", -1));
        assertEquals(100, PreferenceUtils.getPrefInt(a, "companyId", -1));
        for (String[] kv : new String[][]{{"userName", "admin"}, {"nickName", "张伟"}, {"deptName", "检验科"},
                {"mobile", "13800000001"}, {"email", "zhangwei@hospital.example"}}) {
            assertEquals(kv[1], PreferenceUtils.getPrefString(a, kv[0], ""));
        }
    }

    @Test
    public void logInRefusesEmptyFieldsAndWrongPasswordAndClears() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View userClear = a.findViewById(R.id.iv_username_delete), pswClear = a.findViewById(R.id.iv_password_delete);
        // The clear icon stays hidden while its field is empty.
        assertEquals(View.GONE, userClear.getVisibility());
        // Each attempt breaks one rule: empty user name, then empty password, then a wrong
        // password, each with its own toast.
        logIn(a, "", "123456");
        waitForToast("请输入用户名！");
        logIn(a, "admin", "");
        waitForToast("请输入密码！");
        logIn(a, "admin", "654321");
        waitForToast("用户名或密码错误！");
        assertFalse(a.isFinishing());
        // After the attempts the password field still holds text, so its clear icon is visible.
        assertEquals(View.VISIBLE, pswClear.getVisibility());
        userClear.performClick();
        pswClear.performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.et_username)).getText().toString());
        assertEquals("", ((EditText) a.findViewById(R.id.et_password)).getText().toString());
        // Clearing the user name hides its icon again.
        assertEquals(View.GONE, userClear.getVisibility());
    }

    /**
     * Idles the main looper first so that pending fragment transactions commit, then collects the
     * classes of the added, non-hidden fragments in the manager's order.
     */
    private static List<Class<?>> shown(MainActivity m) {
        ShadowLooper.idleMainLooper();
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                shown.add(f.getClass());
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchTheThreeFragments() {
        loggedIn();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        assertEquals(Arrays.asList(HomeFragment.class), shown(m));
        m.findViewById(R.id.cart_ll).performClick();
        assertEquals(Arrays.asList(CartFragment.class), shown(m));
        m.findViewById(R.id.my_ll).performClick();
        assertEquals(Arrays.asList(MyFragment.class), shown(m));
        // Pausing and resuming must not disturb the chosen tab or the switching that follows.
        c.pause().resume();
        m.findViewById(R.id.home_ll).performClick();
        assertEquals(Arrays.asList(HomeFragment.class), shown(m));
        // After all three tabs have been visited the manager holds three fragments, so switching
        // hides fragments instead of removing them.
        assertEquals(3, m.getSupportFragmentManager().getFragments().size());
    }

    /** MainActivity.start opens the asked tab; recreated (e.g. rotated), it keeps one tab shown. */
    @Test
    public void mainOpensTheAskedTabAndSurvivesRecreation() {
        loggedIn();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 selects the my page; the intent that start launches is then replayed into a
        // fresh MainActivity.
        MainActivity.start(first, 2);
        ActivityController<MainActivity> c =
                Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        assertEquals(Arrays.asList(MyFragment.class), shown(c.get()));
        c.get().findViewById(R.id.cart_ll).performClick();
        assertEquals(Arrays.asList(CartFragment.class), shown(c.get()));
        // After the user switched to the cart, recreation shows the my page again, which is the
        // tab named in the intent.
        c.recreate();
        assertEquals(Arrays.asList(MyFragment.class), shown(c.get()));
        // Recreation leaves two fragments in the manager with only one of them shown.
        assertEquals(2, c.get().getSupportFragmentManager().getFragments().size());
        c.get().findViewById(R.id.home_ll).performClick();
        assertEquals(Arrays.asList(HomeFragment.class), shown(c.get()));
    }

    @Test
    public void myPageShowsUserOpensEntriesAndLogsOut() {
        loggedIn();
        // The my page reads mobile and email from preferences, so they are stored before the
        // screen is built.
        PreferenceUtils.setPrefString(context(), "mobile", "13800000001");
        PreferenceUtils.setPrefString(context(), "email", "zhangwei@hospital.example");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        m.findViewById(R.id.my_ll).performClick();
        // Idles the looper so the my page fragment is attached before its texts are read.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(m.findViewById(R.id.fl_content)).containsAll(
                Arrays.asList("张伟", "检验科", "13800000001", "zhangwei@hospital.example")));
        // next pops each started intent, so each of these three assertions sees only the activity
        // the click just started.
        m.findViewById(R.id.rl_modify_psw).performClick();
        assertEquals(ModifyPswActivity.class.getName(), next(m));
        m.findViewById(R.id.rl_delivery_address).performClick();
        assertEquals(DeliveryAddressActivity.class.getName(), next(m));
        m.findViewById(R.id.rl_collection).performClick();
        assertEquals(CollectionManagementActivity.class.getName(), next(m));
        // A full stop and restart cycle runs before logout to show that the entries still respond
        // afterwards.
        c.pause().stop().restart().start().resume();
        m.findViewById(R.id.rl_logout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), next(m));
        // Logout both starts the login screen and finishes the main screen.
        assertTrue(m.isFinishing());
    }

    /**
     * Fills the old, new and confirmation fields, then clicks save.
     */
    private static ModifyPswActivity changePassword(ModifyPswActivity a, String old, String psw, String ensure) {
        type(a, R.id.et_old_psw, old);
        type(a, R.id.et_new_psw, psw);
        type(a, R.id.et_ensure_new_psw, ensure);
        a.findViewById(R.id.rl_save).performClick();
        return a;
    }

    @Test
    public void changePasswordNeedsTheNewOneAtNextLogin() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ModifyPswActivity a = changePassword(Robolectric.buildActivity(ModifyPswActivity.class).setup()
                .pause().resume().get(), "123456", "654321", "654321");
        waitFor(a::isFinishing);
        ShadowLooper.idleMainLooper();
        // Once the password change succeeds, the open MainActivity is finished along with the
        // password screen.
        assertTrue(main.isFinishing());  // the logged-in screen closes with it
        Intent toLogin = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // The old password is now refused and the new one accepted, so the change reached the
        // server.
        logIn(login, "admin", "123456");
        waitForToast("用户名或密码错误！");
        logIn(login, "admin", "654321");
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void changePasswordRefusesEmptyMismatchAndWrongOld() {
        loggedIn();
        ModifyPswActivity a = Robolectric.buildActivity(ModifyPswActivity.class).setup().get();
        // Each attempt breaks exactly one rule, in the order the screen checks them: empty old
        // password, empty new password, empty confirmation, mismatched confirmation, and finally a
        // wrong old password.
        changePassword(a, "", "654321", "654321");
        waitForToast("请输入旧密码！");
        changePassword(a, "123456", "", "");
        waitForToast("请输入新密码！");
        changePassword(a, "123456", "654321", "");
        waitForToast("请确认密码！");
        changePassword(a, "123456", "654321", "654322");
        waitForToast("两次输入密码不一致！");
        changePassword(a, "111111", "654321", "654321");
        waitForToast("原密码错误！");
        assertFalse(a.isFinishing());
    }

    @Test
    public void updateDownloadsTheApkWithProgressThenInstalls() throws Exception {
        stub("POST", "stub/version?v=1.4.0");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> updateDialog() != null);
        // Clicking download replaces the prompt with a ProgressDialog, which becomes the latest
        // dialog.
        updateDialog().findViewById(R.id.btn_go_download).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // peek leaves the install intent in the queue, so getNextStartedActivity can read it
        // below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertFalse(progress.isShowing());
        // Progress must reach 100 before the dialog closes.
        assertEquals(100, progress.getProgress());
        File apk = new File(Environment.getExternalStorageDirectory(), "download/iSims.apk");
        // stub answers the body the server sends for the APK, and the saved file must match it
        // byte for byte.
        assertArrayEquals(stub("GET", "download/iSims.apk"), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(a).getNextStartedActivity();
        // The install intent is a VIEW of the saved file with the package-archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void failedDownloadClosesTheProgress() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The download is started directly with a URL that has no file on the server.
        new DownloadNewVersion(a).downloadNewTask(Constants.BASE_URL + "download/missing.apk");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this latch counts down
        // only after the download task has ended.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Idling runs the completion work that was posted back to the main thread, which closes
        // the progress dialog.
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        // A failed download starts no install intent.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void collectionsListShows() {
        ListView list = Robolectric.buildActivity(CollectionManagementActivity.class).setup().get().findViewById(R.id.lv_col);
        // After the looper idles, the list's adapter holds three rows and all three are laid out
        // as children.
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void pushRegistrationReachesLoginsReceiver() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The registration broadcast carries the app's package as its category and an ID of reg-1.
        Intent reg = new Intent("cn.jpush.android.intent.REGISTRATION").addCategory(a.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1");
        a.sendBroadcast(reg);
        ShadowLooper.idleMainLooper();
        int received = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtils")) {
            received += item.msg.equals("cn.jpush.android.REGISTRATION_ID = reg-1") ? 1 : 0;
        }
        // Exactly two LogUtils lines must report the ID, so a count above or below two fails.
        assertEquals(2, received);
    }
}
