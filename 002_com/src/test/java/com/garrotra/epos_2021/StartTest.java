/*
 * Serves as the shared harness for the Robolectric UI tests and also tests app start, admin login
 * with pull, staff PIN login and logout, a refused admin password, and admin logout followed by an
 * offline login. launch starts the manifest's launcher activity, and when Robolectric has made a
 * new Application it first calls endProcess to clear static state left by the last test. next
 * follows each started intent into a freshly built, resumed activity. await pumps the main looper
 * and polls a supplier until it yields a value, while clickText and visibleTexts act on the view
 * tree as a person would. loginAdminAndPull chains these into the path most tests start from.
 */
package com.garrotra.epos_2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrotra.R;
import com.garrotra.epos_2021.daos.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Starts the app as Android does: the Application from the manifest, then the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static final String SERVER = EposTestServer.URL;

    /** The services that the tests ran (OrderFlowTest.runStartedService), stopped when their app process ends. */
    static final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * The Application of the last launch; a different instance means a new test and so a new app
     * process.
     */
    private static Object lastProcess;

    /**
     * Ends an app process: its services stop, and the process-wide singletons (local broadcasts, snackbars) and
     * MyApp's statics of the logged-in user start empty in the next one. Robolectric keeps static state from test to
     * test in one JVM.
     */
    static void endProcess() throws Exception {
        // Every recorded service is destroyed before the list is cleared, so none keeps running
        // into the next test.
        services.forEach(ServiceController::destroy);
        services.clear();
        // Left set, these statics would carry the last user's permissions and order type into a
        // test that has not logged in.
        MyApp.userPermission = null;
        MyApp.openedOrderTypeId = null;
        // Each entry is a fully qualified class name and a static field name, joined by the last
        // dot.
        for (String singleton : new String[]{"androidx.localbroadcastmanager.content.LocalBroadcastManager.mInstance",
                "com.google.android.material.snackbar.SnackbarManager.snackbarManager"}) {
            // For the first entry, splitting at the last dot gives the class LocalBroadcastManager
            // and the field mInstance.
            int dot = singleton.lastIndexOf('.');
            Field instance = Class.forName(singleton.substring(0, dot)).getDeclaredField(singleton.substring(dot + 1));
            // The fields are not public, so reflection must be allowed to write them; a null
            // receiver targets the static field.
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Launches the manifest's launcher activity (in a new process when the test's app is a new one) and returns it once resumed. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Compared by identity, so a new Application object triggers the cleanup exactly once per
        // process.
        if (lastProcess != context) endProcess(); // what an earlier test left running
        lastProcess = context;
        // The manifest's launch intent names the launcher activity, whose class is loaded by name.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through creation to resumed and visible before it is returned.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are left out; a parent's text comes before its children's, depth-first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void launcherShowsSplashScreen() throws Exception {
        Activity activity = launch();
        assertTrue(MyApp.getInstance() == RuntimeEnvironment.getApplication());
        assertEquals("com.garrotra.epos_2021.activities.SplashActivity", activity.getClass().getName());
        List<String> texts = visibleTexts(activity);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts);
        assertTrue(texts.contains("Garrotra EPOS"));
    }

    /** Clicks the clickable view that holds the text. */
    public static boolean clickText(View view, String text) {
        // Children are searched first, so the deepest matching view is tried before its
        // containers, and the first successful click stops the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // Only the whole text matches; contentEquals compares the content of any CharSequence,
        // styled text included.
        boolean holds = view instanceof TextView && text.contentEquals(((TextView) view).getText());
        // Climbs from the matching text to the nearest ancestor with a click listener, so a label
        // inside a clickable card clicks the card; the climb ends at the root, whose parent is not
        // a View.
        for (View v = view; holds && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v.performClick();
        }
        // No matching text, or no clickable ancestor, gives false, which await treats as not ready
        // yet.
        return false;
    }

    /** Idles the main looper until the condition holds (network answers come on OkHttp threads), at most 10 s. */
    public static <T> T await(Supplier<T> condition) throws InterruptedException {
        // 1000 rounds with a 10 ms sleep each give the 10 s limit, plus the time spent idling.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // Both null and Boolean.FALSE mean not ready; any other value, including Boolean.TRUE,
            // is returned.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Follows the intent the activity started last, and returns the started activity once resumed. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue and gives null while there is
        // none, so await polls it.
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        // The activity is built from the started intent itself, so the extras it was given reach
        // it.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + visibleTexts(activity));
        return activity;
    }

    static Activity loginAdminAndPull() throws Exception {
        return loginAdminAndPull("Till 1");
    }

    /** Splash, admin login with the seeded admin, registration of the named device, pull: returns the staff login screen. */
    static Activity loginAdminAndPull(String deviceName) throws Exception {
        // launch yields the splash screen, and the admin login is the activity the splash starts.
        Activity admin = next(launch());
        ((EditText) admin.findViewById(R.id.etEmail)).setText("admin@garrotra.test");
        ((EditText) admin.findViewById(R.id.etPassword)).setText("admin123");
        admin.findViewById(R.id.btn_login).performClick();
        // The device registration dialog appears only after the server accepts the login, so it is
        // awaited.
        android.app.Dialog register = await(ShadowDialog::getLatestDialog);
        ((EditText) register.findViewById(R.id.etDeviceName)).setText(deviceName);
        register.findViewById(R.id.btnSubmit).performClick();
        Activity pull = next(admin);
        // The registration leads to the pull screen, and the pull leads on to the staff login.
        return next(pull);
    }

    @Test
    public void adminLoginAndPullFillTheDatabase() throws Exception {
        Activity login = loginAdminAndPull();

        assertEquals("LoginActivity", login.getClass().getSimpleName());
        MyApp app = MyApp.getInstance();
        AppDatabase db = app.appDatabase;
        assertEquals("Garrotra Bistro", app.myPreferences.getLoggedInAdmin().selected_business.name);
        assertEquals("Till 1", app.myPreferences.getRegisteredDevice().name);
        assertTrue(app.myPreferences.getPullStatus());
        // The counts are those of the test server's seed.
        assertEquals(6, db.productDao().list().size());
        assertEquals(2, db.userDao().list().size());
        // the staff PINs (seed 1234 and 1111) are kept only hashed
        assertTrue(db.userDao().list().stream().noneMatch(user -> user.password.equals("1234") || user.password.equals("1111")));
        assertTrue(db.tableDao().list().size() > 0);
        assertEquals("theme1", app.findSetting("home_theme").value);
        // The restaurant details are stored after the screen is reached, so they are awaited.
        assertEquals("Garrotra Bistro", await(() -> app.myPreferences.getRestaurant()).restaurant_name);
        assertTrue(visibleTexts(login).contains("walter"));
    }

    @Test
    public void staffLoginWithPinOpensHomeScreenAndLogsOut() throws Exception {
        Activity login = loginAdminAndPull();
        clickText(login.getWindow().getDecorView(), "walter");
        // Four taps on the 1 key enter the seeded PIN of the user with id "2".
        for (int i = 0; i < 4; i++) login.findViewById(R.id.btn1).performClick();
        login.findViewById(R.id.btnSubmit).performClick();

        Activity home = next(login);
        assertEquals("HomeActivity", home.getClass().getSimpleName());
        assertEquals("2", MyApp.getInstance().myPreferences.getLoggedInUser().id);
        assertTrue(MyApp.userPermission.dinein.actions.list);
        assertTrue(visibleTexts(home).contains("Walter Waiter"));

        // staff logout: back through the splash to the staff login
        home.findViewById(R.id.flUserLogout).performClick();
        // Logout asks for confirmation in a dialog first.
        await(ShadowDialog::getLatestDialog).findViewById(R.id.btnConfirm).performClick();
        Activity splash = next(home);
        assertNull(MyApp.getInstance().myPreferences.getLoggedInUser());
        assertEquals("LoginActivity", next(splash).getClass().getSimpleName());
    }

    @Test
    public void wrongAdminPasswordShowsServerErrorAndStays() throws Exception {
        Activity admin = next(launch());
        ((EditText) admin.findViewById(R.id.etEmail)).setText("admin@garrotra.test");
        ((EditText) admin.findViewById(R.id.etPassword)).setText("wrong");
        admin.findViewById(R.id.btn_login).performClick();

        assertEquals("Invalid email or password", await(ShadowToast::getTextOfLatestToast));
        // A refused login must start no further activity.
        assertNull(shadowOf(admin).getNextStartedActivity());
        assertNull(MyApp.getInstance().myPreferences.getLoggedInAdmin());
    }

    @Test
    public void adminLogoutThenOfflineLoginWithSameCredentials() throws Exception {
        Activity login = loginAdminAndPull();
        // The upload screen is started directly with the admin_logout extra, which takes the
        // admin-logout path.
        Activity upload = Robolectric.buildActivity(com.garrotra.epos_2021.activities.UploadOrdersActivity.class,
                new Intent(login, com.garrotra.epos_2021.activities.UploadOrdersActivity.class).putExtra("admin_logout", true)).setup().get();

        Activity splash = next(upload);
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        assertNull(MyApp.getInstance().myPreferences.getLoggedInAdmin());
        assertNull(MyApp.getInstance().myPreferences.getAdminAuthToken());
        // The logout also clears the pull flag, so a later online login would pull again.
        assertTrue(!MyApp.getInstance().myPreferences.getPullStatus());

        // without internet the same admin logs in again onto the pulled data; other credentials are refused
        ConnectivityManager connectivity = (ConnectivityManager) upload.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity admin = next(splash);
        ((EditText) admin.findViewById(R.id.etEmail)).setText("admin@garrotra.test");
        ((EditText) admin.findViewById(R.id.etPassword)).setText("admin12");
        admin.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, a mistyped password yields the connectivity message rather than a credential
        // error, and no screen opens.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(admin).getNextStartedActivity());
        ((EditText) admin.findViewById(R.id.etPassword)).setText("admin123");
        admin.findViewById(R.id.btn_login).performClick();
        assertEquals("LoginActivity", next(admin).getClass().getSimpleName());
        // The business id comes from the data that stayed on the device after the pull.
        assertEquals("1", MyApp.getInstance().myPreferences.getBusinessId());
    }
}
